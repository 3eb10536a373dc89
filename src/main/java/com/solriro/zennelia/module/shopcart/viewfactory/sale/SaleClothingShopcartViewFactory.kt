/*
 * Supplies the sale versions of the clothing cart views: the sale cart activity class, the
 * product, order preview and setting fragments, and the pre-operation that runs before the screen
 * opens.
 */
package com.solriro.zennelia.module.shopcart.viewfactory.sale

import android.app.Activity
import android.support.v4.app.Fragment

import com.solriro.zennelia.module.shopcart.clothing.ClothingShopcartOrderPreviewListener
import com.solriro.zennelia.module.shopcart.clothing.ClothingShopcartProductListener
import com.solriro.zennelia.module.shopcart.clothing.ClothingShopcartSettingListener
import com.solriro.zennelia.module.shopcart.viewfactory.BaseClothingShopcartViewFactory
import com.solriro.zennelia.module.shopcart.viewfactory.sale.clothing.SaleClothingShopcartActivity
import com.solriro.zennelia.module.shopcart.viewfactory.sale.clothing.SaleShopcartOrderPreviewFragment
import com.solriro.zennelia.module.shopcart.viewfactory.sale.clothing.SaleShopcartProductFragment
import com.solriro.zennelia.module.shopcart.viewfactory.sale.clothing.SaleShopcartSettingFragment

class SaleClothingShopcartViewFactory : BaseClothingShopcartViewFactory() {


    /**
     * Unchecked cast: the caller picks T, so T must be a type that SaleClothingShopcartActivity's
     * class fits, or using the result fails at runtime.
     */
    override fun <T : Activity> getActivityClass(): Class<T>
            = SaleClothingShopcartActivity::class.java as Class<T>


    /**
     * Each create call returns a new fragment; the cast to T is unchecked, so T must be a type the
     * sale fragment really implements.
     */
    override fun <T> createShopcartProductView(): T
            where T : Fragment, T : ClothingShopcartProductListener<*>
            = SaleShopcartProductFragment() as T


    override fun <T> createShopcartOrderPreviewView(): T
            where T : Fragment, T : ClothingShopcartOrderPreviewListener<*>
            = SaleShopcartOrderPreviewFragment() as T


    override fun <T> createShopcartSettingView(): T
            where T : Fragment, T : ClothingShopcartSettingListener<*>
            = SaleShopcartSettingFragment() as T

    override fun create(): SaleClothingShopcartPreOperation = SaleClothingShopcartPreOperation()
}
