/*
 * Purchase timing coded 1 for immediate and 2 for later. valueOf(int) decodes these and throws
 * IllegalArgumentException for any other value, unlike the lenient StorageWay decoder.
 */
package com.solriro.zennelia.domain.model.part2.base;

public enum PurchaseType {
    IMMEDIATE(1),
    LATER(2);
    private int code;
    PurchaseType(int code) {
        this.code = code;
    }

    public int getCode() {
        return code;
    }

    public static PurchaseType valueOf(int value) {
        switch (value) {
            case 1:
                return IMMEDIATE;
            case 2:
                return LATER;
            default:
                throw new IllegalArgumentException();
        }
    }
}
