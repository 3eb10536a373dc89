/*
 * Extends the shopcart service for sales with a client VIP discount lookup, a custom discount
 * applied to a cart, and a tip activity type computed from checked skus.
 */
package com.solriro.zennelia.domain.service.shopcart

import com.solriro.zennelia.domain.model.part3.order.tip.IgnoreTipType
import com.solriro.zennelia.domain.response.SaleOrderBillCheckSku

interface BaseSaleShopcartService<T> : IShopcartService<T> {
    /*
    * 获取成员vip优惠
     */
    fun getClientVipDiscount(id: Long?): Double?

    //金额TV修改
    fun chooseClientToDiscount(cartId: String?,customSale:Double?)
    fun getTipActivityType(cardId: String,map: Map<String,SaleOrderBillCheckSku>,ignoreTipType: IgnoreTipType):Int
}
