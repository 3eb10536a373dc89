/*
 * Acts as a no-argument function that returns the quantity PrecisionAndStrategy by calling
 * PrecisionAndStrategyHelper.getQuantityPrecision on every invocation.
 */
package com.solriro.zennelia.domainImpl.service.shopcart

import com.solriro.zennelia.domain.model.part1.company.PrecisionAndStrategy
import com.solriro.zennelia.utils.PrecisionAndStrategyHelper

internal object PreviewQuantityPrecision : () -> PrecisionAndStrategy {
  override fun invoke(): PrecisionAndStrategy {
    return PrecisionAndStrategyHelper.getQuantityPrecision()
  }
}
