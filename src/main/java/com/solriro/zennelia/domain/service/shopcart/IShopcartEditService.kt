/*
 * Moves orders into carts: copies an order, optionally only its products, opens one for editing,
 * and reads edit details.
 */
package com.solriro.zennelia.domain.service.shopcart

import com.solriro.zennelia.domain.model.part2.base.ShopcartEditMessage
import com.solriro.zennelia.domain.model.part3.order.IOrder

interface IShopcartEditService{
    fun copyToShopCart(order: IOrder, cartId: String, isOnlyCopyProducts: Boolean)

    fun editOrder(order: IOrder,cardId: String)
    fun getShopcartEditMessage(cardId: String):ShopcartEditMessage
}
