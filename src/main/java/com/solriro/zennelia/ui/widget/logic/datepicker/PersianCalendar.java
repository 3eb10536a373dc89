package com.solriro.zennelia.ui.widget.logic.datepicker;

import java.util.Calendar;
import java.util.GregorianCalendar;

/**
 * The calendar behind PersianDatePicker. In this app the picker's wheels hold Gregorian dates
 * (years from Calendar.YEAR, day counts from DateUtils.getDaysByYearMonth), so the "persian"
 * year, month (1-12) and day here are the Gregorian ones of the time this calendar holds.
 */
public class PersianCalendar extends GregorianCalendar {

    public PersianCalendar() {
        super();
    }

    public PersianCalendar(long millis) {
        super();
        setTimeInMillis(millis);
    }

    /**
     * @param month 1-12
     */
    public void setPersianDate(int year, int month, int day) {
        clear();
        set(year, month - 1, day);
    }

    public int getPersianYear() {
        return get(Calendar.YEAR);
    }

    /**
     * @return 1-12
     */
    public int getPersianMonth() {
        return get(Calendar.MONTH) + 1;
    }

    public int getPersianDay() {
        return get(Calendar.DAY_OF_MONTH);
    }

    /**
     * e.g. "2019年3月5日"
     */
    public String getPersianLongDate() {
        return getPersianYear() + "年" + getPersianMonth() + "月" + getPersianDay() + "日";
    }
}
