/*
 * Callbacks to reload an order preview or refresh its customer; also clearable.
 */
package com.solriro.zennelia.module.shopcart.clothing.old.listener;

import com.solriro.zennelia.module.shopcart.base.ClearEnable;

public interface ShopcartOrderPreviewListener extends ClearEnable {

    void reload();

    void updateCustomer();

}
