/*
 * Sends the detail screen's requests to the customer or supplier service. The service is chosen by
 * comparing clientType with the customer constant, so any other value goes to the supplier
 * service. Each request is composed with RxUtils.applySchedulers and subscribed with a callback
 * that reports success to the view: update for a loaded client, onFreezeSuccess for a freeze
 * change, and exitToMain for delete or disable. delete, freeze and disable keep their
 * subscriptions in the presenter's own disposables, while getClientDetail adds its subscription to
 * the set the caller passes in.
 */
package com.solriro.zennelia.module.client.detail;

import com.solriro.zennelia.AppServiceManager;
import com.solriro.zennelia.common.tuple.Tuple2;
import com.solriro.zennelia.domain.model.part1.client.ClientAddress;
import com.solriro.zennelia.domain.model.part1.client.Client;
import com.solriro.zennelia.domain.model.part1.client.Supplier;
import com.solriro.zennelia.domain.response.BaseResponse;
import com.solriro.zennelia.module.base.BaseDomainPresenter;
import com.solriro.zennelia.module.base.OnProgressRequestCallback;
import com.solriro.zennelia.module.base.OnStateRequestCallback;
import com.solriro.zennelia.module.client.detail.saleHistory.ClientDetailView;
import com.solriro.zennelia.rxBus.RxUtils;
import com.solriro.zennelia.ui.widget.base.refreshLayout.RefreshContainer;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.annotations.NonNull;
import io.reactivex.disposables.CompositeDisposable;

import java.util.Arrays;
import java.util.List;

public class ClientDetailPresenter extends BaseDomainPresenter<ClientDetailView> {
    public void delete(Long id, int clientType) {
        OnProgressRequestCallback callback = new OnProgressRequestCallback<BaseResponse<Boolean>>(getView()) {
            @Override
            public void onResponse(BaseResponse<Boolean> response) {
                getView().exitToMain();
            }
        };
        if (clientType == Client.Client_Type_Customer) {
            // The customer service deletes by list, so the single id is wrapped in a one-element
            // list; the supplier service takes the id itself.
            AppServiceManager.getCustomerService().deleteCustomers(Arrays.asList(id))
                    .compose(RxUtils.applySchedulers())
                    .subscribe(callback);
        } else {
            AppServiceManager.getSupplierService().delete(id)
                    .compose(RxUtils.applySchedulers())
                    .subscribe(callback);
        }
        addDisposable(callback.getDisposable());

    }

    public void freeze(long id, boolean isFreeze, int clientType) {
        OnProgressRequestCallback callback = new OnProgressRequestCallback<BaseResponse<Boolean>>(getView()) {
            @Override
            public void onResponse(BaseResponse<Boolean> response) {
                // isFreeze is captured, so the view learns which state was requested and picks its
                // toast from it.
                getView().onFreezeSuccess(isFreeze);
            }
        };
        if (clientType == Client.Client_Type_Customer) {
            AppServiceManager.getCustomerService().freeze(id, isFreeze)
                    .compose(RxUtils.applySchedulers())
                    .subscribe(callback);
        } else {

            AppServiceManager.getSupplierService().freeze(id, isFreeze)
                    .compose(RxUtils.applySchedulers())
                    .subscribe(callback);
        }
        addDisposable(callback.getDisposable());
    }

    public void disable(long id, boolean disable, int clientType) {
        OnProgressRequestCallback callback = new OnProgressRequestCallback<BaseResponse<Boolean>>(getView()) {
            @Override
            public void onResponse(BaseResponse<Boolean> response) {
                // Success is handled exactly like delete: the view shows its deleted message and
                // opens the main screen.
                getView().exitToMain();
            }
        };
        if (clientType == Client.Client_Type_Customer) {
            AppServiceManager.getCustomerService().disable(id, disable)
                    .compose(RxUtils.applySchedulers())
                    .subscribe(callback);
        } else {
            AppServiceManager.getSupplierService().disable(id, disable)
                    .compose(RxUtils.applySchedulers())
                    .subscribe(callback);
        }
        addDisposable(callback.getDisposable());
    }

    /**
     * 获取用户、供应商信息
     *
     * @param clientType 客户、供应商
     * @param id         id
     */
    public void getClientDetail(int clientType, long id, RefreshContainer refreshContainer, CompositeDisposable disposables) {
        // This callback receives the refresh container rather than the view; its onResponse hands
        // the loaded client and addresses to the view's update.
        OnStateRequestCallback<BaseResponse<Tuple2<Client, List<ClientAddress>>>> callback = new OnStateRequestCallback<BaseResponse<Tuple2<Client, List<ClientAddress>>>>(refreshContainer) {
            @Override
            public void onResponse(BaseResponse<Tuple2<Client, List<ClientAddress>>> response) {
                getView().update(response.getResult());
            }
        };
        // Wraps a blocking call so the fetch runs on the schedulers applySchedulers sets.
        // blockingFirst waits for the service's first response, and anything it throws inside
        // subscribe reaches the callback through onError, as Observable.create does with
        // exceptions thrown there.
        Observable.create(new ObservableOnSubscribe<BaseResponse<Tuple2<Client, List<ClientAddress>>>>() {
            @Override
            public void subscribe(@NonNull ObservableEmitter<BaseResponse<Tuple2<Client, List<ClientAddress>>>> e) throws Exception {
                if (clientType == Client.Client_Type_Customer) {
                    // A null result becomes a response with code -1; any other result gets code 0.
                    // Example: when the service returns no tuple, the view is never given a
                    // client.
                    Tuple2<Client, List<ClientAddress>> clientAndAddresses = (Tuple2) AppServiceManager.getCustomerService().customerDetailOfId(id).blockingFirst().getResult();
                    e.onNext(BaseResponse.create(clientAndAddresses, clientAndAddresses == null ? -1 : 0, ""));
                } else {
                    Tuple2<Client, List<ClientAddress>> clientAndAddresses = (Tuple2) AppServiceManager.getSupplierService().supplierDetailOfId(id).blockingFirst().getResult();
                    e.onNext(BaseResponse.create(clientAndAddresses, clientAndAddresses == null ? -1 : 0, ""));
                }
                // Exactly one item is emitted before completion, whichever branch ran.
                e.onComplete();
            }
        }).compose(RxUtils.applySchedulers()).subscribe(callback);

        // Uses the caller's disposables rather than the presenter's, tying this request to the set
        // the activity passes in.
        disposables.add(callback.getDisposable());

    }
}
