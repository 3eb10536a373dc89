/*
 * Zero-argument provider that asks PrecisionAndStrategyHelper for the price precision each time it
 * is invoked; the result may be null, so callers must handle that case.
 */
package com.solriro.zennelia.domainImpl.service.shopcart

import com.solriro.zennelia.domain.model.part1.company.PrecisionAndStrategy
import com.solriro.zennelia.utils.PrecisionAndStrategyHelper

/**
 *  价格精度提供者
 */
internal object PricePrecisionProvider :Function0<PrecisionAndStrategy?> {
    override fun invoke(): PrecisionAndStrategy? {
        return PrecisionAndStrategyHelper.getPricePrecision()
    }
}
