/*
 * View contract for the sale history screen, receiving LayoutPageResults pages through the
 * BaseRefreshView callbacks.
 */
package com.solriro.zennelia.module.client.detail.saleHistory;

import com.solriro.zennelia.domain.model.part3.page.LayoutPageResults;
import com.solriro.zennelia.module.base.BaseRefreshView;

public interface SaleHistoryView extends BaseRefreshView<LayoutPageResults> {
}
