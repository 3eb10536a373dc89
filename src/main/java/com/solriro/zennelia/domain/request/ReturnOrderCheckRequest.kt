/*
 * Request for a return check, carrying purchase and sales SKU lists plus optional customer and
 * supplier ids.
 */
package com.solriro.zennelia.domain.request

/**
 * Feature: 退货单校验
 */
class ReturnOrderCheckRequest : BaseRequest() {
    /** 采购单sku */
    var purchaseorderskus: List<ReturnSkuRequest>? = null

    /** 销售单sku */
    var salesorderskus: List<ReturnSkuRequest>? = null

    var customer_id: Long? = null
    var supplier_id: Long? = null
}
