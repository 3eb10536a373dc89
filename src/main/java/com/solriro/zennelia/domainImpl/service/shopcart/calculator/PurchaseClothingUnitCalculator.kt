/*
 * Unit calculator for Clothing Purchase orders. It uses the same purchase clothing shopcart
 * service as PurchaseClothingPriceCalculator.
 */
package com.solriro.zennelia.domainImpl.service.shopcart.calculator

import com.solriro.zennelia.AppServiceManager
import com.solriro.zennelia.domain.service.shopcart.IShopcartService

internal class PurchaseClothingUnitCalculator :BaseUnitCalculator() {


    override val shopcartService: IShopcartService<*>
        get() = AppServiceManager.getPurchaseClothingShopcartService()
}
