/*
 * Confirms a submitted inventory count and sends the user back to the main screen. The launching
 * intent says whether approval is needed, which picks one of two success texts and shows or hides
 * the waiting-for-approval label. The confirm button and the back key both run the same exit path.
 */
package com.solriro.zennelia.module.order.inventory;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.solriro.zennelia.R;
import com.solriro.zennelia.application.session.SessionContainer;
import com.solriro.zennelia.application.session.shoppingcart.inventory.InventorySession;
import com.solriro.zennelia.common.utils.DateUtils;
import com.solriro.zennelia.module.base.BaseActivity;
import com.solriro.zennelia.module.main.MainActivity;
import com.solriro.zennelia.rxBus.RxUtils;
import com.solriro.zennelia.ui.widget.base.StateButton;

/**
 * 盘点提交成功
 */

public class InventorySuccessActivity extends BaseActivity {
    /**
     * Written by getInstance and read in onActivityCreate.
     */
    private static final String IS_NEED_APPROVAL = "is_need_approval";
    @BindView(R.id.tv_success_message)
    TextView success;

    @BindView(R.id.tv_commit_time)
    TextView commitTime;
    @BindView(R.id.waiting_for_approval)
    TextView approval;
    @BindView(R.id.btn_confirm)
    StateButton confirm;

    InventorySession session;

    public static void getInstance(Context context, boolean isNeedApproval) {
        Intent intent = new Intent(context, InventorySuccessActivity.class);
        intent.putExtra(IS_NEED_APPROVAL, isNeedApproval);
        context.startActivity(intent);
    }

    @Override
    protected void onActivityCreate(@Nullable Bundle savedInstanceState) {
        super.onActivityCreate(savedInstanceState);
        session = SessionContainer.getInstance().getSession(InventorySession.class);
        // Defaults to true, so a launch without the extra shows the approval-pending variant.
        if (getIntent().getBooleanExtra(IS_NEED_APPROVAL, true)){
            success.setText("\u63d0\u4ea4\u6210\u529f");
            approval.setVisibility(View.VISIBLE);
        }else {
            success.setText("\u76d8\u70b9\u6210\u529f");
            approval.setVisibility(View.GONE);
        }
        // Shows the device's current time at the moment the screen opens, not a time taken from
        // the submission response.
        commitTime.setText(DateUtils.formatDateSlash(System.currentTimeMillis()));
        getDisposables().add(RxUtils.clicks(confirm).subscribe(o -> toChooseOrderType()));
    }

    @Override
    public void onBackPressed() {
        toChooseOrderType();
    }

    private void toChooseOrderType() {
        // Starts MainActivity and closes this screen, with no enter animation and a bottom
        // slide-out for the closing screen.
        startActivity(new Intent(mContext, MainActivity.class));
        finish();
        overridePendingTransition(0,R.anim.bottom_slide_out);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_inventory_success;
    }
}
