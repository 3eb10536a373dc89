/*
 * Opens the sale cart screen, taking its activity class from the factory built for OrderType.Sale.
 */
package com.solriro.zennelia.module.shopcart.viewfactory.sale

import android.app.Activity
import android.content.Context
import android.content.Intent

import com.solriro.zennelia.R
import com.solriro.zennelia.domain.model.part3.order.OrderType
import com.solriro.zennelia.module.shopcart.viewfactory.ShopcartViewFactoryFactory

/**
 * 跳转到销售购物车视图
 */
fun goShopcartView(context: Context) {
    Intent(
        context,
        ShopcartViewFactoryFactory.create(OrderType.Sale, context).getActivityClass<Activity>()
    ).apply {
        putExtra("ORDER_TYPE", OrderType.Sale)
        // The transition override comes right after startActivity, and context must be an Activity
        // because of the cast on the next line.
        context.startActivity(this)
        (context as Activity).overridePendingTransition(R.anim.bottom_slide_in, R.anim.anim_stay)
    }


}
