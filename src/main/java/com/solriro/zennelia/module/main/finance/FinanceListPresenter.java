/*
 * Loads one page of a finance list, using configFlag to pick the service call. Flag 30 queries
 * financial flow, 31 sale settlement and 32 purchase settlement, each with an optional search key.
 * Flags 54 and 64 query customer and supplier balance flow for a clientId. The result is wrapped
 * in a BaseResponse with code 0, or -1 when it is null, and passed through RxUtils.applySchedulers
 * to a callback bound to the StateContainer. That callback casts the result and hands it to the
 * view's onResult. The subscription's disposable is registered with the presenter.
 */
package com.solriro.zennelia.module.main.finance;

import com.solriro.zennelia.AppServiceManager;
import com.solriro.zennelia.domain.model.part2.base.SearchKey;
import com.solriro.zennelia.domain.model.part3.page.LayoutPageQuery;
import com.solriro.zennelia.domain.model.part3.page.LayoutPageResults;
import com.solriro.zennelia.domain.response.BaseResponse;
import com.solriro.zennelia.module.base.BaseDomainPresenter;
import com.solriro.zennelia.module.base.OnStateRequestCallback;
import com.solriro.zennelia.module.base.StateContainer;
import com.solriro.zennelia.rxBus.RxUtils;

import io.reactivex.Observable;
import io.reactivex.ObservableOnSubscribe;

/**
 * 财务 列表 Presenter
 */

public class FinanceListPresenter extends BaseDomainPresenter<FinanceListView> {

    public void request(final StateContainer stateContainer, final LayoutPageQuery query, int configFlag, final Long clientId, final SearchKey key) {
        // onResponse casts the response result to LayoutPageResults, so every emitted BaseResponse
        // must carry that type or null.
        OnStateRequestCallback callback = new OnStateRequestCallback(stateContainer) {
            @Override
            public void onResponse(BaseResponse baseResponse) {
                LayoutPageResults results = (LayoutPageResults) baseResponse.getResult();
                getView().onResult(results);
            }
        };
        // The lambda runs once per subscription, and there is exactly one subscription below.
        Observable.create((ObservableOnSubscribe<BaseResponse>) e -> {
            LayoutPageResults layoutPageResults = null;
            try {
                switch (configFlag) {
                    case 30://流水
                        // Without a key, a plain page query runs. With a key, the keyed overload
                        // runs and the key's text is stored as the tag on the non-null results.
                        if (key == null) {
                            layoutPageResults = AppServiceManager.getFinanceFlowService().financialFlowPageOfQuery(query);
                        } else {
                            layoutPageResults = AppServiceManager.getFinanceFlowService().financialFlowPageOfQuery(query, key);
                            if (layoutPageResults != null) layoutPageResults.setTag(key.getKey());
                        }
                        break;
                    case 31: //销售结算
                        if (key == null) {
                            layoutPageResults = AppServiceManager.getStatementService().saleOrderAnalysisPageOfQuery(query);
                        } else {
                            layoutPageResults = AppServiceManager.getStatementService().saleOrderAnalysisPageOfQuery(query, key);
                            if (layoutPageResults != null) layoutPageResults.setTag(key.getKey());
                        }
                        break;
                    case 32://进货结算
                        if (key == null) {
                            layoutPageResults = AppServiceManager.getStatementService().purchaseOrderAnalysisPageOfQuery(query);
                        } else {
                            layoutPageResults = AppServiceManager.getStatementService().purchaseOrderAnalysisPageOfQuery(query, key);
                            if (layoutPageResults != null) layoutPageResults.setTag(key.getKey());
                        }
                        break;
                    case 54://客户流水列表
                        // Flags 54 and 64 ignore the search key and pass clientId through as
                        // given.
                        layoutPageResults = AppServiceManager.getCustomerService().balanceFinancialFlowOfQuery(clientId, query);
                        break;
                    case 64://供应商流水列表
                        layoutPageResults = AppServiceManager.getSupplierService().balanceFinancialFlowOfQuery(clientId, query);
                        break;
                    // Unknown flags, such as the 0 produced for Finance_Expend, leave the results
                    // null.
                    default:
                        break;
                }
            } catch (Exception ex) {
                e.onError(ex);
            }
            // The code is 0 when results exist and -1 when they are null; for example, flag 50
            // falls to the default branch and yields -1.
            e.onNext(BaseResponse.create(layoutPageResults
                    , layoutPageResults == null ? -1 : 0, ""));
            e.onComplete();
        })
                .compose(RxUtils.applySchedulers())
                .subscribe(callback);
        // Registering the disposable lets the presenter track this subscription together with its
        // others.
        addDisposable(callback.getDisposable());
    }
}
