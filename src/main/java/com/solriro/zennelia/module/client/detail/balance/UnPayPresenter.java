/*
 * Loads one page of a client's unpaid documents off the main thread and hands it to the view.
 * request picks a supplier or customer service query by configFlag and wraps the page in a
 * BaseResponse. The response runs through the shared schedulers to an OnStateRequestCallback bound
 * to the state container, whose onResponse calls the view's onResult. The callback's disposable is
 * registered with the presenter.
 */
package com.solriro.zennelia.module.client.detail.balance;

import com.solriro.zennelia.AppServiceManager;
import com.solriro.zennelia.domain.model.part3.page.LayoutPageQuery;
import com.solriro.zennelia.domain.model.part3.page.LayoutPageResults;
import com.solriro.zennelia.domain.response.BaseResponse;
import com.solriro.zennelia.helper.ConfigRefreshHelper;
import com.solriro.zennelia.module.base.BaseDomainPresenter;
import com.solriro.zennelia.module.base.BaseRefreshView;
import com.solriro.zennelia.module.base.OnStateRequestCallback;
import com.solriro.zennelia.module.base.StateContainer;
import com.solriro.zennelia.rxBus.RxUtils;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.annotations.NonNull;

public class UnPayPresenter extends BaseDomainPresenter<BaseRefreshView> {
    public void request(StateContainer container, LayoutPageQuery pageQuery, int configFlag, long clientId) {
        // onResponse casts the result to LayoutPageResults, which holds because the response below
        // is always built from that type.
        OnStateRequestCallback onStateRequestCallback = new OnStateRequestCallback(container) {
            @Override
            public void onResponse(BaseResponse response) {
                getView().onResult((LayoutPageResults) response.getResult());
            }
        };
        Observable.create(new ObservableOnSubscribe<BaseResponse>() {
            @Override
            public void subscribe(@NonNull ObservableEmitter<BaseResponse> emitter) throws Exception {
                LayoutPageResults pageResults = null;
                try {
                    // The two supplier flags use the supplier service and the two customer flags
                    // use the customer service. An unknown flag leaves pageResults null.
                    switch (configFlag) {
                        case ConfigRefreshHelper.Config_Supplier_Detail_UnPay_Purchase://未结算采购单
                            pageResults = AppServiceManager.getSupplierService()
                                    .unsettledPurchaseOrderOfQuery(clientId, pageQuery);
                            break;
                        case ConfigRefreshHelper.Config_Supplier_Detail_UnPay_Statement://供应商应付款单
                            pageResults = AppServiceManager.getSupplierService()
                                    .unpaidStatementOrderOfQuery(clientId, pageQuery);
                            break;
                        case ConfigRefreshHelper.Config_Customer_Detail_UnPay_Sale://未收款销售单
                            pageResults = AppServiceManager.getCustomerService()
                                    .unsettledSaleOrderOfQuery(clientId, pageQuery);
                            break;
                        case ConfigRefreshHelper.Config_Customer_Detail_UnPay_Statement://客户未收款单
                            pageResults = AppServiceManager.getCustomerService()
                                    .unpaidStatementOrderOfQuery(clientId, pageQuery);
                            break;

                    }
                } catch (Exception e) {
                    emitter.onError(e);
                }

                // A null page gets code -1 and a loaded page gets code 0, both with an empty
                // message. For example, an unknown configFlag yields BaseResponse.create(null, -1,
                // "").
                emitter.onNext(
                        BaseResponse.create(pageResults, pageResults == null ? -1 : 0, ""));
                emitter.onComplete();
            }
        }).compose(RxUtils.applySchedulers())
                .subscribe(onStateRequestCallback);
        // Registers the subscription's disposable with the presenter's disposables.
        addDisposable(onStateRequestCallback.getDisposable());
    }

}
