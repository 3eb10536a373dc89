/*
 * Stateless singleton that asks PrecisionAndStrategyHelper for the price precision on every call,
 * so the value is read at call time.
 */
package com.solriro.zennelia.domainImpl.service.shopcart

import com.solriro.zennelia.domain.model.part1.company.PrecisionAndStrategy
import com.solriro.zennelia.utils.PrecisionAndStrategyHelper

private object BatchUpdatePricePrecisionProvider : () -> PrecisionAndStrategy {
    override fun invoke(): PrecisionAndStrategy = PrecisionAndStrategyHelper.getPricePrecision()
}
