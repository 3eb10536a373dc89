/*
 * Supplies the transfer cart's parts through one factory: its activity class, the product, preview
 * and setting fragments, and the pre-operation. Each call returns a new instance, so callers do
 * not share fragments.
 */
package com.solriro.zennelia.module.shopcart.viewfactory.transfer;

import android.support.annotation.NonNull;
import android.support.v4.app.Fragment;

import com.solriro.zennelia.module.shopcart.clothing.old.OldClothingBaseShopcartActivity;
import com.solriro.zennelia.module.shopcart.clothing.old.cart.ShopcartOrderPreviewView;
import com.solriro.zennelia.module.shopcart.clothing.old.choose.ShopcartProductView;
import com.solriro.zennelia.module.shopcart.clothing.old.setting.ShopcartSettingView;
import com.solriro.zennelia.module.shopcart.viewfactory.BaseOldClothingShopcartViewFactory;

public class TransferShopcartViewFactory extends BaseOldClothingShopcartViewFactory {
    @NonNull
    @Override
    public Class<? extends OldClothingBaseShopcartActivity> getActivityClass() {
        return TransferShopcartActivity.class;
    }

    @NonNull
    @Override
    public <T extends Fragment & ShopcartProductView<?>> T createShopcartProductView() {
        // The unchecked cast relies on the fragment implementing the product view interface that
        // the caller's type parameter demands.
        return (T) new TransferShopcartProductFragment();
    }

    @NonNull
    @Override
    public <T extends Fragment & ShopcartOrderPreviewView<?>> T createShopcartOrderPreviewView() {
        return (T) new TransferShopcartOrderPreviewFragment();
    }

    @NonNull
    @Override
    public <T extends Fragment & ShopcartSettingView<?>> T createShopcartSettingView() {
        return (T) new TransferShopcartSettingFragment();
    }

    @NonNull
    @Override
    public TransferShopcartPreOperation create() {
        // The return type is narrowed to TransferShopcartPreOperation, so callers of this factory
        // get the transfer type without a cast.
        return new TransferShopcartPreOperation();
    }
}
