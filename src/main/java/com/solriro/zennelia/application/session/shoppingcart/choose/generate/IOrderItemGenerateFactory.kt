/*
 * Contract for choosing an order-item generator by OrderType, with the caller picking the concrete
 * type T.
 */
package com.solriro.zennelia.application.session.shoppingcart.choose.generate

import com.solriro.zennelia.domain.model.part3.order.OrderType

interface IOrderItemGenerateFactory {
    fun <T : IOrderItemGenerate> generateOrderItem(orderType: OrderType): T
}
