/*
 * Shows the about screen. After the base creation step, initView sets the version label and makes
 * the function row open FunctionIntroductionActivity.
 */
package com.solriro.zennelia.module.main.more.setting;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.solriro.zennelia.R;
import com.solriro.zennelia.module.base.BaseActivity;
import com.jakewharton.rxbinding2.view.RxView;

import io.reactivex.annotations.NonNull;
import io.reactivex.functions.Consumer;

import java.util.concurrent.TimeUnit;

public class AboutActivity extends BaseActivity {

    @BindView(R.id.current_version)
    TextView currentVersion;
    @BindView(R.id.rl_recommend)
    RelativeLayout mRlRecommend;
    @BindView(R.id.rl_function)
    RelativeLayout mRlFunction;

    @Override
    protected void onActivityCreate(@Nullable Bundle savedInstanceState) {
        // initView runs after the base setup, and it uses the bound view fields.
        super.onActivityCreate(savedInstanceState);
        initView();
    }


    private void initView() {
        // throttleFirst lets the first click through and drops any further click within 300 ms of
        // it. Taps at 0, 100 and 350 ms start the activity twice, at 0 and at 350.
        RxView.clicks(mRlFunction)
                .throttleFirst(300, TimeUnit.MILLISECONDS)
                .subscribe(new Consumer<Object>() {
                    @Override
                    public void accept(@NonNull Object o) throws Exception {
                        startActivity(new Intent(AboutActivity.this,FunctionIntroductionActivity.class));
                    }
                });



        // The label text is a fixed literal, set again on every creation.
        currentVersion.setText("3.1.4");
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_about;
    }
}
