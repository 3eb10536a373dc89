/*
 * Supplies the quantity subtotal precision from PrecisionAndStrategyHelper on each invoke; the
 * result is nullable, so callers must handle null.
 */
package com.solriro.zennelia.domainImpl.service.shopcart

import com.solriro.zennelia.domain.model.part1.company.PrecisionAndStrategy
import com.solriro.zennelia.utils.PrecisionAndStrategyHelper

internal object SubTotalQuantityPrecision : Function0<PrecisionAndStrategy?> {
    override fun invoke(): PrecisionAndStrategy? {
        return PrecisionAndStrategyHelper.getQuantitySubTotalPrecision()
    }
}
