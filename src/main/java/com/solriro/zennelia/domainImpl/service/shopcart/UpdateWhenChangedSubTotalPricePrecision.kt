/*
 * Reads the subtotal price precision from PrecisionAndStrategyHelper on each invocation.
 */
package com.solriro.zennelia.domainImpl.service.shopcart

import com.solriro.zennelia.utils.PrecisionAndStrategyHelper

internal val UpdateWhenChangedSubTotalPricePrecision = {
    PrecisionAndStrategyHelper.getSubTotalPricePrecision()
}
