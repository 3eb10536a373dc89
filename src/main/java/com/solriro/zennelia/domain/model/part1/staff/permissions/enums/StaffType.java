package com.solriro.zennelia.domain.model.part1.staff.permissions.enums;

/**
 * Whose bills a user may make them for: any staff member, or only the user personally.
 */
public enum StaffType {
    ALL,
    PERSONAL;

    /**
     * Maps 0 to ALL and 1 to PERSONAL; anything else throws IllegalArgumentException.
     */
    public static StaffType valueOf(int value) {
        switch (value) {
            case 0:
                return ALL;
            case 1:
                return PERSONAL;
            default:
                throw new IllegalArgumentException();
        }
    }
}
