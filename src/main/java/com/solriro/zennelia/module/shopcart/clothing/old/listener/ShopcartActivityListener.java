/*
 * Callbacks a presenter calls on its screen to refresh search text, customer, place-order state
 * and total price; also clearable.
 */
package com.solriro.zennelia.module.shopcart.clothing.old.listener;

import com.solriro.zennelia.module.shopcart.base.ClearEnable;

public interface ShopcartActivityListener extends ClearEnable {

    void updateActionBarSearchText();

    void updateCustomer();

    void updatePlaceOrderState();

    void updateTotalPrice();

}
