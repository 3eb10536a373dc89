/*
 * Carries one purchase line item; every field has a default, so the class can be created empty and
 * filled field by field.
 */
package com.solriro.zennelia.domain.request

import java.math.BigDecimal

/**
 * Only item_id and price_change are non-null, defaulting to 0; all other fields start as null.
 */
data class PurchaseSkuRequest(
    var item_id: Long = 0, // 商品id
    var sku_id: Long? = null, // skuid
    var attr1_id: Long? = null, // 规格1,规格id
    var attr2_id: Long? = null, // 规格2
    var attr3_value: BigDecimal? = null, // 自定义规格
    var unit_id: Long? = null, // 计量单位
    var unit_number: BigDecimal? = null, // 包装转基本单位的数量
    var quantity: BigDecimal? = null, // 商品数量
    var delivery_quantity: BigDecimal? = null, // 发货数量
    var price: BigDecimal? = null, // 单价
    var deal_price: BigDecimal? = null, // 成交价格
    var sale: BigDecimal? = null,
    var remark: String? = null,
    var docdetailtag_id: Long? = null,
    var price_change: Int = 0, // 是否修改了成交价
    var from_id: Long? = null,
)
