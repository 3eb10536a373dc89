/*
 * Supplies the discount price precision from PrecisionAndStrategyHelper on each invoke; the result
 * is nullable, so callers must handle null.
 */
package com.solriro.zennelia.domainImpl.service.shopcart

import com.solriro.zennelia.domain.model.part1.company.PrecisionAndStrategy
import com.solriro.zennelia.utils.PrecisionAndStrategyHelper

internal object SalePricePrecision : Function0<PrecisionAndStrategy?> {
    override fun invoke(): PrecisionAndStrategy? {
        return PrecisionAndStrategyHelper.getDiscountPricePrecision()
    }
}
