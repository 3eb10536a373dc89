/*
 * Callbacks the transfer order detail presenter uses to deliver the loaded order, report ship-out
 * and receive success, and hide the related view.
 */
package com.solriro.zennelia.module.order.detail.transfer;

import com.solriro.zennelia.domain.model.part3.order.transfer.TransferOrder;
import com.solriro.zennelia.module.order.base.BaseOrderDetailView;

public interface TransferOrderDetailView extends BaseOrderDetailView {
    void onResult(TransferOrder transferOrder);
    void onDeliverySuccess();
    void onReceiveSuccess();
    void hideRelativeView();
    void hideRefresh();
}
