/*
 * Fetches one page of a client's cash flow records off the main thread and passes it to the view.
 * The flag chooses financialFlowOfQuery on either the customer or the supplier service. The page
 * is wrapped in a BaseResponse and moved through the shared schedulers to an
 * OnStateRequestCallback tied to the state container. That callback's onResponse calls the view's
 * onResult.
 */
package com.solriro.zennelia.module.client.detail.cashHistory;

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

public class CashHistoryPresenter extends BaseDomainPresenter<BaseRefreshView> {
    public void request(StateContainer container, LayoutPageQuery pageQuery, int configFlag, long clientId) {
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
                    // Only the two cash history flags run a query; any other flag leaves
                    // pageResults null.
                    switch (configFlag) {
                        case ConfigRefreshHelper.Config_Customer_Detail_Cash_History://客户收银历史
                            pageResults = AppServiceManager.getCustomerService().financialFlowOfQuery(clientId, pageQuery);
                            break;
                        case ConfigRefreshHelper.Config_Supplier_Detail_Cash_History://供应商付款记录
                            pageResults = AppServiceManager.getSupplierService().financialFlowOfQuery(clientId, pageQuery);
                            break;
                    }
                } catch (Exception e) {
                    emitter.onError(e);
                }
                // A null page gets code -1 and a loaded page gets code 0. For example, the
                // customer flag returning a page gives code 0 with an empty message.
                emitter.onNext(BaseResponse.create(pageResults, pageResults == null ? -1 : 0, ""));
                emitter.onComplete();

            }
        }).compose(RxUtils.applySchedulers())
                .subscribe(onStateRequestCallback);
        // Registers the subscription's disposable with the presenter's disposables.
        addDisposable(onStateRequestCallback.getDisposable());

    }
}
