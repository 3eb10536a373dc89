/*
 * Singleton that keeps a priority queue of upload tasks and runs them through an RxJava pipeline.
 * The pipeline compresses each image with Luban and posts it to the common upload service. Adding
 * a task starts nothing; startService() launches UploadService. startUpload polls the
 * highest-priority task, and each task that ends calls startNext, which polls the next one, so one
 * chain works through the queue task by task and stops the service once the queue is empty. stop()
 * cancels running uploads and saves the still-queued cacheable tasks as JSON in SharedPreferences.
 * checkCacheAndUpload() puts those tasks back and restarts the service.
 */
package com.solriro.zennelia.upload;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.util.Log;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.solriro.zennelia.AppServiceManager;
import com.solriro.zennelia.application.App;
import com.solriro.zennelia.domain.response.UploadImageResponse;
import com.solriro.zennelia.rxBus.RxUtils;
import com.solriro.zennelia.ui.widget.base.fresco.FrescoUtils;

import io.reactivex.Observable;
import io.reactivex.annotations.NonNull;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.BiPredicate;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.concurrent.PriorityBlockingQueue;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;

import top.zibin.luban.Luban;

public class UploadManager {
    /**
     * Private preferences file used only for the saved queue; checkCacheAndUpload clears the whole
     * file after reading it.
     */
    private static final String FILE_NAME = "solriro_upload_cache";
    /**
     * Initial capacity of the queue and the ceiling startUpload measures the running chains
     * against; the queue itself grows past it.
     */
    private static final int MAX_UPLOAD_REQUEST = 10;

    private static final String CACHE_KEY = "upload.cache.key";
    /**
     * Tasks waiting to upload, highest priority first; a task leaves the queue when it is polled
     * for upload, so in-flight tasks are not in it.
     */
    private PriorityBlockingQueue<UploadTask> queue;

    private boolean hasResetQueueFromCache = false;

    private static volatile UploadManager instance;
    private int maxRequestNumber = MAX_UPLOAD_REQUEST;

    /**
     * Number of upload chains currently running: raised each time a task is handed to
     * doUploadFile, lowered by startNext when that task ends.
     */
    private AtomicInteger mCurrentUploadingNumber = new AtomicInteger(0);
    /**
     * Holds every upload subscription so clearTask and stop can cancel them together; stop sets it
     * to null and startUpload creates a new one.
     */
    private CompositeDisposable mSubscriptions;

    private Gson gson;

    private SharedPreferences sPreferences;

    /**
     * Counts upload responses received, successful or not; it is only logged.
     */
    private int uploadImageTimes;

    private UploadManager() {
        gson = new Gson();
        sPreferences = App.getContext().getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE);
        queue = new PriorityBlockingQueue<>(MAX_UPLOAD_REQUEST, new Comparator<UploadTask>() {
            @Override
            public int compare(UploadTask o1, UploadTask o2) {
                return o2.getPriority() - o1.getPriority();//优先级高的元素排在队列前面
            }
        });

        mSubscriptions = new CompositeDisposable();
    }

    /**
     * Lazy double-checked singleton; the volatile field makes the fully built instance visible to
     * other threads.
     */
    public static UploadManager getInstance() {
        if (instance == null) {
            synchronized (UploadManager.class) {
                if (instance == null) {
                    instance = new UploadManager();
                }
            }
        }
        return instance;
    }


    @Nullable
    public UploadTask getUploadTask(String filePath) {
        if (TextUtils.isEmpty(filePath)) {
            return null;
        }
        UploadTask task = null;
        for (UploadTask item : queue) {
            if (item != null && TextUtils.equals(item.getFilePath(), filePath)) {
                task = item;
                break;
            }

        }
        return task;
    }

    /**
     * Returns a new list, never null, of queued tasks not yet COMPLETE; the queue's iterator does
     * not follow priority order, so neither does the list.
     */
    public List<UploadTask> getUnUploadList() {
        List<UploadTask> list = null;
        if (queue.size() > 0) {
            list = new ArrayList<>();
            for (UploadTask item : queue) {
                if (item != null && item.getStatus() != UploadTaskStatus.TASK_STATUS_COMPLETE) {
                    list.add(item);
                }
            }
        }
        if (list == null) {
            list = new ArrayList<>(0);
        }
        return list;
    }

    /**
     * Each entry is removed by path equality, since UploadTask.equals compares only file paths;
     * null or empty input does nothing.
     */
    public void removeTaskList(List<UploadTask> removeTaskList) {
        if (removeTaskList != null && removeTaskList.size() > 0) {
            for (UploadTask item : removeTaskList) {
                removeTask(item);
            }
        }
    }

    public void removeTaskByPath(String filePath) {
        UploadTask task = getUploadTask(filePath);
        removeTask(task);
    }

    public void removeTask(UploadTask task) {
        if (task != null) {
            // queue.remove uses equals, so one queued task with the same path is removed, not
            // necessarily this instance.
            queue.remove(task);
        }
    }

    /**
     * Null is ignored, and nothing stops the same path from being queued twice; adding does not
     * start the service.
     */
    public void addUploadTask(UploadTask task) {

        if (task != null) {
            queue.add(task);
        }

        Log.e("tag", "queue size " + queue.size());
    }

    /**
     * @param filePath         文件路径
     * @param fileType         文件类型
     * @param fileUploadName   文件上传key
     */
    public void addUploadTaskByPath(String fileType, String filePath, String fileUploadName) {
        // Other settings keep the builder defaults: normal priority, saved on stop, three retries,
        // file kept after upload. The 100 ms delay holds the response back before it reaches the
        // subscriber.
        UploadTask task = UploadTask.newBuilder()
                .fileUploadName(fileUploadName)
                .filePath(filePath)
                .fileType(fileType)
                .delay(100, TimeUnit.MILLISECONDS)
                .builder();
        addUploadTask(task);
    }

    /**
     * Reads the JSON list written by stop(); an absent or empty value yields a new empty list.
     */
    public List<UploadTask> getCacheTaskList() {
        String cacheData = sPreferences.getString(CACHE_KEY, "");
        Log.e("tag", "read task from cache : " + cacheData);
        if (TextUtils.isEmpty(cacheData)) {
            return new ArrayList<>();
        }
        return gson.fromJson(cacheData, new TypeToken<ArrayList<UploadTask>>() {
        }.getType());
    }

    /**
     * Restores the tasks saved by stop() and starts the service only if there were any. It then
     * clears the preferences file so the same tasks are not restored a second time.
     */
    public void checkCacheAndUpload() {
        hasResetQueueFromCache = true;
        List<UploadTask> cacheList = getCacheTaskList();
        if (cacheList != null && cacheList.size() > 0) {
            queue.addAll(cacheList);
            startService();
        }
        SharedPreferences.Editor editor = sPreferences.edit();
        editor.clear().apply();
    }

    /**
     * Always empties the queue; only when onlyTask is true are running uploads cancelled too, and
     * a cancelled chain calls neither consumer, so it does not reach startNext.
     */
    public void clearTask(boolean onlyTask) {
        queue.clear();
        if (onlyTask && mSubscriptions != null) {
            mSubscriptions.clear();
        }
    }

    public void startService() {
        Intent intent = new Intent(App.getContext(), UploadService.class);
        App.getContext().startService(intent);
    }

    public void stopService() {
        Intent intent = new Intent(App.getContext(), UploadService.class);
        App.getContext().stopService(intent);
    }

    /**
     * Cancels every running upload, then saves the queued tasks that are cacheable and have both a
     * file type and a path. In-flight tasks were already polled, so they are not saved. The write
     * always replaces the previous value; an empty list is stored as "[]".
     */
    public void stop() {
        if (mSubscriptions != null) {
            //取消所有事件流
            mSubscriptions.clear();
            mSubscriptions = null;
        }

        List<UploadTask> cacheList = new ArrayList<>();
        for (UploadTask item : queue) {
            if (item != null && item.isCache() && !TextUtils.isEmpty(item.getFileType())
                    && !TextUtils.isEmpty(item.getFilePath())) {
                cacheList.add(item);
            }
        }
        String gsonValue = gson.toJson(cacheList);
        Log.e("tag", "write task to cache : " + gsonValue);
        SharedPreferences.Editor editor = sPreferences.edit();
        editor.putString(CACHE_KEY, gsonValue).apply();
    }

    protected void startUpload() {
        // Room left under the cap: with 3 chains running it is 10 - 3 = 7; the clamp keeps it at 0
        // when more than 10 are running.
        int canRunTaskCount = MAX_UPLOAD_REQUEST - mCurrentUploadingNumber.get();
        if (canRunTaskCount < 0) {
            canRunTaskCount = 0;
        }
        int mTaskSize = Math.min(canRunTaskCount, queue.size());
        // Starts one chain whenever the queue has tasks; an empty queue stops the service.
        if (queue.size() > 0) {
            // stop() may have set the composite to null, so a new one is made before any
            // subscription is added.
            if (mSubscriptions == null) {
                mSubscriptions = new CompositeDisposable();
            }
            mCurrentUploadingNumber.incrementAndGet();
            // A task rejected before any request (bad path or type, missing file) frees its slot
            // right away through startNext.
            if (!doUploadFile(queue.poll())) startNext();
        } else {
            //文件上传结束，停止后台Service
            stopService();
        }
    }

    /**
     * Called for each task that ended, from either consumer or after a rejection. It releases that
     * task's slot, then takes the next task into the same slot, so a chain processes tasks one
     * after another. Consecutive rejected tasks recurse through here until a valid one starts or
     * the queue is empty.
     */
    private void startNext() {
        mCurrentUploadingNumber.decrementAndGet();
        if (queue.size() > 0) {
            UploadTask task = queue.poll();
            if (task != null) {
                mCurrentUploadingNumber.incrementAndGet();
                if (!doUploadFile(task)) startNext();
            }
        } else {
            //文件上传结束，停止后台Service
            stopService();
        }
    }

    /**
     * Returns false, after marking the task FAILED, when the task cannot be attempted. Returns
     * true once the pipeline is subscribed; from then on, calling startNext is left to the
     * consumers below.
     */
    private boolean doUploadFile(final UploadTask uploadTask) {

        if (TextUtils.isEmpty(uploadTask.getFilePath()) || TextUtils.isEmpty(uploadTask.getFileType())) {
            uploadTask.setStatus(UploadTaskStatus.TASK_STATUS_FAILED);
            Log.e("is upload success", "file  is empty type or is empty file path");
            return false;
        }
        final File uploadFile = new File(uploadTask.getFilePath());
        if (!uploadFile.exists() || uploadFile.isDirectory()) {
            uploadTask.setStatus(UploadTaskStatus.TASK_STATUS_FAILED);
            Log.e("is upload success", "file  is not exists or is directory");
            return false;
        }
        // Retry resubscribes from the top, so a retried attempt compresses the file again as well
        // as uploading it again.
        Disposable subscription = Observable.just(uploadFile)
                .map(new Function<File, File>() {
                    @Override
                    public File apply(@NonNull File uploadFile) throws Exception {
                        // The first file Luban outputs is what gets uploaded; uploadFile still
                        // refers to the original for the success branch.
                        return Luban.with(App.getContext()).load(uploadFile).get().get(0);
                    }
                })
                .flatMap(new Function<File, Observable<UploadImageResponse>>() {
                    @Override
                    public Observable<UploadImageResponse> apply(@NonNull File compressFile) throws Exception {
                        return AppServiceManager.getCommonService().uploadImage(compressFile, uploadTask.getFileUploadName());
                    }
                })
                .compose(RxUtils.<UploadImageResponse>applySchedulers())
                .delay(uploadTask.getDelay(), uploadTask.getTimeUnit())
                .retry(new BiPredicate<Integer, Throwable>() {
                    @Override
                    public boolean test(@NonNull Integer failures, @NonNull Throwable throwable) throws Exception {
                        return throwable instanceof IOException && failures < uploadTask.getRetryTimes();
                    }
                })
                .subscribe(new Consumer<UploadImageResponse>() {
                    @Override
                    public void accept(@NonNull UploadImageResponse uploadImageResponse) throws Exception {
                        // A response that arrives but reports failure marks the task FAILED;
                        // thrown errors mark it EXCEPTION instead.
                        if (uploadImageResponse.isSuccess()) {
                            uploadTask.setStatus(UploadTaskStatus.TASK_STATUS_COMPLETE);
                            // With deletion requested, the original file is deleted, not the
                            // compressed copy; otherwise the original is handed to
                            // FrescoUtils.setCachedImageOnDisk with the returned URL.
                            if (uploadTask.isDeleteAfterUpload()) {
                                if (uploadFile.exists()) {
                                    uploadFile.delete();
                                }
                            } else {
                                FrescoUtils.setCachedImageOnDisk(uploadImageResponse.getAvatarUrl(), uploadImageResponse.getAvatarUrl(), uploadFile);
                            }
                        } else {
                            uploadTask.setStatus(UploadTaskStatus.TASK_STATUS_FAILED);
                        }
                        uploadImageTimes++;
                        Log.e("图片上传次数:", uploadImageTimes + "");
                        // Whatever the response says, the slot is released and the next task is
                        // started.
                        startNext();
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(@NonNull Throwable throwable) throws Exception {
                        uploadTask.setStatus(UploadTaskStatus.TASK_STATUS_EXCEPTION);
                        throwable.printStackTrace();
                        Log.e("uploadManager", "file  is upload error :" + throwable.getMessage());

                        startNext();
                    }
                });
        // Added to the composite so clearTask(true) and stop() can cancel it.
        mSubscriptions.add(subscription);

        return true;
    }

}
