/*
 * Mutable holder of order settings: delivery and cash flags, tags, client, totals before and after
 * adjustment, and payment and delivery statuses.
 */
package com.solriro.zennelia.domain.model.part2.base

import com.solriro.zennelia.domain.model.part3.order.OrderDeliveryStatus
import java.math.BigDecimal

class ShopcartEditMessage {
    var isDelivery: Boolean = false
    var cashEnable: Boolean = false
    var orderTags: List<OrderTag>? = null
    var clientId: Long = 0
    var totalPriceBeforeAdjust: BigDecimal = BigDecimal.ZERO
    var isSettled: Boolean = false
    var totalPriceAfterAdjust: BigDecimal = BigDecimal.ZERO
    var payType: PayType? = null
    var payStatus: PayStatus? = null
    var deliveryStatus: OrderDeliveryStatus? = null
    /**
     * Nullable, but starts as an empty string rather than null.
     */
    var remark: String? = ""
    /**
     * Stays -1 until a client type is assigned.
     */
    var clientType: Int = -1

}
