/*
 * Blocking screen the user cannot leave with the back key. The retry text asks the staff service,
 * through an Observable, whether it is work time, and closes the screen only on true. The
 * change-shop text opens AccountCenterActivity and closes this screen. Both click subscriptions
 * and each retry request are added to the activity's disposables.
 */
package com.solriro.zennelia.module.account.user;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.widget.TextView;

import butterknife.BindView;

import com.solriro.zennelia.AppServiceManager;
import com.solriro.zennelia.R;
import com.solriro.zennelia.common.utils.ObserverAdapter;
import com.solriro.zennelia.module.base.BaseActivity;
import com.solriro.zennelia.rxBus.RxUtils;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.functions.Consumer;

import org.jetbrains.annotations.Nullable;

public class WorkRetryActivity extends BaseActivity {

    @BindView(R.id.tv_retry)
    TextView retryTextView;

    @BindView(R.id.tv_change_shop)
    TextView changeShopTextView;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Set up after super.onCreate, because the bound TextViews must already be present when
        // clicks are subscribed to.
        getDisposables().add(RxUtils.clicks(retryTextView)
                .subscribe(new Consumer<Object>() {
                    @Override
                    public void accept(Object o) throws Exception {
                        getWorkTime();
                    }
                }));
        getDisposables().add(RxUtils.clicks(changeShopTextView)
                .subscribe(new Consumer<Object>() {
                    @Override
                    public void accept(Object o) throws Exception {
                        // The new screen is started before finish(), so the user lands there
                        // rather than on whatever was beneath this one.
                        startActivity(new Intent(WorkRetryActivity.this, AccountCenterActivity.class));
                        finish();
                    }
                }));
    }

    private void getWorkTime() {
        ObserverAdapter<Boolean> observer = new ObserverAdapter<Boolean>() {
            @Override
            public void onNext(Boolean value) {
                // On false the screen stays open, so the user can tap retry again.
                if (value) {
                    finish();
                }
            }
        };
        Observable.create(new ObservableOnSubscribe<Boolean>() {
            @Override
            public void subscribe(ObservableEmitter<Boolean> e) throws Exception {
                // Exceptions from isWorkTime() are passed to onError rather than thrown out of
                // subscribe, so the observer receives them as an error event.
                try {

                    e.onNext(AppServiceManager.getStaffService().isWorkTime());
                    e.onComplete();
                } catch (Exception ex) {
                    e.onError(ex);
                }
            }
        })
                .compose(RxUtils.applySchedulers())
                .subscribe(observer);
        // Taken after subscribe(observer) has run, so the request's subscription is tracked
        // together with the click subscriptions. Each tap adds one more entry.
        getDisposables().add(observer.getDisposable());
    }

    /**
     * Empty on purpose: the only ways off this screen are a true retry result or the change-shop
     * action.
     */
    @Override
    public void onBackPressed() {
        //禁用返回键
    }

    @Override
    public void showAfterWorkDialog() {
        AlertDialog dialog = getAfterWorkDialog();
        if (dialog == null) {
            dialog = new AlertDialog.Builder(mContext)
                    .setTitle("现在是下班时间")
                    .setPositiveButton("我知道了", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                        }
                    })
                    .setCancelable(false)
                    .create();
        }
        // Prevents show() on a dialog that is already visible, for example when this is called
        // twice in a row.
        if (!dialog.isShowing()) {
            dialog.show();
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_work_retry;
    }
}
