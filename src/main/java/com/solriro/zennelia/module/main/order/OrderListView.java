/*
 * The view contract for receiving paged orders as LayoutPageResults from OrderListPresenter.
 */
package com.solriro.zennelia.module.main.order;

import com.solriro.zennelia.domain.model.part3.page.LayoutPageResults;
import com.solriro.zennelia.module.base.BaseRefreshView;

public interface OrderListView extends BaseRefreshView<LayoutPageResults> {
}
