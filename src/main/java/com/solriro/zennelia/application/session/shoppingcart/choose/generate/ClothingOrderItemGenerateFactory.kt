/*
 * Maps an OrderType to the generator that builds its choose item. Sale and Purchase get
 * clothing-specific generators, while Inventory, Transfer and Expenditure get shared ones.
 */
package com.solriro.zennelia.application.session.shoppingcart.choose.generate

import com.solriro.zennelia.domain.model.part3.order.OrderType

class ClothingOrderItemGenerateFactory : IOrderItemGenerateFactory {

    /**
     * The result is cast to T without a check, so a caller that names the wrong T fails where it
     * uses the value, not here.
     */
    override fun <T : IOrderItemGenerate> generateOrderItem(orderType: OrderType) = when (orderType) {
        OrderType.Sale -> ClothingSaleOrderItemGenerate()
        OrderType.Purchase -> ClothingPurchaseOrderItemGenerate()
        OrderType.Inventory -> InventoryOrderItemGenerate()
        OrderType.Transfer -> TransferOrderItemGenerate()
        OrderType.Expenditure -> ExpenditureOrderItemGenerate()
        else -> throw IllegalArgumentException("unSupport order type !!!")
    } as T
}
