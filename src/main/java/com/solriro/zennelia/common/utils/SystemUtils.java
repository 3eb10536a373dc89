/*
 * Shows and hides the soft keyboard for a view, either at once or after a delay. The delayed show
 * posts to the view's queue, focuses the view when it runs, then asks InputMethodManager for an
 * implicit show. Hiding goes through the view's window token. Other helpers stop a field from
 * opening the keyboard, reveal popup menu icons by reflection, and find the current process's name
 * by its pid.
 */
package com.solriro.zennelia.common.utils;

import android.app.ActivityManager;
import android.content.Context;
import android.os.Build;
import android.os.Process;
import android.view.Menu;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

import java.lang.reflect.Method;

/**
 * Soft keyboard and process helpers.
 */
public class SystemUtils {

    /**
     * Time given to a view to take focus and be laid out before the keyboard is moved.
     */
    private static final long KEYBOARD_DELAY = 200;

    public static void showKeyBoardWidthDelay(final View view) {
        showKeyBoardWidthDelay(view, KEYBOARD_DELAY);
    }

    /**
     * The runnable runs on the view's UI thread after delay milliseconds. Focus is requested
     * before the show call so that the keyboard is shown for this view.
     */
    public static void showKeyBoardWidthDelay(final View view, long delay) {
        view.postDelayed(new Runnable() {
            @Override
            public void run() {
                view.requestFocus();
                showSoftInputMethod(view.getContext(), view);
            }
        }, delay);
    }

    public static void hideKeyBoard(View view) {
        closeSoftInputMethod(view.getContext(), view);
    }

    public static void hideKeyBoardWidthDelay(final View view) {
        view.postDelayed(new Runnable() {
            @Override
            public void run() {
                hideKeyBoard(view);
            }
        }, KEYBOARD_DELAY);
    }

    public static void showSoftInputMethod(Context context, View view) {
        InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) {
            // SHOW_IMPLICIT marks the request as not made directly by the user, so the system may
            // ignore it or hide the keyboard again more readily.
            imm.showSoftInput(view, InputMethodManager.SHOW_IMPLICIT);
        }
    }

    public static void closeSoftInputMethod(Context context, View view) {
        InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) {
            // Hiding goes by window token rather than by view, so any view attached to the window
            // can close the keyboard for that window.
            imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }

    /**
     * The field keeps its cursor and input but focusing it no longer opens the soft keyboard.
     */
    public static void disableShowSoftInput(EditText editText) {
        // setShowSoftInputOnFocus exists only from Lollipop on. On older versions this does
        // nothing, and the field still opens the keyboard.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            editText.setShowSoftInputOnFocus(false);
        }
    }

    /**
     * Makes a popup menu show its item icons (MenuBuilder.setOptionalIconsVisible).
     */
    public static void setIconEnable(Menu menu, boolean enable) {
        try {
            // getDeclaredMethod searches only the menu's own runtime class. A Menu class without
            // this method throws, the error is printed, and the icons stay as they were.
            Method method = menu.getClass().getDeclaredMethod("setOptionalIconsVisible", boolean.class);
            method.setAccessible(true);
            method.invoke(menu, enable);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Name of the current process; null when the system doesn't list it.
     */
    public static String getProcessName(Context context) {
        ActivityManager am = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        if (am == null || am.getRunningAppProcesses() == null) {
            return null;
        }
        // The first running process whose pid equals this one gives the name.
        int pid = Process.myPid();
        for (ActivityManager.RunningAppProcessInfo info : am.getRunningAppProcesses()) {
            if (info.pid == pid) {
                return info.processName;
            }
        }
        return null;
    }
}
