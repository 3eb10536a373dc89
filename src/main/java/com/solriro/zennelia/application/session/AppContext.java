/*
 * Holds one process-wide Context, set by init and returned by getContext; it is null until init
 * runs.
 */
package com.solriro.zennelia.application.session;

import android.content.Context;

public class AppContext {
    private static Context mContext;

    public static void init(Context context) {
        mContext = context;
    }

    public static Context getContext() {
        return mContext;
    }
}
