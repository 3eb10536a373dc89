/*
 * Returns the subtotal price precision from PrecisionAndStrategyHelper each time it is invoked, so
 * the value is read at call time.
 */
package com.solriro.zennelia.domainImpl.service.shopcart

import com.solriro.zennelia.domain.model.part1.company.PrecisionAndStrategy
import com.solriro.zennelia.utils.PrecisionAndStrategyHelper

internal object SaleClothingShopcartServiceImplUpdateWhenRelativeElementChangedInternalSubTotalPricePrecision: () -> PrecisionAndStrategy {
    override fun invoke(): PrecisionAndStrategy {
        return PrecisionAndStrategyHelper.getSubTotalPricePrecision()
    }
}
