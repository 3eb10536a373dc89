/*
 * Supplies the inventory variants of the clothing shopcart screen: the activity class, the
 * pre-operation and the product, preview and settings fragments. Each generic method casts a
 * concrete instance to the caller's T without a check.
 */
package com.solriro.zennelia.module.shopcart.viewfactory.inventory

import android.app.Activity
import android.support.v4.app.Fragment

import com.solriro.zennelia.module.shopcart.clothing.ClothingShopcartOrderPreviewListener
import com.solriro.zennelia.module.shopcart.clothing.ClothingShopcartProductListener
import com.solriro.zennelia.module.shopcart.clothing.ClothingShopcartSettingListener
import com.solriro.zennelia.module.shopcart.viewfactory.BaseClothingShopcartViewFactory
import com.solriro.zennelia.module.shopcart.viewfactory.IShopcartPreOperation

class NewInventoryShopcartViewFactory : BaseClothingShopcartViewFactory() {
    /**
     * The cast is unchecked; a caller that binds T to an unrelated Activity type gets a
     * ClassCastException where the value is used, not here.
     */
    override fun <T : Activity> getActivityClass(): Class<T> {
        return NewInventoryShopcartActivity::class.java as Class<T>
    }

    override fun create(): IShopcartPreOperation {
        return InventoryShopcartPreOperation()
    }
    /**
     * The caller's T must fit NewInventoryShopcartProductFragment, or a ClassCastException
     * surfaces where the result is used.
     */
    override fun <T> createShopcartProductView(): T where T : Fragment, T : ClothingShopcartProductListener<*> {
        return NewInventoryShopcartProductFragment() as T
    }

    override fun <T> createShopcartOrderPreviewView(): T where T : Fragment, T : ClothingShopcartOrderPreviewListener<*> {
        return NewInventoryShopcartOrderPreviewFragment() as T
    }

    override fun <T> createShopcartSettingView(): T where T : Fragment, T : ClothingShopcartSettingListener<*> {
        // Returns a new settings fragment on each call, so each caller gets a separate instance.
        return NewInventoryShopcartSettingFragment() as T
    }
}
