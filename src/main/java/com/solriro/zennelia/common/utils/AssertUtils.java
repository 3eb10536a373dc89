/*
 * Each guard returns normally when its rule holds and otherwise throws with the given message, so
 * a call reads as the precondition it enforces.
 */
package com.solriro.zennelia.common.utils;

/**
 * Guards that throw when a caller breaks a rule: IllegalArgumentException for arguments,
 * IllegalStateException for state, UnsupportedOperationException for operations.
 */
public class AssertUtils {

    /**
     * Checks only for null; empty strings or collections pass.
     */
    public static void assertArgumentNotNull(Object object, String message) {
        if (object == null) {
            throw new IllegalArgumentException(message);
        }
    }

    public static void assertArgumentTrue(boolean condition, String message) {
        if (!condition) {
            throw new IllegalArgumentException(message);
        }
    }

    public static void assertStateTrue(boolean condition, String message) {
        if (!condition) {
            throw new IllegalStateException(message);
        }
    }

    public static void assertStateFalse(boolean condition, String message) {
        // Negates and delegates, so it throws IllegalStateException exactly when condition is
        // true.
        assertStateTrue(!condition, message);
    }

    public static void assertUnsupportedOperationTrue(boolean condition, String message) {
        if (!condition) {
            throw new UnsupportedOperationException(message);
        }
    }
}
