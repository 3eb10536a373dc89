/*
 * Turns strings into numbers leniently, so null, empty or unparsable text gives zero and parse
 * errors are only logged; a third helper strips every non-digit character.
 */
package com.solriro.zennelia.common.utils;

import android.text.TextUtils;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class NumberConvertUtils {

    public static Long stringToLong(String result) {
        if (TextUtils.isEmpty(result)) {
            return 0L;
        }
        Long value = 0L;
        try {
            // Long.valueOf accepts a sign but not spaces or decimals, so "12.5" or " 7" lands in
            // the catch and returns 0.
            value = Long.valueOf(result);
        } catch (NumberFormatException e) {
            e.printStackTrace();
        }
        return value;
    }

    public static Integer stringToInt(String result) {
        if (TextUtils.isEmpty(result)) {
            return 0;
        }
        Integer value = 0;
        try {
            value = Integer.valueOf(result);
        } catch (NumberFormatException e) {
            e.printStackTrace();
        }
        return value;
    }

    public static String StringFindNumber(String source) {
        // Signs and decimal points are removed along with letters, so "-1.5kg" becomes "15".
        Pattern p = Pattern.compile("[^0-9]");
        Matcher m = p.matcher(source);
        return m.replaceAll("").trim();
    }
}
