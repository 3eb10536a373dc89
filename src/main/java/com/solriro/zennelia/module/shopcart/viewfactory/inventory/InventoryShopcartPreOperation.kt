/*
 * Opens the inventory shopcart. It gets or creates the cart, binds its id to a freshly generated
 * inventory presenter, and then launches one of two screens. If inventory info has already been
 * chosen it opens the inventory factory's activity; otherwise it opens the storehouse chooser.
 */
package com.solriro.zennelia.module.shopcart.viewfactory.inventory

import android.app.Activity
import android.content.Context
import android.content.Intent
import com.solriro.zennelia.AppServiceManager
import com.solriro.zennelia.R
import com.solriro.zennelia.domain.model.part3.order.OrderType
import com.solriro.zennelia.module.order.inventory.ChoiceInventoryStorehouseActivity
import com.solriro.zennelia.module.shopcart.clothing.ClothingPresenterHolder
import com.solriro.zennelia.module.shopcart.viewfactory.IShopcartPreOperation
import com.solriro.zennelia.module.shopcart.viewfactory.ShopcartViewFactoryFactory

class InventoryShopcartPreOperation : IShopcartPreOperation {


    /**
     * Both navigation paths cast context to Activity for the slide-in transition, so exec needs an
     * Activity context or it throws ClassCastException.
     */
    override fun exec(context: Context) {
        val shopcartId = AppServiceManager.getInventoryClothingShopcartService().getOrCreateShopcart()
        ClothingPresenterHolder.generateByOrderType(OrderType.Inventory)
        // If generateByOrderType leaves the presenter null, the shopcart id is not stored
        // anywhere.
        ClothingPresenterHolder.presenter?.shopcartId = shopcartId
        if (AppServiceManager.getInventoryClothingShopcartService().hasChooseInventoryInfo())
            toShopcart(context)
        else
            toChooseWareHouse(context)
    }

    private fun toShopcart(context: Context) {
        // The activity class comes from a new NewInventoryShopcartViewFactory, and the ORDER_TYPE
        // extra carries Inventory.
        val intent = Intent(context, ShopcartViewFactoryFactory.create(OrderType.Inventory, context).getActivityClass<Activity>())
        intent.putExtra("ORDER_TYPE", OrderType.Inventory)
        context.startActivity(intent)
        (context as Activity).overridePendingTransition(R.anim.bottom_slide_in, R.anim.anim_stay)
    }

    /**
     * 选择盘点仓库
     */
    private fun toChooseWareHouse(context: Context) {
        context.startActivity(Intent(context, ChoiceInventoryStorehouseActivity::class.java))
        (context as Activity).overridePendingTransition(R.anim.bottom_slide_in, R.anim.anim_stay)
    }

}
