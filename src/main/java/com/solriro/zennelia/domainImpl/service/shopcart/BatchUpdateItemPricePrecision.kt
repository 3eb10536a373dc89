/*
 * Returns the price PrecisionAndStrategy from PrecisionAndStrategyHelper each time it is invoked,
 * keeping no cached copy here.
 */
package com.solriro.zennelia.domainImpl.service.shopcart

import com.solriro.zennelia.domain.model.part1.company.PrecisionAndStrategy
import com.solriro.zennelia.utils.PrecisionAndStrategyHelper

internal object BatchUpdateItemPricePrecision : () -> PrecisionAndStrategy {
    override fun invoke(): PrecisionAndStrategy {
        return PrecisionAndStrategyHelper.getPricePrecision()
    }
}
