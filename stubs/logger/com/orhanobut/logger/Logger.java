// Stand-in for Logger (com.orhanobut:logger): logs through android.util.Log.
package com.orhanobut.logger;

import android.util.Log;

public final class Logger {

    private static final String TAG = "PRETTY_LOGGER";

    private Logger() {
    }

    /** The message is a format string when args are given. */
    public static void e(String message, Object... args) {
        Log.e(TAG, args == null || args.length == 0 ? message : String.format(message, args));
    }
}
