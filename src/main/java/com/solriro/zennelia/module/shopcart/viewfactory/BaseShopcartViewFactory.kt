/*
 * Supplies the search and choose-product-way fragments that every scenario shopcart factory
 * shares. Subclasses inherit these two creators and must still supply the rest of
 * IShopcartViewFactory, including the activity class and the entry pre-operation.
 */
package com.solriro.zennelia.module.shopcart.viewfactory

import android.support.v4.app.Fragment
import com.solriro.zennelia.module.base.BasePresenter
import com.solriro.zennelia.module.shopcart.other.ChooseProductWayFragment
import com.solriro.zennelia.module.shopcart.other.ChooseProductWayView
import com.solriro.zennelia.module.shopcart.search.BarcodeSearchFragment
import com.solriro.zennelia.module.shopcart.search.ImageSearchFragment
import com.solriro.zennelia.module.shopcart.search.ProductSearchFragment
import com.solriro.zennelia.module.shopcart.search.ProductSearchView

/**
 * @des:场景化购物车view工厂基类
 */
abstract class BaseShopcartViewFactory : IShopcartViewFactory {

    // 0: 条码搜索, 1: 商品搜索, 2: 图片搜索
    override fun <T> createProductSearchView(type: Int): T where T : Fragment, T : ProductSearchView = when(type) {
        // Any type outside 0 to 2 throws IllegalArgumentException with no message. Whichever
        // fragment is chosen is cast to the T the caller asks for.
        0 -> BarcodeSearchFragment<BasePresenter>()
        1 -> ProductSearchFragment<BasePresenter>()
        2 -> ImageSearchFragment<BasePresenter>()
        else -> throw IllegalArgumentException()
    } as T

    /**
     * Unlike the search fragments above, this one is built through newInstance rather than its
     * constructor.
     */
    override fun <T> createChooseProductWayView(): T where T : Fragment, T : ChooseProductWayView = ChooseProductWayFragment.newInstance() as T



}
