/*
 * Builds the settings screen. initView shows or hides the debug and H5-update rows from the
 * company config, and shows or hides the store-switch row from isOnlyCompany. It wires the clicks
 * of every row except the version row through RxView with a 300 ms throttleFirst. Each
 * subscription, including the H5 version fetch in updateH5, is added to getDisposables(). Logout
 * and store switching open a BottomDialog whose callback calls ClearManager. The last dialog built
 * is kept so that onDestroy can dismiss it.
 */
package com.solriro.zennelia.module.main.more.setting;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.view.View;

import butterknife.BindView;

import com.solriro.zennelia.AppServiceManager;
import com.solriro.zennelia.R;
import com.solriro.zennelia.application.App;
import com.solriro.zennelia.common.utils.ToastUtils;
import com.solriro.zennelia.domain.model.VersionInfo;
import com.solriro.zennelia.domainImpl.service.user.UserConfigInfoHelper;
import com.solriro.zennelia.h5update.H5Managers;
import com.solriro.zennelia.helper.ClearManager;
import com.solriro.zennelia.module.base.BaseActivity;
import com.solriro.zennelia.rxBus.RxUtils;
import com.solriro.zennelia.ui.widget.base.BottomDialog;
import com.solriro.zennelia.ui.widget.logic.CommonSettingView;
import com.jakewharton.rxbinding2.view.RxView;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.annotations.NonNull;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import java.util.concurrent.TimeUnit;

/**
 * 设置页
 */
public class SettingActivity extends BaseActivity {

    @BindView(R.id.debugMode)
    CommonSettingView mDebug;

    @BindView(R.id.updateH5)
    CommonSettingView mUpdateH5;

    @BindView(R.id.settingTextSize)
    CommonSettingView mSettingTextSize;

    @BindView(R.id.clearMemory)
    CommonSettingView mClearMemory;

    @BindView(R.id.version)
    CommonSettingView mVersion;

    @BindView(R.id.checkOut)
    CommonSettingView mCheckOut;

    @BindView(R.id.loginOut)
    CommonSettingView mLoginOut;

    /**
     * Holds only the most recent dialog: each logout or switch tap builds a new one and replaces
     * this reference; it stays null until the first such tap.
     */
    private BottomDialog bottomDialog;

    @Override
    public int getLayoutId() {
        return R.layout.activity_setting;
    }

    @Override
    protected void onActivityCreate(Bundle savedInstanceState) {
        super.onActivityCreate(savedInstanceState);
        initView();
    }


    private void initView() {

        // Only the visibility depends on isDebugModel; the click subscriptions below are made in
        // both cases.
        if (!AppServiceManager.getUserInfoService().getCompanyConfigInfo().isDebugModel()) {
            mDebug.setVisibility(View.GONE);
            mUpdateH5.setVisibility(View.GONE);
        } else {
            mDebug.setVisibility(View.VISIBLE);
            mUpdateH5.setVisibility(View.VISIBLE);
        }
        // throttleFirst passes the first tap and drops the rest for 300 ms. Taps at 0, 100 and 350
        // ms open DeBugActivity twice, because the 100 ms tap falls in the first window.
        Disposable debugClicks = RxView.clicks(mDebug).throttleFirst(300, TimeUnit.MILLISECONDS).subscribe(new Consumer<Object>() {
            @Override
            public void accept(@NonNull Object o) throws Exception {
                startActivity(new Intent(SettingActivity.this, DeBugActivity.class));
            }
        });
        getDisposables().add(debugClicks);

        Disposable updateH5Clicks = RxView.clicks(mUpdateH5).throttleFirst(300, TimeUnit.MILLISECONDS).subscribe(new Consumer<Object>() {
            @Override
            public void accept(@NonNull Object o) throws Exception {
                updateH5();
            }
        });
        getDisposables().add(updateH5Clicks);

        Disposable textSizeClicks = RxView.clicks(mSettingTextSize).throttleFirst(300, TimeUnit.MILLISECONDS).subscribe(new Consumer<Object>() {
            @Override
            public void accept(Object o) throws Exception {
                startActivity(new Intent(mContext, FontScaleActivity.class));
            }
        });
        getDisposables().add(textSizeClicks);

        Disposable clearMemoryClicks = RxView.clicks(mClearMemory).throttleFirst(300, TimeUnit.MILLISECONDS).subscribe(new Consumer<Object>() {
            @Override
            public void accept(Object o) throws Exception {
                // The cache is cleared only from the positive button; the negative button or
                // cancelling just closes the dialog.
                new AlertDialog.Builder(mContext).setTitle("温馨提示").setMessage("确定清除缓存？").setCancelable(true).setPositiveButton("确定", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        ClearManager.getInstance().clearCache();
                    }
                }).setNegativeButton("取消", null).show();
            }
        });
        getDisposables().add(clearMemoryClicks);
        // The version row shows this fixed string rather than a value read at runtime.
        mVersion.setContent("3.1.4");

        // With isOnlyCompany true, the switch row is hidden and the logout row shows its top gap
        // instead. Otherwise the switch row is shown and given its title, and the logout row's gap
        // is turned off.
        if (UserConfigInfoHelper.Companion.getInstance(mContext).isOnlyCompany()){
            mCheckOut.setVisibility(View.GONE);
            mLoginOut.setTopGapVisible(true);
        }else{
            mCheckOut.setVisibility(View.VISIBLE);
            mLoginOut.setTopGapVisible(false);
            mCheckOut.setTitle("切换店铺");
        }
        Disposable checkOutClicks = RxView.clicks(mCheckOut).throttleFirst(300, TimeUnit.MILLISECONDS).subscribe(new Consumer<Object>() {
            @Override
            public void accept(Object o) throws Exception {
                showCheckoutDialog();
            }
        });
        getDisposables().add(checkOutClicks);

        Disposable loginOutClicks = RxView.clicks(mLoginOut).throttleFirst(300, TimeUnit.MILLISECONDS).subscribe(new Consumer<Object>() {
            @Override
            public void accept(Object o) throws Exception {
                showLogoutDialog();
            }
        });
        getDisposables().add(loginOutClicks);

    }

    /**
     * 退出登陆
     */
    private void showLogoutDialog() {
        // The callback given to BottomDialog logs the account out through ClearManager.
        bottomDialog = new BottomDialog(mContext, () -> {
            ClearManager.getInstance().logoutAccount();
        });
        bottomDialog.show();
    }

    /**
     * 切换店铺
     */
    private void showCheckoutDialog() {
        bottomDialog = new BottomDialog(mContext, () -> {
            ClearManager.getInstance().changeCompany();
        });
        // Uses the same label as the switch row's title set in initView.
        bottomDialog.setFirstText("切换店铺");
        bottomDialog.show();

    }

    private void updateH5() {
        // getH5Version runs inside subscribe on the schedulers chosen by RxUtils.applySchedulers.
        // It emits a single version and then completes.
        Disposable disposable = Observable.create(new ObservableOnSubscribe<VersionInfo>() {
            @Override
            public void subscribe(ObservableEmitter<VersionInfo> emitter) throws Exception {
                VersionInfo version = AppServiceManager.getVersionService().getH5Version();
                emitter.onNext(version);
                emitter.onComplete();
            }
        }).compose(RxUtils.applySchedulers()).subscribe(new Consumer<VersionInfo>() {
            @Override
            public void accept(VersionInfo version) throws Exception {
                // Forces the H5 update with the fetched version and shows a toast. A failure in
                // the fetch or in this consumer only reaches the error consumer below, which
                // prints the stack trace without telling the user.
                H5Managers.MandatoryUpdate(version);
                ToastUtils.showShort(App.getContext(), "正在更新中。。。");
            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) throws Exception {
                throwable.printStackTrace();
            }
        });
        getDisposables().add(disposable);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Dismisses a dialog still open when the activity is destroyed; the null check covers the
        // case where no dialog was ever opened.
        if (bottomDialog != null && bottomDialog.isShowing()) {
            bottomDialog.dismiss();
        }
    }
}
