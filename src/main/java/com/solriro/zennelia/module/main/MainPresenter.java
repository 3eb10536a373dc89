/*
 * Drives the main screen's startup work: a version check that either demands a required update or
 * goes on to a full data sync, plus separate fetches of a mask token, banners and print templates
 * whose results are stored locally. checkAppVersion calls sync only when the installed version
 * meets the minimum. sync reports to the view through syncSuccess once its stream completes. Each
 * subscription is registered with addDisposable. Dialogs are built on the context held in
 * mContext, so setContext must be called with an Activity before a check or sync can fail or ask
 * for an update.
 */
package com.solriro.zennelia.module.main;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.support.v7.app.AlertDialog;
import android.util.Log;

import com.google.gson.JsonObject;
import com.solriro.zennelia.AppServiceManager;
import com.solriro.zennelia.BuildConfig;
import com.solriro.zennelia.R;
import com.solriro.zennelia.application.App;
import com.solriro.zennelia.common.utils.NetUtils;
import com.solriro.zennelia.common.utils.ToastUtils;
import com.solriro.zennelia.domain.PreferenceManager;
import com.solriro.zennelia.domain.model.Version;
import com.solriro.zennelia.domain.model.VersionInfo;
import com.solriro.zennelia.domain.response.BaseResponse;
import com.solriro.zennelia.domain.service.sync.SynchronizeStatus;
import com.solriro.zennelia.domainImpl.service.user.UserConfigInfoHelper;
import com.solriro.zennelia.module.base.BaseDomainPresenter;
import com.solriro.zennelia.module.base.OnSimpleRequestCallback;
import com.solriro.zennelia.rxBus.RxUtils;
import com.solriro.zennelia.service.appUpdate.AppUpdateTask;
import com.solriro.zennelia.service.sync.SyncManager;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.annotations.NonNull;
import io.reactivex.functions.Action;
import io.reactivex.functions.Consumer;

import java.lang.ref.WeakReference;

import org.jetbrains.annotations.NotNull;

public class MainPresenter extends BaseDomainPresenter<MainView> {

    /**
     * Held weakly so the presenter does not keep the screen alive; every dialog and the update
     * task read it through get(), and the update task casts it to Activity.
     */
    private WeakReference<Context> mContext;

    public void setContext(Context context) {
        this.mContext = new WeakReference<>(context);
    }

    /**
     * Runs the data sync service and maps its outcomes onto the view: each emitted value calls
     * SyncManager startup, an error hides progress and may offer a retry, and completion hides
     * progress and reports success. Without a network it only shows a toast and leaves the view
     * untouched.
     */
    public void sync() {
        if (!NetUtils.isConnected(App.getContext())) {
            ToastUtils.showLong(App.getContext(), R.string.network_unavailable);
            return;
        }
        getView().showProgress(false);
        final Observable<Integer> syncUserInfoObservable = AppServiceManager.getDataSynchronizeService().sync();
        addDisposable(syncUserInfoObservable
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<Integer>() {
                    @Override
                    public void accept(@NonNull Integer integer) throws Exception {
                        SyncManager.getInstance().startup();
                        switch (integer) {

                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(@NonNull Throwable throwable) throws Exception {
                        getView().hideProgress();
                        // The retry dialog appears only while no sync has ever succeeded and none
                        // is running, so a failed resync after a good one just logs. It is
                        // non-cancelable, so its confirm button, which calls sync again, is the
                        // only way to close it.
                        if (!AppServiceManager.getDataSynchronizeService().firstSyncSuccess() && AppServiceManager.getDataSynchronizeService().getStatus() != SynchronizeStatus.Running) {
                            new AlertDialog.Builder(mContext.get()).setCancelable(false).setTitle(R.string.dialog_tips).setMessage("系统数据同步失败，点击确认进行重试").setPositiveButton(R.string.confirm, new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    sync();
                                }
                            }).show();
                        }
                        Log.e(MainActivity.TAG, "system data sync fail", throwable);
                    }
                }, new Action() {
                    @Override
                    public void run() throws Exception {
                        // Only completion reports syncSuccess; the value callback hides no
                        // progress and notifies nothing.
                        getView().hideProgress();
                        checkApiHost();
                        getView().syncSuccess();
                    }
                }));
    }

    public void checkAppVersion() {
        if (!NetUtils.isConnected(App.getContext())) {
            ToastUtils.showLong(App.getContext(), R.string.network_unavailable);
            return;
        }
        // The version lookup runs inside Observable.create, so an exception thrown by
        // getAppVersion reaches the error callback instead of escaping; RxUtils.applySchedulers
        // decides where it runs.
        addDisposable(Observable.create(new ObservableOnSubscribe<VersionInfo>() {
            @Override
            public void subscribe(ObservableEmitter<VersionInfo> e) throws Exception {
                VersionInfo version = AppServiceManager.getVersionService().getAppVersion();
                e.onNext(version);
                e.onComplete();
            }
        }).compose(RxUtils.<VersionInfo>applySchedulers()).subscribe(new Consumer<VersionInfo>() {
            @Override
            public void accept(final VersionInfo versionInfo) throws Exception {
                Version minVersion = versionInfo.getMinVersion();
                // Versions are compared part by part as numbers against the installed version. For
                // example, a minimum of "3.1.10" is newer than "3.1.4", so the update dialog shows.
                if (compareVersion(minVersion.getVersion(), BuildConfig.VERSION_NAME) > 0) {
                    // The required-update dialog is non-cancelable and its single button starts
                    // AppUpdateTask with the maximum version, so on this branch sync is never
                    // called from here.
                    new AlertDialog.Builder(mContext.get()).setCancelable(false).setTitle(R.string.dialog_tips).setMessage(minVersion.getDesc()).setPositiveButton(R.string.update_now, new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            new AppUpdateTask((Activity) mContext.get(), false).execute(versionInfo.getMaxVersion());
                        }
                    }).show();
                } else {
                    // An installed version equal to the minimum also reaches sync, for example
                    // minimum 3.1.4 with 3.1.4 installed compares as 0.
                    sync();
                }
            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) throws Exception {
                // Errors are printed and a retry dialog is shown; it can be dismissed, so the
                // synced data stays usable. No sync follows until a check passes.
                throwable.printStackTrace();
                new AlertDialog.Builder(mContext.get()).setTitle(R.string.dialog_tips).setMessage("版本检查失败，点击确认进行重试").setPositiveButton(R.string.confirm, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        checkAppVersion();
                    }
                }).show();
            }
        }));
    }

    /**
     * Fetches a mask token and saves the result under key_maskToken in the company preferences;
     * the view is not notified.
     */
    public void getMaskToken() {
        OnSimpleRequestCallback<BaseResponse<String>> maskTokenCallback = new OnSimpleRequestCallback<BaseResponse<String>>() {
            @Override
            public void onResponse(@NotNull BaseResponse<String> baseResponse) {
                PreferenceManager.getCompanyPreference(App.getContext()).save("key_maskToken", baseResponse.getResult());
            }
        };
        AppServiceManager.getCommonService().obtainMaskToken()
                .compose(RxUtils.<BaseResponse<String>>applySchedulers())
                .subscribe(maskTokenCallback);
        // The callback's disposable is read after subscribe, during which RxJava hands the
        // observer its Disposable through onSubscribe.
        addDisposable(maskTokenCallback.getDisposable());
    }

    /**
     * Stores the banner JSON as a string in UserConfigInfoHelper, then tells the view; a response
     * with a null result changes nothing and notifies nothing.
     */
    public void getBanners() {
        OnSimpleRequestCallback<BaseResponse<JsonObject>> bannersCallback = new OnSimpleRequestCallback<BaseResponse<JsonObject>>() {
            @Override
            public void onResponse(@NotNull BaseResponse<JsonObject> baseResponse) {
                if (baseResponse.getResult() == null) {
                    return;
                }
                UserConfigInfoHelper.Companion.getInstance(App.getContext()).setBanners(baseResponse.getResult().toString());
                getView().getBannersSuccess();
            }

        };
        AppServiceManager.getCommonService().getBanners()
                .compose(RxUtils.<BaseResponse<JsonObject>>applySchedulers())
                .subscribe(bannersCallback);
        addDisposable(bannersCallback.getDisposable());
    }

    /**
     * Requests print templates from the common service and stores a non-null result as a JSON
     * string; unlike getBanners it resolves the helper from mContext and does not notify the view.
     */
    public void savePrintTemplates() {
        OnSimpleRequestCallback<BaseResponse<JsonObject>> getPrintTemCallback = new OnSimpleRequestCallback<BaseResponse<JsonObject>>() {
            @Override
            public void onResponse(@NotNull BaseResponse<JsonObject> response) {
                if (response.getResult() == null) {
                    return;
                }
                UserConfigInfoHelper.Companion.getInstance(mContext.get()).setPrintTemplates(response.getResult().toString());
            }
        };
        AppServiceManager.getCommonService().savePrintTemplates()
                .compose(RxUtils.<BaseResponse<JsonObject>>applySchedulers())
                .subscribe(getPrintTemCallback);
        addDisposable(getPrintTemCallback.getDisposable());
    }

    private void checkApiHost() {
    }

    /**
     * Compares dotted version strings numerically part by part and returns the sign of the first
     * difference. The shorter string is padded with zero parts, so "3.2" and "3.2.0" compare equal
     * and "3.2.1" against "3.2" is positive.
     */
    private static int compareVersion(String a, String b) {
        String[] x = a.split("\\.");
        String[] y = b.split("\\.");
        for (int i = 0; i < Math.max(x.length, y.length); i++) {
            int diff = Long.compare(versionPart(x, i), versionPart(y, i));
            if (diff != 0) {
                return diff;
            }
        }
        return 0;
    }

    /**
     * Returns the leading digits of part i as a number, or 0 when i is past the end or the part
     * starts without a digit: "10-beta" gives 10, "rc1" gives 0. A digit run too long for a long
     * makes parseLong throw NumberFormatException.
     */
    private static long versionPart(String[] parts, int i) {
        String digits = i < parts.length ? parts[i].trim().replaceAll("^(\\d*).*$", "$1") : "";
        return digits.isEmpty() ? 0 : Long.parseLong(digits);
    }
}
