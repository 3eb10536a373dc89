/*
 * Keeps the soft keyboard from showing for one EditText in an activity. It first sets the window's
 * soft input mode to always hidden, then uses reflection to call the EditText method that turns
 * off showing the keyboard on focus, picking the method name by API level. When no name applies,
 * or the method cannot be found, it clears the input type instead.
 */
package com.solriro.zennelia.common.utils;

import android.app.Activity;
import android.os.Build;
import android.text.InputType;
import android.view.WindowManager;
import android.widget.EditText;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

/**
 * @Title : 输入框的显示和隐藏
 */
public class KeyBoardUtils {
    public static void hideKeyboard(EditText editText, Activity activity) {
        activity.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
        String methodName = null;
        if (Build.VERSION.SDK_INT >= 16) {
            //4.1
            methodName = "setShowSoftInputOnFocus";
        } else if (Build.VERSION.SDK_INT >= 14) {
            //4.0
            methodName = "setSoftInputShownOnFocus";
        }
        // Below API 14 no name is chosen, so clearing the input type is the only step taken.
        if (methodName == null) {
            editText.setInputType(InputType.TYPE_NULL);
        } else {
            Class<EditText> cls = EditText.class;
            Method setShowSoftInputOnFocueMethod;
            try {
                setShowSoftInputOnFocueMethod = cls.getMethod(methodName, boolean.class);
                setShowSoftInputOnFocueMethod.setAccessible(true);
                setShowSoftInputOnFocueMethod.invoke(editText, false);
            } catch (NoSuchMethodException e) {
                // Only a missing method falls back to TYPE_NULL; access and invocation failures
                // are just logged and leave the input type as it was.
                editText.setInputType(InputType.TYPE_NULL);
                e.printStackTrace();
            } catch (IllegalAccessException e) {
                e.printStackTrace();
            } catch (InvocationTargetException e) {
                e.printStackTrace();
            }
        }
    }}
