/*
 * Record of a pending order: its type, an optional card id, title and content, and a required time
 * string; data-class equality compares all five fields.
 */
package com.solriro.zennelia.domain.model.part3.order.pending

import com.solriro.zennelia.domain.model.part3.order.OrderType

data class PendingOrder(
    var orderType: OrderType,
    var cardId: String?,
    var title: String?,
    var content: String?,
    var time: String
)
