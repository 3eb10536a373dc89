package com.solriro.zennelia.module.shopcart.viewfactory

import android.support.v4.app.Fragment
import com.solriro.zennelia.module.shopcart.clothing.old.cart.ShopcartOrderPreviewView
import com.solriro.zennelia.module.shopcart.clothing.old.choose.ShopcartProductView
import com.solriro.zennelia.module.shopcart.clothing.old.setting.ShopcartSettingView

/**
 * @des: 创建购物车ViewPager相关view接口
 */
interface IOldClothingShopcartPagerViewFactory {


    /**
     * 创建购物车选商品view
     */
    fun <T> createShopcartProductView(): T where T : Fragment, T : ShopcartProductView<*>

    /**
     * 创建购物车设置view
     */
    fun <T> createShopcartSettingView(): T where T : Fragment, T : ShopcartSettingView<*>

    /**
     * 创建结算view
     */
    fun <T> createShopcartOrderPreviewView(): T where T : Fragment, T : ShopcartOrderPreviewView<*>
}
