/*
 * Callbacks to reset settings or refresh the customer; also clearable.
 */
package com.solriro.zennelia.module.shopcart.clothing.old.listener;

import com.solriro.zennelia.module.shopcart.base.ClearEnable;

public interface ShopcartSettingListener extends ClearEnable {

    void resetSetting();

    void updateCustomer();

}
