/*
 * Hosts a client's sale or purchase history list together with a right-side filter drawer.
 * onActivityCreate reads the client id and type from the intent, places a SaleHistoryFragment in
 * frame_layout and keeps the drawer locked shut. Once the fragment has results, it calls
 * updateFilterParentsFragment, which unlocks the drawer and installs a filter fragment built from
 * the list's filter config. showFilter opens the drawer, and a filter view model change event
 * closes it.
 */
package com.solriro.zennelia.module.client.detail.saleHistory;

import android.os.Bundle;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.widget.PopupMenu;
import android.view.Gravity;
import android.view.MenuItem;
import android.view.View;

import butterknife.BindView;

import com.solriro.zennelia.R;
import com.solriro.zennelia.common.utils.StatusBarUtils;
import com.solriro.zennelia.helper.PopUpMenuHelper;
import com.solriro.zennelia.module.base.BaseActivity;
import com.solriro.zennelia.module.filter.ui.FilterParentFragment;
import com.solriro.zennelia.rxBus.BaseEvent;
import com.solriro.zennelia.rxBus.Event;
import com.solriro.zennelia.ui.widget.base.ToolbarCompat;
import com.solriro.zennelia.ui.widget.logic.DrawMenuLayout;

public class SaleHistoryActivity extends BaseActivity {

    @BindView(R.id.toolbar)
    ToolbarCompat toolbar;
    @BindView(R.id.drawerLayout)
    DrawerLayout drawerLayout;
    @BindView(R.id.drawmenu)
    DrawMenuLayout drawMenuLayout;
    /**
     * Listener tied to the current filter fragment; it is kept so it can be removed before a new
     * one is added.
     */
    private DrawerLayout.DrawerListener filterDrawerListener;

    @Override
    protected void onActivityCreate(Bundle savedInstanceState) {
        super.onActivityCreate(savedInstanceState);
        receiveEvent();
        toolbar.setRightImageVisibility(View.GONE);
        //toolbar右侧事件点击提示
        toolbar.setOnRightClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                PopupMenu rightPopMenu = PopUpMenuHelper.getRightPopMenu(toolbar, R.menu.menu_client_sale_history_action);
                rightPopMenu.setOnMenuItemClickListener(new PopupMenu.OnMenuItemClickListener() {
                    @Override
                    public boolean onMenuItemClick(MenuItem item) {
                        switch (item.getItemId()) {

                        }
                        return true;
                    }
                });
                rightPopMenu.show();
            }
        });
        // Missing extras fall back to -1, and the id is boxed to Long for the fragment.
        Long clientid = getIntent().getLongExtra("CLIENT_ID", -1);
        int clientType = getIntent().getIntExtra("CLIENT_TYPE",-1);
        final SaleHistoryFragment saleHistoryFragment = new SaleHistoryFragment(clientid,clientType);
        getSupportFragmentManager().beginTransaction().replace(R.id.frame_layout, saleHistoryFragment,
                SaleHistoryFragment.class.getSimpleName()).commit();
        //初始化右侧视图
        drawMenuLayout.setDrawerLayout(drawerLayout);
        drawMenuLayout.setTopSpaceHeight(StatusBarUtils.getToolbarHeight(mContext));
        drawerLayout.closeDrawers();
        // Locked closed so the drawer cannot be swiped open before a filter fragment exists.
        drawerLayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED);
    }

    /**
     * Runs on every result from the fragment, so each call rebuilds the filter fragment. The
     * earlier listener is removed first, which leaves one listener that refreshes the newest
     * filter fragment when the drawer closes.
     */
    public void updateFilterParentsFragment(SaleHistoryFragment saleHistoryFragment) {
        drawerLayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_UNDEFINED);
        FilterParentFragment filterParentFragment = new FilterParentFragment(saleHistoryFragment.getFilterConfig());
        if (filterDrawerListener != null) {
            drawerLayout.removeDrawerListener(filterDrawerListener);
        }
        filterDrawerListener = new DrawerLayout.SimpleDrawerListener() {
            @Override
            public void onDrawerClosed(View drawerView) {
                super.onDrawerClosed(drawerView);
                // Closing the drawer is what makes the filter fragment apply its update.
                filterParentFragment.updateWhenDrawerClosed();
            }
        };
        drawerLayout.addDrawerListener(filterDrawerListener);
        getSupportFragmentManager().beginTransaction().replace(com.instabug.all.R.id.container, filterParentFragment, FilterParentFragment.class.getSimpleName()).commit();
    }

    public void showFilter() {
        // Opens the drawer attached to the right edge.
        drawerLayout.openDrawer(Gravity.RIGHT);
    }

    @Override
    protected void onReceiveEvent(int eventCode, BaseEvent event) {
        switch (eventCode) {
            case Event.EVENT_FILTER_VIEW_MODEL_CHANGED:
                // A changed filter selection closes the drawer. If the drawer was open, this also
                // fires onDrawerClosed on the current filter listener.
                drawerLayout.closeDrawers();
                break;
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_client_sale_history;
    }
}
