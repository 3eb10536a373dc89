/*
 * Gets or creates the sale clothing cart, hands its id to a sale-type clothing presenter, then
 * opens the sale cart screen.
 */
package com.solriro.zennelia.module.shopcart.viewfactory.sale

import android.content.Context

import com.solriro.zennelia.AppServiceManager
import com.solriro.zennelia.domain.model.part3.order.OrderType
import com.solriro.zennelia.module.shopcart.clothing.ClothingPresenterHolder
import com.solriro.zennelia.module.shopcart.viewfactory.IShopcartPreOperation

class SaleClothingShopcartPreOperation : IShopcartPreOperation {
    /**
     * 在进入服装销售购物车界面前执行的操作
     */
    override fun exec(context: Context) {
        val shopcartID = AppServiceManager
                .getSaleClothingShopcartService()
                .getOrCreateShopcart()
        // Must run before the id is set: the id goes to whatever presenter the holder has at that
        // moment, and if that is null the ?. skips the assignment.
        ClothingPresenterHolder.generateByOrderType(OrderType.Sale)
        ClothingPresenterHolder.presenter?.shopcartId = shopcartID

        goShopcartView(context)
    }
}
