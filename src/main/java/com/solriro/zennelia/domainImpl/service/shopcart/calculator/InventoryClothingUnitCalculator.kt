/*
 * Unit calculator for Clothing Inventory orders; all lookup logic lives in BaseUnitCalculator.
 */
package com.solriro.zennelia.domainImpl.service.shopcart.calculator

import com.solriro.zennelia.AppServiceManager
import com.solriro.zennelia.domain.service.shopcart.IShopcartService

internal class InventoryClothingUnitCalculator :BaseUnitCalculator() {

    /**
     * Fetched from AppServiceManager on every access, not cached.
     */
    override val shopcartService: IShopcartService<*>
        get() = AppServiceManager.getInventoryClothingShopcartService()
}
