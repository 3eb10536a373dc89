package com.solriro.zennelia.domain.model.part2.base;

/**
 * Whether a stock-take clears the stock of the products it did not count.
 */
public enum InventoryOrderResetType {
    NotReset(0),
    Reset(1);

    private final int code;

    InventoryOrderResetType(int code) {
        this.code = code;
    }

    public int getCode() {
        return code;
    }

    /**
     * The constant of this server code, or null for an unknown code.
     */
    public static InventoryOrderResetType valueOf(int code) {
        for (InventoryOrderResetType type : values()) {
            if (type.code == code) {
                return type;
            }
        }
        return null;
    }
}
