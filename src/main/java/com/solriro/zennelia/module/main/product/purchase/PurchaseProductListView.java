/*
 * Contract for the purchase product list screen; all its methods come from BaseRefreshView over
 * LayoutPageResults.
 */
package com.solriro.zennelia.module.main.product.purchase;

import com.solriro.zennelia.domain.model.part3.page.LayoutPageResults;
import com.solriro.zennelia.module.base.BaseRefreshView;

public interface PurchaseProductListView
        extends BaseRefreshView<LayoutPageResults> {
}
