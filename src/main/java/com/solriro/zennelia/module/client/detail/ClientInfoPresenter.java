/*
 * Loads one customer or one supplier together with its addresses and hands the result to the
 * attached view. Each request is wrapped in a state callback tied to the refresh container and
 * passed through the shared scheduler transform, and the presenter keeps its disposable. On
 * response, the customer path calls loadedCustomerInfo and the supplier path calls
 * loadedSupplierInfo.
 */
package com.solriro.zennelia.module.client.detail;

import com.solriro.zennelia.AppServiceManager;
import com.solriro.zennelia.common.tuple.Tuple2;
import com.solriro.zennelia.domain.model.part1.client.ClientAddress;
import com.solriro.zennelia.domain.model.part1.client.Customer;
import com.solriro.zennelia.domain.model.part1.client.Supplier;
import com.solriro.zennelia.domain.response.BaseResponse;
import com.solriro.zennelia.module.base.BaseDomainPresenter;
import com.solriro.zennelia.module.base.OnStateRequestCallback;
import com.solriro.zennelia.rxBus.RxUtils;
import com.solriro.zennelia.ui.widget.base.refreshLayout.RefreshContainer;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.annotations.NonNull;

import java.util.List;

public class ClientInfoPresenter extends BaseDomainPresenter<ClientInfoView> {

    void customerInfo(RefreshContainer refreshContainer, long clientId) {
        OnStateRequestCallback<BaseResponse<Tuple2<Customer, List<ClientAddress>>>> callback = new OnStateRequestCallback<BaseResponse<Tuple2<Customer, List<ClientAddress>>>>(refreshContainer) {
            @Override
            public void onResponse(BaseResponse<Tuple2<Customer, List<ClientAddress>>> response) {
                getView().loadedCustomerInfo(response.getResult());
            }
        };
        Observable
                .create(new ObservableOnSubscribe<BaseResponse<Tuple2<Customer, List<ClientAddress>>>>() {
                    @Override
                    public void subscribe(@NonNull ObservableEmitter<BaseResponse<Tuple2<Customer, List<ClientAddress>>>> e) throws Exception {
                        // The customer service call is waited on with blockingFirst inside create,
                        // so the wait happens on whichever thread applySchedulers subscribes on;
                        // only its result is kept.
                        Tuple2<Customer, List<ClientAddress>> result =
                                AppServiceManager.getCustomerService().customerDetailOfId(clientId).blockingFirst().getResult();
                        // The result is rewrapped with code -1 when it is null and 0 otherwise,
                        // with an empty message.
                        e.onNext(BaseResponse.create(result, result == null ? -1 : 0, ""));
                        e.onComplete();
                    }
                })
                .compose(RxUtils.applySchedulers())
                .subscribe(callback);
        // Registered with the presenter so the request can be disposed along with it.
        addDisposable(callback.getDisposable());
    }

    void supplierInfo(RefreshContainer refreshContainer, long supplierId) {
        OnStateRequestCallback<BaseResponse<Tuple2<Supplier, List<ClientAddress>>>> callback =
                new OnStateRequestCallback<BaseResponse<Tuple2<Supplier, List<ClientAddress>>>>(refreshContainer) {
            @Override
            public void onResponse(BaseResponse<Tuple2<Supplier, List<ClientAddress>>> response) {
                getView().loadedSupplierInfo(response.getResult());
            }
        };
        // Unlike the customer path, the supplier service's observable is subscribed directly and
        // its own response is passed on.
        AppServiceManager
                .getSupplierService()
                .supplierDetailOfId(supplierId)
                .compose(RxUtils.applySchedulers())
                .subscribe(callback);
        addDisposable(callback.getDisposable());
    }
}
