/*
 * Integer codes for add, delete, update and search, limited by IntDef to these four values and
 * kept only in source.
 */
package com.solriro.zennelia;

import android.support.annotation.IntDef;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * 操作类型：增、删、改、查
 */
@IntDef({Operation.Add, Operation.Delete, Operation.Search, Operation.Update})
@Retention(RetentionPolicy.SOURCE)
public @interface Operation {
    int Add = 1;
    int Delete = 2;
    int Update = 3;
    int Search = 4;
}
