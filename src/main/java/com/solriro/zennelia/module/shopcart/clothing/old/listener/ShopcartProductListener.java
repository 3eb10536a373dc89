/*
 * Callbacks to refresh a product view when the product, its attributes or its colour number
 * change.
 */
package com.solriro.zennelia.module.shopcart.clothing.old.listener;

import com.solriro.zennelia.module.shopcart.base.ClearEnable;

public interface ShopcartProductListener extends ClearEnable {

    void updateWhenProductChanged();

    void updateAttribute();

    void updateColorNumber();
}
