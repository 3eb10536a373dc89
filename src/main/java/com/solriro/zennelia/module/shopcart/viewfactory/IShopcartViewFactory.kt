/*
 * Contract for scenario shopcart factories. Each one gives the activity to launch and the search
 * and choose-way fragments, and its inherited create() gives the entry pre-operation.
 */
package com.solriro.zennelia.module.shopcart.viewfactory

import android.app.Activity
import android.support.v4.app.Fragment
import com.solriro.zennelia.module.shopcart.other.ChooseProductWayView
import com.solriro.zennelia.module.shopcart.search.ProductSearchView

/**
 * @des:创建场景化购物车view工厂接口
 */
interface IShopcartViewFactory : IShopcartPreOperationFactory {


    /**
     * The caller picks T; InventoryShopcartPreOperation passes Activity so it can build its
     * Intent.
     */
    fun <T> getActivityClass(): Class<T> where T : Activity

    /**
     * 创建搜索商品view
     */
    fun <T> createProductSearchView(type: Int): T where T : Fragment, T : ProductSearchView

    /**
     * 创建商品选择方式
     */
    fun <T> createChooseProductWayView(): T where T : Fragment, T : ChooseProductWayView


}
