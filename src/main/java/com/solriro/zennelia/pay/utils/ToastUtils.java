/*
 * Shows short or long toasts through one static Toast built from the application context. The
 * first call fixes the duration: later calls only swap the text, so showLong after showShort still
 * shows briefly, and a new message replaces the one on screen.
 */
package com.solriro.zennelia.pay.utils;

import android.content.Context;
import android.support.annotation.StringRes;
import android.widget.Toast;

public class ToastUtils {
    /**
     * Shared by every method here. hideToast cancels it but keeps it for reuse.
     */
    private static Toast toast;

    public static void showShort(Context context, CharSequence message) {
        Context appContext = context != null ? context.getApplicationContext() : null;
        if (toast == null)
            toast = Toast.makeText(appContext, message, Toast.LENGTH_SHORT);
        else
            toast.setText(message);
        toast.show();
    }

    public static void showShort(Context context, int resId) {
        Context appContext = context != null ? context.getApplicationContext() : null;
        // The resource id is resolved with the caller's context before the text overload runs.
        showShort(appContext, context.getResources().getString(resId));
    }

    public static void showLong(Context context, CharSequence message) {
        Context appContext = context != null ? context.getApplicationContext() : null;
        if (toast == null)
            toast = Toast.makeText(appContext, message, Toast.LENGTH_LONG);
        else
            toast.setText(message);
        toast.show();
    }

    public static void showLong(Context context, @StringRes int resId) {
        Context appContext = context != null ? context.getApplicationContext() : null;
        showLong(appContext, context.getResources().getString(resId));
    }

    public static void hideToast() {
        if (toast != null)
            toast.cancel();
    }
}
