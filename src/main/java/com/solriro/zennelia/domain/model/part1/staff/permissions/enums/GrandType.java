/*
 * Two-value permission flag decoded from an integer code: 0 maps to FORBID, 1 to GRAND, and any
 * other value throws IllegalArgumentException.
 */
package com.solriro.zennelia.domain.model.part1.staff.permissions.enums;

public enum GrandType {
    FORBID,
    GRAND;

    public static GrandType valueOf(int value) {
        switch (value) {
            case 0:
                return FORBID;
            case 1:
                return GRAND;
            default:
                throw new IllegalArgumentException();
        }
    }
}
