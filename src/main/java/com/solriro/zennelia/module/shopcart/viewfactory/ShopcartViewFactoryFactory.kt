/*
 * Maps an order type to its scenario shopcart view factory, building a new factory instance on
 * each call.
 */
package com.solriro.zennelia.module.shopcart.viewfactory

import android.content.Context
import com.solriro.zennelia.domain.model.part3.order.OrderType
import com.solriro.zennelia.module.shopcart.viewfactory.inventory.NewInventoryShopcartViewFactory
import com.solriro.zennelia.module.shopcart.viewfactory.purchase.PurchaseClothingShopcartViewFactory
import com.solriro.zennelia.module.shopcart.viewfactory.sale.SaleClothingShopcartViewFactory
import com.solriro.zennelia.module.shopcart.viewfactory.transfer.TransferShopcartViewFactory
import kotlin.jvm.JvmStatic

object ShopcartViewFactoryFactory {

    /**
     * 根据单据类型使用不同风格的场景化切换
     */
    @JvmStatic
    fun create(orderType: OrderType, context: Context): BaseShopcartViewFactory {
        // Only Sale, Purchase, Inventory and Transfer are supported. Any other type, Expenditure
        // included, throws IllegalArgumentException, so callers must filter first, as
        // ShopcartPreOperationManager does.
        return when (orderType) {
            OrderType.Sale -> SaleClothingShopcartViewFactory()
            OrderType.Purchase -> PurchaseClothingShopcartViewFactory()
            OrderType.Inventory -> NewInventoryShopcartViewFactory()
            OrderType.Transfer -> TransferShopcartViewFactory()
            else -> throw IllegalArgumentException("unSupport order type !!!")
        }

    }
}
