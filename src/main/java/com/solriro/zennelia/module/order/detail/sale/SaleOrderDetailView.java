/*
 * Callbacks through which SaleOrderDetailPresenter reports load, shipment, pick-up and failure
 * results to the sale-order detail screen.
 */
package com.solriro.zennelia.module.order.detail.sale;

import com.solriro.zennelia.domain.model.part3.order.sale.SaleOrder;
import com.solriro.zennelia.module.order.base.BaseOrderDetailView;

public interface SaleOrderDetailView extends BaseOrderDetailView {

    void hindBtn();

    void jumpDeliveryFlowPath(long shipOrderId);

    void onFailed();

    void onResult(SaleOrder result);

    void onPickUpSuccess();

    void stopLoad();
}
