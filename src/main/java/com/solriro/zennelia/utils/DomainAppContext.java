/*
 * Holds one process-wide Context set by init; getContext returns null until init has run.
 */
package com.solriro.zennelia.utils;

import android.content.Context;

public class DomainAppContext {
    private static Context mContext;

    public static void init(Context context){
        mContext = context;
    }

    public static Context getContext() {
        return mContext;
    }
}
