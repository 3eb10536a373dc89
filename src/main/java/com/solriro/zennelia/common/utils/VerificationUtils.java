package com.solriro.zennelia.common.utils;

import java.util.regex.Pattern;

public class VerificationUtils {

    private static final Pattern PHONE = Pattern.compile("^1[0-9]{10}$");
    private static final Pattern CHECK_CODE_4 = Pattern.compile("^[0-9]{4}$");

    /**
     * A mainland mobile number: 11 digits starting with 1.
     */
    public static boolean isPhone(String phone) {
        return phone != null && PHONE.matcher(phone).matches();
    }

    /**
     * A verify code of 4 digits.
     */
    public static boolean isCheckCode4(String code) {
        return code != null && CHECK_CODE_4.matcher(code).matches();
    }

    /**
     * True when text holds a character outside the Basic Multilingual Plane (as emoji are) or
     * from the symbol blocks emoji use.
     */
    public static boolean hasEmoji(CharSequence text) {
        if (text == null) {
            return false;
        }
        for (int i = 0; i < text.length(); i++) {
            char c = text.charAt(i);
            if (Character.isSurrogate(c) || (c >= 0x2600 && c <= 0x27BF) || c == 0xFE0F) {
                return true;
            }
        }
        return false;
    }
}
