/*
 * Callbacks the product detail presenter invokes after a disable, delete or sale-state request
 * succeeds.
 */
package com.solriro.zennelia.module.product.detail;

import com.solriro.zennelia.module.base.BaseView;

public interface ProductDetailView extends BaseView {

    void onDisableSuccess();

    void saleOrNotSuccess(boolean isEnable);
}
