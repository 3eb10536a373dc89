package com.solriro.zennelia.common.utils;

import android.content.Context;
import android.graphics.Paint;
import android.widget.TextView;

/**
 * Unit conversions (results in pixels, rounded) and screen sizes.
 */
public class DensityUtil {

    public static int dip2px(Context context, float dp) {
        return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5f);
    }

    /**
     * For Kotlin callers passing an Int.
     */
    public static int dip2px(Context context, int dp) {
        return dip2px(context, (float) dp);
    }

    public static int dp2px(Context context, float dp) {
        return dip2px(context, dp);
    }

    /**
     * Pixel size of text given in sp, following the user's font scale.
     */
    public static int sp2px(Context context, float sp) {
        return (int) (sp * context.getResources().getDisplayMetrics().scaledDensity + 0.5f);
    }

    /**
     * Pixel size of text given in dp, scaled by the user's font scale as sp is.
     */
    public static int dip2sp(Context context, float dp) {
        return sp2px(context, dp);
    }

    /**
     * Pixel size of text given in sp but kept at the fixed dp size, ignoring the user's font scale.
     */
    public static int sp2dip(Context context, float sp) {
        return dip2px(context, sp);
    }

    public static int getScreenW(Context context) {
        return context.getResources().getDisplayMetrics().widthPixels;
    }

    public static int getScreenH(Context context) {
        return context.getResources().getDisplayMetrics().heightPixels;
    }

    public static int getStatusBarH(Context context) {
        return StatusBarUtils.getStatusBarHeight(context);
    }

    /**
     * Height in pixels of one line of the view's text.
     */
    public static int getFontHeight(TextView view) {
        Paint.FontMetrics fm = view.getPaint().getFontMetrics();
        return (int) Math.ceil(fm.descent - fm.ascent);
    }
}
