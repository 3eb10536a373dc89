/*
 * Navigation helpers called by PurchaseClothingShopcartPreOperation. Both tag the intent with
 * ORDER_TYPE Purchase and play a bottom slide-in transition. The context is cast to Activity after
 * starting, so a non-Activity context throws a ClassCastException once the screen has already been
 * started.
 */
package com.solriro.zennelia.module.shopcart.viewfactory.purchase

import android.app.Activity
import android.content.Context
import android.content.Intent

import com.solriro.zennelia.R
import com.solriro.zennelia.domain.model.part3.order.OrderType
import com.solriro.zennelia.module.client.search.SupplierListActivity
import com.solriro.zennelia.module.shopcart.viewfactory.ShopcartViewFactoryFactory

 fun goShopcartView(context:Context) {
    // The target activity comes from the factory for the purchase order type, not a fixed class.
    val factory = ShopcartViewFactoryFactory.create(OrderType.Purchase, context)
    val intent = Intent(context, factory.getActivityClass<Activity>())
    intent.putExtra("ORDER_TYPE", OrderType.Purchase)
    context.startActivity(intent)
    (context as Activity).overridePendingTransition(R.anim.bottom_slide_in, R.anim.anim_stay)
}

fun goChooseSupplier(context:Context) {
    val intent = Intent(context, SupplierListActivity::class.java)
    // KEY_PURCHASE set to true is passed to SupplierListActivity along with the order type.
    intent.putExtra("KEY_PURCHASE", true)
    intent.putExtra("ORDER_TYPE", OrderType.Purchase)
    context.startActivity(intent)
    (context as Activity).overridePendingTransition(R.anim.bottom_slide_in, R.anim.anim_stay)
}
