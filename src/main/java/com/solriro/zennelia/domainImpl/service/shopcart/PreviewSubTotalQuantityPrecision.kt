/*
 * Acts as a no-argument function that returns the subtotal quantity PrecisionAndStrategy by
 * calling PrecisionAndStrategyHelper.getQuantitySubTotalPrecision on every invocation.
 */
package com.solriro.zennelia.domainImpl.service.shopcart

import com.solriro.zennelia.domain.model.part1.company.PrecisionAndStrategy
import com.solriro.zennelia.utils.PrecisionAndStrategyHelper

internal object PreviewSubTotalQuantityPrecision : () -> PrecisionAndStrategy {
  override fun invoke(): PrecisionAndStrategy {
    return PrecisionAndStrategyHelper.getQuantitySubTotalPrecision()
  }
}
