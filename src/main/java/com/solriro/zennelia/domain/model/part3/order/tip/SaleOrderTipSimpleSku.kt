/*
 * Sale-order sku data for tips, extending TipSimpleSku; only skuId is required.
 */
package com.solriro.zennelia.domain.model.part3.order.tip

data class SaleOrderTipSimpleSku(
    val skuId: Long,
    val unitId: Long? = null,
    val unitNumber: Double? = null,
    val quantity: Double? = null,
    val totalQuantity: Double?=null
):TipSimpleSku()
