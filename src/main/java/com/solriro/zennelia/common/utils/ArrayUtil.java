package com.solriro.zennelia.common.utils;

import java.util.List;

public class ArrayUtil {

    /**
     * The items joined by separator; "" for null or an empty list.
     */
    public static String listToString(List<?> list, String separator) {
        StringBuilder builder = new StringBuilder();
        if (list != null) {
            for (int i = 0; i < list.size(); i++) {
                if (i > 0) {
                    builder.append(separator);
                }
                builder.append(list.get(i));
            }
        }
        return builder.toString();
    }
}
