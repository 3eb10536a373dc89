/*
 * Callbacks the address presenter uses to deliver a loaded address or close the screen.
 */
package com.solriro.zennelia.module.order.shipping;

import com.solriro.zennelia.domain.bean.Address;
import com.solriro.zennelia.module.base.BaseView;

public interface ShippingOrderAddressView extends BaseView {
    void addressObtain(Address address);

    void onFinish();
}
