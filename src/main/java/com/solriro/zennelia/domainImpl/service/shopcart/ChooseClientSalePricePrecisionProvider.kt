/*
 * Internal singleton that returns the discount price precision from PrecisionAndStrategyHelper
 * each time it is invoked, so the setting is read at call time.
 */
package com.solriro.zennelia.domainImpl.service.shopcart

import com.solriro.zennelia.domain.model.part1.company.PrecisionAndStrategy
import com.solriro.zennelia.utils.PrecisionAndStrategyHelper

internal object ChooseClientSalePricePrecisionProvider : () -> PrecisionAndStrategy {
    override fun invoke(): PrecisionAndStrategy = PrecisionAndStrategyHelper.getDiscountPricePrecision()
}
