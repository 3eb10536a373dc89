/*
 * Session for statements that wraps statement, sale-order and purchase-order service calls in
 * Observables, each of which runs its call when subscribed. createStatements builds a statement
 * from sale order numbers, charge records a payment against one, and the two list methods fetch
 * the sale or purchase orders offered for checkout, filtered by customer or supplier and a
 * SortFilter.
 */
package com.solriro.zennelia.application.session.order.statement;

import com.solriro.zennelia.AppServiceManager;
import com.solriro.zennelia.application.session.BaseSession;
import com.solriro.zennelia.domain.bean.CreateStatementResInfo;
import com.solriro.zennelia.domain.bean.SortFilter;
import com.solriro.zennelia.domain.request.StatementRequest;
import com.solriro.zennelia.domain.response.BaseResponse;
import com.solriro.zennelia.domain.response.StatementPurchaseResponse;
import com.solriro.zennelia.domain.response.StatementSaleResponse;
import com.solriro.zennelia.domain.service.order.sale.SaleOrderService;
import com.solriro.zennelia.domain.service.order.statement.StatementsService;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.annotations.NonNull;

import java.util.List;

/**
 * 结算的Session类
 */

public final class StatementsSession extends BaseSession {

    private StatementsService statementService;
    private SaleOrderService saleOrderService;

    /**
     * Both services are fetched once here; the purchase-order service is instead fetched on every
     * subscription in getPurchaseCheckoutList.
     */
    public StatementsSession() {
        this.saleOrderService = AppServiceManager.getSaleOrderService();
        this.statementService = AppServiceManager.getStatementService();
    }

    public Observable<BaseResponse> delete() {
        return null;
    }

    /**
     * 创建 结账单 销售结账单
     */
    public Observable<BaseResponse> createStatements(final List<String> orderNumbers) {
        return Observable.create(new ObservableOnSubscribe<BaseResponse>() {
            @Override
            public void subscribe(@NonNull ObservableEmitter<BaseResponse> emitter) throws Exception {
                CreateStatementResInfo res = statementService.createStatement(orderNumbers);
                // The service returns a bare result, so a response is built around it: code -1
                // when the result is null, otherwise 0, with an empty message in both cases.
                emitter.onNext(BaseResponse.create(res, (res == null) ? -1 : 0, ""));
                emitter.onComplete();
            }
        });
    }

    /**
     * 销售订单 结账单 收款
     * @param id   结账单id
     * @param requests  收款参数
     */
    public Observable<BaseResponse> charge(final int id, final StatementRequest requests) {
        return Observable.create(new ObservableOnSubscribe<BaseResponse>() {
            @Override
            public void subscribe(@NonNull ObservableEmitter<BaseResponse> emitter) throws Exception {
                // Unlike createStatements, the service's own response is emitted as it is, with no
                // extra wrapping.
                emitter.onNext(statementService.payments(id, requests));
                emitter.onComplete();
            }
        });
    }

    public Observable<BaseResponse> getCheckOutDetailInfo() {
        return null;
    }

    public Observable<BaseResponse> share() {
        return null;
    }

    public Observable<BaseResponse> print() {
        return null;
    }

    /**
     * 获取结账单列表中的销售单列表
     */
    public Observable<StatementSaleResponse> getSaleCheckoutList(final long customerId, final SortFilter sortFilter) {
        return Observable.create(new ObservableOnSubscribe<StatementSaleResponse>() {
            @Override
            public void subscribe(@NonNull ObservableEmitter<StatementSaleResponse> emitter) throws Exception {
                // Both arguments are captured when the Observable is built, so later changes to
                // the same SortFilter object show up in any later subscription.
                emitter.onNext(saleOrderService.saleOrderForNeedCash(customerId, sortFilter));
                emitter.onComplete();
            }
        });
    }

    /**
     * 获取结账单列表的采购单列表
     * @param supplier_id  供应商id
     * @param status        订单状态
     * @param sortFilter    高级筛选
     */
    public Observable<StatementPurchaseResponse> getPurchaseCheckoutList(final long supplier_id, final int status, final SortFilter sortFilter) {
        return Observable.create(new ObservableOnSubscribe<StatementPurchaseResponse>() {
            @Override
            public void subscribe(@NonNull ObservableEmitter<StatementPurchaseResponse> emitter) throws Exception {
                // The supplier id, status and filter are passed straight through; the result is
                // fetched again on each subscription.
                emitter.onNext(AppServiceManager.getPurchaseOrderService().getPurchaseOrder(supplier_id,status,sortFilter));
                emitter.onComplete();
            }
        });
    }

}
