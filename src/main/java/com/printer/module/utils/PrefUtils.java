/*
 * Static wrappers over one private SharedPreferences file, fetched by name from the context given
 * on each call. Writes use apply, so a read straight after sees the new value while the disk write
 * finishes in the background.
 */
package com.printer.module.utils;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * The printer module's saved settings (connection state, printer type, interface, paper width,
 * last device address), in one preferences file of their own.
 */
public class PrefUtils {
    /**
     * A file of its own keeps these keys apart from the app's other preferences.
     */
    private static final String PREF_NAME = "printer_config";

    private static SharedPreferences getPreferences(Context context) {
        return context.getSharedPreferences(PREF_NAME, Context.MODE_PRIVATE);
    }

    public static boolean getBoolean(Context context, String key, boolean defValue) {
        return getPreferences(context).getBoolean(key, defValue);
    }

    public static void setBoolean(Context context, String key, boolean value) {
        getPreferences(context).edit().putBoolean(key, value).apply();
    }

    public static int getInt(Context context, String key, int defValue) {
        return getPreferences(context).getInt(key, defValue);
    }

    public static void setInt(Context context, String key, int value) {
        getPreferences(context).edit().putInt(key, value).apply();
    }

    public static String getString(Context context, String key, String defValue) {
        return getPreferences(context).getString(key, defValue);
    }

    public static void setString(Context context, String key, String value) {
        getPreferences(context).edit().putString(key, value).apply();
    }
}
