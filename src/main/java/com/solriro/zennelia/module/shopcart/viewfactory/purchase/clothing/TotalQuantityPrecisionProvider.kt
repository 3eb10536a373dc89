/*
 * Exposes the total quantity precision and strategy as a function value, fetched from the helper
 * on every call.
 */
package com.solriro.zennelia.module.shopcart.viewfactory.purchase.clothing

import com.solriro.zennelia.domain.model.part1.company.PrecisionAndStrategy
import com.solriro.zennelia.utils.PrecisionAndStrategyHelper

internal object TotalQuantityPrecisionProvider : () -> PrecisionAndStrategy {
    override fun invoke(): PrecisionAndStrategy = PrecisionAndStrategyHelper.getQuantityTotalPrecision()
}
