package com.solriro.zennelia.common.utils;

import android.content.Context;
import android.support.annotation.StringRes;
import android.widget.Toast;

/**
 * All calls share one Toast, so a new message replaces the visible text instead of queuing another
 * toast.
 */
public class ToastUtils {

    private static Toast toast;

    /**
     * 短时间显示Toast
     * @param context 应用上下文
     * @param msg 显示的内容
     **/
    public static void showShort(Context context, CharSequence msg) {
        // The application context is held so the static Toast keeps no Activity alive.
        Context applicationContext = null;
        if (context != null) {
            applicationContext = context.getApplicationContext();
        }
        if (toast == null) {
            // The duration is set again on each call, so a reused Toast takes the length asked
            // for.
            toast = Toast.makeText(applicationContext, msg, Toast.LENGTH_SHORT);
        } else {
            toast.setText(msg);
            toast.setDuration(Toast.LENGTH_SHORT);
        }
        toast.show();
    }

    /**
     * 短时间显示Toast
     * @param context 应用上下文
     * @param msgId 显示的内容资源创建的id
     **/
    public static void showShort(Context context, int msgId) {
        Context applicationContext = null;
        if (context != null) {
            applicationContext = context.getApplicationContext();
        }
        // context is dereferenced here, so a null context throws, unlike the CharSequence
        // overload.
        showShort(applicationContext, context.getResources().getString(msgId));
    }


    /**
     * 长时间显示Toast
     * @param context 应用上下文
     * @param msg 显示的内容
     **/
    public static void showLong(Context context, CharSequence msg) {
        Context applicationContext = null;
        if (context != null) {
            applicationContext = context.getApplicationContext();
        }
        if (toast == null) {
            toast = Toast.makeText(applicationContext, msg, Toast.LENGTH_LONG);
        } else {
            toast.setText(msg);
            toast.setDuration(Toast.LENGTH_LONG);
        }
        toast.show();
    }


    /**
     * 长时间显示Toast
     * @param context 应用上下文
     * @param msgId 显示的内容资源创建的id
     **/
    public static void showLong(Context context, @StringRes int msgId) {
        Context applicationContext = null;
        if (context != null) {
            applicationContext = context.getApplicationContext();
        }
        // A null context throws here when the resource string is read.
        showLong(applicationContext, context.getResources().getString(msgId));
    }

    /**
     * 隐藏Toast
     */
    public static void hideToast() {
        if (toast != null) {
            toast.cancel();
        }
    }

}
