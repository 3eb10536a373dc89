/*
 * Adds a "create product" panel to the product search screen for purchase orders, and shows it in
 * place of the result list when a search finds nothing. onViewCreated inflates the panel, places
 * it in parentLayout below the toolbar, hides it and starts listening for bus events;
 * onSearchResult then switches between the list and the panel. Tapping the panel's button opens
 * CreateProductActivity. When an EVENT_SHOPCART_ACTION_ADD_PRODUCT event later arrives in
 * onReceiveEvent, the search is hidden, and after a short delay the new product is selected
 * through the presenter and a product-change update is sent.
 */
package com.solriro.zennelia.module.shopcart.viewfactory.purchase.clothing;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import com.solriro.zennelia.R;
import com.solriro.zennelia.common.utils.StatusBarUtils;
import com.solriro.zennelia.domain.model.part1.product.Product;
import com.solriro.zennelia.module.base.BasePresenter;
import com.solriro.zennelia.module.product.create.CreateProductActivity;
import com.solriro.zennelia.module.shopcart.base.ShopcartActionManager;
import com.solriro.zennelia.module.shopcart.search.ProductSearchFragment;
import com.solriro.zennelia.rxBus.BaseEvent;
import com.solriro.zennelia.rxBus.Event;
import com.solriro.zennelia.rxBus.RxUtils;
import com.solriro.zennelia.ui.widget.base.DrawableTextView;

import java.util.List;

public class PurchaseProductSearchFragment<T extends BasePresenter> extends ProductSearchFragment<T> {
    /**
     * Set only in onViewCreated, and showHideCreateLayout dereferences it, so that method must not
     * run before the view has been created.
     */
    View createLayout;

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Inflated with no parent, so the panel gets its size and margin only from the
        // LayoutParams passed when it is added below.
        createLayout = View.inflate(mContext, R.layout.layout_purchase_product_search, null);
        DrawableTextView createProduct = (DrawableTextView) createLayout.findViewById(R.id.create_product);

        Drawable drawable = ContextCompat.getDrawable(mContext, R.mipmap.ic_primary_add);
        // Puts the add icon in slot 0 of the DrawableTextView at the drawable's intrinsic width
        // and height, with no scaling.
        createProduct.setDrawable(0, drawable, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());

        RxUtils.clicks(createProduct)
                .subscribe(aVoid -> {
                    // Both extras are boolean flags that CreateProductActivity reads under these
                    // exact keys.
                    Intent intent = new Intent(mContext, CreateProductActivity.class);
                    intent.putExtra("ENABLED_EVENT", true);
                    intent.putExtra("DISABLE_ENTER_STOCK", true);

                    startActivity(intent);
                });
        RelativeLayout.LayoutParams layoutParam = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        // The top margin equals the toolbar height, so the panel starts below the toolbar instead
        // of under it.
        layoutParam.topMargin = StatusBarUtils.getToolbarHeight(mContext);
        // Index 2 sets the panel's order among parentLayout's children; addView throws
        // IndexOutOfBoundsException if fewer than two children are already present.
        parentLayout.addView(createLayout, 2, layoutParam);
        // The panel starts hidden and the list visible; only an empty search result shows the
        // panel.
        showHideCreateLayout(false);
        // Without this subscription, onReceiveEvent is never called and a newly created product is
        // not picked up.
        receiveEvent();
    }

    @Override
    protected void onReceiveEvent(int eventCode, BaseEvent baseEvent) {
        switch (eventCode) {
            // a product was created from the search screen
            case Event.EVENT_SHOPCART_ACTION_ADD_PRODUCT:
                // The search is closed at once, and the selection below waits until 300 ms after
                // that.
                ShopcartActionManager.hideSearch();

                parentLayout.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        // The event data must be a Product; any other type fails this cast inside
                        // the delayed task.
                        Product product = (Product) baseEvent.getData();
                        mPresenter.selectProductAction(product);
                        // Runs only after the product has been handed to the presenter, so
                        // listeners of the change event see the new selection.
                        ShopcartActionManager.update(Event.EVENT_SHOPCART_ACTION_CHANGE_PRODUCT);
                    }
                }, 300L);
                break;
        }
    }


    @Override
    public void onSearchResult(List<Product> result) {
        super.onSearchResult(result);
        // A null list and an empty list are handled the same way: zero results show the panel and
        // hide the list, and one or more results do the reverse.
        if (result != null && result.size() != 0) {
            showHideCreateLayout(false);
        } else {
            showHideCreateLayout(true);
        }
    }

    /**
     * Keeps exactly one of the two views visible: true shows the panel and removes the list
     * (GONE), and false does the opposite.
     */
    public void showHideCreateLayout(boolean show) {
        recyclerView.setVisibility(show ? View.GONE : View.VISIBLE);
        createLayout.setVisibility(show ? View.VISIBLE : View.GONE);
    }

}
