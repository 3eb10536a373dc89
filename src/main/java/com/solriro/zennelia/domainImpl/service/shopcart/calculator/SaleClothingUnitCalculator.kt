/*
 * Unit calculator for Clothing Sale orders, backed by the same sale clothing shopcart service as
 * SaleClothingSaleCalculator.
 */
package com.solriro.zennelia.domainImpl.service.shopcart.calculator

import com.solriro.zennelia.AppServiceManager
import com.solriro.zennelia.domain.service.shopcart.IShopcartService

/**
 * 销售类型的 单位计算方式
 */
internal class SaleClothingUnitCalculator :BaseUnitCalculator(){

    override val shopcartService: IShopcartService<*>
        get() = AppServiceManager.getSaleClothingShopcartService()
}
