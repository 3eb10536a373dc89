/*
 * Stateless singleton function that returns the subtotal quantity precision and strategy from
 * PrecisionAndStrategyHelper on every invoke, without caching.
 */
package com.solriro.duokexiao.module.shopcart.sale.product

import com.solriro.zennelia.domain.model.part1.company.PrecisionAndStrategy
import com.solriro.zennelia.utils.PrecisionAndStrategyHelper

internal object SubTotalQuantityPrecisionSupplier : () -> PrecisionAndStrategy {
    override fun invoke(): PrecisionAndStrategy = PrecisionAndStrategyHelper.getQuantitySubTotalPrecision()
}
