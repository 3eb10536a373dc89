/*
 * Setup that runs for a specific entry before a shopcart screen opens.
 */
package com.solriro.zennelia.module.shopcart.viewfactory

import android.content.Context
import android.support.annotation.UiThread

/**
 * 从不同入口进入购物车，有不同的预处理操作
 */
interface IShopcartPreOperation {

    @UiThread
    fun exec(context: Context)
}
