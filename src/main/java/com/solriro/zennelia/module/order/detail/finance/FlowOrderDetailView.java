/*
 * Receives a loaded finance flow record, on top of the base order detail view's callbacks.
 */
package com.solriro.zennelia.module.order.detail.finance;

import com.solriro.zennelia.domain.bean.FinanceFlowDetails;
import com.solriro.zennelia.module.order.base.BaseOrderDetailView;

public interface FlowOrderDetailView extends BaseOrderDetailView{

    void onLoaded(FinanceFlowDetails result);
}
