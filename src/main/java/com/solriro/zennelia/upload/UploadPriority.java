/*
 * Priority levels for upload tasks. UploadManager's queue polls higher values first, so HIGH (3)
 * goes before NORMAL (2), the builder default.
 */
package com.solriro.zennelia.upload;

import android.support.annotation.IntDef;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@IntDef({UploadPriority.PRIORITY_LOW,UploadPriority.PRIORITY_NORMAL,UploadPriority.PRIORITY_HIGH})
@Retention(RetentionPolicy.SOURCE)
public @interface UploadPriority {
    int PRIORITY_LOW = 1;
    int PRIORITY_NORMAL = 2;
    int PRIORITY_HIGH = 3;
}
