/*
 * Loads a package's red packets from the package service and turns each ListBean into a
 * RedPacketItem with RedPacketDetailBuilder. The resulting list goes to the view's onResult. The
 * two entry points use different endpoints, redPackage and redPackageList, and only
 * getRedPacketList marks an empty list in onResponse. The list is filled inside flatMap before the
 * response is emitted again, so onResponse sees it complete. Each subscription's disposable is
 * passed to addDisposable after subscribe.
 */
package com.solriro.zennelia.module.account.packagelist.detail;

import com.solriro.zennelia.application.session.order.red_packet.RedPacketDetailBuilder;
import com.solriro.zennelia.application.session.shoppingcart.sale.RedPacketItem;
import com.solriro.zennelia.domain.bean.RedPacketInfo;
import com.solriro.zennelia.domain.response.BaseResponse;
import com.solriro.zennelia.domainImpl.http.RetrofitManager;
import com.solriro.zennelia.module.base.BaseDomainPresenter;
import com.solriro.zennelia.module.base.BaseRefreshView;
import com.solriro.zennelia.module.base.OnStateRequestCallback;
import com.solriro.zennelia.module.base.StateContainer;
import com.solriro.zennelia.rxBus.RxUtils;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.ObservableSource;
import io.reactivex.functions.Function;

import java.util.ArrayList;
import java.util.List;

public class RedPacketListPresenter extends BaseDomainPresenter<BaseRefreshView> {
    /**
     * Each load replaces this field; onFinish reads the instance it belongs to, not the field.
     */
    OnStateRequestCallback<BaseResponse<RedPacketInfo>> callback;

    /***
     * 获取红包列表
     * @param stateContainer
     * @param packageId
     */

    public void getRedPacketList(StateContainer stateContainer, String packageId) {
        // A fresh list for each call, shared by this call's callback and flatMap function, so
        // results from different calls never mix.
        List<RedPacketItem> showRedPacketItemList = new ArrayList<>();
        callback = new OnStateRequestCallback<BaseResponse<RedPacketInfo>>(stateContainer) {
            @Override
            public void onFinish() {
                // Status and the refresh and load-more indicators change only when the base
                // callback reports a finish after success. For example, isEmpty() true gives
                // status 1006, otherwise 1000.
                if (isFinishAfterSuccess()) {
                    if (isEmpty()) {
                        stateContainer.getContainer().setStatus(1006);
                    } else {
                        stateContainer.getContainer().setStatus(1000);
                    }
                    stateContainer.getContainer().finishRefreshing();
                    stateContainer.getContainer().finishLoadMore();
                }
            }

            @Override
            public void onResponse(BaseResponse<RedPacketInfo> pageResultsBaseResponse) {
                // A result with no entries sets status 1006 and stops refreshing here, then still
                // passes the empty list to onResult.
                if (showRedPacketItemList.isEmpty()) {
                    stateContainer.getContainer().setStatus(1006);
                    stateContainer.getContainer().finishRefreshing();
                }
                getView().onResult(showRedPacketItemList);
            }
        };

        RetrofitManager.getPackageService()
                .redPackage(packageId)
                .flatMap(new Function<BaseResponse<RedPacketInfo>, ObservableSource<BaseResponse<RedPacketInfo>>>() {
                    @Override
                    public ObservableSource<BaseResponse<RedPacketInfo>> apply(final BaseResponse<RedPacketInfo> pageResultsBaseResponse) throws Exception {
                        // A new builder for each response; every ListBean goes through the same
                        // builder in list order.
                        RedPacketDetailBuilder builder =new RedPacketDetailBuilder();
                        // getResult() and getList() must not be null. An exception thrown inside
                        // apply reaches the callback as an RxJava error instead of onResponse.
                        for (RedPacketInfo.ListBean item :pageResultsBaseResponse.getResult().getList()) {
                            RedPacketItem redPacketItem =builder.build(item);
                            showRedPacketItemList.add(redPacketItem);
                        }
                        // Emits a new BaseResponse with the same result, code and message once,
                        // then completes, so the callback receives exactly one response per
                        // request.
                        return Observable.create(new ObservableOnSubscribe<BaseResponse<RedPacketInfo>>() {
                            @Override
                            public void subscribe(ObservableEmitter<BaseResponse<RedPacketInfo>> e) throws Exception {
                                e.onNext(BaseResponse.create(pageResultsBaseResponse.getResult(), pageResultsBaseResponse.getCode(), pageResultsBaseResponse.getMessage()));
                                e.onComplete();
                            }
                        });
                    }
                })
                .compose(RxUtils.applySchedulers())
                .subscribe(callback);
        // Runs after subscribe, once the callback is subscribed to this chain.
        addDisposable(callback.getDisposable());

    }
    /***
     * 商城获取红包列表
     * @param stateContainer
     * @param packageId
     */

    public void mallGoRedPacketList(StateContainer stateContainer, String packageId) {
        // Same flow as getRedPacketList but against redPackageList. Here onResponse does not mark
        // an empty list; only onFinish sets the status.
        List<RedPacketItem> showRedPacketItemList = new ArrayList<>();
        callback = new OnStateRequestCallback<BaseResponse<RedPacketInfo>>(stateContainer) {
            @Override
            public void onFinish() {
                if (isFinishAfterSuccess()) {
                    if (isEmpty()) {
                        stateContainer.getContainer().setStatus(1006);
                    } else {
                        stateContainer.getContainer().setStatus(1000);
                    }
                    stateContainer.getContainer().finishRefreshing();
                    stateContainer.getContainer().finishLoadMore();
                }
            }

            @Override
            public void onResponse(BaseResponse<RedPacketInfo> pageResultsBaseResponse) {
                // An empty list still reaches onResult; its container status comes only from
                // onFinish.
                getView().onResult(showRedPacketItemList);
            }
        };

        RetrofitManager.getPackageService()
                .redPackageList(packageId)
                .flatMap(new Function<BaseResponse<RedPacketInfo>, ObservableSource<BaseResponse<RedPacketInfo>>>() {
                    @Override
                    public ObservableSource<BaseResponse<RedPacketInfo>> apply(final BaseResponse<RedPacketInfo> pageResultsBaseResponse) throws Exception {
                        RedPacketDetailBuilder builder =new RedPacketDetailBuilder();
                        // As above, a null result or list turns into an error for the callback.
                        for (RedPacketInfo.ListBean item :pageResultsBaseResponse.getResult().getList()) {
                            RedPacketItem redPacketItem =builder.build(item);
                            showRedPacketItemList.add(redPacketItem);
                        }
                        return Observable.create(new ObservableOnSubscribe<BaseResponse<RedPacketInfo>>() {
                            @Override
                            public void subscribe(ObservableEmitter<BaseResponse<RedPacketInfo>> e) throws Exception {
                                e.onNext(BaseResponse.create(pageResultsBaseResponse.getResult(), pageResultsBaseResponse.getCode(), pageResultsBaseResponse.getMessage()));
                                e.onComplete();
                            }
                        });
                    }
                })
                .compose(RxUtils.applySchedulers())
                .subscribe(callback);
        // Registered after subscribe, as in getRedPacketList.
        addDisposable(callback.getDisposable());

    }
}
