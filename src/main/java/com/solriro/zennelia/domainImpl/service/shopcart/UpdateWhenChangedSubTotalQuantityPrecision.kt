/*
 * Reads the quantity subtotal precision from PrecisionAndStrategyHelper on each invocation.
 */
package com.solriro.zennelia.domainImpl.service.shopcart

import com.solriro.zennelia.utils.PrecisionAndStrategyHelper

internal val UpdateWhenChangedSubTotalQuantityPrecision = {
    PrecisionAndStrategyHelper.getQuantitySubTotalPrecision()
}
