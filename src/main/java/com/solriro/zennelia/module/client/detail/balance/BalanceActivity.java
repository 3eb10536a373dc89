/*
 * Shows one client's finance list in a frame and a filter panel in a right-side drawer. init reads
 * client id, type and title from the intent, adds a ClientFinanceListFragment and keeps the drawer
 * locked closed. After its first page of results, the fragment calls updateFilterParentFragment,
 * which unlocks the drawer and builds the filter fragment from the list's filter config. Tapping
 * the fragment's filter icon calls showFilter. A filter view-model change event closes the drawer.
 */
package com.solriro.zennelia.module.client.detail.balance;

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

public class BalanceActivity extends BaseActivity {
    @BindView(R.id.toolbar)
    ToolbarCompat toolbar;
    @BindView(R.id.drawerLayout)
    DrawerLayout drawerLayout;
    @BindView(R.id.drawmenu)
    DrawMenuLayout drawMenuLayout;
    /**
     * Kept so the previous listener can be removed each time the filter fragment is rebuilt.
     */
    private DrawerLayout.DrawerListener filterDrawerListener;

    @Override
    protected void onActivityCreate(Bundle savedInstanceState) {
        super.onActivityCreate(savedInstanceState);
        receiveEvent();
        init();
    }

    private void init() {
        // Missing extras fall back to -1 for id and type; the title may be null.
        Long clientId = getIntent().getLongExtra("CLIENT_ID", -1L);
        int type = getIntent().getIntExtra("CLIENT_TYPE", -1);
        String title = getIntent().getStringExtra("TITLE");
        toolbar.setTitle(title);
        ClientFinanceListFragment clientFinanceListFragment = new ClientFinanceListFragment(clientId, type);
        getSupportFragmentManager().beginTransaction()
                .replace(R.id.frame_layout, clientFinanceListFragment, ClientFinanceListFragment.class.getSimpleName())
                .commit();
        drawMenuLayout.setDrawerLayout(drawerLayout);
        drawMenuLayout.setTopSpaceHeight(StatusBarUtils.getToolbarHeight(mContext));
        drawerLayout.closeDrawers();
        // Locked closed so the drawer cannot be swiped open before any filter fragment exists.
        drawerLayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED);
    }


    public void updateFilterParentFragment(ClientFinanceListFragment clientFinanceListFragment) {
        drawerLayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_UNDEFINED);
        FilterParentFragment filterFragment = new FilterParentFragment(clientFinanceListFragment.getFilterConfig());
        // Removing the old listener keeps exactly one attached, so repeated calls leave no earlier
        // filter fragment reacting to the drawer closing.
        if (filterDrawerListener != null) {
            drawerLayout.removeDrawerListener(filterDrawerListener);
        }
        filterDrawerListener = new DrawerLayout.SimpleDrawerListener() {
            @Override
            public void onDrawerClosed(View drawerView) {
                super.onDrawerClosed(drawerView);
                // The filter fragment is told each time the drawer closes.
                filterFragment.updateWhenDrawerClosed();
            }
        };
        drawerLayout.addDrawerListener(filterDrawerListener);
        getSupportFragmentManager().beginTransaction()
                .replace(R.id.container, filterFragment, FilterParentFragment.class.getSimpleName())
                .commit();
    }

    public void showFilter() {
        drawerLayout.openDrawer(Gravity.RIGHT);
    }


    @Override
    protected void onReceiveEvent(int code, BaseEvent event) {
        // Any other event code is ignored.
        if (code == Event.EVENT_FILTER_VIEW_MODEL_CHANGED) {
            drawerLayout.closeDrawers();
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_client_balance;
    }


}
