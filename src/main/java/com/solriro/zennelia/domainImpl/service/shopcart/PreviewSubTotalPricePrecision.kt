/*
 * Acts as a no-argument function that returns the subtotal price PrecisionAndStrategy by calling
 * PrecisionAndStrategyHelper.getSubTotalPricePrecision on every invocation.
 */
package com.solriro.zennelia.domainImpl.service.shopcart

import com.solriro.zennelia.domain.model.part1.company.PrecisionAndStrategy
import com.solriro.zennelia.utils.PrecisionAndStrategyHelper

internal object PreviewSubTotalPricePrecision : () -> PrecisionAndStrategy {
  override fun invoke(): PrecisionAndStrategy {
    return PrecisionAndStrategyHelper.getSubTotalPricePrecision()
  }
}
