/*
 * Contract for order-edit summary handlers: build the screen config, wire its actions, apply
 * remark and tag updates, report the order type and be destroyed.
 */
package com.solriro.zennelia.module.order.edit.summaryHandler;

import com.solriro.zennelia.domain.model.part2.base.OrderTag;
import com.solriro.zennelia.domain.model.part3.order.OrderType;

import java.util.List;

public interface IOrderEditSummaryHandler {
    void resetDataSource();

    void adjustAndHandleAction(OrderEditSummaryConfig config);

    void updateRemark(String remark);

    void updateOrderTags(List<OrderTag> tag);

    void destroy();

    OrderType getOrderType();

    OrderEditSummaryConfig getConfig();
}
