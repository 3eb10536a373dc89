/*
 * Runs a debug screen with two actions, each throttled to one click per 300 ms. One row opens the
 * Flutter container on its server-address page. The other fetches H5 version info and starts a
 * mandatory web package update. The fetch runs as an Observable whose Disposable joins the
 * activity's disposables. A result is passed to H5Managers and followed by a toast; a failure is
 * only printed.
 */
package com.solriro.zennelia.module.main.more.setting;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.widget.RelativeLayout;

import butterknife.BindView;

import com.solriro.zennelia.AppServiceManager;
import com.solriro.zennelia.R;
import com.solriro.zennelia.application.App;
import com.solriro.zennelia.common.utils.ToastUtils;
import com.solriro.zennelia.domain.model.VersionInfo;
import com.solriro.zennelia.h5update.H5Managers;
import com.solriro.zennelia.module.base.BaseActivity;
import com.solriro.zennelia.module.main.more.FlutterContainerActivity;
import com.solriro.zennelia.rxBus.RxUtils;
import com.jakewharton.rxbinding2.view.RxView;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.annotations.NonNull;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import java.util.concurrent.TimeUnit;

public class DeBugActivity extends BaseActivity {
    @BindView(R.id.rl_recommend)
    RelativeLayout recommend;
    @BindView(R.id.rl_switching_network)
    RelativeLayout switchingNetwork;
    @BindView(R.id.rl_update_web_package)
    RelativeLayout rlUpdateWebPackage;

    @Override
    protected void onActivityCreate(Bundle savedInstanceState) {
        super.onActivityCreate(savedInstanceState);
        initView();
    }

    /**
     * CheckResult is suppressed because the Disposables returned by the two click subscriptions
     * are not stored.
     */
    @SuppressLint("CheckResult")
    private void initView() {
        RxView.clicks(switchingNetwork)
                .throttleFirst(300, TimeUnit.MILLISECONDS)
                .subscribe(new Consumer<Object>() {
                    @Override
                    public void accept(@NonNull Object o) throws Exception {
                        FlutterContainerActivity.JumpFlutterContainerActivity(mContext,FlutterContainerActivity.FLUTTER_TYPE_SERVER_ADDRESS);
                    }
                });
        RxView.clicks(rlUpdateWebPackage)
                .throttleFirst(300, TimeUnit.MILLISECONDS)
                .subscribe(new Consumer<Object>() {
                    @Override
                    public void accept(@NonNull Object o) throws Exception {
                       // Each accepted click starts a new fetch, so two clicks more than 300 ms
                       // apart run two updates.
                       update();

                    }
                });

    }

    private void update() {
        // Observable.create calls getH5Version only at subscription. A thrown exception goes to
        // the error consumer, and in RxJava 2 a null passed to onNext also becomes an error there.
        Disposable disposable = Observable.create(new ObservableOnSubscribe<VersionInfo>() {
            @Override
            public void subscribe(ObservableEmitter<VersionInfo> e) throws Exception {
                e.onNext(AppServiceManager.getVersionService().getH5Version());
                e.onComplete();
            }
        }).compose(RxUtils.applySchedulers())
                .subscribe(new Consumer<VersionInfo>() {
                    @Override
                    public void accept(VersionInfo versionInfo) throws Exception {
                        H5Managers.MandatoryUpdate(versionInfo);
                        ToastUtils.showShort(App.getContext(), "正在更新中。。。");
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable e) throws Exception {
                        // The user sees no message on failure; only the stack trace is printed.
                        e.printStackTrace();
                    }
                });
        // The Disposable is kept in the collection from getDisposables rather than left
        // unreferenced.
        getDisposables().add(disposable);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_more_debug;
    }
}
