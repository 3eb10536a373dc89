package com.solriro.zennelia.domain.model.part2.base;

/**
 * State of a stock-take: waiting for approval, approved, or obsolete.
 */
public enum InventoryOrderStatusType {
    Approval(0),
    Approved(1),
    Obsolete(2);

    private final int code;

    InventoryOrderStatusType(int code) {
        this.code = code;
    }

    public int getCode() {
        return code;
    }

    /**
     * The constant of this server code, or null for an unknown code.
     */
    public static InventoryOrderStatusType valueOf(int code) {
        for (InventoryOrderStatusType type : values()) {
            if (type.code == code) {
                return type;
            }
        }
        return null;
    }
}
