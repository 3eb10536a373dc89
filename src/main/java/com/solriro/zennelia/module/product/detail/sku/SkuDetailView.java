/*
 * Screen contract: receives a loaded page of SKU detail results and can stop loading.
 */
package com.solriro.zennelia.module.product.detail.sku;

import com.solriro.zennelia.domain.model.part3.page.LayoutPageResults;
import com.solriro.zennelia.module.base.BaseView;

public interface SkuDetailView extends BaseView {
    void OnResult(LayoutPageResults result);
    void stopLoad();
}
