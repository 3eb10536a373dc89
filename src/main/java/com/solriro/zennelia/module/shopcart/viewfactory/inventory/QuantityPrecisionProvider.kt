/*
 * Singleton function object that asks PrecisionAndStrategyHelper for the quantity precision on
 * each invoke; it stores no value itself.
 */
package com.solriro.zennelia.module.shopcart.viewfactory.inventory

import com.solriro.zennelia.domain.model.part1.company.PrecisionAndStrategy
import com.solriro.zennelia.utils.PrecisionAndStrategyHelper

internal object QuantityPrecisionProvider : () -> PrecisionAndStrategy {
  override fun invoke(): PrecisionAndStrategy {
    return PrecisionAndStrategyHelper.getQuantityPrecision()
  }
}
