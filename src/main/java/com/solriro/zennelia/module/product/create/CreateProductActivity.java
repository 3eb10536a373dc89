/*
 * Runs the product-creation screen. It reads three intent extras, gives one shared
 * ProductCreateSession to the presenter and asks the presenter to load data. The views are wired
 * only when the presenter calls back onLoadDataSuccess: a segmented group and a view pager both
 * work on that same session, and the toolbar's right button starts creation. When the presenter
 * reports a created product, the screen closes and posts list-refresh events on RxBus, plus a
 * cart-add event carrying the product when ENABLED_EVENT was set.
 */
package com.solriro.zennelia.module.product.create;

import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.view.View;

import com.solriro.zennelia.R;
import com.solriro.zennelia.application.session.product.AbstractProductInfoSession;
import com.solriro.zennelia.application.session.product.ProductCreateSession;
import com.solriro.zennelia.common.utils.SystemUtils;
import com.solriro.zennelia.domain.model.part1.product.Product;
import com.solriro.zennelia.module.base.MvpBaseActivity;
import com.solriro.zennelia.module.product.FragmentSegmentAdapter;
import com.solriro.zennelia.module.product.ProductFragmentAdapter;
import com.solriro.zennelia.module.product.SkuAttributeChangeListener;
import com.solriro.zennelia.rxBus.BaseEvent;
import com.solriro.zennelia.rxBus.Event;
import com.solriro.zennelia.rxBus.RxBus;
import com.solriro.zennelia.ui.widget.base.ToolbarCompat;

import info.hoang8f.android.segmented.SegmentedGroup;

public class CreateProductActivity extends MvpBaseActivity<ProductCreatePresenter> implements ProductCreateView {

    private SegmentedGroup sgNav;
    private ViewPager vpContent;
    private ToolbarCompat toolbarCompat;
    /**
     * When true, a successful create also posts the new product as a shopping-cart add event.
     */
    private boolean enabledEvent = false;
    private boolean disableEnterStock = false;
    /**
     * getStringExtra can overwrite this default with null when the extra is absent, so the value
     * is checked with TextUtils.isEmpty, which covers both null and "".
     */
    private String openOrderItemRef = "";

    /**
     * This one session instance is shared by the presenter, the segment adapter and the page
     * adapter, so every tab edits the same product state; the cast in onActivityCreate relies on
     * it being a ProductCreateSession.
     */
    AbstractProductInfoSession session = new ProductCreateSession(this);

    @Override
    public int getLayoutId() {
        return R.layout.activity_create_product;
    }

    @Override
    protected void onActivityCreate(Bundle savedInstanceState) {
        super.onActivityCreate(savedInstanceState);
        this.enabledEvent = getIntent().getBooleanExtra("ENABLED_EVENT", false);
        this.disableEnterStock = getIntent().getBooleanExtra("DISABLE_ENTER_STOCK", false);
        this.openOrderItemRef = getIntent().getStringExtra("CREATE_PRODUCT_ITEMREF");
        mPresenter.setSession((ProductCreateSession) session);
        mPresenter.loadData();

        // The item ref is applied to the session only after loadData has been called, and only
        // when the extra holds a non-empty value.
        if (!TextUtils.isEmpty(openOrderItemRef)) {
            session.setItemRef(openOrderItemRef);
        }
    }


    @Override
    public void onLoadDataSuccess() {
        // Views are looked up here, not in onActivityCreate, so the segments and pager are built
        // only after the presenter reports that loading succeeded.
        sgNav = findViewById(R.id.sg_nav);
        vpContent = findViewById(R.id.vp_content);
        toolbarCompat = findViewById(R.id.toolbar);
        // The same adapter is registered on both the segmented group and the pager, so it receives
        // both tab checks and page swipes.
        FragmentSegmentAdapter segmentAdapter = new FragmentSegmentAdapter(sgNav, vpContent, session);
        sgNav.setOnCheckedChangeListener(segmentAdapter);
        vpContent.addOnPageChangeListener(segmentAdapter);
        // An unlimited offscreen limit keeps every page's fragment alive, so input on a tab that
        // is not shown is not lost when its view would otherwise be destroyed.
        vpContent.setOffscreenPageLimit(Integer.MAX_VALUE);
        vpContent.setAdapter(new ProductFragmentAdapter(getSupportFragmentManager(), 1, session, disableEnterStock));
        toolbarCompat.setOnRightClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                submit();
            }
        });
        toolbarCompat.setOnLeftClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }


    public void addNewColor(String item, int colorBarStatus,SkuAttributeChangeListener listener) {
        mPresenter.buildNewColor(item,colorBarStatus,listener);
    }

    @Override
    public void onSubmitSuccess(Product product) {
        // finish() does not stop this method, so the events below are still posted after the
        // screen starts closing.
        finish();
        if (enabledEvent) {
            RxBus.getInstance().post(new BaseEvent<>(Event.EVENT_SHOPCART_ACTION_ADD_PRODUCT, product));
        }
        // Two list-refresh events are posted, one carrying 4 and one carrying 3, whether or not
        // the cart event was sent.
        RxBus.getInstance().post(new BaseEvent<Integer>(Event.EVENT_LIST_FILTER_REFRESH, Integer.valueOf(4)));
        RxBus.getInstance().post(new BaseEvent<Integer>(Event.EVENT_LIST_FILTER_REFRESH, Integer.valueOf(3)));
    }


    @Override
    protected void onPause() {
        super.onPause();
        // Focus is dropped and the soft keyboard hidden so that the keyboard does not stay open
        // over the next screen.
        clearCurrentFocusView();
    }

    private void submit() {
        mPresenter.createProduct(true);
    }


    private void clearCurrentFocusView() {
        View currentFocus = getCurrentFocus();
        // getCurrentFocus returns null when no view holds focus, and in that case there is nothing
        // to clear.
        if (currentFocus != null) {
            currentFocus.clearFocus();
            SystemUtils.hideKeyBoard(currentFocus);
        }
    }


}
