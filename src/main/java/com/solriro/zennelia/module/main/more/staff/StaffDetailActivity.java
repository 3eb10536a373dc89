/*
 * Shows the name of the staff member whose id arrives in the STAFF_ID extra; the lookup runs
 * through the staff service on the calling thread during creation.
 */
package com.solriro.zennelia.module.main.more.staff;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.widget.TextView;

import butterknife.BindView;

import com.solriro.zennelia.AppServiceManager;
import com.solriro.zennelia.R;
import com.solriro.zennelia.domain.model.part1.staff.Staff;
import com.solriro.zennelia.module.base.MvpBaseActivity;

/**
 * @describe 员工详情页
 */

public class StaffDetailActivity extends MvpBaseActivity<StaffDetailPresenter> {
    @BindView(R.id.tv_name)
    TextView tvName;
    Staff staff;
    @Override
    protected void onActivityCreate(@Nullable Bundle savedInstanceState) {
        super.onActivityCreate(savedInstanceState);
        // -1 stands in when the extra is absent and is passed to staffOfId unchanged.
        long staffId = getIntent().getLongExtra("STAFF_ID", -1L);
        staff = AppServiceManager.getStaffService().staffOfId(staffId);
        tvName.setText(staff.getName());
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_staff_detail;
    }
}
