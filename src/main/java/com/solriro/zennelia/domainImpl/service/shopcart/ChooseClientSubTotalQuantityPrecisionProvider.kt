/*
 * Internal singleton that returns the quantity subtotal precision from PrecisionAndStrategyHelper
 * each time it is invoked, so the setting is read at call time.
 */
package com.solriro.zennelia.domainImpl.service.shopcart

import com.solriro.zennelia.domain.model.part1.company.PrecisionAndStrategy
import com.solriro.zennelia.utils.PrecisionAndStrategyHelper

internal object ChooseClientSubTotalQuantityPrecisionProvider : () -> PrecisionAndStrategy {
    override fun invoke(): PrecisionAndStrategy = PrecisionAndStrategyHelper.getQuantitySubTotalPrecision()
}
