/*
 * Holds one sale order loaded by id, plus a copy of it for editing that is made on first request,
 * and forwards pick-up and paged "look more" product calls to the sale order service. startup
 * records the id and returns reload. When the Observable from reload is subscribed, it waits for
 * the service's first response, stores the order from it and passes the whole response on. release
 * clears both orders and the selected product ids.
 */
package com.solriro.zennelia.application.session.order.saleorder;

import com.solriro.zennelia.AppServiceManager;
import com.solriro.zennelia.application.session.BaseSession;
import com.solriro.zennelia.domain.model.part3.order.sale.SaleOrder;
import com.solriro.zennelia.domain.model.part3.order.sale.SaleOrderProduct;
import com.solriro.zennelia.domain.model.part3.page.PageQuery;
import com.solriro.zennelia.domain.model.part3.page.PageResults;
import com.solriro.zennelia.domain.response.BaseResponse;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;

import java.util.List;

/**
 * 销售单详情会话
 */

public class SaleOrderDetailSession extends BaseSession {

    /**
     * volatile so that the order written in subscribe is seen by getters running on other threads.
     */
    private volatile SaleOrder saleOrder;
    private volatile SaleOrder editSaleOrder;
    private long id;
    private List<Long> existProductIds;

    public Observable<BaseResponse<SaleOrder>> startup(long id) {
        // reload reads this id, so startup must run first; until then the id is 0.
        this.id = id;
        return reload();
    }

    public Observable<BaseResponse<SaleOrder>> reload() {
        return Observable.create(new ObservableOnSubscribe<BaseResponse<SaleOrder>>() {
            @Override
            public void subscribe(ObservableEmitter<BaseResponse<SaleOrder>> subscribe) throws Exception {
                // blockingFirst holds the subscribing thread until the service emits. An error it
                // throws leaves subscribe and reaches the subscriber through onError, and
                // saleOrder is left unchanged.
                BaseResponse<SaleOrder> response = AppServiceManager.getSaleOrderService().saleOrderOfId(id).blockingFirst();
                // The result is stored even when it is null, and it replaces any earlier order.
                saleOrder = response.getResult();
                subscribe.onNext(response);
                subscribe.onComplete();
            }
        });
    }

    public Observable<BaseResponse> pickUp(long saleOrderId) {
        return AppServiceManager.getSaleOrderService().pickUp(saleOrderId);
    }

    public SaleOrder getOrderDetail() {
        return saleOrder;
    }

    /**
     * editSaleOrder is kept; call resetEditOrder so that the next edit copy comes from this order.
     */
    public void setSaleOrder(SaleOrder saleOrder) {
        this.saleOrder = saleOrder;
    }

    public SaleOrder getEditSaleOrder() {
        if (saleOrder == null) {
            return null;
        }
        // Cloned once and reused until resetEditOrder or release clears it.
        if (editSaleOrder == null) {
            editSaleOrder = saleOrder.cloneFrom();
        }
        return editSaleOrder;
    }

    public void resetEditOrder() {
        editSaleOrder = null;
    }

    public Observable<BaseResponse<PageResults<List<SaleOrderProduct>>>> lookMoreProduct(long saleOrderId, PageQuery query) {
        return AppServiceManager.getSaleOrderService().lookMoreProduct(saleOrderId, query);

    }

    public List<Long> getExistProductIds() {
        return existProductIds;
    }

    public void setExistProductIds(List<Long> existProductIds) {
        this.existProductIds = existProductIds;
    }

    public void release() {
        saleOrder = null;
        editSaleOrder = null;
        // Unlike the orders, id is kept, so reload can still run after release.
        existProductIds = null;
    }
}
