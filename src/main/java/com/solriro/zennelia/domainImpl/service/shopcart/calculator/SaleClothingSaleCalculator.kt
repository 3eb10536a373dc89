/*
 * Sale calculator for Clothing Sale orders; BaseSaleCalculator performs the lookup against the
 * sale clothing shopcart service.
 */
package com.solriro.zennelia.domainImpl.service.shopcart.calculator

import com.solriro.zennelia.AppServiceManager
import com.solriro.zennelia.domain.service.shopcart.IShopcartService

/**
 * 销售 & 服装
 */
internal class SaleClothingSaleCalculator :BaseSaleCalculator() {

    override val shopcartService: IShopcartService<*>
        get() = AppServiceManager.getSaleClothingShopcartService()
}
