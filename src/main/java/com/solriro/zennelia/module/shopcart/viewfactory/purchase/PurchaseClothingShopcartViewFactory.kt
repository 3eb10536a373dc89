/*
 * Supplies the purchase pieces to BaseClothingShopcartViewFactory: the activity class, the
 * pre-operation run before opening, and the product, setting and order-preview fragments. Each
 * generic method returns a concrete object cast to the caller's T. Because of type erasure the
 * cast is not checked here, so a caller asking for an incompatible T fails only where the result
 * is used.
 */
package com.solriro.zennelia.module.shopcart.viewfactory.purchase

import android.app.Activity
import android.support.v4.app.Fragment

import com.solriro.zennelia.module.shopcart.clothing.ClothingShopcartOrderPreviewListener
import com.solriro.zennelia.module.shopcart.clothing.ClothingShopcartProductListener
import com.solriro.zennelia.module.shopcart.clothing.ClothingShopcartSettingListener
import com.solriro.zennelia.module.shopcart.viewfactory.BaseClothingShopcartViewFactory
import com.solriro.zennelia.module.shopcart.viewfactory.IShopcartPreOperation
import com.solriro.zennelia.module.shopcart.viewfactory.purchase.clothing.PurchaseClothingShopcartActivity
import com.solriro.zennelia.module.shopcart.viewfactory.purchase.clothing.PurchaseShopcartOrderPreviewFragment
import com.solriro.zennelia.module.shopcart.viewfactory.purchase.clothing.PurchaseShopcartProductFragment
import com.solriro.zennelia.module.shopcart.viewfactory.purchase.clothing.PurchaseShopcartSettingFragment

class PurchaseClothingShopcartViewFactory : BaseClothingShopcartViewFactory() {

    /**
     * Callers such as goShopcartView pass Activity as T to build the launch intent.
     */
    override fun <T : Activity> getActivityClass(): Class<T> = ((PurchaseClothingShopcartActivity::class.java) as Class<T>)

    /**
     * Returns a new pre-operation on every call; it holds no state of its own.
     */
    override fun create(): IShopcartPreOperation {
        return PurchaseClothingShopcartPreOperation()
    }

    override fun <T> createShopcartProductView(): T where T : Fragment, T : ClothingShopcartProductListener<*> {
        return PurchaseShopcartProductFragment() as T
    }

    override fun <T> createShopcartSettingView(): T where T : Fragment, T : ClothingShopcartSettingListener<*> {
        return PurchaseShopcartSettingFragment() as T
    }

    override fun <T> createShopcartOrderPreviewView(): T where T : Fragment, T : ClothingShopcartOrderPreviewListener<*> {
        return PurchaseShopcartOrderPreviewFragment() as T
    }


}
