/*
 * Downloads the app package from the URL extra without any progress UI and then installs it. Each
 * start runs AppUpdateTask.download on its own thread and posts the result to the main looper.
 * There the package goes to AppUpdateTask.install, or a failure toast is shown, before the service
 * stops itself for that start.
 */
package com.solriro.zennelia.service.appUpdate;

import android.app.Service;
import android.content.Intent;
import android.os.Handler;
import android.os.IBinder;
import android.os.Looper;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.widget.Toast;

import java.io.File;
import java.io.IOException;

/**
 * Downloads the app package at the "URL" extra in the background (the web pages' "update"
 * request), then opens the system installer and stops.
 */
public class AppVersionUpdateService extends Service {

    public static final String EXTRA_URL = "URL";

    private final Handler mainHandler = new Handler(Looper.getMainLooper());

    @Nullable
    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public int onStartCommand(Intent intent, int flags, final int startId) {
        final String url = intent == null ? null : intent.getStringExtra(EXTRA_URL);
        // With no URL there is nothing to do, so this start ends at once.
        if (TextUtils.isEmpty(url)) {
            stopSelf(startId);
            return START_NOT_STICKY;
        }
        // The download does blocking network I/O, which Android forbids on the main thread.
        new Thread(new Runnable() {
            @Override
            public void run() {
                File apk = null;
                try {
                    apk = AppUpdateTask.download(AppVersionUpdateService.this, url, new AppUpdateTask.ProgressListener() {
                        @Override
                        public void onProgress(int percent) {
                        }
                    });
                } catch (IOException e) {
                    e.printStackTrace();
                }
                final File file = apk;
                // The installer start and the Toast run on the main thread through the handler.
                mainHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        if (file != null) {
                            AppUpdateTask.install(AppVersionUpdateService.this, file);
                        } else {
                            Toast.makeText(AppVersionUpdateService.this, "新版本下载失败", Toast.LENGTH_SHORT).show();
                        }
                        // stopSelf(startId) only stops the service if no later start has come in,
                        // so a second download that is still running keeps it alive.
                        stopSelf(startId);
                    }
                });
            }
        }, "app-update").start();
        return START_NOT_STICKY;
    }
}
