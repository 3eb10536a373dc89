package com.solriro.zennelia.module.shopcart.viewfactory

import android.support.v4.app.Fragment
import com.solriro.zennelia.module.shopcart.clothing.ClothingShopcartOrderPreviewListener
import com.solriro.zennelia.module.shopcart.clothing.ClothingShopcartProductListener
import com.solriro.zennelia.module.shopcart.clothing.ClothingShopcartSettingListener

/**
 * des: 定义创建ViewPager中购物车viewepager的方法
 */
interface IClothingShopcartPagerViewFactory {

    /**
     * 创建购物车选商品view
     */
    fun <T> createShopcartProductView(): T where T : Fragment, T : ClothingShopcartProductListener<*>

    /**
     * 创建购物车设置view
     */
    fun <T> createShopcartSettingView(): T where T : Fragment, T : ClothingShopcartSettingListener<*>

    /**
     * 创建结算view
     */
    fun <T> createShopcartOrderPreviewView(): T where T : Fragment, T : ClothingShopcartOrderPreviewListener<*>

}
