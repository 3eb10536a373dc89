/*
 * Mutable value object for a chosen date range: a type code, the display text, start and end
 * dates, and the DatePickerDialog tab that should show it. DatePickerDialog clones it with
 * getClone and gives the clone to its pages. DayPagerView either writes into that shared copy or
 * builds a new one to report back.
 */
package com.solriro.zennelia.ui.widget.logic.datepicker;

import java.util.Date;

/**
 * 时间属性
 * 用来显示在界面上的
 */

public class DateProperty implements Cloneable{

    /**
     * 自己定义的选择的日期类型存在此,int类型
     */

    /**
     * 最近一天
     */
    public final static int CUSTOM_DAY_ONE = 1;
    /**
     * 最近两天
     */
    public final static int CUSTOM_DAY_TWO = 2;
    /**
     * 最近三天
     */
    public final static int CUSTOM_DAY_THREE = 3;
    /**
     * 最近一周
     */
    public final static int CUSTOM_DAY_RANGE = 10;
    /**
     * 最近一月
     */
    public final static int CUSTOM_MONTH_RANGE = 20;
    /**
     * 按日
     */
    public final static int CUSTOM_DAY = 8;
    /**
     * 全部
     */
    public final static int CUSTOM_ALL = 0;


    /**
     * These four codes are separate from the CUSTOM_* set above; no code in this package reads
     * them.
     */
    public final static int MONTH = 7;
    public final static int WEEK = 6;
    public final static int YESTERDAY = 5;
    public final static int TODAY = 4;

    /**
     * 日期选择类型
     */
    int dateType;
    /**
     * 日期显示的中文
     */
    private String dateOfChinese;

    /**
     * 开始日期
     */
    private Date startDate;
    /**
     * 结束日期
     */
    private Date endDate;

    /**
     * 日期选择界面的Tab：
     */
    private int dialogTab;

    /**
     * dialogTab takes a DatePickerDialog tab constant, and jumpToPager selects the tab by it.
     */
    public DateProperty(int dateType, String dateOfChinese, Date startDate, Date endDate, int dialogTab) {
        this.dateType = dateType;
        this.dateOfChinese = dateOfChinese;
        this.startDate = startDate;
        this.endDate = endDate;
        this.dialogTab = dialogTab;
    }

    /**
     * Object.clone copies the fields one by one, so both objects share their Date instances.
     * Because the class implements Cloneable the catch does not fire, and null would come back
     * only if it did.
     */
    public DateProperty getClone() {
        DateProperty clone = null;
        try {
            clone = (DateProperty) clone();
        } catch (CloneNotSupportedException e) {
            e.printStackTrace();
        }
        return clone;
    }

    public int getDateType() {
        return dateType;
    }

    /**
     * DayPagerView.getProperty sets CUSTOM_DAY (8) here; a RecentPagerView's type defaults to
     * CUSTOM_DAY_RANGE (10).
     */
    public void setDateType(int dateType) {
        this.dateType = dateType;
    }

    public String getDateOfChinese() {
        return dateOfChinese;
    }

    public void setDateOfChinese(String dateOfChinese) {
        this.dateOfChinese = dateOfChinese;
    }

    public Date getStartDate() {
        return startDate;
    }

    public void setStartDate(Date startDate) {
        this.startDate = startDate;
    }

    public Date getEndDate() {
        return endDate;
    }

    public void setEndDate(Date endDate) {
        this.endDate = endDate;
    }

    public int getDialogTab() {
        return dialogTab;
    }

    /**
     * Only the four DatePickerDialog tab constants move the selection in jumpToPager; any other
     * value is ignored there.
     */
    public void setDialogTab(int dialogTab) {
        this.dialogTab = dialogTab;
    }
}
