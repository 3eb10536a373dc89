/*
 * Supplies the inventory-mode screens to the shared clothing-cart code. It names
 * InventoryShopcartActivity as the activity and builds new product, order-preview and settings
 * fragments. It also returns the inventory pre-operation.
 */
package com.solriro.zennelia.module.shopcart.viewfactory.inventory;

import android.support.v4.app.Fragment;

import com.solriro.zennelia.module.shopcart.clothing.old.OldClothingBaseShopcartActivity;
import com.solriro.zennelia.module.shopcart.clothing.old.cart.ShopcartOrderPreviewView;
import com.solriro.zennelia.module.shopcart.clothing.old.choose.ShopcartProductView;
import com.solriro.zennelia.module.shopcart.clothing.old.setting.ShopcartSettingView;
import com.solriro.zennelia.module.shopcart.viewfactory.BaseOldClothingShopcartViewFactory;

/**
 *  盘点场景下的工厂实例。
 */
public class InventoryShopcartViewFactory extends BaseOldClothingShopcartViewFactory {

    @Override
    public Class<? extends OldClothingBaseShopcartActivity> getActivityClass() {
        return InventoryShopcartActivity.class;
    }

    @Override
    public <T extends Fragment & ShopcartProductView<?>> T createShopcartProductView() {
        // The unchecked cast means the caller's T must be a type this fragment actually has;
        // otherwise the caller gets a ClassCastException at assignment.
        return (T) (new InventoryShopcartProductFragment());
    }

    @Override
    public <T extends Fragment & ShopcartOrderPreviewView<?>> T createShopcartOrderPreviewView() {
        // A new fragment is built on every call; no instance is cached.
        return (T) (new InventoryShopcartOrderPreviewFragment());
    }

    @Override
    public <T extends Fragment & ShopcartSettingView<?>> T createShopcartSettingView() {
        return (T) (new InventoryShopcartSettingFragment());
    }

    @Override
    public InventoryShopcartPreOperation create() {
        // Like the fragments, a new pre-operation is returned on each call.
        return new InventoryShopcartPreOperation();
    }
}
