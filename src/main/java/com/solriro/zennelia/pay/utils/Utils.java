/*
 * Converts strings to two-decimal amounts with a fallback value. Also turns any object into a
 * string-keyed map through a Gson JSON round trip.
 */
package com.solriro.zennelia.pay.utils;

import android.text.TextUtils;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.math.BigDecimal;
import java.util.HashMap;

public class Utils {
    /**
     * 根据字符串获取结果，如果为空，或者格式错误，返回defaultValue
     **/
    public static BigDecimal stringToBigDecimal(String string, BigDecimal defaultValue) {
        if (TextUtils.isEmpty(string)) {
            return defaultValue;
        }
        Double after = Double.valueOf(defaultValue.doubleValue());
        try {
            // parseDouble trims spaces, so " 2 " ends as 2.00. "NaN" parses, but
            // BigDecimal.valueOf rejects it, so the fallback is returned.
            after = Double.parseDouble(string);
        } catch (NumberFormatException e) {
            return defaultValue;
        }
        try {
            BigDecimal val = BigDecimal.valueOf(after.doubleValue());
            // No rounding mode is given. More than two decimals, for example "1.234", throw
            // ArithmeticException, and defaultValue is returned. "1.5" gives 1.50.
            return val.setScale(2);
        } catch (NumberFormatException | ArithmeticException e) {
            return defaultValue;
        }
    }

    public static  HashMap<String, Object> objectToMap(Object obj){
        Gson gson = new Gson();
        try {
            // Values come back as Gson builds them for Object, with numbers as Double. An object
            // that does not serialize to a JSON object fails here and yields an empty map.
            return gson.fromJson(gson.toJson(obj), new TypeToken<HashMap<String, Object>>() {
            }.getType());
        } catch (Exception e) {
            e.printStackTrace();
            return new HashMap<>();
        }

    }

}
