package com.solriro.zennelia.domain.model.part3.order.inventory;

/**
 * Who approves the stock-takes of a warehouse (an entry of the inventory_approver setting).
 */
public class InventoryConfigSetting {

    private long user_id;
    private long warehouse_id;

    public long getUser_id() {
        return user_id;
    }

    public long getWarehouse_id() {
        return warehouse_id;
    }
}
