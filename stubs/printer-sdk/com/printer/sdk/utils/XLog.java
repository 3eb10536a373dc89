// Stand-in for the vendor printer SDK (com.printer.sdk.utils.XLog): logs through android.util.Log.
package com.printer.sdk.utils;

import android.util.Log;

public class XLog {
    public static void i(String tag, String msg) {
        Log.i(tag, msg);
    }
}
