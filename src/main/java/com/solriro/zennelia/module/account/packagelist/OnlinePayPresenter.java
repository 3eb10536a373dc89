/*
 * Drives the network calls of the online pay screen. Each method builds an
 * OnProgressRequestCallback tied to the current view, subscribes it to a package-service call
 * passed through RxUtils.applySchedulers, and hands the callback's disposable to addDisposable.
 * Successful results return through OnlinePayView: a coupon check leads to a price recalculation,
 * and the four payment methods pass the server's JSON result to wxPay or aliPay. The two red
 * packet methods first convert the returned entries into RedPacketItem objects. No method keeps
 * state between calls; each builds its own callback and, for red packets, its own list.
 */
package com.solriro.zennelia.module.account.packagelist;

import com.google.gson.JsonObject;
import com.solriro.zennelia.AppServiceManager;
import com.solriro.zennelia.application.session.order.red_packet.RedPacketDetailBuilder;
import com.solriro.zennelia.application.session.shoppingcart.sale.RedPacketItem;
import com.solriro.zennelia.domain.bean.Gunmaitems;
import com.solriro.zennelia.domain.bean.RedPacketInfo;
import com.solriro.zennelia.domain.request.PayRequest;
import com.solriro.zennelia.domain.response.BaseResponse;
import com.solriro.zennelia.domain.response.CouponsResponse;
import com.solriro.zennelia.domainImpl.http.RetrofitManager;
import com.solriro.zennelia.module.base.BaseDomainPresenter;
import com.solriro.zennelia.module.base.OnProgressRequestCallback;
import com.solriro.zennelia.rxBus.RxUtils;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.ObservableSource;
import io.reactivex.functions.Function;

import java.util.ArrayList;
import java.util.List;

import org.jetbrains.annotations.NotNull;

public class OnlinePayPresenter extends BaseDomainPresenter<OnlinePayView> {

    /**
     * Requests coupons for the token; the response body is never read, and the view only receives
     * a fixed success message.
     */
    void couponsList(String token) {
        final OnProgressRequestCallback couponsListCallBack = new OnProgressRequestCallback(getView()) {
            @Override
            public void onResponse(BaseResponse couponsResponse) {
                OnlinePayPresenter.this.getView().showMessage("获取成功");
            }

        };
        AppServiceManager.getPackageService().couponsListByCode(token)
                .compose(RxUtils.applySchedulers())
                .subscribe(couponsListCallBack);

        // Every method hands its disposable to addDisposable right after subscribe; a new request
        // method should follow the same order.
        addDisposable(couponsListCallBack.getDisposable());
    }

    /**
     * Checks a coupon code against the chosen items and gives the resulting CouponsSimple to the
     * view so it can compute the discounted price.
     */
    void checkCoupons(String code, Gunmaitems gunmaitems) {
        final OnProgressRequestCallback couponsListCallBack = new OnProgressRequestCallback(getView()) {
            @Override
            public void onResponse(BaseResponse baseResponse) {
                OnlinePayPresenter.this.getView().showMessage("获取成功");
                // The cast requires the service to deliver a CouponsResponse here; any other
                // BaseResponse type throws ClassCastException inside onResponse.
                OnlinePayPresenter.this.getView().calculateFavourablePrice(((CouponsResponse)baseResponse).getCouponsSimple());
            }

        };
        AppServiceManager.getPackageService().checkCoupons(code, gunmaitems)
                .compose(RxUtils.applySchedulers())
                .subscribe(couponsListCallBack);

        addDisposable(couponsListCallBack.getDisposable());
    }

    /**
     * The WeChat and Alipay variants send the same request to the same endpoint; they differ only
     * in which view method receives getResult().
     */
    void wxPayByAccountToken(PayRequest request) {
        final OnProgressRequestCallback<BaseResponse<JsonObject>> couponsListCallBack = new OnProgressRequestCallback<BaseResponse<JsonObject>>(getView()) {
            @Override
            public void onResponse(BaseResponse<JsonObject> baseResponse) {
                OnlinePayPresenter.this.getView().wxPay(baseResponse.getResult());
            }

        };
        AppServiceManager.getPackageService().payByAccountToken(request)
                .compose(RxUtils.applySchedulers())
                .subscribe(couponsListCallBack);

        addDisposable(couponsListCallBack.getDisposable());
    }

    void aliPayByAccountToken(PayRequest request) {
        final OnProgressRequestCallback<BaseResponse<JsonObject>> couponsListCallBack = new OnProgressRequestCallback<BaseResponse<JsonObject>>(getView()) {
            @Override
            public void onResponse(BaseResponse<JsonObject> baseResponse) {
                OnlinePayPresenter.this.getView().aliPay(baseResponse.getResult());
            }

        };
        AppServiceManager.getPackageService().payByAccountToken(request)
                .compose(RxUtils.applySchedulers())
                .subscribe(couponsListCallBack);

        addDisposable(couponsListCallBack.getDisposable());
    }

    /**
     * Same pair as above, but sent to payByCompanyToken instead of payByAccountToken.
     */
    void wxPayByCompanyToken(PayRequest request) {
        final OnProgressRequestCallback<BaseResponse<JsonObject>> couponsListCallBack = new OnProgressRequestCallback<BaseResponse<JsonObject>>(getView()) {
            @Override
            public void onResponse(BaseResponse<JsonObject> baseResponse) {
                OnlinePayPresenter.this.getView().wxPay(baseResponse.getResult());
            }

        };
        AppServiceManager.getPackageService().payByCompanyToken(request)
                .compose(RxUtils.applySchedulers())
                .subscribe(couponsListCallBack);

        addDisposable(couponsListCallBack.getDisposable());
    }

    void aliPayByCompanyToken(PayRequest request) {
        final OnProgressRequestCallback<BaseResponse<JsonObject>> couponsListCallBack = new OnProgressRequestCallback<BaseResponse<JsonObject>>(getView()) {
            @Override
            public void onResponse(BaseResponse<JsonObject> baseResponse) {
                OnlinePayPresenter.this.getView().aliPay(baseResponse.getResult());
            }

        };
        AppServiceManager.getPackageService().payByCompanyToken(request)
                .compose(RxUtils.applySchedulers())
                .subscribe(couponsListCallBack);

        addDisposable(couponsListCallBack.getDisposable());
    }

    /**
     * Loads red packets from redPackageList and reports them as RedPacketItem objects;
     * redPacketList below does the same against redPackage.
     */
    void mallGoRedPacketList(String token) {
        // Created anew for each call and captured by both the flatMap function and the callback,
        // so results from separate calls never mix.
        final List<RedPacketItem> redPacketItemList = new ArrayList<>();
        OnProgressRequestCallback<BaseResponse<RedPacketInfo>> resCallback = new OnProgressRequestCallback<BaseResponse<RedPacketInfo>>(getView()) {
            @Override
            public void onResponse(@NotNull BaseResponse<RedPacketInfo> response) {
                // Ignores the response object and reports the list, which flatMap has finished
                // filling before the emission that reaches here is created.
                OnlinePayPresenter.this.getView().redPacketResult(redPacketItemList);
            }

        };

        RetrofitManager.getPackageService().redPackageList(token).flatMap(new Function<BaseResponse<RedPacketInfo>, ObservableSource<BaseResponse<RedPacketInfo>>>() {
            @Override
            public ObservableSource<BaseResponse<RedPacketInfo>> apply(final BaseResponse<RedPacketInfo> pageResultsBaseResponse) throws Exception {

                RedPacketDetailBuilder redPacketDetail = new RedPacketDetailBuilder();
                // Each ListBean becomes one RedPacketItem in server order, and an empty list
                // reports an empty list. A null result or list throws here, and RxJava routes that
                // exception to the subscriber's error path instead of onResponse.
                for (RedPacketInfo.ListBean listBean : pageResultsBaseResponse.getResult().getList()) {
                    RedPacketItem redPacketItem = redPacketDetail.build(listBean);
                    redPacketItemList.add(redPacketItem);
                }

                // Re-emits a response carrying the same result, code and message, then completes,
                // so the callback receives exactly one item.
                return Observable.create(new ObservableOnSubscribe<BaseResponse<RedPacketInfo>>() {
                    @Override
                    public void subscribe(ObservableEmitter<BaseResponse<RedPacketInfo>> e) throws Exception {
                        e.onNext(BaseResponse.create(pageResultsBaseResponse.getResult(), pageResultsBaseResponse.getCode(), pageResultsBaseResponse.getMessage()));
                        e.onComplete();
                    }
                });
            }
        }).compose(RxUtils.applySchedulers()).subscribe(resCallback);
        addDisposable(resCallback.getDisposable());
    }
    void redPacketList(String token) {
        final List<RedPacketItem> redPacketItemList = new ArrayList<>();
        OnProgressRequestCallback<BaseResponse<RedPacketInfo>> resCallback = new OnProgressRequestCallback<BaseResponse<RedPacketInfo>>(getView()) {
            @Override
            public void onResponse(@NotNull BaseResponse<RedPacketInfo> response) {
                OnlinePayPresenter.this.getView().redPacketResult(redPacketItemList);
            }

        };

        // Uses the redPackage endpoint; the conversion and reporting below match
        // mallGoRedPacketList step for step.
        RetrofitManager.getPackageService().redPackage(token).flatMap(new Function<BaseResponse<RedPacketInfo>, ObservableSource<BaseResponse<RedPacketInfo>>>() {
            @Override
            public ObservableSource<BaseResponse<RedPacketInfo>> apply(final BaseResponse<RedPacketInfo> pageResultsBaseResponse) throws Exception {

                RedPacketDetailBuilder redPacketDetail = new RedPacketDetailBuilder();
                for (RedPacketInfo.ListBean listBean : pageResultsBaseResponse.getResult().getList()) {
                    RedPacketItem redPacketItem = redPacketDetail.build(listBean);
                    redPacketItemList.add(redPacketItem);
                }

                return Observable.create(new ObservableOnSubscribe<BaseResponse<RedPacketInfo>>() {
                    @Override
                    public void subscribe(ObservableEmitter<BaseResponse<RedPacketInfo>> e) throws Exception {
                        e.onNext(BaseResponse.create(pageResultsBaseResponse.getResult(), pageResultsBaseResponse.getCode(), pageResultsBaseResponse.getMessage()));
                        e.onComplete();
                    }
                });
            }
        }).compose(RxUtils.applySchedulers()).subscribe(resCallback);
        addDisposable(resCallback.getDisposable());
    }
}
