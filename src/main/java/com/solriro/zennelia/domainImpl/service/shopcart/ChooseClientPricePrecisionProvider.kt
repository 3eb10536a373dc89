/*
 * Internal singleton that returns the price precision and strategy from PrecisionAndStrategyHelper
 * anew on every invocation, with no caching of its own.
 */
package com.solriro.zennelia.domainImpl.service.shopcart

import com.solriro.zennelia.domain.model.part1.company.PrecisionAndStrategy
import com.solriro.zennelia.utils.PrecisionAndStrategyHelper

internal object ChooseClientPricePrecisionProvider : () -> PrecisionAndStrategy {
    override fun invoke(): PrecisionAndStrategy = PrecisionAndStrategyHelper.getPricePrecision()
}
