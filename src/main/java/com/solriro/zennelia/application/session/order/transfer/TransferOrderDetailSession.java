/*
 * Holds the state of one transfer order's detail screen. load fetches the order from the transfer
 * order service when subscribed and stores it. getEditOrder lazily clones that stored order into a
 * separate editable copy, and release clears the order, the copy and the product id list. The copy
 * is cloned only on the first request and kept until resetEditOrder or release, so loading or
 * setting a new order does not replace a copy already made.
 */
package com.solriro.zennelia.application.session.order.transfer;

import com.solriro.zennelia.AppServiceManager;
import com.solriro.zennelia.application.session.BaseSession;
import com.solriro.zennelia.domain.model.part3.order.transfer.TransferOrder;
import com.solriro.zennelia.domain.model.part3.order.transfer.TransferOrderProduct;
import com.solriro.zennelia.domain.model.part3.page.PageQuery;
import com.solriro.zennelia.domain.model.part3.page.PageResults;
import com.solriro.zennelia.domain.response.BaseResponse;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;

import java.util.List;

public class TransferOrderDetailSession extends BaseSession {

    /**
     * Volatile because load writes it inside the Observable's subscribe, which may run on another
     * thread than the getters.
     */
    private volatile TransferOrder order;
    private volatile TransferOrder editOrder;
    private List<Long> existProductIds;

    public Observable<BaseResponse> load(final long id) {
        return Observable.create(new ObservableOnSubscribe<BaseResponse>() {
            @Override
            public void subscribe(ObservableEmitter<BaseResponse> e) throws Exception {
                order = AppServiceManager.getTransferOrderService().transferOrderOfId(id);
                // A missing order is still emitted, with code -1, instead of as an error, so
                // subscribers must check the code; a found order gets code 0.
                e.onNext(BaseResponse.create(order, order == null ? -1 : 0, ""));
                e.onComplete();
            }
        });
    }

    public TransferOrder getOrderDetail() {
        return order;
    }

    public void setOrder(TransferOrder order) {
        this.order = order;
    }

    public TransferOrder getEditOrder() {
        if (order == null)
            return null;

        // Cloning once keeps all edits on one copy across calls; resetEditOrder discards it so the
        // next call clones the current order again.
        if (editOrder == null) {
            editOrder = order.cloneFrom();
        }
        return editOrder;
    }

    public void resetEditOrder() {
        this.editOrder = null;
    }

    public Observable<BaseResponse<PageResults<List<TransferOrderProduct>>>> lookMoreProduct(Long key, PageQuery query) {
        return AppServiceManager.getTransferOrderService().lookMoreProduct(key, query);
    }

    public List<Long> getExistProductIds() {
        return existProductIds;
    }

    public void setExistProductIds(List<Long> existProductIds) {
        this.existProductIds = existProductIds;
    }

    public void release() {
        order = null;
        editOrder = null;
        existProductIds = null;
    }
}
