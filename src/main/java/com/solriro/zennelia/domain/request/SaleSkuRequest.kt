/*
 * Holds one SKU line of a sale as mutable fields: warehouse, item, SKU and unit ids, BigDecimal
 * amounts and prices, and a tag, remark and sale way.
 */
package com.solriro.zennelia.domain.request

import java.math.BigDecimal

/**
 * The three non-null ids default to 0 and every other field to null, so any argument may be
 * omitted.
 */
data class SaleSkuRequest(
    var warehouse_id: Long? = null,
    var item_id: Long = 0,
    var sku_id: Long = 0,
    var unit_id: Long = 0,
    var unit_number: BigDecimal? = null,// 数量

    var quantity: BigDecimal? = null,
    var price: BigDecimal? = null,//单价.
    var deal_price: BigDecimal? = null,//成交价
    var sale: BigDecimal? = null,//折扣.

    var docdetailtag_id: Long? = null,
    var remark: String? = null,
    var sale_way: Int? = null,

    var empty_deviation_value: BigDecimal? = null// 空差
)
