/*
 * Formats and parses numeric strings for money display. A shared DecimalFormat prints numbers with
 * exactly two decimals. formatComma groups integer digits in threes and keeps the sign and
 * fraction as they are. formatMoney pads or trims the fraction around a target digit count. The
 * remaining methods remove comma grouping or parse display text back into BigDecimal using the
 * default locale.
 */
package com.solriro.zennelia.common.utils;

import android.text.TextUtils;

import java.math.BigDecimal;
import java.text.DecimalFormat;
import java.text.NumberFormat;
import java.util.Locale;

public class NumberFormatUtils {

    /**
     * Pattern #0.00 always prints at least one integer digit and exactly two decimals, e.g. 3 ->
     * "3.00" and 0.5 -> "0.50", rounding with DecimalFormat's default HALF_EVEN mode.
     */
    private static DecimalFormat format = new DecimalFormat("#0.00");
    /**
     * 进行数字格式化
     *
     * @param number 格式化的数字
     * @param format 格式化的方式
     * @return String
     */

    public static String format(Number number, String format) {
        // The parameter shadows the static field, so each call builds a new DecimalFormat from the
        // pattern passed in.
        DecimalFormat decimalFormat = new DecimalFormat(format);
        return decimalFormat.format(number);
    }


    /**
     * 钱数的格式，强制保留小数点后两位，符合金额格式
     *
     * @param numbers 格式化的数字
     * @return String
     */
    public static String format(Object numbers) {
        if (numbers == null) {
            return "0.00";
        }
        // DecimalFormat.format(Object) accepts Number instances; other types such as String raise
        // IllegalArgumentException.
        return format.format(numbers);
    }

    /**
     * 钱数的格式，强制保留小数点后两位，符合金额格式
     *
     * @param numbers 格式化的数字
     * @return String
     */
    public static String formatWidthDefault(Object numbers, String defaultVal) {
        if (numbers == null) {
            // Unlike format(Object), null here yields the caller's fallback instead of "0.00".
            return defaultVal;
        }
        return format.format(numbers);
    }

    /**
     * 在数字上加上每三位一个逗号的格式
     *
     * @param sourceString 格式化的数字
     * @return String
     */
    public static String formatComma(String sourceString) {
        String result = sourceString;
        String minus = "";
        String decimals = "";
        StringBuilder tempResult = new StringBuilder();
        if (sourceString != null && sourceString.length() > 0) {
            if (sourceString.startsWith("-")) {
                minus = "-";
                result = sourceString.substring(1, sourceString.length());
            }
            if (result.contains(".")) {
                tempResult.append(result.substring(0, result.indexOf(".")));
                decimals = result.substring(result.indexOf("."), result.length());
            } else {
                tempResult.append(result);
            }
            if (tempResult.length() > 3) {
                // Commas go in from the right-most group leftward, so each insertion leaves the
                // earlier indices unchanged: for "1234567" (length 7) i takes 4 then 1, giving
                // "1,234,567".
                for (int i = tempResult.length() - 3; i > 0; i = i - 3) {
                    tempResult.insert(i, ",");
                }
            }
            // Reassembles the sign, the grouped integer part and the untouched fraction including
            // its dot, e.g. "-1234.5" -> "-1,234.5".
            result = new StringBuilder().insert(0, minus).append(tempResult.append(decimals)).toString();
        }
        // Only a null input leaves result null, and that becomes an empty string.
        return result != null ? result : "";
    }


    /**
     * 对金钱进行格式化省略掉点后的0
     *
     * @param count 点后的数字
     * @param money 钱
     * @return String
     */
    public static String formatMoney(int count, String money) {
        if (TextUtils.isEmpty(money)){
            return "";
        }

        // Text without a dot is returned unchanged, with no decimals added even when count is
        // above zero.
        if (!money.contains(".")) {
            return money;

        } else {
            String integer = money.substring(0, money.indexOf("."));
            String decimal = money.substring(money.indexOf(".") + 1, money.length());
            // A fraction with at most count digits is right-padded with zeros, e.g. count 2 turns
            // "3.5" into "3.50".
            if (decimal.length() <= count) {
                if (decimal.length() < count) {
                    for (int i = 0; i < count - decimal.length(); i++) {
                        money += "0";
                    }
                }
                return money;
            } else {
                int length = decimal.length();
                // Scans from the end for the last non-zero digit; if every digit is zero the loop
                // exits at -1, which the next line clamps to 0.
                while (--length >= 0) {
                    if (decimal.charAt(length) != '0') {
                        break;
                    }
                }
                length = Math.max(length, 0);
                StringBuilder finalSb = new StringBuilder(integer).append(".");

                // Keeps digits up to the last non-zero one but never fewer than count, so longer
                // fractions lose only trailing zeros: with count 2, "1.23400" -> "1.234".
                if (length != 0) {
                    finalSb.append(decimal.substring(0, Math.max(length + 1, count)));

                } else {
                    // Reached when only the first fraction digit is non-zero or all are zero: with
                    // count 2, "5.100" -> "5.10" and "5.000" -> "5.00".
                    finalSb.append(decimal.substring(0, count));

                }
                money = finalSb.toString();
            }
        }
        return money;
    }


    public static String formatMoneyToNormal(String moneyStr) {
        // Removes only the grouping commas, e.g. "1,234.50" -> "1234.50".
        return moneyStr.replace(",", "");
    }


    /**
     * 格式化为BigDecimal类型
     */
    public static BigDecimal formatMoneyToBigDecimal(String moneyStr) {
        return formatMoneyToBigDecimal(moneyStr, 2);
    }

    /**
     * 格式化为BigDecimal类型
     */
    public static BigDecimal formatMoneyToBigDecimal(String moneyStr, int count) {
        try {
            boolean negative = moneyStr.startsWith("-");
            // Parsing follows the default locale's separators, so in a locale with comma decimals
            // "1.234,5" reads as 1234.5.
            NumberFormat nf = NumberFormat.getNumberInstance(Locale.getDefault());

            // setParseBigDecimal makes parse return a BigDecimal, which the casts below depend on.
            if (nf instanceof DecimalFormat) {
                ((DecimalFormat) nf).setParseBigDecimal(true);
            }

            if (negative) {
                // The regex strips everything except digits, dots and commas, including the minus
                // sign, so the sign is restored by multiplying by -1: "-1,200.5" -> -1200.5.
                return ((BigDecimal) nf.parse(moneyStr.replaceAll("[^\\d.,]", ""))).multiply(new BigDecimal(-1));
            } else {
                return (BigDecimal) nf.parse(moneyStr.replaceAll("[^\\d.,]", ""));
            }

        } catch (Exception e) {
            // Any failure, including null or unparsable input, is logged and returns zero.
            e.printStackTrace();
            return BigDecimal.ZERO;
        }
    }
}
