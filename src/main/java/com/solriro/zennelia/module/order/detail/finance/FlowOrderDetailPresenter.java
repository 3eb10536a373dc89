/*
 * Loads and voids one finance flow record for FlowOrderDetailView. Both calls go through the
 * finance flow service from AppServiceManager and subscribe an OnProgressRequestCallback that is
 * registered with addDisposable. Loading passes the result to onLoaded. Voiding calls
 * onDeleteSuccess with the id or onDeleteFail with the server message, depending on isSuccess.
 */
package com.solriro.zennelia.module.order.detail.finance;

import com.solriro.zennelia.AppServiceManager;
import com.solriro.zennelia.domain.bean.FinanceFlowDetails;
import com.solriro.zennelia.domain.response.BaseResponse;
import com.solriro.zennelia.module.base.BaseDomainPresenter;
import com.solriro.zennelia.module.base.OnProgressRequestCallback;
import com.solriro.zennelia.rxBus.RxUtils;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;

public class FlowOrderDetailPresenter extends BaseDomainPresenter<FlowOrderDetailView> {

    void flowOrderDetailOfId(long id) {
        OnProgressRequestCallback<BaseResponse<FinanceFlowDetails>> subscriber = new OnProgressRequestCallback<BaseResponse<FinanceFlowDetails>>(getView()) {
            @Override
            public void onResponse(BaseResponse<FinanceFlowDetails> baseResponse) {
                // Hands over the result without checking the response's success flag.
                getView().onLoaded(baseResponse.getResult());
            }
        };
        AppServiceManager.getFinanceFlowService().financeFlowDetailsOfId(id)
                .compose(RxUtils.applySchedulers())
                .subscribe(subscriber);
        addDisposable(subscriber.getDisposable());
    }

    void flowOrderDisableOfId(long id) {
        OnProgressRequestCallback subscriber = new OnProgressRequestCallback(getView()) {
            @Override
            public void onResponse(BaseResponse baseResponse) {
                if (baseResponse.isSuccess()) {
                    getView().onDeleteSuccess(id);
                } else {
                    getView().onDeleteFail(baseResponse.getMessage());
                }
            }
        };
        // disableOfId returns a response directly rather than a stream, so it is wrapped in
        // Observable.create. The call runs when the chain is subscribed, under
        // RxUtils.applySchedulers, rather than at this line.
        Observable.create(new ObservableOnSubscribe<BaseResponse>() {
            @Override
            public void subscribe(ObservableEmitter<BaseResponse> e) throws Exception {
                e.onNext(AppServiceManager.getFinanceFlowService().disableOfId(id));
                e.onComplete();
            }
        }).compose(RxUtils.applySchedulers())
                .subscribe(subscriber);
        addDisposable(subscriber.getDisposable());
    }
}
