/*
 * Builds the screen from two intent extras, puts a ProductHistoryFragment into the main frame and
 * keeps the right-hand filter drawer locked shut. After each page the fragment calls
 * updateFilterParentFragment, which unlocks the drawer, swaps in a fresh filter fragment made from
 * the list's filter config and moves the drawer-closed listener to that new fragment. showFilter
 * opens the drawer when the fragment asks, and the filter event closes it again.
 */
package com.solriro.zennelia.module.client.detail.productHistory;

import android.os.Bundle;
import android.support.v4.widget.DrawerLayout;
import android.view.Gravity;
import android.view.View;

import butterknife.BindView;

import com.solriro.zennelia.R;
import com.solriro.zennelia.common.utils.StatusBarUtils;
import com.solriro.zennelia.module.base.BaseActivity;
import com.solriro.zennelia.module.filter.ui.FilterParentFragment;
import com.solriro.zennelia.rxBus.BaseEvent;
import com.solriro.zennelia.rxBus.Event;
import com.solriro.zennelia.ui.widget.base.ToolbarCompat;
import com.solriro.zennelia.ui.widget.logic.DrawMenuLayout;

/**
 * "商品历史" of one client: the products a customer bought (CLIENT_TYPE -1) or a supplier supplied
 * (-2), hosted in ProductHistoryFragment, with a right-side filter drawer that stays locked until
 * the first page has loaded.
 */
public class ProductHistoryActivity extends BaseActivity {

    @BindView(R.id.toolbar)
    ToolbarCompat toolbar;
    @BindView(R.id.drawerLayout)
    DrawerLayout drawerLayout;
    @BindView(R.id.drawmenu)
    DrawMenuLayout drawMenuLayout;
    private DrawerLayout.DrawerListener filterDrawerListener;

    @Override
    public int getLayoutId() {
        return R.layout.activity_client_sale_history;
    }

    @Override
    protected void onActivityCreate(Bundle savedInstanceState) {
        super.onActivityCreate(savedInstanceState);
        // Subscribes to the bus so onReceiveEvent receives the filter event.
        receiveEvent();
        // Both extras fall back to -1 when absent, so a missing CLIENT_TYPE gives the customer
        // setup.
        Long clientId = getIntent().getLongExtra("CLIENT_ID", -1L);
        int clientType = getIntent().getIntExtra("CLIENT_TYPE", -1);

        toolbar.setTitle("商品历史");
        toolbar.setRightImageVisibility(View.GONE);
        ProductHistoryFragment fragment = new ProductHistoryFragment(clientId, clientType);
        getSupportFragmentManager().beginTransaction().replace(R.id.frame_layout, fragment,
                ProductHistoryFragment.class.getSimpleName()).commit();

        drawMenuLayout.setDrawerLayout(drawerLayout);
        drawMenuLayout.setTopSpaceHeight(StatusBarUtils.getToolbarHeight(mContext));
        drawerLayout.closeDrawers();
        // Locked until the first page arrives, so the drawer cannot be swiped open before any
        // filter fragment is in it.
        drawerLayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED);
    }

    /**
     * Called by the fragment after each page: unlocks the drawer and puts a filter fragment built
     * from the fragment's current filter config into it.
     */
    public void updateFilterParentFragment(ProductHistoryFragment fragment) {
        drawerLayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_UNDEFINED);
        FilterParentFragment filterParentFragment = new FilterParentFragment(fragment.getFilterConfig());
        // The previous listener is removed first; otherwise each page would add one more, and one
        // close would notify every earlier filter fragment.
        drawerLayout.removeDrawerListener(filterDrawerListener);
        filterDrawerListener = new DrawerLayout.SimpleDrawerListener() {
            @Override
            public void onDrawerClosed(View drawerView) {
                super.onDrawerClosed(drawerView);
                // Each close goes to the filter fragment that was current when this listener was
                // made.
                filterParentFragment.updateWhenDrawerClosed();
            }
        };
        drawerLayout.addDrawerListener(filterDrawerListener);
        getSupportFragmentManager().beginTransaction().replace(R.id.container,
                filterParentFragment, FilterParentFragment.class.getSimpleName()).commit();
    }

    public void showFilter() {
        drawerLayout.openDrawer(Gravity.RIGHT);
    }

    @Override
    protected void onReceiveEvent(int eventCode, BaseEvent event) {
        // 10100: a filter was applied, close the drawer.
        if (eventCode == Event.EVENT_FILTER_VIEW_MODEL_CHANGED) {
            drawerLayout.closeDrawers();
        }
    }
}
