/*
 * Mutable return-order settings, all nullable; Stock and DateValidity reuse the switch-plus-value
 * shape of BaseBean.
 */
package com.solriro.zennelia.domain.bean

class SaleOrderReturnControl {
    var switch: Boolean? = null
    var forbid: Boolean? = null //禁止退货
    var overstepping: Boolean? = null
    var replenish: Boolean? = null
    var stock: Stock? = null
    var dateValidity: DateValidity? = null //退货有效期的设置
    var forbidCustomers: MutableList<Long>? = null //不允许开单的客户
}
