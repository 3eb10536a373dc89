package com.solriro.zennelia.module.order.inventory;

import com.solriro.zennelia.domain.model.part1.warehouse.Warehouse;

/**
 * One row of a single-choice warehouse list (stock-take and transfer): the shown name, the
 * warehouse and whether it is ticked.
 */
public class WarehouseItem {
    private String name;
    private Warehouse warehouse;
    private boolean checked;

    public WarehouseItem(String name, Warehouse warehouse) {
        this.name = name;
        this.warehouse = warehouse;
    }

    public String getName() {
        return name;
    }

    public Warehouse getWarehouse() {
        return warehouse;
    }

    public boolean isChecked() {
        return checked;
    }

    public void setChecked(boolean checked) {
        this.checked = checked;
    }
}
