/*
 * Runs the app's background jobs inside Robolectric, which records alarms and service starts but
 * does not run services, so each test fires the recorded alarm or fetches the recorded start
 * intent and builds the service itself. The sync tests check the local store after SyncDataService
 * runs, or that it cancels its alarm and stops itself when logged out. The upload tests write
 * files to the cache directory, queue them in the UploadManager singleton, then read task statuses
 * and the Backend's stored images. Tests that change shared singletons undo it in finally blocks.
 */
package com.solriro.zennelia.core;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlarmManager;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Looper;
import android.util.Base64;

import com.facebook.drawee.backends.pipeline.Fresco;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.solriro.zennelia.AppServiceManager;
import com.solriro.zennelia.domain.service.customer.CustomerService;
import com.solriro.zennelia.domainImpl.service.sync.DataSynchronizeServiceImpl;
import com.solriro.zennelia.service.sync.SyncDataService;
import com.solriro.zennelia.service.sync.SyncManager;
import com.solriro.zennelia.testing.Backend;
import com.solriro.zennelia.testing.Login;
import com.solriro.zennelia.upload.UploadManager;
import com.solriro.zennelia.upload.UploadPriority;
import com.solriro.zennelia.upload.UploadService;
import com.solriro.zennelia.upload.UploadTask;
import com.solriro.zennelia.upload.UploadTaskStatus;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlarmManager;

import java.io.File;
import java.io.FileOutputStream;
import java.lang.reflect.Constructor;
import java.lang.reflect.Method;
import java.util.concurrent.Callable;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;

/** The background jobs: the periodic sync (alarm → SyncDataService) and the image upload queue (UploadService). */
@RunWith(RobolectricTestRunner.class)
public class SyncUploadTest {

    /** A 1x1 PNG, small enough that the compressor sends it as it is. */
    private static final String PNG = "iVBORw0KGgoAAAANSUhEUgAAAAEAAAABCAYAAAAfFcSJAAAADUlEQVR42mNkYPhfDwAChwGA60e6kgAAAABJRU5ErkJggg==";

    /** A customer frozen on the server after login reaches the local store when the sync alarm fires. */
    @Test
    public void syncAlarmStartsServiceThatPullsServerChanges() throws Exception {
        Login.owner();
        final CustomerService customers = AppServiceManager.getCustomerService();
        // Changes the server copy only; blockingFirst waits for the request, so the server state
        // is set before the sync runs.
        customers.freeze(2, true).blockingFirst();
        SyncManager sync = SyncManager.getInstance();
        try {
            // The local store does not yet see the freeze, so a later true can only come from the
            // sync.
            assertFalse(customers.customerOfId(2).isFreeze());
            // Stopping before starting up makes this test's startup the one that schedules the
            // alarm read below.
            sync.stop();
            sync.startup();
            Application app = RuntimeEnvironment.getApplication();
            ShadowAlarmManager.ScheduledAlarm alarm =
                    shadowOf((AlarmManager) app.getSystemService(Context.ALARM_SERVICE)).getNextScheduledAlarm();
            // The repeating interval is 10 minutes: 10 × 60 × 1000 = 600000 ms.
            assertEquals(10 * 60 * 1000L, alarm.getIntervalMs());
            // Firing the alarm's PendingIntent only records a service start; the next line builds
            // SyncDataService with that recorded intent and runs its start command.
            alarm.operation.send();
            // startCommand(0, 1): no flags, start id 1.
            Robolectric.buildService(SyncDataService.class, started(SyncDataService.class)).create().startCommand(0, 1);
            // Polled, because the freeze reaches the local store only after the sync's requests
            // finish.
            assertTrue(waitFor(new Callable<Boolean>() {
                @Override
                public Boolean call() {
                    return customers.customerOfId(2).isFreeze();
                }
            }));
        } finally {
            // Stops the alarm and unfreezes the server copy even when an assertion failed, so
            // later tests find the customer as before.
            sync.stop();
            customers.freeze(2, false).blockingFirst();
        }
    }

    /** A queued photo goes to POST images; the task completes and the returned URL serves it from the disk cache. */
    @Test
    public void queuedImageIsUploadedByTheUploadService() throws Exception {
        Login.owner();
        Application app = RuntimeEnvironment.getApplication();
        // A real file is written because the queue works from file paths.
        File photo = new File(app.getCacheDir(), "receipt.png");
        try (FileOutputStream out = new FileOutputStream(photo)) {
            out.write(Base64.decode(PNG, Base64.DEFAULT));
        }
        UploadManager manager = UploadManager.getInstance();
        // Queues the file under its path; getUploadTask looks the same task up by that path.
        manager.addUploadTaskByPath("image/*", photo.getPath(), "receipt.png");
        final UploadTask task = manager.getUploadTask(photo.getPath());
        // Records the service start that started() then finds.
        manager.startService();
        Robolectric.buildService(UploadService.class, started(UploadService.class)).create().startCommand(0, 1);
        waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                // Waits only until the task leaves WAITING and then asserts COMPLETE, so a failed
                // upload shows its own status instead of timing out.
                return task.getStatus() != UploadTaskStatus.TASK_STATUS_WAITING;
            }
        });
        assertEquals(UploadTaskStatus.TASK_STATUS_COMPLETE, task.getStatus());
        JsonArray images = JsonParser.parseString(Backend.get().stored("images")).getAsJsonArray();
        // The newest stored image is taken as this upload.
        JsonObject last = images.get(images.size() - 1).getAsJsonObject();
        assertEquals("receipt.png", last.get("name").getAsString());
        // The size the server stored must equal the file's byte length.
        assertEquals(photo.length(), last.get("size").getAsLong());
        // The returned URL must already be in Fresco's disk cache, so showing it later needs no
        // download.
        assertTrue(Fresco.getImagePipeline().isInDiskCacheSync(Uri.parse(last.get("url").getAsString())));
    }

    /** After logging out, the alarm's run syncs nothing: it cancels the alarm and stops its service. */
    @Test
    public void syncAlarmAfterLogoutStopsItself() {
        // Clearing the user info logs the app out before the alarm is scheduled.
        AppServiceManager.getUserInfoService().clearAllInfo();
        SyncManager sync = SyncManager.getInstance();
        sync.stop();
        sync.startup();
        Application app = RuntimeEnvironment.getApplication();
        ShadowAlarmManager alarms = shadowOf((AlarmManager) app.getSystemService(Context.ALARM_SERVICE));
        while (shadowOf(app).getNextStoppedService() != null) ; // stops reported by earlier tests' services
        // Built without an intent, since only the start command matters; with nobody logged in it
        // must cancel the alarm and stop itself, which the two assertions check.
        Robolectric.buildService(SyncDataService.class).create().startCommand(0, 1);
        assertNull(alarms.getNextScheduledAlarm());
        assertEquals(SyncDataService.class.getName(), shadowOf(app).getNextStoppedService().getComponent().getClassName());
    }

    /** A photo gone from disk fails, one the server refuses ends in EXCEPTION, and the queue still goes on to the next. */
    @Test
    public void badUploadsDoNotHoldUpTheQueue() throws Exception {
        Login.owner();
        Application app = RuntimeEnvironment.getApplication();
        // An empty file the server refuses, a good image, and a path never created on disk give
        // the three outcomes.
        File empty = new File(app.getCacheDir(), "empty.png");
        assertTrue(empty.createNewFile());
        File good = new File(app.getCacheDir(), "good.png");
        try (FileOutputStream out = new FileOutputStream(good)) {
            out.write(Base64.decode(PNG, Base64.DEFAULT));
        }
        UploadManager manager = UploadManager.getInstance();
        final UploadTask gone = task(new File(app.getCacheDir(), "gone.png"), UploadPriority.PRIORITY_HIGH);
        final UploadTask refused = task(empty, UploadPriority.PRIORITY_NORMAL);
        final UploadTask fine = task(good, UploadPriority.PRIORITY_LOW);
        // Added in the reverse of their priority order; the wait below is on the lowest-priority
        // task only, and the other two are checked after it.
        manager.addUploadTask(fine);
        manager.addUploadTask(refused);
        manager.addUploadTask(gone);
        manager.startService();
        Robolectric.buildService(UploadService.class, started(UploadService.class)).create().startCommand(0, 1);
        waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return fine.getStatus() != UploadTaskStatus.TASK_STATUS_WAITING;
            }
        });
        // A missing file ends in FAILED and a refused upload in EXCEPTION, yet the good image is
        // still stored.
        assertEquals(UploadTaskStatus.TASK_STATUS_FAILED, gone.getStatus());
        assertEquals(UploadTaskStatus.TASK_STATUS_EXCEPTION, refused.getStatus());
        assertEquals(UploadTaskStatus.TASK_STATUS_COMPLETE, fine.getStatus());
        assertTrue(Backend.get().stored("images").contains("good.png"));
    }

    /** Tasks still queued when the upload service dies are kept, and the next app start queues them again and restarts it. */
    @Test
    public void queuedUploadsSurviveTheServiceAndResumeAtNextStart() {
        Application app = RuntimeEnvironment.getApplication();
        // The file is never created: queuing, keeping and restoring here work on the path alone.
        String path = new File(app.getCacheDir(), "later.png").getPath();
        UploadManager manager = UploadManager.getInstance();
        try {
            manager.addUploadTaskByPath("image/*", path, "later.png");
            // Creating and destroying the service while the task is queued; the task must outlive
            // it in the cache that checkCacheAndUpload reads later.
            Robolectric.buildService(UploadService.class).create().destroy();
            // Empties the in-memory queue while the cached copy remains for the restore below.
            manager.clearTask(false);
            assertNull(manager.getUploadTask(path));
            // Reads the cached tasks back into the queue, starts the service and empties the cache
            // list, which the three assertions check.
            manager.checkCacheAndUpload();
            assertEquals("later.png", manager.getUploadTask(path).getFileUploadName());
            assertNotNull(started(UploadService.class));
            assertTrue(manager.getCacheTaskList().isEmpty());
        } finally {
            // Clears the queue whatever the outcome, so the never-created file is not picked up by
            // later tests.
            manager.clearTask(false);
        }
    }

    /** A full sync's table writers end with the run: none of its pool threads is left alive after it. */
    @Test
    public void fullSyncLeavesNoPoolThreadsBehind() throws Exception {
        Login.owner();
        Application app = RuntimeEnvironment.getApplication();
        // The chunk class is not public, so it is loaded by name and its constructor and
        // syncDataImpl are opened by reflection.
        final String chunkClass = "com.solriro.zennelia.domainImpl.service.sync.BigDataSynchronizeChunk";
        Constructor<?> constructor = Class.forName(chunkClass).getDeclaredConstructor(Context.class, SharedPreferences.class);
        constructor.setAccessible(true);
        final Object chunk = constructor.newInstance(app, app.getSharedPreferences("full_sync", Context.MODE_PRIVATE));
        ((DataSynchronizeServiceImpl.AbstractDataSynchronizeChunk) chunk).setMaxProgress(100);
        final Method sync = chunk.getClass().getDeclaredMethod("syncDataImpl", ObservableEmitter.class, long.class, String.class);
        sync.setAccessible(true);
        Observable.create(new ObservableOnSubscribe<Integer>() {
            @Override
            public void subscribe(ObservableEmitter<Integer> emitter) throws Exception {
                // Invoked inside Observable.create so the chunk gets a real emitter;
                // assertComplete right after subscribing requires the run to have completed the
                // emitter before invoke returns.
                sync.invoke(chunk, emitter, 1L, "units\u0444id\u0444\u176ecolors\u0444id\u0444");
            }
        }).test().assertComplete();
        // Completion alone does not show the writers stopped, so every live thread is checked;
        // matching on a class name that starts with the chunk's name also catches its nested and
        // anonymous thread classes.
        assertTrue(waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                for (Thread thread : Thread.getAllStackTraces().keySet()) {
                    if (thread.getClass().getName().startsWith(chunkClass) && thread.isAlive()) return false;
                }
                return true;
            }
        }));
    }

    /**
     * retryTime(0) stops failed tasks from being retried, so each task ends in its first outcome.
     */
    private static UploadTask task(File file, int priority) {
        return UploadTask.newBuilder().filePath(file.getPath()).fileType("image/*").fileUploadName(file.getName())
                .setPriority(priority).retryTime(0).builder();
    }

    /** The next start of that service that the app asked for (other services may have been started first), or null. */
    private static Intent started(Class<?> service) {
        // Each getNextStartedService call consumes one recorded start, so starts of other services
        // met on the way are dropped.
        Intent intent;
        while ((intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService()) != null) {
            if (service.getName().equals(intent.getComponent().getClassName())) {
                return intent;
            }
        }
        return null;
    }

    /** Polls (idling the main looper) for up to 30 s until the condition holds. */
    private static boolean waitFor(Callable<Boolean> condition) throws Exception {
        // 600 rounds of idle, check and 50 ms sleep give the 30 s; on timeout it returns false
        // instead of throwing, so callers assert the result or the state it waited for.
        for (int i = 0; i < 600; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.call()) {
                return true;
            }
            Thread.sleep(50);
        }
        return false;
    }
}
