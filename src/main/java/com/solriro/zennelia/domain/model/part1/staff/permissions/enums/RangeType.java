/*
 * Two-value permission range decoded from an integer code: 0 gives ALL, 1 gives CREATE_SELF, and
 * any other value throws IllegalArgumentException.
 */
package com.solriro.zennelia.domain.model.part1.staff.permissions.enums;

public enum RangeType {
    ALL,
    CREATE_SELF;


    public static final RangeType valueOf(int value) {
        switch (value) {
            case 0:
                return ALL;
            case 1:
                return CREATE_SELF;
            default:
                throw new IllegalArgumentException();
        }
    }

}
