/*
 * Shows the function introduction screen. A click on the recommend row shows a short toast,
 * throttled so that taps within 300 ms of an accepted one are dropped.
 */
package com.solriro.zennelia.module.main.more.setting;

import android.os.Bundle;
import android.widget.RelativeLayout;

import butterknife.BindView;

import com.solriro.zennelia.R;
import com.solriro.zennelia.common.utils.ToastUtils;
import com.solriro.zennelia.module.base.BaseActivity;
import com.jakewharton.rxbinding2.view.RxView;

import java.util.concurrent.TimeUnit;

public class FunctionIntroductionActivity extends BaseActivity {
    @BindView(R.id.rl_recommend)
    RelativeLayout mRlRecommend;

    @Override
    protected void onActivityCreate(Bundle savedInstanceState) {
        super.onActivityCreate(savedInstanceState);
        initView();
    }

    private void initView() {
        RxView.clicks(mRlRecommend)
                .throttleFirst(300, TimeUnit.MILLISECONDS)
                .subscribe(o -> ToastUtils.showShort(this,"功能介绍"));
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_function_introduction;
    }
}
