package com.zennelia.socialshare.utils;

import android.content.Context;

import com.umeng.analytics.MobclickAgent;

/**
 * Page statistics: each screen reports when it comes to the front and when it leaves it.
 */
public class UMengUtil {

    public static void onResume(Context context) {
        MobclickAgent.onResume(context);
    }

    public static void onPaused(Context context) {
        MobclickAgent.onPause(context);
    }
}
