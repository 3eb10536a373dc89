/*
 * Callbacks the statement detail presenter calls for a loaded order, a deletion, ending a refresh
 * and a failed load.
 */
package com.solriro.zennelia.module.order.detail.statement;

import com.solriro.zennelia.domain.model.part3.order.statement.StatementOrder;
import com.solriro.zennelia.module.base.BaseView;

public interface StatementOrderDetailView extends BaseView {
    void onResult(StatementOrder s);
    void deleted();
    void hideRefresh();
    void onFailed();
}
