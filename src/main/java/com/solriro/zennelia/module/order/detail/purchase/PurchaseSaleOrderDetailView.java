/*
 * Callbacks through which the purchase order detail presenter hands over loaded orders,
 * enter-warehouse responses and the hindBtn signal, on top of BaseOrderDetailView.
 */
package com.solriro.zennelia.module.order.detail.purchase;

import com.solriro.zennelia.domain.model.part3.order.purchase.PurchaseOrder;
import com.solriro.zennelia.domain.response.BaseResponse;
import com.solriro.zennelia.module.order.base.BaseOrderDetailView;

public interface PurchaseSaleOrderDetailView extends BaseOrderDetailView{
    void onResult(PurchaseOrder purchaseOrder);

    void enterWareHouseResult(BaseResponse response);

    void hindBtn();

    void stopLoad();
}
