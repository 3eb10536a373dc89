/*
 * Mutable flags, all false by default, each switching off one kind of order tip.
 */
package com.solriro.zennelia.domain.model.part3.order.tip

/**
 * As a data class, equality and copy cover all seven flags.
 */
data class IgnoreTipType(
    var ignoreBelowLastPurchasePrice: Boolean = false,  // 忽略低于上次入库
    var ignoreBelowMinSalePrice: Boolean = false, // 忽略低于最低售价
    var ignoreAboveActualQuantity: Boolean = false, // 忽略超过购物车数量
    var ignoreReturnAboveBuy: Boolean = false, // 忽略退货超过购买
    var ignoreReturnReplenish: Boolean = false, // 忽略超过进货数量
    var ignoreReturnBelowStock: Boolean = false, // 忽略低于库存数量
    var ignoreReturnOverdue: Boolean = false, // 忽略过结立即退货
)
