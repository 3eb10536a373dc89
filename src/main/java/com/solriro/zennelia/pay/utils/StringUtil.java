/*
 * Splices a replacement string into a range of another string.
 */
package com.solriro.zennelia.pay.utils;

import android.support.annotation.NonNull;

public class StringUtil {

    /**
     * 使用指定字符串替换原字符串
     */
    public static String replaceRange(@NonNull String str, int startIndex, int endIndex, @NonNull String replaceString) {
        // For example, "abcdef", 1, 3, "XY" gives "aXYdef". Indexes outside 0..length throw.
        return str.substring(0, startIndex) +
                replaceString +
                str.substring(endIndex, str.length());
    }
}
