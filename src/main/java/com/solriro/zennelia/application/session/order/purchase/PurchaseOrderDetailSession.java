/*
 * Holds one purchase order loaded by id, plus a copy of it for editing that is made on first
 * request, and forwards paged "look more" product queries to the purchase order service. startup
 * records the id and returns reload. The Observable from reload fetches the order only when
 * subscribed and stores it, so getOrderDetail and getEditPurchaseOrder return data only after a
 * subscription has run. release clears both orders.
 */
package com.solriro.zennelia.application.session.order.purchase;

import com.solriro.zennelia.AppServiceManager;
import com.solriro.zennelia.application.session.BaseSession;
import com.solriro.zennelia.domain.model.part3.order.purchase.PurchaseOrder;
import com.solriro.zennelia.domain.model.part3.order.purchase.PurchaseOrderProduct;
import com.solriro.zennelia.domain.model.part3.page.PageQuery;
import com.solriro.zennelia.domain.model.part3.page.PageResults;
import com.solriro.zennelia.domain.response.BaseResponse;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.annotations.NonNull;

import java.util.List;

/**
 * 采购单详情会话
 */

public class PurchaseOrderDetailSession extends BaseSession {
    /**
     * volatile so that the order written inside subscribe, which may run on another thread, is
     * seen by the getters.
     */
    private volatile PurchaseOrder purchaseOrder;
    private volatile PurchaseOrder editOrder;
    private long id;
    private List<Long> existProductIds;/*查看更多中选择的productId*/

    public Observable<BaseResponse> startup(long id) {
        // The id must be set before reload, because reload reads this field; if it is never set it
        // stays 0.
        this.id = id;
        return reload();
    }

    public Observable<BaseResponse> reload() {
        // Nothing is fetched until subscription, and each subscription fetches again and replaces
        // purchaseOrder.
        return Observable.create(new ObservableOnSubscribe<BaseResponse>() {
            @Override
            public void subscribe(@NonNull ObservableEmitter<BaseResponse> subscribe) throws Exception {
                purchaseOrder = AppServiceManager.getPurchaseOrderService().purchaseOrderOfId(id);
                // The response code is -1 when the service returns no order and 0 otherwise.
                subscribe.onNext(BaseResponse.create(purchaseOrder, purchaseOrder == null ? -1 : 0, ""));
                subscribe.onComplete();
            }
        });

    }

    public PurchaseOrder getOrderDetail() {
        return purchaseOrder;
    }

    public PurchaseOrder getEditPurchaseOrder() {
        if (purchaseOrder == null) {
            return null;
        }
        // The copy is made once and reused, so edits build up until resetEditOrder or release
        // drops it.
        if (editOrder == null) {
            editOrder = purchaseOrder.cloneFrom();
        }
        return editOrder;
    }

    public void resetEditOrder() {
        editOrder = null;
    }

    /**
     * Does not clear editOrder; call resetEditOrder so that the next edit copy is taken from this
     * order.
     */
    public void setPurchaseOrder(PurchaseOrder purchaseOrder) {
        this.purchaseOrder = purchaseOrder;
    }

    public Observable<BaseResponse<PageResults<List<PurchaseOrderProduct>>>> lookMoreProduct(long purchaseOrderId, PageQuery query) {
        return AppServiceManager.getPurchaseOrderService().lookMoreProduct(purchaseOrderId, query);
    }

    public List<Long> getExistProductIds() {
        return existProductIds;
    }

    public void setExistProductIds(List<Long> existProductIds) {
        this.existProductIds = existProductIds;
    }

    /**
     * id and existProductIds keep their values.
     */
    public void release() {
        purchaseOrder = null;
        editOrder = null;
    }
}
