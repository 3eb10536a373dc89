/*
 * Holds the fields sent to edit a sales order: remark, tags, SKU lines, payments and fees; unlike
 * SaleOrderCreateRequest, it does not extend BaseRequest.
 */
package com.solriro.zennelia.domain.request

import com.solriro.zennelia.domain.request.common.OrderFeeRequest
import com.solriro.zennelia.domain.request.common.PaymentRequest

/**
 * Feature: 编辑销售单
 */
class SaleOrderUpdateRequest {
    var remark: String? = null // 备注
    var doctag_ids: List<Long>? = null // 单据标签 ids
    /**
     * Uses the same SaleSkuRequest line type as the create request.
     */
    var salesorderskus: List<SaleSkuRequest>? = null // 销售货品
    var payments: List<PaymentRequest>? = null // 收款记录
    var orderfees: List<OrderFeeRequest>? = null // 其他费用
}
