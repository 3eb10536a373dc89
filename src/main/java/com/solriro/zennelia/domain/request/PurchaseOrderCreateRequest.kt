/*
 * Holds the fields for creating a purchase order on top of BaseRequest: supplier, warehouse,
 * delivery and settle ways default to zero, while lists and remark default to null.
 */
package com.solriro.zennelia.domain.request

import com.solriro.zennelia.domain.request.common.OrderFeeRequest
import com.solriro.zennelia.domain.request.common.PaymentRequest

class PurchaseOrderCreateRequest : BaseRequest() {
    var delivery_way: Int = 0
    var doctag_ids: List<Long>? = null
    var orderfees: List<OrderFeeRequest>? = null
    var payments: List<PaymentRequest>? = null
    var purchaseorderskus: List<PurchaseSkuRequest>? = null
    var remark: String? = null
    var settle_way: Int = 0
    var supplier_id: Long = 0
    var warehouse_id: Long = 0
}
