/*
 * Shows sales orders for one seller. getInstance starts it with the seller id and name as extras.
 * onActivityCreate titles the toolbar, places an OrderListFragment of sale orders filtered by that
 * seller and locks the filter drawer closed. The drawer becomes usable only after
 * updateFilterParentFragment installs a FilterParentFragment and a listener that refreshes the
 * panel from the list's current config on each open. showFilter opens the drawer from the right,
 * and an EVENT_FILTER_VIEW_MODEL_CHANGED event closes it.
 */
package com.solriro.zennelia.module.main.more.staff.performance;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.widget.DrawerLayout;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;

import butterknife.BindView;

import com.solriro.zennelia.R;
import com.solriro.zennelia.common.utils.StatusBarUtils;
import com.solriro.zennelia.domain.model.part3.order.OrderType;
import com.solriro.zennelia.module.base.BaseActivity;
import com.solriro.zennelia.module.filter.ui.FilterParentFragment;
import com.solriro.zennelia.module.main.order.OrderListFragment;
import com.solriro.zennelia.rxBus.BaseEvent;
import com.solriro.zennelia.rxBus.Event;
import com.solriro.zennelia.ui.widget.base.ToolbarCompat;
import com.solriro.zennelia.ui.widget.logic.DrawMenuLayout;

/**
 * @describe 员工销售记录
 */
public class StaffPerformanceDetailActivity extends BaseActivity {

    /**
     * Extra keys shared by getInstance and onActivityCreate.
     */
    private static final String SELLER_NAME = "seller_name";
    private static final String SELLER_ID = "seller_id";

    @BindView(R.id.toolbar)
    ToolbarCompat toolbar;
    @BindView(R.id.drawerLayout)
    DrawerLayout drawerLayout;
    @BindView(R.id.drawmenu)
    DrawMenuLayout drawMenuLayout;
    /**
     * Listener installed by the last updateFilterParentFragment call, kept so the next call can
     * remove it before adding its replacement.
     */
    private DrawerLayout.DrawerListener filterDrawerListener;

    private String sellerId;
    private String sellerName;

    /**
     * Builds the launching intent with both extras and starts the activity; nothing is returned.
     */
    public static void getInstance(Context context, String sellerId, String sellerName) {
        Intent intent = new Intent(context, StaffPerformanceDetailActivity.class);
        intent.putExtra(SELLER_ID, sellerId);
        intent.putExtra(SELLER_NAME, sellerName);
        context.startActivity(intent);
    }

    @Override
    protected void onActivityCreate(@Nullable Bundle savedInstanceState) {
        super.onActivityCreate(savedInstanceState);
        // Called before the fragment is set up; onReceiveEvent below handles the filter-change
        // event.
        receiveEvent();
        sellerId = getIntent().getStringExtra(SELLER_ID);
        sellerName = getIntent().getStringExtra(SELLER_NAME);

        // With a null or empty name, the toolbar keeps its default title.
        if (!TextUtils.isEmpty(sellerName)) {
            toolbar.setTitle(sellerName + "详情");
        }
        final OrderListFragment orderListFragment = new OrderListFragment();
        orderListFragment.setOrderType(OrderType.Sale).setSellerId(sellerId);
        // replace clears whatever fragment already sits in frame_layout instead of stacking a
        // second list.
        getSupportFragmentManager().beginTransaction().replace(R.id.frame_layout, orderListFragment, OrderListFragment.class.getSimpleName()).commit();

        // commit() is asynchronous, so onVisible is run 200 ms later, after the transaction has
        // had time to execute.
        drawerLayout.postDelayed(new Runnable() {
            @Override
            public void run() {
                orderListFragment.onVisible();
            }
        }, 200);

        drawMenuLayout.setDrawerLayout(drawerLayout);
        drawMenuLayout.setTopSpaceHeight(StatusBarUtils.getToolbarHeight(mContext));

        // Starts closed and locked so the drawer cannot be swiped open until
        // updateFilterParentFragment unlocks it.
        drawerLayout.closeDrawers();
        drawerLayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED);
    }

    /**
     * Unlocks the drawer and installs a filter panel built from the list fragment's config. Each
     * call replaces the previous call's drawer listener.
     */
    public void updateFilterParentFragment(final OrderListFragment targetFragment) {
        // LOCK_MODE_UNDEFINED drops the locked-closed mode set in onActivityCreate.
        drawerLayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_UNDEFINED);
        final FilterParentFragment filterParentFragment = new FilterParentFragment(targetFragment.getFilterConfig());
        if (filterDrawerListener != null) {
            drawerLayout.removeDrawerListener(filterDrawerListener);
        }
        filterDrawerListener = new DrawerLayout.SimpleDrawerListener() {
            @Override
            public void onDrawerOpened(View drawerView) {
                super.onDrawerOpened(drawerView);
                // Re-reads targetFragment's filter config on every open, so the panel follows
                // changes made since it was built.
                filterParentFragment.updateFragmentByConfig(targetFragment.getFilterConfig());
            }

            @Override
            public void onDrawerClosed(View drawerView) {
                super.onDrawerClosed(drawerView);
            }
        };
        drawerLayout.addDrawerListener(filterDrawerListener);
        // Replacing in R.id.container swaps out the panel from an earlier call instead of adding
        // another.
        getSupportFragmentManager()
                .beginTransaction()
                .replace(R.id.container, filterParentFragment, FilterParentFragment.class.getSimpleName())
                .commit();
    }

    public void showFilter() {
        // Opens the drawer attached to the right edge.
        drawerLayout.openDrawer(Gravity.RIGHT);
    }

    @Override
    protected void onReceiveEvent(int code, BaseEvent event) {
        switch (code) {
            case Event.EVENT_FILTER_VIEW_MODEL_CHANGED:
                // Closes the drawer once the filter model changes; other event codes are ignored.
                drawerLayout.closeDrawers();
                break;
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_staff_performance_detail;
    }
}
