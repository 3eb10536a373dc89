package com.solriro.zennelia.common.utils;

public class StringUtils {

    public static boolean isEmpty(CharSequence text) {
        return text == null || text.length() == 0;
    }

    /**
     * True when text is one or more digits 0-9.
     */
    public static boolean isDigital(String text) {
        return text != null && text.matches("[0-9]+");
    }
}
