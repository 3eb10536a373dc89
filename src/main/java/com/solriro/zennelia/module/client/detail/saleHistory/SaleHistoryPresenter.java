/*
 * Loads one page of a client's order history in the background and passes it to the view. request
 * builds a callback tied to stateContainer, then creates an Observable that calls the customer or
 * supplier service chosen by configFlag. It wraps the page in a BaseResponse, applies the shared
 * schedulers and subscribes the callback. The subscription's disposable is registered with the
 * presenter.
 */
package com.solriro.zennelia.module.client.detail.saleHistory;

import com.solriro.zennelia.AppServiceManager;
import com.solriro.zennelia.domain.model.part3.page.LayoutPageQuery;
import com.solriro.zennelia.domain.model.part3.page.LayoutPageResults;
import com.solriro.zennelia.domain.response.BaseResponse;
import com.solriro.zennelia.helper.ConfigRefreshHelper;
import com.solriro.zennelia.module.base.BaseDomainPresenter;
import com.solriro.zennelia.module.base.OnStateRequestCallback;
import com.solriro.zennelia.module.base.StateContainer;
import com.solriro.zennelia.rxBus.RxUtils;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.annotations.NonNull;

public class SaleHistoryPresenter extends BaseDomainPresenter<SaleHistoryView> {

    /**
     * Loads one page of orders for clientId. configFlag 52 asks the customer service for sale
     * orders, and 62 asks the supplier service for purchase orders.
     */
    public void request(StateContainer stateContainer, LayoutPageQuery pageQuery, int configFlag, final long clientId) {
        // The callback is bound to stateContainer. onResponse forwards only response.getResult()
        // to the view, so the view never sees the response code.
        OnStateRequestCallback<BaseResponse<LayoutPageResults>> observer = new OnStateRequestCallback<BaseResponse<LayoutPageResults>>(stateContainer) {
            @Override
            public void onResponse(BaseResponse<LayoutPageResults> response) {
                switch (configFlag) {
                    case ConfigRefreshHelper.Config_Customer_Detail_Sale_History:
                        break;
                    case ConfigRefreshHelper.Config_Supplier_Detail_Sale_History:
                        break;
                }
                getView().onResult(response.getResult());
            }
        };
        Observable
                .create(new ObservableOnSubscribe<BaseResponse<LayoutPageResults>>() {
                    @Override
                    public void subscribe(@NonNull ObservableEmitter<BaseResponse<LayoutPageResults>> e) throws Exception {
                        // Any other configFlag leaves result null, which is then emitted with
                        // code -1.
                        LayoutPageResults result = null;
                        // If the service throws, onError is sent. RxJava's create emitter is then
                        // disposed, so the onNext and onComplete that follow are dropped and the
                        // view gets no result.
                        try {
                            switch (configFlag) {
                                case ConfigRefreshHelper.Config_Customer_Detail_Sale_History:
                                    result = AppServiceManager.getCustomerService().saleOrderOfQuery(clientId, pageQuery);
                                    break;
                                case ConfigRefreshHelper.Config_Supplier_Detail_Sale_History:
                                    result = AppServiceManager.getSupplierService().purchaseOrderOfQuery(clientId, pageQuery);
                                    break;
                            }
                        } catch (Exception ex) {
                            e.onError(ex);
                        }
                        // The code is 0 when a page came back and -1 when result is still null.
                        // The message is always empty, so a caller can only tell failure from
                        // success by the code.
                        e.onNext(BaseResponse.create(result, result == null ? -1 : 0, ""));
                        e.onComplete();
                    }
                })
                .compose(RxUtils.<BaseResponse<LayoutPageResults>>applySchedulers())
                .subscribe(observer);
        // Registering the disposable lets the presenter dispose this request together with its
        // other subscriptions.
        addDisposable(observer.getDisposable());
    }

}
