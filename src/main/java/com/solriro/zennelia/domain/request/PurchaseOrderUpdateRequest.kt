/*
 * Carries the same list and remark fields as PurchaseOrderCreateRequest, all nullable and null by
 * default, without supplier, warehouse, delivery or settle fields.
 */
package com.solriro.zennelia.domain.request

import com.solriro.zennelia.domain.request.common.OrderFeeRequest
import com.solriro.zennelia.domain.request.common.PaymentRequest

class PurchaseOrderUpdateRequest : BaseRequest() {
    var doctag_ids: List<Long>? = null
    var orderfees: List<OrderFeeRequest>? = null
    var payments: List<PaymentRequest>? = null
    var purchaseorderskus: List<PurchaseSkuRequest>? = null
    var remark: String? = null
}
