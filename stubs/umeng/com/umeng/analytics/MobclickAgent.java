// Stand-in for Umeng analytics (com.umeng.analytics.MobclickAgent): events are logged locally, not reported.
package com.umeng.analytics;

import android.content.Context;
import android.util.Log;

import java.util.Map;

public class MobclickAgent {

    public enum EScenarioType {
        E_UM_NORMAL
    }

    public static void setScenarioType(Context context, EScenarioType type) {
        Log.d("MobclickAgent", "scenario " + type);
    }

    public static void onEvent(Context context, String eventId, Map<String, String> map) {
        // The event is only logged here, whereas the real agent records it and reports it.
        Log.d("MobclickAgent", "event " + eventId + " " + map);
    }

    public static void onResume(Context context) {
        Log.d("MobclickAgent", "resume " + context.getClass().getSimpleName());
    }

    public static void onPause(Context context) {
        Log.d("MobclickAgent", "pause " + context.getClass().getSimpleName());
    }
}
