/*
 * Opens the purchase clothing shopcart: it gets or creates the shopcart id, puts a purchase
 * presenter carrying that id in ClothingPresenterHolder, then sends the user to supplier selection
 * if no client is chosen yet, else straight to the shopcart screen.
 */
package com.solriro.zennelia.module.shopcart.viewfactory.purchase

import android.content.Context

import com.solriro.zennelia.AppServiceManager
import com.solriro.zennelia.domain.model.part3.order.OrderType
import com.solriro.zennelia.module.shopcart.clothing.ClothingPresenterHolder
import com.solriro.zennelia.module.shopcart.viewfactory.IShopcartPreOperation

class PurchaseClothingShopcartPreOperation : IShopcartPreOperation {
    override fun exec(context: Context) {
        val id = AppServiceManager.getPurchaseClothingShopcartService().getOrCreateShopcart()
        // Must come before setting shopcartId; the safe call skips the assignment when no
        // presenter exists.
        ClothingPresenterHolder.generateByOrderType(OrderType.Purchase)
        ClothingPresenterHolder.presenter?.shopcartId = id
        val hasChooseSupplier = AppServiceManager.getPurchaseClothingShopcartService().hasChooseClient(id)
        if (!hasChooseSupplier) {
            goChooseSupplier(context)
        } else {
            goShopcartView(context)
        }
    }

}
