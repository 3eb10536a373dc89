/*
 * Logs into the company account created by an order in this order: fetch the order, read the user
 * and company ids, clear local data, log in as that user with the device id, reopen the Realm
 * database for the company, and sync permissions. Both entry points build this same chain. They
 * differ in which view callback fires when the result is 100, and in using concatMap or flatMap
 * for the first step. The userId and companyId fields carry values between steps. The
 * subscription's disposable is handed to the base presenter.
 */
package com.solriro.zennelia.module.account.packagelist;

import android.text.TextUtils;

import com.solriro.zennelia.AppServiceManager;
import com.solriro.zennelia.application.session.user.AccountSession;
import com.solriro.zennelia.common.utils.L;
import com.solriro.zennelia.domain.bean.OrderInfo;
import com.solriro.zennelia.domain.response.BaseResponse;
import com.solriro.zennelia.domain.response.Response;
import com.solriro.zennelia.domain.service.sync.SynchronizeType;
import com.solriro.zennelia.domain.service.user.ZenneliaPackageService;
import com.solriro.zennelia.domainImpl.db.RealmDBManager;
import com.solriro.zennelia.helper.ClearManager;
import com.solriro.zennelia.module.base.BaseDomainPresenter;
import com.solriro.zennelia.module.base.OnProgressRequestCallback;
import com.solriro.zennelia.rxBus.RxUtils;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.functions.Function;

import java.util.EnumSet;

public class ApplySuccessPresenter extends BaseDomainPresenter<ApplySuccessView> {
    private AccountSession session = AccountSession.getInstance();
    private ZenneliaPackageService service = AppServiceManager.getPackageService();
    /**
     * Written by the first step of a chain and read by the second. Each new call overwrites them.
     */
    String companyId = "";
    String userId = "";

    void goAlterStoreName(String orderId, String deviceId) {
        // onResponse acts only when the wrapped sync result is 100. Any other value leaves the
        // screen as it is.
        OnProgressRequestCallback<BaseResponse<Integer>> callBack = new OnProgressRequestCallback<BaseResponse<Integer>>(getView(), false) {
            @Override
            public void onResponse(BaseResponse<Integer> response) {
                if (response.getResult() == 100) {
                    ApplySuccessPresenter.this.getView().onLoginSuccess();
                }
            }
        };

        // Long.parseLong runs before subscribing. A null or non-numeric order id therefore throws
        // here and does not go through the callback.
        Observable<BaseResponse<Integer>> observable = this.service.getOrders(Long.parseLong(orderId)).concatMap(new Function<BaseResponse<OrderInfo>, ObservableSource<Response>>() {
            @Override
            public ObservableSource<Response> apply(BaseResponse<OrderInfo> orderInfoBaseResponse) throws Exception {
                userId = orderInfoBaseResponse.getResult().getData().getUser_id();
                L.e("zennelia--->", orderInfoBaseResponse.getResult().getData().getUser_id());
                companyId = orderInfoBaseResponse.getResult().getData().getCompany_id();
                // An empty user id means the order data has not been synced yet. The error message
                // asks the user to wait. The chain stops before any local data is cleared.
                if (TextUtils.isEmpty(userId))
                    return Observable.error(new Throwable("还没有同步到数据,请稍等"));
                ClearManager.getInstance().cleanByCreateCompany();
                // Integer.parseInt throws on a non-numeric id. Inside apply, RxJava turns that
                // into onError.
                return session.loginCompany(Integer.parseInt(userId), deviceId);
            }
        }).flatMap(new Function<Response, ObservableSource<Integer>>() {
            @Override
            public ObservableSource<Integer> apply(Response response) throws Exception {
                if (TextUtils.isEmpty(companyId))
                    return Observable.error(new Throwable("还没有同步到数据,请稍等"));
                // Reopens the Realm database keyed by the company id before the permission sync
                // runs.
                RealmDBManager.reloadRealm(String.valueOf(companyId));
                return AppServiceManager.getDataSynchronizeService().sync(EnumSet.of(SynchronizeType.Permission));
            }
        }).map(new Function<Integer, BaseResponse<Integer>>() {
            @Override
            public BaseResponse<Integer> apply(Integer integer) throws Exception {
                // Wraps the sync result as the response result, with code 0 and an empty message.
                // For example, when sync emits 100, getResult() returns 100 and onLoginSuccess
                // fires.
                return BaseResponse.create(integer, 0, "");
            }
        });
        observable.compose(RxUtils.applySchedulers()).subscribe(callBack);

        // Registering the disposable lets the base presenter cancel the request along with its own
        // lifecycle.
        addDisposable(callBack.getDisposable());
    }

    void loginImmediate(String orderId, String deviceId) {
        OnProgressRequestCallback<BaseResponse<Integer>> callBack = new OnProgressRequestCallback<BaseResponse<Integer>>(getView(), false) {
            @Override
            public void onResponse(BaseResponse<Integer> response) {
                // A result of 100 means the login and the sync have finished, and the view can
                // move to the main screen.
                if (response.getResult() == 100) {
                    ApplySuccessPresenter.this.getView().onImmediateLogin();
                }
            }
        };

        long orderId1 = Long.parseLong(orderId);

        Observable<BaseResponse<Integer>> observable = service.getOrders(Long.parseLong(orderId)).flatMap(new Function<BaseResponse<OrderInfo>, ObservableSource<Response>>() {
            @Override
            public ObservableSource<Response> apply(BaseResponse<OrderInfo> orderInfoBaseResponse) throws Exception {
                userId = orderInfoBaseResponse.getResult().getData().getUser_id();
                companyId = orderInfoBaseResponse.getResult().getData().getCompany_id();
                if (TextUtils.isEmpty(userId))
                    return Observable.error(new Throwable("还没有同步到数据,请稍等"));
                ClearManager.getInstance().cleanByCreateCompany();
                return session.loginCompany(Integer.parseInt(userId), deviceId);

            }
        }).flatMap(new Function<Response, ObservableSource<Integer>>() {
            @Override
            public ObservableSource<Integer> apply(Response response) throws Exception {
                if (TextUtils.isEmpty(companyId))
                    return Observable.error(new Throwable("还没有同步到数据,请稍等"));
                RealmDBManager.reloadRealm(String.valueOf(companyId));
                return AppServiceManager.getDataSynchronizeService().sync(EnumSet.of(SynchronizeType.Permission));
            }
        }).map(new Function<Integer, BaseResponse<Integer>>() {
            @Override
            public BaseResponse<Integer> apply(Integer integer) throws Exception {
                return BaseResponse.create(integer, 0, "");
            }
        });
        observable.compose(RxUtils.applySchedulers()).subscribe(callBack);

        addDisposable(callBack.getDisposable());
    }
}
