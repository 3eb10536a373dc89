/*
 * Hosts a client's cash history list beside a right-side filter drawer. On creation it reads the
 * client id and type from the intent, titles the toolbar by type, and places a CashHistoryFragment
 * in the frame. The drawer stays locked closed at first. Once the fragment has results it calls
 * updateFilterParentFragment, which unlocks the drawer and installs a FilterParentFragment built
 * from the fragment's filter config. showFilter opens the drawer, and a filter-changed event
 * closes it.
 */
package com.solriro.zennelia.module.client.detail.cashHistory;

import android.os.Bundle;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.widget.PopupMenu;
import android.view.Gravity;
import android.view.MenuItem;
import android.view.View;

import butterknife.BindView;

import com.solriro.zennelia.R;
import com.solriro.zennelia.common.utils.StatusBarUtils;
import com.solriro.zennelia.domain.model.part1.client.Client;
import com.solriro.zennelia.helper.PopUpMenuHelper;
import com.solriro.zennelia.module.base.BaseActivity;
import com.solriro.zennelia.module.filter.ui.FilterParentFragment;
import com.solriro.zennelia.rxBus.BaseEvent;
import com.solriro.zennelia.rxBus.Event;
import com.solriro.zennelia.ui.widget.base.ToolbarCompat;
import com.solriro.zennelia.ui.widget.logic.DrawMenuLayout;

public class CashHistoryActivity extends BaseActivity {

    @BindView(R.id.toolbar)
    ToolbarCompat toolbar;
    @BindView(R.id.drawerLayout)
    DrawerLayout drawerLayout;
    @BindView(R.id.drawmenu)
    DrawMenuLayout drawMenuLayout;

    /**
     * Forwards drawer-close to the current filter fragment; it is kept so the previous listener
     * can be removed before a new one is added.
     */
    private DrawerLayout.DrawerListener filterDrawerListener;

    @Override
    public int getLayoutId() {
        return R.layout.activity_client_cash_history;
    }

    @Override
    protected void onActivityCreate(Bundle savedInstanceState) {
        super.onActivityCreate(savedInstanceState);
        receiveEvent();
        // Missing extras default to -1; a type of -1, like any type other than customer, selects
        // the second toolbar title.
        Long clientId = getIntent().getLongExtra("CLIENT_ID", -1L);
        int clientType = getIntent().getIntExtra("CLIENT_TYPE", -1);

        toolbar.setRightImageVisibility(View.GONE);
        toolbar.setTitle(clientType == Client.Client_Type_Customer ? "收银历史" : "付款历史");
        toolbar.setOnRightClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                PopupMenu popupMenu = PopUpMenuHelper.getRightPopMenu(toolbar, R.menu.menu_client_cash_history_action);
                popupMenu.setOnMenuItemClickListener(new PopupMenu.OnMenuItemClickListener() {
                    @Override
                    public boolean onMenuItemClick(MenuItem item) {
                        switch (item.getItemId()) {
                        }
                        return true;
                    }
                });
                popupMenu.show();
            }
        });
        CashHistoryFragment fragment = new CashHistoryFragment(clientId, clientType);
        getSupportFragmentManager().beginTransaction().replace(R.id.frame_layout, fragment, CashHistoryFragment.class.getSimpleName()).commit();
        fragment.onVisible();

        drawMenuLayout.setDrawerLayout(drawerLayout);
        drawMenuLayout.setTopSpaceHeight(StatusBarUtils.getToolbarHeight(mContext));
        drawerLayout.closeDrawers();
        // The drawer stays locked closed until the fragment's first result makes
        // updateFilterParentFragment unlock it, so no filter can be opened before one exists.
        drawerLayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED);


    }

    public void updateFilterParentFragment(CashHistoryFragment currentFragment) {
        // LOCK_MODE_UNDEFINED drops the lock and returns the drawer to its default behaviour.
        drawerLayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_UNDEFINED);
        FilterParentFragment filterParentFragment = new FilterParentFragment(currentFragment.getFilterConfig());
        // This method runs after every result, so the old listener is removed first; without that,
        // listeners would pile up and closing the drawer would also notify stale filter fragments.
        if (filterDrawerListener != null) {
            drawerLayout.removeDrawerListener(filterDrawerListener);
        }
        filterDrawerListener = new DrawerLayout.SimpleDrawerListener() {
            @Override
            public void onDrawerClosed(View drawerView) {
                super.onDrawerClosed(drawerView);
                // Lets the current filter fragment react each time the drawer finishes closing.
                filterParentFragment.updateWhenDrawerClosed();
            }
        };
        drawerLayout.addDrawerListener(filterDrawerListener);
        // Each call replaces whatever sits in R.id.container, so only the newest filter fragment
        // is shown.
        getSupportFragmentManager().beginTransaction().replace(R.id.container,
                filterParentFragment, FilterParentFragment.class.getSimpleName()).commit();
    }

    public void showFilter() {
        // Opens the drawer anchored at the right edge.
        drawerLayout.openDrawer(Gravity.RIGHT);
    }

    @Override
    protected void onReceiveEvent(int type, BaseEvent event) {
        // A changed filter model closes the drawer; other event types are ignored here.
        if (type == Event.EVENT_FILTER_VIEW_MODEL_CHANGED) {
            drawerLayout.closeDrawers();
        }
    }
}
