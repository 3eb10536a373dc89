/*
 * Holds one shopping-cart SKU as mutable fields: identifiers, name and remark text, price, packing
 * unit, cart quantity and stock and sales figures, plus flags marking a changed price or unit.
 */
package com.solriro.zennelia.domain.model.part2.base

import com.solriro.zennelia.domain.model.part1.product.UnitPacking
import com.solriro.zennelia.domain.model.part2.sales.ItemMark

import java.math.BigDecimal

/**
 * Only skuId lacks a default. Sale starts at one, while price and every quantity start at zero.
 * Generated equals, hashCode and copy cover only these constructor properties, not state inherited
 * from ShopcartSkuExtra.
 */
data class ShopcartSku(
    var skuId: Long,
    var priceChanged: Boolean = false,
    var unitChanged: Boolean = false,
    var name: String? = "", // 商品信息
    var remark: String? = "", // 商品信息
    var tag: ItemMark? = null,
    var sale: BigDecimal = BigDecimal.ONE,
    var price: BigDecimal = BigDecimal.ZERO, // 单价
    var cardSkuId: String? = null,
    var warehouseId: Long? = null,
    var itemId: Long? = null,
    var attributeIds: List<Long>? = null,
    var linkId: String? = null,
    var unitPacking: UnitPacking? = null,
    var quantity: BigDecimal = BigDecimal.ZERO,
    var onWayQuantity: BigDecimal = BigDecimal.ZERO, //在途库存
    var storeQuantity: BigDecimal = BigDecimal.ZERO, //总店铺库存
    var soldQuantity: BigDecimal = BigDecimal.ZERO, // 总销量
    var preBuyQuantity: BigDecimal = BigDecimal.ZERO, //预订
    var preSaleQuantity: BigDecimal = BigDecimal.ZERO,
    var sort: Int = 0,
    var colorId: Int? = null // 商品颜色
) : ShopcartSkuExtra()
