/*
 * Serves as a no-argument supplier of the price precision, typed non-null unlike the subtotal and
 * discount precision suppliers, whose results may be null.
 */
package com.solriro.zennelia.domainImpl.service.shopcart

import com.solriro.zennelia.domain.model.part1.company.PrecisionAndStrategy
import com.solriro.zennelia.utils.PrecisionAndStrategyHelper

/**
 * Reads the price precision anew on every call.
 */
internal object ShopcartSkuListPricePrecision : Function0<PrecisionAndStrategy> {
    override fun invoke(): PrecisionAndStrategy {
        return PrecisionAndStrategyHelper.getPricePrecision()
    }
}
