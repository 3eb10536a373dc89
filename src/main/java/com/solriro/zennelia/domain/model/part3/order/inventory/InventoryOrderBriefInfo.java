/*
 * Marks summary info as an inventory order: getType returns Inventory whatever the inherited
 * orderType field holds.
 */
package com.solriro.zennelia.domain.model.part3.order.inventory;

import com.solriro.zennelia.domain.model.part3.order.OrderBriefInfo;
import com.solriro.zennelia.domain.model.part3.order.OrderType;

public class InventoryOrderBriefInfo extends OrderBriefInfo {
    @Override
    public OrderType getType() {
        return OrderType.Inventory;
    }



}
