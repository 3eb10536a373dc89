package com.solriro.zennelia.upload;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;
import android.support.annotation.Nullable;

/**
 * Keeps the app alive while UploadManager's queue uploads; UploadManager stops it when the queue
 * is empty. When it is destroyed, the tasks still queued are saved for the next start.
 */
public class UploadService extends Service {

    @Nullable
    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        UploadManager.getInstance().startUpload();
        return START_NOT_STICKY;
    }

    @Override
    public void onDestroy() {
        UploadManager.getInstance().stop();
        super.onDestroy();
    }
}
