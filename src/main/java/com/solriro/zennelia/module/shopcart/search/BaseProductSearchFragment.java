/*
 * Shared base for the shopcart's product search screens. onViewCreated subscribes to events, takes
 * the shopcart presenter from ShopcartUtils, loads the ShoppingCartSearchSession and records the
 * IDs of the product groups the session lists for the presenter's order type. Subclasses must call
 * it first and stop when mPresenter is still null. On a product-added event it waits 300 ms,
 * closes the search, hands the product to the presenter and broadcasts a product-change event. It
 * also offers helpers that open product creation and wire swipe-back gestures.
 */
package com.solriro.zennelia.module.shopcart.search;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;

import com.solriro.zennelia.application.session.SessionContainer;
import com.solriro.zennelia.application.session.shoppingcart.base.ShoppingCartSearchSession;
import com.solriro.zennelia.domain.model.part1.product.Product;
import com.solriro.zennelia.domain.model.part1.product.ProductGroup;
import com.solriro.zennelia.module.base.BasePresenter;
import com.solriro.zennelia.module.base.MvpBaseFragment;
import com.solriro.zennelia.module.product.create.CreateProductActivity;
import com.solriro.zennelia.module.shopcart.base.IShopcartPresenter;
import com.solriro.zennelia.module.shopcart.base.ShopcartActionManager;
import com.solriro.zennelia.module.shopcart.base.ShopcartUtils;
import com.solriro.zennelia.rxBus.BaseEvent;
import com.solriro.zennelia.rxBus.Event;
import com.solriro.zennelia.ui.widget.logic.viewDrag.SwipeBackLayout;

import java.util.ArrayList;
import java.util.List;

import org.jetbrains.anko.ToastsKt;

public abstract class BaseProductSearchFragment<T extends BasePresenter> extends MvpBaseFragment<T> implements IProductSearch, ProductSearchView {
    //购物车搜索界面的presenter
    protected IShopcartPresenter mPresenter;
    //当前订单类型支持的产品组ID集合
    protected List<Long> supportProductGroupIds;
    //购物车搜索界面的session
    protected ShoppingCartSearchSession session;
    //客户ID
    protected Long customerId;


    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Subscription happens before the presenter check, so events are wired even when setup is
        // abandoned below.
        receiveEvent();
        mPresenter = ShopcartUtils.getPresenter();
        // With no presenter the screen cannot work: it shows a toast, closes the shopcart and
        // returns, leaving session and supportProductGroupIds null.
        if (mPresenter == null) {
            ToastsKt.toast(mContext, "presenter can not be null!!!");
            ShopcartActionManager.finishShopcart();
            return;
        }
        session = SessionContainer.getInstance().getSession(ShoppingCartSearchSession.class);
        List<ProductGroup> productGroups = session.getProductGroups(mPresenter.getOrderType());

        // Null entries are skipped, so groups with IDs 7, null and 9 give [7, 9].
        supportProductGroupIds = new ArrayList<>();
        for (ProductGroup pg : productGroups) {
            if (pg != null) supportProductGroupIds.add(pg.getId());
        }
    }

    /**
     * Left empty here; subclasses override these animation hooks.
     */
    @Override
    public void onAnimationStart(boolean open) {

    }

    @Override
    public void onAnimationEnd(boolean open) {

    }

    @Override
    protected void onReceiveEvent(int what, BaseEvent baseEvent) {
        if (what == Event.EVENT_SHOPCART_ACTION_ADD_PRODUCT) {
            // The work is posted 300 ms later rather than run at once, and steps run in this
            // order: hide the search, let the presenter select the product, then broadcast the
            // change so listeners see the updated selection.
            getView().postDelayed(new Runnable() {
                @Override
                public void run() {
                    ShopcartActionManager.hideSearch();
                    // The event's data must be a Product, or this cast throws.
                    Product product = (Product) baseEvent.getData();
                    mPresenter.selectProductAction(product);
                    ShopcartActionManager.update(Event.EVENT_SHOPCART_ACTION_CHANGE_PRODUCT);
                }
            }, 300);
        }
    }

    protected void createProduct() {
        // Starts CreateProductActivity with two boolean extras, both set to true.
        Intent intent = new Intent(mContext, CreateProductActivity.class);
        intent.putExtra("ENABLED_EVENT", true);
        intent.putExtra("DISABLE_ENTER_STOCK", true);
        startActivity(intent);
    }

    /**
     * 设置滑动返回
     */
    protected void initSwipeBackLayout(final SwipeBackLayout mSwipeBackLayout, final SwipeFinishedListener listener) {
        // A null layout makes this a no-op, so callers need not check.
        if (mSwipeBackLayout == null) return;
        mSwipeBackLayout.setDirectionMode(4);
        mSwipeBackLayout.setSwipeFromEdge(true);
        mSwipeBackLayout.setSwipeBackListener(new SwipeBackLayout.OnSwipeBackListener() {
            @Override
            public void onViewPositionChanged(View mView, float swipeBackFraction, float swipeBackFactor) {
                // On the first movement the activity is made translucent and the layout is redrawn
                // once the conversion reports success; later movements only redraw.
                if (!mSwipeBackLayout.isTranslucentComplete) {
                    mSwipeBackLayout.convertToTranslucent(getActivity(), (transFormed) -> {
                        if (transFormed) {
                            mSwipeBackLayout.invalidate();
                        }
                    });
                } else mSwipeBackLayout.invalidate();
                // onSwipeStart fires on every position change, not just once per gesture.
                if (listener != null) listener.onSwipeStart();
            }

            @Override
            public void onViewSwipeFinished(View mView, boolean isEnd) {
                // The finish callback runs only when the swipe reached its end.
                if (isEnd && listener != null) listener.onSwipeFinishResult();
            }
        });
    }
}
