/*
 * Loads one page in an Observable that switches on the config flag, with RxUtils.applySchedulers
 * setting its threads, and reports through an OnStateRequestCallback built on the caller's
 * StateContainer. The callback's onResponse casts the result to LayoutPageResults and hands it to
 * the view's onResult. Its disposable is added to the presenter's own so the request is tracked
 * with the others.
 */
package com.solriro.zennelia.module.client.detail.productHistory;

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

/**
 * Loads one page of a client's product history: flag 51 asks the customer service for the
 * products sold to the customer, 61 the supplier service for the products bought from the
 * supplier.
 */
public class ProductHistoryPresenter extends BaseDomainPresenter<BaseRefreshView> {
    public void request(StateContainer container, final LayoutPageQuery pageQuery, final int configFlag, final long clientId) {
        // Wraps the caller's container; the presenter itself only forwards the page to the view.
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
                    // Any flag other than the two product-history flags matches no case and leaves
                    // pageResults null.
                    switch (configFlag) {
                        case ConfigRefreshHelper.Config_Customer_Detail_Product_History://客户商品历史
                            pageResults = AppServiceManager.getCustomerService().saleProductOfQuery(clientId, pageQuery);
                            break;
                        case ConfigRefreshHelper.Config_Supplier_Detail_Product_History://供应商商品历史
                            pageResults = AppServiceManager.getSupplierService().purchaseProductOfQuery(clientId, pageQuery);
                            break;
                    }
                } catch (Exception e) {
                    emitter.onError(e);
                }
                // A null result is sent with code -1 and a loaded page with code 0, with an empty
                // message in both cases.
                emitter.onNext(BaseResponse.create(pageResults, pageResults == null ? -1 : 0, ""));
                emitter.onComplete();
            }
        }).compose(RxUtils.applySchedulers())
                .subscribe(onStateRequestCallback);
        // The disposable is kept with the presenter's others rather than by the caller.
        addDisposable(onStateRequestCallback.getDisposable());
    }
}
