/*
 * Hosts a StaffPerformanceFragment in frame_layout and wires a right-side drawer menu that starts
 * locked closed; nothing in this activity unlocks it.
 */
package com.solriro.zennelia.module.main.more.staff.performance;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.widget.DrawerLayout;

import butterknife.BindView;

import com.solriro.zennelia.R;
import com.solriro.zennelia.common.utils.StatusBarUtils;
import com.solriro.zennelia.module.base.BaseActivity;
import com.solriro.zennelia.ui.widget.base.ToolbarCompat;
import com.solriro.zennelia.ui.widget.logic.DrawMenuLayout;

/**
 * @describe 员工销售详情
 */
public class StaffPerformanceListActivity extends BaseActivity {

    @BindView(R.id.toolbar)
    ToolbarCompat toolbar;
    @BindView(R.id.drawerLayout)
    DrawerLayout drawerLayout;
    @BindView(R.id.drawmenu)
    DrawMenuLayout drawMenuLayout;

    @Override
    protected void onActivityCreate(@Nullable Bundle savedInstanceState) {
        super.onActivityCreate(savedInstanceState);
        final StaffPerformanceFragment statisticsFragment = new StaffPerformanceFragment();
        getSupportFragmentManager().beginTransaction().replace(R.id.frame_layout, statisticsFragment, StaffPerformanceFragment.class.getSimpleName()).commit();
        // onVisible is called on the new instance directly after commit(), without the delay used
        // in StaffPerformanceDetailActivity.
        statisticsFragment.onVisible();
        drawMenuLayout.setDrawerLayout(drawerLayout);
        // Reserves a top space in the drawer menu equal to the toolbar height.
        drawMenuLayout.setTopSpaceHeight(StatusBarUtils.getToolbarHeight(mContext));
        drawerLayout.closeDrawers();
        // Locked closed, so the drawer cannot be swiped open.
        drawerLayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_staff_performance;
    }
}
