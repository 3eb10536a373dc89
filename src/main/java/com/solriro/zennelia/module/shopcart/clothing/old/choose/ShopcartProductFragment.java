/*
 * Provides the shared base for the cart's product-selection fragments. It holds the presenter and
 * its cart state, reacts to bus events for product changes and barcode scanning, and hosts a
 * barcode search fragment created on first use inside the barcode frame. setPresenter registers
 * the fragment as the presenter's product listener, and onDestroy removes that listener and all
 * color listeners again. The update hooks are empty here for subclasses to override.
 */
package com.solriro.zennelia.module.shopcart.clothing.old.choose;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.FrameLayout;

import butterknife.BindView;

import com.solriro.zennelia.R;
import com.solriro.zennelia.application.session.shoppingcart.base.lineitem.ProductLineItem;
import com.solriro.zennelia.application.session.shoppingcart.base.state.IShoppingCartState;
import com.solriro.zennelia.domain.model.part1.product.Product;
import com.solriro.zennelia.module.base.BaseFragment;
import com.solriro.zennelia.module.shopcart.clothing.old.listener.ShopcartProductListener;
import com.solriro.zennelia.module.shopcart.clothing.old.presenter.IOldClothingShopcartPresenter;
import com.solriro.zennelia.module.shopcart.search.BarcodeSearchFragment;
import com.solriro.zennelia.rxBus.BaseEvent;
import com.solriro.zennelia.rxBus.Event;

public abstract class ShopcartProductFragment<P extends IOldClothingShopcartPresenter, S extends IShoppingCartState>
        extends BaseFragment implements ShopcartProductView<P>, ShopcartProductListener {

    @BindView(R.id.barcode)
    FrameLayout barcodeFrameLayout;


    protected P mPresenter;
    protected S mState;


    protected BarcodeSearchFragment barcodeSearchFragment;


    protected Product product;
    protected ProductLineItem productLineItem;

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Called after super so the bound views used by onReceiveEvent, such as
        // barcodeFrameLayout, are already in place.
        receiveEvent();
    }

    @Override
    protected void onReceiveEvent(int eventType, BaseEvent baseEvent) {
        switch (eventType) {
            case Event.EVENT_SHOPCART_ACTION_CHANGE_PRODUCT:
                updateWhenProductChanged();
                break;
            case Event.EVENT_SHOPCART_ACTION_SHOW_BARCODE_SCAN:
                showBarcode();
                // Showing the scanner also refreshes the product views, while hiding it only
                // changes visibility.
                updateWhenProductChanged();
                break;
            case Event.EVENT_SHOPCART_ACTION_HIDE_BARCODE_SCAN:
                hideBarcode();
                break;
        }
    }

    public void showBarcode() {
        // The search fragment is created and committed only once. Later calls only make the frame
        // visible again, and hideBarcode leaves the fragment attached.
        if (barcodeSearchFragment == null) {
            barcodeSearchFragment = new BarcodeSearchFragment();
            getChildFragmentManager().beginTransaction()
                    .replace(R.id.barcode, barcodeSearchFragment, BarcodeSearchFragment.class.getSimpleName())
                    .commit();
        }
        barcodeFrameLayout.setVisibility(View.VISIBLE);
    }


    public void hideBarcode() {
        barcodeFrameLayout.setVisibility(View.GONE);
    }


    @Override
    public void setPresenter(P presenter) {
        this.mPresenter = presenter;
        mPresenter.setProductListener(this);
        // Unchecked cast: the presenter's state must really be an S, or code in subclasses that
        // uses mState as S fails with a ClassCastException.
        mState = (S) presenter.getState();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Detaching these listeners stops the presenter from calling back into this destroyed
        // fragment or its color pages.
        if (mPresenter != null) {
            mPresenter.setProductListener(null);
            mPresenter.setColorListener(null);
            mPresenter.clearAllColorListener();
        }
    }

    /**
     * Default no-op hooks that subclasses override.
     */
    @Override
    public void updateAttribute() {

    }

    @Override
    public void updateWhenProductChanged() {

    }

    @Override
    public void updateColorNumber() {

    }

    @Override
    public void clear() {

    }

}
