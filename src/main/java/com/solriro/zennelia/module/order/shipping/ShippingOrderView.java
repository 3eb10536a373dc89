/*
 * Callbacks ShippingOrderPresenter makes: freshComplete with the loaded order, onFailed when
 * loading did not succeed, and onFinish after a delete succeeds.
 */
package com.solriro.zennelia.module.order.shipping;

import com.solriro.zennelia.domain.model.part3.order.shiporder.ShipOrderInfo;
import com.solriro.zennelia.domain.response.BaseResponse;
import com.solriro.zennelia.module.base.BaseView;

public interface ShippingOrderView extends BaseView{
    void freshComplete(BaseResponse<ShipOrderInfo> result);
    void onFailed();
    void onFinish();
}
