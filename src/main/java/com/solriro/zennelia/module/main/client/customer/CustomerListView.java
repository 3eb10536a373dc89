/*
 * Customer list view contract that receives LayoutPageResults through BaseRefreshView.
 */
package com.solriro.zennelia.module.main.client.customer;

import com.solriro.zennelia.domain.model.part3.page.LayoutPageResults;
import com.solriro.zennelia.module.base.BaseRefreshView;

public interface CustomerListView extends BaseRefreshView<LayoutPageResults> {

}
