/*
 * Supplies the per-item quantity precision and strategy as a no-argument function, read from
 * PrecisionAndStrategyHelper on each call.
 */
package com.solriro.zennelia.module.shopcart.viewfactory.sale.clothing

import com.solriro.zennelia.domain.model.part1.company.PrecisionAndStrategy
import com.solriro.zennelia.utils.PrecisionAndStrategyHelper
import kotlin.jvm.functions.Function0

internal object QuantityPrecisionProvider : Function0<PrecisionAndStrategy> {
    override fun invoke() = PrecisionAndStrategyHelper.getQuantityPrecision()
}
