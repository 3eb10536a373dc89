/*
 * Adds supplier fields to those of BaseClientRequest, sent through Gson under snake_case keys: an
 * opening debt as text, and the status, type and day count of the return reminder.
 */
package com.solriro.zennelia.domain.request;

import com.google.gson.annotations.SerializedName;

public class SupplierRequest extends BaseClientRequest {
    @SerializedName("opening_debt")
    private String debt;
    @SerializedName("return_warning_status")
    private int returnWarningStatus;                  // 退货提醒开关 0开，1关
    @SerializedName("return_warning_type")
    private int returnWarningType = 1;                    // 退货提醒类型:1,默认(如果来货超过回货时间) 2,从不
    @SerializedName("return_warning_day")
    private int returnWarningDay;                   // 退货提醒天数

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

    public String getDebt() {
        return debt;
    }

    public void setDebt(String debt) {
        this.debt = debt;
    }
}
