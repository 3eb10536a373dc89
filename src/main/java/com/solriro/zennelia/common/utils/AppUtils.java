/*
 * Three independent checks against ActivityManager. Two scan the running process list for a
 * process named after a package, and one scans the app's own tasks for an activity. A missing
 * ActivityManager gives false, as does a null process list for the two process checks.
 */
package com.solriro.zennelia.common.utils;

import android.app.Activity;
import android.app.ActivityManager;
import android.content.ComponentName;
import android.content.Context;

import java.util.List;

/**
 * Questions about the app's own processes and tasks, for the notification click.
 */
public class AppUtils {

    /**
     * True when a process of packageName runs.
     */
    public static boolean isAppAlive(Context context, String packageName) {
        ActivityManager am = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        List<ActivityManager.RunningAppProcessInfo> processes = am == null ? null : am.getRunningAppProcesses();
        if (processes == null) {
            return false;
        }
        for (ActivityManager.RunningAppProcessInfo info : processes) {
            // Exact match on the process name, so a secondary process such as "pkg:remote" does
            // not count.
            if (info.processName.equals(packageName)) {
                return true;
            }
        }
        return false;
    }

    /**
     * True when this app's main process is in the foreground.
     */
    public static boolean isAppForeground(Context context) {
        ActivityManager am = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        List<ActivityManager.RunningAppProcessInfo> processes = am == null ? null : am.getRunningAppProcesses();
        if (processes == null) {
            return false;
        }
        for (ActivityManager.RunningAppProcessInfo info : processes) {
            if (info.processName.equals(context.getPackageName())) {
                // Stops at the first process named after the package. Only IMPORTANCE_FOREGROUND
                // counts, so e.g. IMPORTANCE_VISIBLE gives false.
                return info.importance == ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND;
            }
        }
        return false;
    }

    /**
     * True when an instance of activity is in one of the app's tasks.
     */
    public static boolean isActivityExist(Context context, Class<? extends Activity> activity) {
        ActivityManager am = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        if (am == null) {
            return false;
        }
        // Built from the context's package and the activity class name, to compare with the
        // ComponentNames in each task's info.
        ComponentName target = new ComponentName(context, activity);
        for (ActivityManager.AppTask task : am.getAppTasks()) {
            ActivityManager.RecentTaskInfo info = task.getTaskInfo();
            // Only the bottom and top activity of each task are checked, so an activity in the
            // middle of a stack is not found.
            if (target.equals(info.baseActivity) || target.equals(info.topActivity)) {
                return true;
            }
        }
        return false;
    }
}
