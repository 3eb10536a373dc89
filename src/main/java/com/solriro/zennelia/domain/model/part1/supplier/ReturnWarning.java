/*
 * Holds a supplier's return-reminder settings as three integer codes, each mapped to a snake_case
 * JSON key through Gson's SerializedName. The only constructor takes all three values, so the
 * initial type value of 1 is always overwritten when an object is built through it, and the
 * setters change each code afterwards.
 */
package com.solriro.zennelia.domain.model.part1.supplier;

import com.google.gson.annotations.SerializedName;
import com.solriro.zennelia.domain.Entity;

/**
 * @description : 退货提醒
 */
public class ReturnWarning extends Entity {

    /**
     *  退货提醒是否开启：1，开启退货提醒 2，关闭退货提醒
     */
    @SerializedName("return_warning_status")
    private int returnWarningStatus;

    /**
     * 退货提醒类型
     * 1 指定天数
     * 2 超过账期
     * 3 超过账期和指定天数
     */
    @SerializedName("return_warning_type")
    private int returnWarningType = 1;

    /**
     * 指定天数 开单超过XX天未退货视为过期
     */
    @SerializedName("return_warning_day")
    private int returnWarningDay;

    /**
     * Assigns the values as given, with no check against the documented ranges; a day count is
     * stored even when the type does not involve days.
     */
    public ReturnWarning(int returnWarningStatus, int returnWarningType, int returnWarningDay) {
        this.returnWarningStatus = returnWarningStatus;
        this.returnWarningType = returnWarningType;
        this.returnWarningDay = returnWarningDay;
    }

    public int getReturnWarningStatus() {
        return returnWarningStatus;
    }

    public void setReturnWarningStatus(int returnWarningStatus) {
        this.returnWarningStatus = returnWarningStatus;
    }

    public int getReturnWarningType() {
        return returnWarningType;
    }

    public void setReturnWarningType(int returnWarningType) {
        this.returnWarningType = returnWarningType;
    }

    public int getReturnWarningDay() {
        return returnWarningDay;
    }

    public void setReturnWarningDay(int returnWarningDay) {
        this.returnWarningDay = returnWarningDay;
    }
}
