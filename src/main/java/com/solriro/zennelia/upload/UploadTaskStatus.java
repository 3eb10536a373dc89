/*
 * Integer codes for an upload task's state, in an int-def annotation that lint checks and that is
 * dropped after compiling. UploadTask starts every task at WAITING (0), and its setStatus calls a
 * listener callback only for CANCEL, COMPLETE, FAILED and EXCEPTION.
 */
package com.solriro.zennelia.upload;

import android.support.annotation.IntDef;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@IntDef({UploadTaskStatus.TASK_STATUS_WAITING, UploadTaskStatus.TASK_STATUS_UPLOADING, UploadTaskStatus.TASK_STATUS_COMPLETE, UploadTaskStatus.TASK_STATUS_CANCEL, UploadTaskStatus.TASK_STATUS_FAILED,
        UploadTaskStatus.TASK_STATUS_EXCEPTION, UploadTaskStatus.TASK_STATUS_RETRY})
@Retention(RetentionPolicy.SOURCE)
public @interface UploadTaskStatus {
    int TASK_STATUS_WAITING = 0;
    int TASK_STATUS_UPLOADING = 1;
    int TASK_STATUS_COMPLETE = 2;
    int TASK_STATUS_CANCEL = 3;
    int TASK_STATUS_FAILED = 4;
    int TASK_STATUS_EXCEPTION = 5;
    int TASK_STATUS_RETRY = 6;

}
