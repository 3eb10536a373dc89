package com.solriro.zennelia.common.utils;

import android.content.Context;
import android.provider.Settings;

public class DeviceUtils {

    /**
     * The device's ANDROID_ID, sent as device_sn when logging in.
     */
    public static String getDeviceID(Context context) {
        return Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
    }
}
