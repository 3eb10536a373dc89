/*
 * View contract for the sale list: a refresh view over LayoutPageResults pages.
 */
package com.solriro.zennelia.module.main.product.sale;

import com.solriro.zennelia.domain.model.part3.page.LayoutPageResults;
import com.solriro.zennelia.module.base.BaseRefreshView;

public interface SaleProductListView extends BaseRefreshView<LayoutPageResults> {
}
