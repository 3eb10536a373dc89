/*
 * Callbacks an order detail screen receives after print, share or delete actions on an order.
 */
package com.solriro.zennelia.module.order.base;

import com.solriro.zennelia.module.base.BaseView;

public interface BaseOrderDetailView extends BaseView {

    void onPrintSuccess(long orderId);

    void onShareSuccess(long orderId);

    void onDeleteFail(String message);

    void onDeleteSuccess(long orderId);


}
