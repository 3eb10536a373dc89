/*
 * Acts as a no-argument function that returns the discount price PrecisionAndStrategy by calling
 * PrecisionAndStrategyHelper.getDiscountPricePrecision on every invocation.
 */
package com.solriro.zennelia.domainImpl.service.shopcart

import com.solriro.zennelia.domain.model.part1.company.PrecisionAndStrategy
import com.solriro.zennelia.utils.PrecisionAndStrategyHelper

internal object PreviewDiscountPricePrecision: () -> PrecisionAndStrategy {
  override fun invoke(): PrecisionAndStrategy {
    return PrecisionAndStrategyHelper.getDiscountPricePrecision()
  }
}
