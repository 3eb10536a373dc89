package com.solriro.zennelia.domain.model.part2.base;

/**
 * How a stock-take is run: by hand, or automatically.
 */
public enum InventoryOrderAutoType {
    Manually(0),
    Automatic(1);

    private final int code;

    InventoryOrderAutoType(int code) {
        this.code = code;
    }

    public int getCode() {
        return code;
    }

    /**
     * The constant of this server code, or null for an unknown code.
     */
    public static InventoryOrderAutoType valueOf(int code) {
        for (InventoryOrderAutoType type : values()) {
            if (type.code == code) {
                return type;
            }
        }
        return null;
    }
}
