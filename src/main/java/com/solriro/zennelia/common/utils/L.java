/*
 * Wraps android.util.Log behind one static switch and one shared tag that init sets together.
 * Every writer method checks the switch first, and the overloads that take a tag log under the
 * caller's tag instead of the shared one.
 */
package com.solriro.zennelia.common.utils;

import android.util.Log;

/**
 * App log. Nothing is written until init is called with debug true.
 */
public class L {

    private static final String DEFAULT_TAG = "zennelia";
    private static boolean enabled = false;
    private static String tag = DEFAULT_TAG;

    public static void init(boolean debug, String flavor) {
        enabled = debug;
        // The flavor follows a dash: flavor "prod" gives the tag "zennelia-prod", and a null
        // flavor gives "zennelia-null".
        tag = DEFAULT_TAG + "-" + flavor;
    }

    public static void d(String msg) {
        // String.valueOf logs a null message as the text "null".
        if (enabled) Log.d(tag, String.valueOf(msg));
    }

    public static void d(String tag, String msg) {
        if (enabled) Log.d(tag, String.valueOf(msg));
    }

    public static void e(String msg) {
        if (enabled) Log.e(tag, String.valueOf(msg));
    }

    public static void e(String tag, Object msg) {
        if (enabled) Log.e(tag, String.valueOf(msg));
    }

    /**
     * With args, msg is a String.format pattern.
     */
    public static void i(String msg, Object... args) {
        if (enabled) Log.i(tag, format(msg, args));
    }

    public static void w(String msg, Object... args) {
        if (enabled) Log.w(tag, format(msg, args));
    }

    public static void json(String json) {
        json(tag, json);
    }

    public static void json(String tag, String json) {
        if (enabled) Log.d(tag, String.valueOf(json));
    }

    private static String format(String msg, Object... args) {
        // Without args the message is logged as it is, so a lone '%' in it is safe. With args, a
        // pattern that doesn't fit them makes String.format throw.
        return args == null || args.length == 0 ? String.valueOf(msg) : String.format(msg, args);
    }
}
