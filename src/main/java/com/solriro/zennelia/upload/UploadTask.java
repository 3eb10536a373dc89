/*
 * Describes one file to upload: its path, type, upload name, priority, retry count and delay, and
 * whether it is saved on stop or deleted after success. Instances come only from Builder, which
 * fills in defaults. After that, only status and progress change, and each change is passed to the
 * optional listener. Equality and hash use the file path alone; UploadManager's queue relies on
 * this to find and remove tasks, and it treats two tasks for the same file as equal.
 */
package com.solriro.zennelia.upload;

import android.support.annotation.IntRange;
import android.text.TextUtils;

import java.util.concurrent.TimeUnit;

public class UploadTask {
    private final String filePath;
    /**
     * Starts at WAITING; UploadManager's upload code sets COMPLETE, FAILED or EXCEPTION.
     */
    private int status;
    /**
     * Higher values are polled first by UploadManager's queue.
     */
    private final int priority;
    /**
     * When true, UploadManager.stop() saves the task if it is still queued.
     */
    private final boolean isCache;
    private int progress;
    private final boolean isNotification;
    private final long delay;
    private final TimeUnit timeUnit;
    private final boolean isDeleteAfterUpload;
    private final int retryTimes;
    private final String fileType;
    private final UploadListener uploadListener;
    private final UploadNotificationConfig notificationConfig;
    private final String fileUploadName;

    private UploadTask(Builder builder) {
        this.filePath = builder.filePath;
        this.status = UploadTaskStatus.TASK_STATUS_WAITING;//default wait to upload
        this.priority = builder.priority;
        this.isCache = builder.isCache;
        this.progress = 0;
        this.isNotification = builder.isNotification;
        this.delay = builder.delay;
        this.timeUnit = builder.timeUnit;
        this.isDeleteAfterUpload = builder.isDeleteAfterUpload;
        // A negative count falls back to 3; 0 is kept and means an IOException is not retried.
        this.retryTimes = builder.retryTimes >= 0 ? builder.retryTimes : 3;
        this.fileType = builder.fileType;
        this.uploadListener = builder.uploadListener;
        this.notificationConfig = builder.notificationConfig;
        this.fileUploadName = builder.fileUploadName;
    }

    public String getFileUploadName() {
        return fileUploadName;
    }

    /**
     * Widens the stored whole percentage to a float.
     */
    public float getProgress() {
        return progress;
    }

    public boolean isNotification() {
        return isNotification;
    }

    public long getDelay() {
        return delay;
    }

    public TimeUnit getTimeUnit() {
        return timeUnit;
    }

    public boolean isDeleteAfterUpload() {
        return isDeleteAfterUpload;
    }

    public int getRetryTimes() {
        return retryTimes;
    }

    public UploadListener getUploadListener() {
        return uploadListener;
    }

    public boolean isCache() {
        return isCache;
    }

    public int getPriority() {
        return priority;
    }

    public int getStatus() {
        return status;
    }

    public String getFilePath() {
        return filePath;
    }

    public String getFileType() {
        return fileType;
    }

    public UploadNotificationConfig getNotificationConfig() {
        return notificationConfig;
    }

    public static Builder newBuilder() {
        return new Builder();
    }

    @Override
    public boolean equals(Object obj) {
        if (obj == null) {
            return false;
        }
        UploadTask mTargetTask = (UploadTask) obj;
        return TextUtils.equals(getFilePath(), mTargetTask.getFilePath());
    }

    @Override
    public int hashCode() {
        return filePath != null ? filePath.hashCode() : 0;
    }

    /**
     * Stores the status and, if a listener is set, calls the callback for CANCEL, COMPLETE,
     * EXCEPTION or FAILED synchronously on the caller's thread. WAITING is filtered out, and
     * UPLOADING, RETRY or other values match no case, so they notify nothing.
     */
    public void setStatus(int status) {
        this.status = status;
        if (this.uploadListener != null&&status !=UploadTaskStatus.TASK_STATUS_WAITING) {
            switch (status) {
                case UploadTaskStatus.TASK_STATUS_CANCEL:
                    this.uploadListener.onUploadCancel();
                    break;
                case UploadTaskStatus.TASK_STATUS_COMPLETE:
                    this.uploadListener.onUploadSuccess();
                    break;
                case UploadTaskStatus.TASK_STATUS_EXCEPTION:
                    this.uploadListener.onUploadException();
                    break;
                case UploadTaskStatus.TASK_STATUS_FAILED:
                    this.uploadListener.onUploadFailed();
                    break;

            }

        }
    }

    /**
     * The 0 to 100 range is a lint annotation only and is not checked at run time; the listener is
     * told on every call, even when the value is unchanged.
     */
    public void setProgress(@IntRange(from = 0, to = 100) int progress) {
        this.progress = progress;

        if (this.uploadListener != null) {
            this.uploadListener.onProgressChange(progress);
        }
    }

    @Override
    public String toString() {
        return "UploadTask{" +
                "filePath='" + filePath + '\'' +
                ", fileUploadName='" + fileUploadName + '\'' +
                ", status=" + status +
                ", priority=" + priority +
                ", isCache=" + isCache +
                ", progress=" + progress +
                ", isNotification=" + isNotification +
                ", delay=" + delay +
                ", timeUnit=" + timeUnit +
                ", isDeleteAfterUpload=" + isDeleteAfterUpload +
                ", retryTimes=" + retryTimes +
                ", fileType='" + fileType + '\'' +
                ", uploadListener=" + uploadListener +
                ", notificationConfig=" + notificationConfig +
                '}';
    }

    /**
     * Collects the settings for a task; its private constructor means instances come from
     * UploadTask.newBuilder().
     */
    public static class Builder {
        private String filePath;
        private String fileUploadName;
        private int priority;
        private boolean isCache;
        private boolean isNotification;
        private long delay;
        private TimeUnit timeUnit;
        private boolean isDeleteAfterUpload;
        private int retryTimes;
        private String fileType;
        private UploadListener uploadListener;
        private UploadNotificationConfig notificationConfig;

        /**
         * Defaults: normal priority, saved on stop, no notification, no delay, three retries, file
         * kept. fileType starts empty and filePath null, and UploadManager rejects a task missing
         * either, so both must be set.
         */
        private Builder() {
            this.priority = UploadPriority.PRIORITY_NORMAL;
            this.isCache = true;
            this.isNotification = false;
            this.delay = 0L;
            this.timeUnit = TimeUnit.MILLISECONDS;
            this.isDeleteAfterUpload = false;
            this.retryTimes = 3;
            this.fileType = "";
        }

        public Builder filePath(String filePath) {
            this.filePath = filePath;
            return this;
        }

        public Builder setPriority(int priority) {
            this.priority = priority;
            return this;
        }

        public Builder notification(boolean isNotification) {
            this.isNotification = isNotification;
            return this;
        }

        public Builder cache(boolean isCache) {
            this.isCache = isCache;
            return this;
        }

        /**
         * Delay and unit are passed together to Rx delay, which holds back the upload response
         * before it is delivered.
         */
        public Builder delay(long delay, TimeUnit timeUnit) {
            this.delay = delay;
            this.timeUnit = timeUnit;
            return this;
        }

        public Builder deleteAfterUpload(boolean isDeleteAfterUpload) {
            this.isDeleteAfterUpload = isDeleteAfterUpload;
            return this;
        }

        /**
         * A negative value becomes 3 when the task is built.
         */
        public Builder retryTime(int retryTimes) {
            this.retryTimes = retryTimes;
            return this;
        }

        public Builder fileType(String fileType) {
            this.fileType = fileType;
            return this;
        }

        public Builder setUploadListener(UploadListener listener) {
            this.uploadListener = listener;
            return this;
        }

        public Builder setNotificationConfig(UploadNotificationConfig config) {
            this.notificationConfig = config;
            return this;
        }

        public Builder fileUploadName(String fileUploadName) {
            this.fileUploadName = fileUploadName;
            return this;
        }

        /**
         * Builds without checking anything; path and type are checked only when the upload is
         * attempted.
         */
        public UploadTask builder() {
            return new UploadTask(this);
        }


    }
}
