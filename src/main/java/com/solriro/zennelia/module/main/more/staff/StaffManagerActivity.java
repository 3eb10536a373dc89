/*
 * Lists every staff member from the local staff service by name and opens a detail screen for the
 * tapped one. The staffs field and the list view rows share one order: loadStaffs refills the
 * field and builds a new adapter from the same names, so a row's position indexes straight into
 * staffs. Pull-to-refresh reloads synchronously and then ends the refresh animation.
 */
package com.solriro.zennelia.module.main.more.staff;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import butterknife.BindView;

import com.solriro.zennelia.AppServiceManager;
import com.solriro.zennelia.R;
import com.solriro.zennelia.domain.model.part1.staff.Staff;
import com.solriro.zennelia.module.base.MvpBaseActivity;
import com.solriro.zennelia.ui.widget.base.ToolbarCompat;
import com.solriro.zennelia.ui.widget.base.refreshLayout.OnRefreshListenerAdapter;
import com.solriro.zennelia.ui.widget.base.refreshLayout.RefreshContainer;
import com.solriro.zennelia.ui.widget.base.refreshLayout.RefreshLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * @describe 员工管理：本地保存的全部员工，点一行进入该员工的详情页
 */
public class StaffManagerActivity extends MvpBaseActivity<StaffManagerPresenter> implements StaffManagerView {
    @BindView(R.id.toolbar)
    ToolbarCompat toolbar;
    @BindView(R.id.listView)
    ListView listView;
    @BindView(R.id.refreshContainer)
    RefreshContainer refreshContainer;

    /**
     * The click handler reads this by row position, so it must only change together with a new
     * adapter built from it.
     */
    private final List<Staff> staffs = new ArrayList<>();

    @Override
    public int getLayoutId() {
        return R.layout.activity_staff_manager;
    }

    @Override
    protected void onActivityCreate(@Nullable Bundle savedInstanceState) {
        super.onActivityCreate(savedInstanceState);
        toolbar.setTitle("员工管理");
        refreshContainer.setOnRefreshListener(new OnRefreshListenerAdapter() {
            @Override
            public void onRefresh(RefreshLayout layout) {
                loadStaffs();
                refreshContainer.finishRefreshing();
            }
        });
        listView.setOnItemClickListener((parent, view, position, id) -> {
            Intent intent = new Intent(mContext, StaffDetailActivity.class);
            // The detail screen receives only the staff id, under the STAFF_ID extra.
            intent.putExtra("STAFF_ID", staffs.get(position).getId());
            startActivity(intent);
        });
        loadStaffs();
    }

    private void loadStaffs() {
        staffs.clear();
        staffs.addAll(AppServiceManager.getStaffService().allStaffs());
        List<String> names = new ArrayList<>();
        for (Staff staff : staffs) {
            names.add(staff.getName());
        }
        listView.setAdapter(new ArrayAdapter<>(mContext, android.R.layout.simple_list_item_1, names));
        // An empty result switches the container to its empty state; any other count shows the
        // list.
        refreshContainer.setStatus(staffs.isEmpty() ? RefreshContainer.STATUS_EMPTY : RefreshContainer.STATUS_NORMAL);
    }
}
