/*
 * Runs one data sync for the set of SynchronizeType values named in each start intent, and stops
 * itself once none of the syncs it began is still running. Each start with a non-empty set raises
 * a shared counter and subscribes to the sync on the io scheduler. Completion or error lowers the
 * counter through finished, and stopIfIdle calls stopSelf with the newest start id once the
 * counter is zero. A start with no names stops the service at once if nothing is running.
 */
package com.solriro.zennelia.service;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;
import android.support.annotation.Nullable;

import com.solriro.zennelia.AppServiceManager;
import com.solriro.zennelia.domain.service.sync.SynchronizeType;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.Set;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.schedulers.Schedulers;

/**
 * Syncs only the kinds of data named in the "ENUM_NAMES" extra (SynchronizeType names), e.g. after
 * the settings pages changed them, and stops when the last requested sync ends.
 */
public class FineGritSyncService extends Service {

    public static final String EXTRA_ENUM_NAMES = "ENUM_NAMES";

    private final CompositeDisposable disposables = new CompositeDisposable();
    private int running = 0;
    private int lastStartId;

    @Nullable
    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public int onStartCommand(Intent intent, int flags, final int startId) {
        ArrayList<String> names = intent == null ? null : intent.getStringArrayListExtra(EXTRA_ENUM_NAMES);
        Set<SynchronizeType> types = new HashSet<>();
        if (names != null) {
            for (String name : names) {
                // Each name must match a constant exactly, because valueOf throws on any other;
                // duplicate names collapse into one entry in the set.
                types.add(SynchronizeType.valueOf(name));
            }
        }
        synchronized (this) {
            // stopSelf(id) only stops the service when id is the newest start id, so a sync that
            // ends late cannot stop a start that came after it.
            lastStartId = startId;
            if (!types.isEmpty()) {
                running++;
            }
        }
        if (types.isEmpty()) {
            stopIfIdle(startId);
            return START_NOT_STICKY;
        }
        disposables.add(AppServiceManager.getDataSynchronizeService().sync(types)
                .subscribeOn(Schedulers.io())
                .subscribe(progress -> {
                }, throwable -> {
                    throwable.printStackTrace();
                    // An error counts as an end too; without this call the counter would never
                    // reach zero and the service would keep running.
                    finished();
                }, () -> finished()));
        return START_NOT_STICKY;
    }

    private synchronized void finished() {
        running--;
        stopIfIdle(lastStartId);
    }

    private synchronized void stopIfIdle(int startId) {
        if (running == 0) {
            stopSelf(startId);
        }
    }

    @Override
    public void onDestroy() {
        disposables.clear();
        super.onDestroy();
    }
}
