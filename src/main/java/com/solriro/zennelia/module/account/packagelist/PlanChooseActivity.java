/*
 * Loads all packages from the package service, keeps only the software-package kind and lists each
 * with its name and price. A tap opens the payment screen with the apply id from the intent,
 * publishes the one chosen package as a sticky event and closes this screen. The progress
 * indicator is shown before the load and hidden on both success and failure. The subscription is
 * added to the activity's disposables.
 */
package com.solriro.zennelia.module.account.packagelist;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.solriro.zennelia.AppServiceManager;
import com.solriro.zennelia.R;
import com.solriro.zennelia.common.tuple.Tuple2;
import com.solriro.zennelia.domain.bean.ZenneliaPackageEnum;
import com.solriro.zennelia.domain.bean.ZenneliaPackageInfo;
import com.solriro.zennelia.module.base.BaseActivity;
import com.solriro.zennelia.module.base.MRecyclerBaseAdapter;
import com.solriro.zennelia.rxBus.BaseEvent;
import com.solriro.zennelia.rxBus.Event;
import com.solriro.zennelia.rxBus.RxBus;
import com.solriro.zennelia.rxBus.RxUtils;
import com.solriro.zennelia.ui.widget.base.ToolbarCompat;
import com.solriro.zennelia.ui.widget.base.recyclerView.DividerItemDecoration;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import io.reactivex.Observable;

/**
 * Lists the software packages on sale for a paid shop application (extra "apply_id"). Picking one
 * opens OnlinePayActivity with the same apply id and hands it the package as the sticky event
 * 13029, as an account-token purchase.
 */
public class PlanChooseActivity extends BaseActivity {

    private ToolbarCompat toolbar;
    private RecyclerView recyclerView;
    /**
     * Holds -1 when the extra is missing, and is passed on to OnlinePayActivity unchanged.
     */
    private long applyId;

    @Override
    public int getLayoutId() {
        return R.layout.activity_sell_info_choice;
    }

    @Override
    protected void onActivityCreate(Bundle savedInstanceState) {
        super.onActivityCreate(savedInstanceState);
        // The sender must store the extra as a long; an int stored under the same key yields the
        // -1 default.
        applyId = getIntent().getLongExtra("apply_id", -1);
        toolbar = findViewById(R.id.toolbar);
        recyclerView = findViewById(R.id.recyclerView);
        toolbar.setTitle(getString(R.string.choice_pay_package));
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.addItemDecoration(new DividerItemDecoration(1, 1, ContextCompat.getColor(mContext, R.color.colorCellLine)));
        loadPlans();
    }

    private void loadPlans() {
        showProgress(true);
        // The service call sits inside create, so it runs only on subscription, on the schedulers
        // RxUtils.applySchedulers sets.
        getDisposables().add(Observable.<List<ZenneliaPackageInfo>>create(emitter -> {
            List<ZenneliaPackageInfo> plans = new ArrayList<>();
            for (ZenneliaPackageInfo info : AppServiceManager.getPackageService().zenneliaPackageList().packageInfoList()) {
                // TextUtils.equals accepts null, so a package with a null type is skipped rather
                // than throwing.
                if (TextUtils.equals(info.getType(), ZenneliaPackageEnum.SoftWarePackage.getType())) {
                    plans.add(info);
                }
            }
            // An empty result still reaches the success path and installs an empty adapter.
            emitter.onNext(plans);
            emitter.onComplete();
        }).compose(RxUtils.applySchedulers()).subscribe(plans -> {
            hideProgress();
            recyclerView.setAdapter(new PlanAdapter(mContext, plans));
        }, throwable -> {
            hideProgress();
            // String.valueOf turns a missing message into the text "null" instead of passing null
            // to showMessage.
            showMessage(String.valueOf(throwable.getMessage()));
        }));
    }

    private void choose(ZenneliaPackageInfo plan) {
        Intent intent = new Intent(mContext, OnlinePayActivity.class);
        intent.putExtra("apply_id", applyId);
        startActivity(intent);
        // Sticky, so OnlinePayActivity still gets it when it subscribes after starting.
        RxBus.getInstance().postSticky(new BaseEvent<>(Event.EVENT_PACKAGE_LIST, Tuple2.create(Collections.singletonList(plan), OnlinePayActivity.PACKAGE_TYPE)));
        finish();
    }

    class PlanAdapter extends MRecyclerBaseAdapter<ZenneliaPackageInfo, ViewHolder> {

        PlanAdapter(Context context, List<ZenneliaPackageInfo> list) {
            super(context, list);
        }

        @Override
        public int getLayoutId() {
            return R.layout.item_creare_customer_info_choice;
        }

        @Override
        public ViewHolder getHolder(View view) {
            return new ViewHolder(view);
        }

        @Override
        public void getItemView(ViewHolder holder, ZenneliaPackageInfo plan, int position) {
            // The row shows the display name from ShopAdapter.getPackageName, two spaces, the yuan
            // sign and the price. For example, a price of 199 ends the row with "  ￥ 199".
            holder.tvCell.setText(String.format("%s  ￥ %s", ShopAdapter.getPackageName(plan.getType()), plan.getPrice()));
            // No check mark is ever shown, because a tap acts immediately.
            holder.ivCheckMark.setVisibility(View.GONE);
        }

        @Override
        public void onItemClick(ViewHolder holder, ZenneliaPackageInfo plan, int position) {
            choose(plan);
        }
    }

    /**
     * Holder for the item_creare_customer_info_choice row, binding its text and check-mark views.
     */
    static class ViewHolder extends RecyclerView.ViewHolder {
        TextView tvCell;
        ImageView ivCheckMark;

        ViewHolder(View view) {
            super(view);
            tvCell = view.findViewById(R.id.tv_cell);
            ivCheckMark = view.findViewById(R.id.iv_check_mark);
        }
    }
}
