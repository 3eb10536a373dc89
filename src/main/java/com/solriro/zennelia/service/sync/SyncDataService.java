package com.solriro.zennelia.service.sync;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;
import android.support.annotation.Nullable;

/**
 * Started by SyncManager's alarm every period: each start runs one sync of the company's data
 * through SyncManager (which stops it when no company is logged in).
 */
public class SyncDataService extends Service {

    @Nullable
    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        SyncManager.getInstance().startSync(this);
        return START_NOT_STICKY;
    }
}
