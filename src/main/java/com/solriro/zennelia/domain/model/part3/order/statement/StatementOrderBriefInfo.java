/*
 * Brief order summary that reuses OrderBriefInfo unchanged and fixes its reported type to
 * OrderType.Statement.
 */
package com.solriro.zennelia.domain.model.part3.order.statement;

import com.solriro.zennelia.domain.model.part3.order.OrderBriefInfo;
import com.solriro.zennelia.domain.model.part3.order.OrderType;

public class StatementOrderBriefInfo extends OrderBriefInfo {
    @Override
    public OrderType getType() {
        return OrderType.Statement;
    }
}
