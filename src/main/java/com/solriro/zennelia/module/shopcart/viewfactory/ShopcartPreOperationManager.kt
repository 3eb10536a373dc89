/*
 * Routes an order type to its shopcart entry. Purchase and Inventory run their factory's
 * pre-operation, Sale and Expenditure are handled inline here, and Transfer goes through the
 * transfer factory. Any other order type falls to the empty else branch and nothing happens.
 */
package com.solriro.zennelia.module.shopcart.viewfactory

import android.content.Context
import android.content.Intent
import com.solriro.zennelia.AppServiceManager
import com.solriro.zennelia.domain.model.part3.order.OrderType
import com.solriro.zennelia.module.shopcart.clothing.ClothingPresenterHolder
import com.solriro.zennelia.module.shopcart.viewfactory.expenditure.ExpenditureShopcartPreOperation
import com.solriro.zennelia.module.shopcart.viewfactory.transfer.TransferShopcartViewFactory
import com.solriro.duokexiao.module.shopcart.sale.MiniSaleClothingShopcartActivity

/**
 * @des: 场景化购物车前置操作整合类
 */
object ShopcartPreOperationManager {

    /**
     * 根据单据类型，以不同方式进入购物车
     */
    @JvmStatic
    fun goShopcartByOrderType(context: Context, orderType: OrderType) {
        when (orderType) {
            OrderType.Purchase, OrderType.Inventory -> //创建并进入购物车
                ShopcartViewFactoryFactory.create(orderType, context).create().exec(context)
            // Sale does not use its factory. The presenter is generated first so that the shopcart
            // id can be stored on it, and if the holder's presenter is null the id is silently
            // dropped.
            OrderType.Sale -> {
                ClothingPresenterHolder.generateByOrderType(OrderType.Sale)
                val shopcartId = AppServiceManager.getSaleClothingShopcartService().getOrCreateShopcart()
                ClothingPresenterHolder.presenter?.shopcartId = shopcartId
                val intent = Intent(context, MiniSaleClothingShopcartActivity::class.java)
                intent.putExtra("ORDER_TYPE", OrderType.Sale)
                context.startActivity(intent)
            }
            // Expenditure is not routed through ShopcartViewFactoryFactory, which would throw for
            // it.
            OrderType.Expenditure -> ExpenditureShopcartPreOperation().exec(context)
            // The cast holds because ShopcartViewFactoryFactory returns
            // TransferShopcartViewFactory for Transfer.
            OrderType.Transfer -> {
                (ShopcartViewFactoryFactory.create(OrderType.Transfer, context) as TransferShopcartViewFactory)
                        .create().transferOut(context)
            }
            else -> {
            }
        }

    }


}
