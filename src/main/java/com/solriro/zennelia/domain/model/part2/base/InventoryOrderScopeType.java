package com.solriro.zennelia.domain.model.part2.base;

/**
 * What a stock-take covers: chosen product groups, everything, or just the products counted.
 */
public enum InventoryOrderScopeType {
    AppointGroup(0),
    All(1),
    None(3);

    private final int code;

    InventoryOrderScopeType(int code) {
        this.code = code;
    }

    public int getCode() {
        return code;
    }

    /**
     * The constant of this server code, or null for an unknown code.
     */
    public static InventoryOrderScopeType valueOf(int code) {
        for (InventoryOrderScopeType type : values()) {
            if (type.code == code) {
                return type;
            }
        }
        return null;
    }
}
