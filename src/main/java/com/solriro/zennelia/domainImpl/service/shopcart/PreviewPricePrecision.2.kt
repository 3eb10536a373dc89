package com.solriro.zennelia.domainImpl.service.shopcart

import com.solriro.zennelia.domain.model.part1.company.PrecisionAndStrategy
import com.solriro.zennelia.utils.PrecisionAndStrategyHelper

/**
 * Same price precision source as the client price list, read on each call.
 */
internal object PreviewPricePrecision: () -> PrecisionAndStrategy {
  override fun invoke(): PrecisionAndStrategy {
    return PrecisionAndStrategyHelper.getPricePrecision()
  }
}
