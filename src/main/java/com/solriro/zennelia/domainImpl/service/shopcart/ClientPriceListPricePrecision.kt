/*
 * Acts as a no-argument function that returns the price PrecisionAndStrategy by calling
 * PrecisionAndStrategyHelper.getPricePrecision on every invocation.
 */
package com.solriro.zennelia.domainImpl.service.shopcart

import com.solriro.zennelia.domain.model.part1.company.PrecisionAndStrategy
import com.solriro.zennelia.utils.PrecisionAndStrategyHelper

internal object ClientPriceListPricePrecision: () -> PrecisionAndStrategy {
  override fun invoke(): PrecisionAndStrategy {
    return PrecisionAndStrategyHelper.getPricePrecision()
  }
}
