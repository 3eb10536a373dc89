/*
 * Drives the account screen: each method builds a callback, subscribes it to one Rx request passed
 * through RxUtils.applySchedulers(), and registers the callback's disposable with the base
 * presenter. Results come back through AccountCenterView methods. Requests go through the shared
 * AccountSession or AppServiceManager services. The company login chains a Realm reload and a
 * permission sync before it can report success.
 */
package com.solriro.zennelia.module.account.user;

import com.solriro.zennelia.AppServiceManager;
import com.solriro.zennelia.application.session.user.AccountSession;
import com.solriro.zennelia.common.utils.ObserverAdapter;
import com.solriro.zennelia.domain.bean.AccountDetailInfo;
import com.solriro.zennelia.domain.model.part1.staff.User;
import com.solriro.zennelia.domain.response.BaseResponse;
import com.solriro.zennelia.domain.response.Response;
import com.solriro.zennelia.domain.service.sync.SynchronizeType;
import com.solriro.zennelia.domainImpl.db.RealmDBManager;
import com.solriro.zennelia.module.base.BaseDomainPresenter;
import com.solriro.zennelia.module.base.OnProgressRequestCallback;
import com.solriro.zennelia.module.base.OnSimpleRequestCallback;
import com.solriro.zennelia.rxBus.RxUtils;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.ObservableSource;
import io.reactivex.annotations.NonNull;
import io.reactivex.functions.Function;

import java.util.EnumSet;

public class AccountCenterPresenter extends BaseDomainPresenter<AccountCenterView> {
    /**
     * Used by the detail, account-update and company-login requests; taken once from the
     * AccountSession singleton when the presenter is constructed.
     */
    private AccountSession session = AccountSession.getInstance();



    /**
     * Fetches account details for the current token; the response goes to loaded(), and the view's
     * onFinished() runs from the callback's onFinish hook after super.onFinish().
     */
    void getAccountDetailInfo() {
        OnSimpleRequestCallback<BaseResponse<AccountDetailInfo>> callback = new OnSimpleRequestCallback<BaseResponse<AccountDetailInfo>>() {
            @Override
            public void onResponse(BaseResponse response) {
                getView().loaded(response);
            }

            @Override
            public void onFinish() {
                super.onFinish();
                getView().onFinished();
            }
        };
        session.getAccountDetailByToken()
                .compose(RxUtils.applySchedulers())
                .subscribe(callback);
        // Read after subscribe() returns, when RxJava has already handed the callback its
        // Disposable through onSubscribe; registering it ties the request to the presenter's
        // disposables.
        addDisposable(callback.getDisposable());
    }

    /**
     * Asks the staff service whether it is work time and passes the boolean to onGetWorkTime();
     * the synchronous call is wrapped in an Observable so it runs under the same schedulers as the
     * other requests.
     */
    void getWorkTime() {
        ObserverAdapter<Boolean> observerAdapter = new ObserverAdapter<Boolean>() {
            @Override
            public void onNext(Boolean workTime) {
                getView().onGetWorkTime(workTime);
            }
        };
        Observable.create(new ObservableOnSubscribe<Boolean>() {
            @Override
            public void subscribe(ObservableEmitter<Boolean> e) throws Exception {
                // An exception from isWorkTime() is delivered as onError, so onNext and onComplete
                // are skipped and the view receives no value.
                try {
                    boolean workTime = AppServiceManager.getStaffService().isWorkTime();
                    e.onNext(workTime);
                    e.onComplete();
                } catch (Exception e1) {
                    e.onError(e1);
                }
            }
        }).compose(RxUtils.applySchedulers())
        .subscribe(observerAdapter);
        addDisposable(observerAdapter.getDisposable());
    }



    /**
     * sex arrives as a string and is parsed with Integer.valueOf, so a non-numeric value such as
     * "male" throws NumberFormatException here, before any request is subscribed.
     */
    void upLoadAccountInfo(String open_id, String nickname, String sex) {
        ObserverAdapter<BaseResponse> baseResponseObserverAdapter = new ObserverAdapter<BaseResponse>() {
            @Override
            public void onNext(@NonNull BaseResponse baseResponse) {

            }
        };
        session.updateAccountInfo(open_id, nickname, Integer.valueOf(sex))
                .compose(RxUtils.applySchedulers())
                .subscribe(baseResponseObserverAdapter);
        addDisposable(baseResponseObserverAdapter.getDisposable());
    }

    /**
     * Logs the user into a company, reloads the Realm database for that user's company id, then
     * syncs permissions; the sync's Integer result is wrapped in a BaseResponse so
     * OnProgressRequestCallback can consume it.
     */
    void onLoginCompany(User user, String mobile) {
        OnProgressRequestCallback onProgressRequestCallback = new OnProgressRequestCallback(getView()) {
            @Override
            public void onResponse(BaseResponse response) {
                // The cast unboxes the Integer, so this compares by value: a sync result of 100
                // calls onLoginSuccess(), while any other value leaves the view untouched.
                if ((Integer) response.getResult() == 100) {
                    getView().onLoginSuccess();
                }
            }
        };
        session.loginCompany(user.getId(), mobile)
                .flatMap(new Function<Response, ObservableSource<Integer>>() {
                    @Override
                    public ObservableSource<Integer> apply(Response response) throws Exception {
                        // The login Response itself is ignored; because the reload runs inside
                        // flatMap, it happens only after loginCompany emits and before the
                        // permission sync starts.
                        RealmDBManager.reloadRealm(String.valueOf(user.getCompany_id()));
                        return AppServiceManager.getDataSynchronizeService().sync(EnumSet.of(SynchronizeType.Permission));
                    }
                }).map(new Function<Integer, BaseResponse<Integer>>() {
            @Override
            public BaseResponse<Integer> apply(Integer integer) throws Exception {
                // Puts the sync result in the response's result slot, which onResponse above
                // reads.
                return BaseResponse.create(integer, 0, "");
            }
        }).compose(RxUtils.applySchedulers()).subscribe(onProgressRequestCallback);
        addDisposable(onProgressRequestCallback.getDisposable());
    }


    /**
     * Unbinds WeChat through the account service and asks the view to refresh once the callback
     * gets a response.
     */
    public void unBindWeChat() {
        OnProgressRequestCallback onProgressRequestCallback = new OnProgressRequestCallback(getView()) {
            @Override
            public void onResponse(BaseResponse response) {
                getView().onRefresh();
            }
        };
        AppServiceManager.getAccountService().
                unBindWeChat().
                compose(RxUtils.applySchedulers())
                .subscribe(onProgressRequestCallback);
        addDisposable(onProgressRequestCallback.getDisposable());
    }
}
