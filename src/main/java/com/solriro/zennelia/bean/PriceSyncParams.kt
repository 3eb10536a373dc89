/*
 * Groups a nullable card id and a price history request with a pending-order flag, false by
 * default.
 */
package com.solriro.zennelia.bean

import com.solriro.zennelia.domain.request.PriceHistoryRequest

data class PriceSyncParams(val cardId: String?, val request: PriceHistoryRequest, var syncForPendingOrder: Boolean = false)
