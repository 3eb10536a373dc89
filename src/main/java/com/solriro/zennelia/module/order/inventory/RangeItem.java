package com.solriro.zennelia.module.order.inventory;

import com.solriro.zennelia.application.session.shoppingcart.inventory.InventoryRangeType;

/**
 * One row of the stock-take range list: the range type, its shown name and whether it is ticked.
 */
public class RangeItem {
    private InventoryRangeType range_type;
    private String name;
    private boolean checked;

    public RangeItem(InventoryRangeType range_type, String name, boolean checked) {
        this.range_type = range_type;
        this.name = name;
        this.checked = checked;
    }

    public InventoryRangeType getRange_type() {
        return range_type;
    }

    public String getName() {
        return name;
    }

    public boolean isChecked() {
        return checked;
    }

    public void setChecked(boolean checked) {
        this.checked = checked;
    }
}
