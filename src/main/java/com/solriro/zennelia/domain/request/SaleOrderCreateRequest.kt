package com.solriro.zennelia.domain.request

import com.solriro.zennelia.domain.request.common.OrderFeeRequest
import com.solriro.zennelia.domain.request.common.PaymentRequest

/**
 * Feature: 新增销售订单
 */
class SaleOrderCreateRequest : BaseRequest() {
    /**
     * Id and mode fields default to 0, not null, so an unset one is sent as 0. Only address_id,
     * text and lists default to null.
     */
    var customer_id: Long = 0 // 客户id
    var seller_id: Long = 0 // 销售员id
    var warehouse_id: Long = 0 // 仓库
    var receive_way: Int = 0 //交货方式
    var receive_warehouse_id: Long = 0 //收货仓库id
    var payment_seller_id: Long = 0 // 收款人id
    var settle_way: Int = 0 //收款方式
    var remark: String? = null // 备注
    var doctag_ids: List<Long>? = null // 单据标签 ids
    var salesorderskus: List<SaleSkuRequest>? = null // 销售货品
    var payments: List<PaymentRequest>? = null // 收款记录
    var orderfees: List<OrderFeeRequest>? = null // 其他费用
    var delivery_remark: String? = null // 物流备注
    var delivery_way: Int = 0 // 运送方式
    var address_id: Long? = null // 收货地址
}
