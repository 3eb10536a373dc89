/*
 * Loads the statements screen's data and sends statement changes through Rx streams, handing each
 * successful response to a StatementsView. Every method builds an OnProgressRequestCallback tied
 * to the view, subscribes it to a request composed with RxUtils.applySchedulers, then passes the
 * callback's disposable to addDisposable. The sale, purchase and create calls go through the
 * StatementsSession set by setSession, while the customer, supplier, update and batch-pay calls
 * use services from AppServiceManager.
 */
package com.solriro.zennelia.module.order.checkout;

import com.solriro.zennelia.AppServiceManager;
import com.solriro.zennelia.application.session.order.statement.StatementsSession;
import com.solriro.zennelia.domain.bean.CreateStatementResInfo;
import com.solriro.zennelia.domain.bean.SortFilter;
import com.solriro.zennelia.domain.bean.StatementsWithCashInfo;
import com.solriro.zennelia.domain.bean.SupplierPosWhichNeedPayInfo;
import com.solriro.zennelia.domain.request.StatementsBatchPayRequest;
import com.solriro.zennelia.domain.response.BaseResponse;
import com.solriro.zennelia.domain.response.StatementPurchaseResponse;
import com.solriro.zennelia.domain.response.StatementSaleResponse;
import com.solriro.zennelia.module.base.BaseDomainPresenter;
import com.solriro.zennelia.module.base.OnProgressRequestCallback;
import com.solriro.zennelia.rxBus.RxUtils;

import java.util.ArrayList;
import java.util.List;

public class StatementsPresenter extends BaseDomainPresenter<StatementsView> {
    /**
     * Read by statementsLoadSale, statementsLoadPurchase and createStatement, so setSession has to
     * run before any of them.
     */
    private StatementsSession session;

    public void setSession(StatementsSession session) {
        this.session = session;
    }

    void statementsLoadSale(boolean hasStoreFilter, long storeId, SortFilter filter) {
        OnProgressRequestCallback<StatementSaleResponse> callback = new OnProgressRequestCallback<StatementSaleResponse>(getView()) {
            @Override
            public void onResponse(StatementSaleResponse statementSaleResponse) {

                // When the caller has no store filter yet, the response's filter is saved under
                // the client_address_list key and the response is marked as having store filters
                // before the view sees it; with hasStoreFilter true neither happens.
                if (!hasStoreFilter) {
                    AppServiceManager.getCommonService().saveFilters("client_address_list", statementSaleResponse.getFilter());
                    statementSaleResponse.setHasStoreFilters(true);
                }

                StatementsPresenter.this.getView().statementsLoaded(statementSaleResponse);
            }
        };

        // The session request takes the store id and filter; addDisposable then registers the
        // callback's disposable with the presenter.
        session.getSaleCheckoutList(storeId, filter).compose(RxUtils.applySchedulers()).subscribe(callback);

        addDisposable(callback.getDisposable());
    }

    /**
     * Mirrors statementsLoadSale for purchase statements, with orderId and type passed on to the
     * session unchanged.
     */
    void statementsLoadPurchase(boolean hasStoreFilter, long orderId, int type, SortFilter filter) {
        OnProgressRequestCallback<StatementPurchaseResponse> callback = new OnProgressRequestCallback<StatementPurchaseResponse>(getView()) {
            @Override
            public void onResponse(StatementPurchaseResponse statementPurchaseResponse) {

                if (!hasStoreFilter) {
                    AppServiceManager.getCommonService().saveFilters("client_address_list", statementPurchaseResponse.getFilter());
                    statementPurchaseResponse.setHasStoreFilters(true);
                }

                StatementsPresenter.this.getView().statementsLoaded(statementPurchaseResponse);
            }
        };

        session.getPurchaseCheckoutList(orderId, type, filter).compose(RxUtils.applySchedulers()).subscribe(callback);

        addDisposable(callback.getDisposable());
    }

    /**
     * Unlike the sale and purchase loads, the response goes to the view as is, with no filter
     * saved, and no session is needed.
     */
    void customerStatementsNeedPayList(long customerId, SortFilter filter) {
        OnProgressRequestCallback<BaseResponse<StatementsWithCashInfo>> callback = new OnProgressRequestCallback<BaseResponse<StatementsWithCashInfo>>(getView()) {
            @Override
            public void onResponse(BaseResponse<StatementsWithCashInfo> baseResponse) {
                StatementsPresenter.this.getView().statementsLoaded(baseResponse);
            }
        };
        AppServiceManager.getCustomerService().statementsWithWaitCash(customerId, filter).compose(RxUtils.applySchedulers()).subscribe(callback);
        addDisposable(callback.getDisposable());
    }

    void supplierParchOrderNeedCashList(long supplierId, SortFilter filter) {
        OnProgressRequestCallback<BaseResponse<SupplierPosWhichNeedPayInfo>> callback = new OnProgressRequestCallback<BaseResponse<SupplierPosWhichNeedPayInfo>>(getView()) {
            @Override
            public void onResponse(BaseResponse<SupplierPosWhichNeedPayInfo> baseResponse) {
                StatementsPresenter.this.getView().statementsLoaded(baseResponse);
            }
        };
        AppServiceManager.getSupplierService().supplierPurchaseOrdersNeedPayList(supplierId, filter).compose(RxUtils.applySchedulers()).subscribe(callback);
        addDisposable(callback.getDisposable());
    }

    void createStatement(List<String> orderNumberList) {
        // The callback is raw, so the result is cast to CreateStatementResInfo before it reaches
        // createSuccess.
        OnProgressRequestCallback callback = new OnProgressRequestCallback(getView()) {
            @Override
            public void onResponse(BaseResponse response) {
                CreateStatementResInfo result = (CreateStatementResInfo) response.getResult();
                StatementsPresenter.this.getView().createSuccess(result);
            }
        };

        session.createStatements(orderNumberList).compose(RxUtils.applySchedulers()).subscribe(callback);
        addDisposable(callback.getDisposable());
    }

    void updateStatement(long id, List<String> orderNum) {
        OnProgressRequestCallback callback = new OnProgressRequestCallback(getView()) {
            @Override
            public void onResponse(BaseResponse response) {
                // Only a non-null empty list leads to deleteStatement; a null or non-empty list
                // reports onFinish(true).
                if (orderNum != null && orderNum.isEmpty()) {
                    StatementsPresenter.this.getView().deleteStatement();
                } else {

                    StatementsPresenter.this.getView().onFinish(true);
                }
            }
        };
        AppServiceManager.getStatementService().updateStatement(id, orderNum).compose(RxUtils.applySchedulers()).subscribe(callback);
        addDisposable(callback.getDisposable());
    }

    void batchPayStatementOrder(List<String> payOrderNumList) {
        OnProgressRequestCallback callback = new OnProgressRequestCallback(getView()) {
            @Override
            public void onResponse(BaseResponse response) {
                StatementsPresenter.this.getView().onFinish(false);
            }
        };
        // The request carries the order numbers with an empty payments list; on success the view
        // gets onFinish(false), unlike the true sent after an update.
        StatementsBatchPayRequest request = new StatementsBatchPayRequest();
        request.setNumbers(payOrderNumList);
        request.setPayments(new ArrayList<>());
        AppServiceManager.getStatementService().batchPayments(request).compose(RxUtils.applySchedulers()).subscribe(callback);
        addDisposable(callback.getDisposable());
    }
}
