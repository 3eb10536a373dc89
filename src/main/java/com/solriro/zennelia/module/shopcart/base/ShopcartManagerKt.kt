/*
 * Starts shopping cart screens: the pending-order page and cart pages that open with a slide-up
 * animation.
 */
@file:JvmName("ShopcartManagerKt")

package com.solriro.zennelia.module.shopcart.base

import android.app.Activity
import android.content.Context
import android.content.Intent
import com.solriro.zennelia.R
import com.solriro.zennelia.domain.model.part3.order.OrderType
import com.solriro.zennelia.module.shopcart.other.pending.NewPendingOrderActivity

/**
 * 跳转挂单页
 */
fun goPendingActivity(context: Context, fromShopcart: Boolean, orderType: OrderType) {
    val intent = Intent(context, NewPendingOrderActivity::class.java)
    //将是否点击挂单按钮挂单放入
    intent.putExtra("SHOPCART_PENDING_FROM_SHOPCART", fromShopcart)
    context.startActivity(intent)
}

fun Context.startShopcartActivityWithAnimation(intent: Intent) {
    // The receiver must be an Activity, because the cast below fails otherwise.
    this.startActivity(intent)
    (this as Activity).overridePendingTransition(R.anim.bottom_slide_in, R.anim.anim_stay)
}
