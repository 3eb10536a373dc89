/*
 * Price calculator for Clothing Purchase orders, backed by the purchase clothing shopcart service.
 */
package com.solriro.zennelia.domainImpl.service.shopcart.calculator

import com.solriro.zennelia.AppServiceManager
import com.solriro.zennelia.domain.service.shopcart.IShopcartService

/**
 *  进货 & 服装
 */
internal class PurchaseClothingPriceCalculator:BasePriceCalculator(){

    /**
     * Resolved again on each access.
     */
    override val shopcartService: IShopcartService<*>
        get() = AppServiceManager.getPurchaseClothingShopcartService()
}
