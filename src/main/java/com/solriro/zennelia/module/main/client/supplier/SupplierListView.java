/*
 * Supplier list view contract that receives LayoutPageResults through BaseRefreshView.
 */
package com.solriro.zennelia.module.main.client.supplier;

import com.solriro.zennelia.domain.model.part3.page.LayoutPageResults;
import com.solriro.zennelia.module.base.BaseRefreshView;

public interface SupplierListView extends BaseRefreshView<LayoutPageResults> {
}
