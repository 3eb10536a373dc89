/*
 * Integer codes for the numeric keyboard type, limited by IntDef to these three values and kept
 * only in source.
 */
package com.solriro.common;

import android.support.annotation.IntDef;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/***
 * 数字按键键盘的类型参数
 * 1：参数编译检查
 * 2：调用者方便看到参数意图
 */
@IntDef({KeyBoardNumberType.DECIMAL, KeyBoardNumberType.NEGATIVE, KeyBoardNumberType.POSITIVE})
@Retention(RetentionPolicy.SOURCE)
public @interface KeyBoardNumberType {
    int DECIMAL = 1;
    int NEGATIVE = 2;
    int POSITIVE = 3;
}
