package com.solriro.zennelia.ui.widget.logic.datepicker;

/**
 * Month names shown by PersianDatePicker's month wheel when it displays names instead of numbers.
 */
public class PersianCalendarConstants {

    public static final String[] persianMonthNames = {"一月", "二月", "三月", "四月", "五月", "六月",
            "七月", "八月", "九月", "十月", "十一月", "十二月"};
}
