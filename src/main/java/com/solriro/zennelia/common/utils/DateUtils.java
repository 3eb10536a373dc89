package com.solriro.zennelia.common.utils;

import android.text.TextUtils;

import com.google.gson.JsonElement;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

/**
 * Date parsing and formatting. The backend writes times as "yyyy-MM-dd HH:mm:ss" in local time.
 */
public class DateUtils {

    public static final String DATE_FORMAT_DAY_ENGLISH = "yyyy-MM-dd";
    public static final String DATE_FORMAT_DATETIME = "yyyy-MM-dd HH:mm:ss";
    public static final String DATE_FORMAT_YEAR_MONTH_DAY = "yyyy年MM月dd日";

    /**
     * A shared calendar holding the current time when the class loads.
     */
    public static Calendar calendar = Calendar.getInstance();

    /**
     * The patterns dateStringToDate tries, longest first.
     */
    private static final String[] PARSE_PATTERNS = {DATE_FORMAT_DATETIME, "yyyy-MM-dd HH:mm", DATE_FORMAT_DAY_ENGLISH};

    public static String formatDateTime(String format, Date date) {
        if (date == null) {
            return "";
        }
        return new SimpleDateFormat(format, Locale.getDefault()).format(date);
    }

    /**
     * Server time string to epoch millis; null, JSON null, empty or unparsable text gives 0.
     */
    public static long dateStringToLong(JsonElement element) {
        if (element == null || element.isJsonNull()) {
            return 0;
        }
        Date date = dateStringToDate(element.getAsString());
        return date == null ? 0 : date.getTime();
    }

    /**
     * Parses "yyyy-MM-dd HH:mm:ss", "yyyy-MM-dd HH:mm" or "yyyy-MM-dd"; null when none fits.
     */
    public static Date dateStringToDate(String dateString) {
        if (TextUtils.isEmpty(dateString)) {
            return null;
        }
        for (String pattern : PARSE_PATTERNS) {
            Date date = formatStringByFormat(dateString, pattern);
            if (date != null) {
                return date;
            }
        }
        return null;
    }

    /**
     * Parses dateString with format; null when it does not fit.
     */
    public static Date formatStringByFormat(String dateString, String format) {
        if (TextUtils.isEmpty(dateString)) {
            return null;
        }
        SimpleDateFormat dateFormat = new SimpleDateFormat(format, Locale.getDefault());
        dateFormat.setLenient(false);
        try {
            return dateFormat.parse(dateString);
        } catch (ParseException e) {
            return null;
        }
    }

    /**
     * Rewrites a date string from one format into another; the input unchanged when it does not
     * fit fromFormat.
     */
    public static String reformatStringDate(String dateString, String fromFormat, String toFormat) {
        Date date = formatStringByFormat(dateString, fromFormat);
        return date == null ? dateString : formatDateTime(toFormat, date);
    }

    /**
     * The time shown in lists: "yyyy-MM-dd HH:mm".
     */
    public static String customerFormatDate(Date date) {
        return formatDateTime("yyyy-MM-dd HH:mm", date);
    }

    public static String formatDate(Date date) {
        return formatDateTime(DATE_FORMAT_DAY_ENGLISH, date);
    }

    public static String formatDataTime(Date date) {
        return formatDateTime(DATE_FORMAT_DATETIME, date);
    }

    public static String formatDateWithTime(Date date) {
        return formatDateTime("yyyy-MM-dd HH:mm", date);
    }

    public static String formatDateSlash(long time) {
        return formatDateTime("yyyy/MM/dd", new Date(time));
    }

    public static String formatDateSlash2(long time) {
        return formatDateTime("yyyy/MM/dd HH:mm", new Date(time));
    }

    /**
     * The day part of a server time string, e.g. "2019-03-01 10:00:00" gives "2019-03-01".
     */
    public static String dateToStringByDay(String dateString) {
        Date date = dateStringToDate(dateString);
        return date == null ? "" : formatDate(date);
    }

    /**
     * end - start in milliseconds.
     */
    public static long subtractDate(Date start, Date end) {
        return end.getTime() - start.getTime();
    }

    /**
     * Number of days in a month; month counts from 1 (January).
     */
    public static int getDaysByYearMonth(int year, int month) {
        Calendar c = Calendar.getInstance();
        c.clear();
        c.set(Calendar.YEAR, year);
        c.set(Calendar.MONTH, month - 1);
        return c.getActualMaximum(Calendar.DAY_OF_MONTH);
    }

    /**
     * The last day of date's month, at the time of day date holds.
     */
    public static Date getMaxDayOfMonth(Date date) {
        Calendar c = Calendar.getInstance();
        c.setTime(date);
        c.set(Calendar.DAY_OF_MONTH, c.getActualMaximum(Calendar.DAY_OF_MONTH));
        return c.getTime();
    }

    /**
     * The day after (isDownPage) or before date.
     */
    public static Date checkDateDay(boolean isDownPage, Date date) {
        Calendar c = Calendar.getInstance();
        c.setTime(date);
        c.add(Calendar.DAY_OF_MONTH, isDownPage ? 1 : -1);
        return c.getTime();
    }

    /**
     * The first day of the month after (isDownPage) or before date's month.
     */
    public static Date checkDateMonth(boolean isDownPage, Date date) {
        Calendar c = Calendar.getInstance();
        c.setTime(date);
        c.set(Calendar.DAY_OF_MONTH, 1);
        c.add(Calendar.MONTH, isDownPage ? 1 : -1);
        return c.getTime();
    }

    /**
     * True when date falls on today or later, so there is no later day to page to.
     */
    public static boolean dateBeyondToday(Date date) {
        return date != null && !date.before(startOfDay(new Date()));
    }

    /**
     * "今日", "昨日" or "M月d日".
     */
    public static String formatDateWithDate(Date date) {
        int days = daysBeforeToday(date);
        if (days == 0) {
            return "今日";
        } else if (days == 1) {
            return "昨日";
        }
        return formatDateTime("M月d日", date);
    }

    /**
     * "本月" or "yyyy年M月".
     */
    public static String formatDateWithMonth(Date date) {
        if (isThisMonth(date)) {
            return "本月";
        }
        return formatDateTime("yyyy年M月", date);
    }

    /**
     * A range as "yyyy.MM.dd-yyyy.MM.dd".
     */
    public static String formatDateWithYear(Date start, Date end) {
        return formatDateTime("yyyy.MM.dd", start) + "-" + formatDateTime("yyyy.MM.dd", end);
    }

    /**
     * The dashboard's period type of a day: "2" today, "3" yesterday, "9" another day.
     */
    public static String checkReturnDay(Date date) {
        int days = daysBeforeToday(date);
        return days == 0 ? "2" : days == 1 ? "3" : "9";
    }

    /**
     * The dashboard's period type of a month: "5" this month, "7" another month.
     */
    public static String checkReturnMonth(Date date) {
        return isThisMonth(date) ? "5" : "7";
    }

    private static boolean isThisMonth(Date date) {
        Calendar now = Calendar.getInstance();
        Calendar c = Calendar.getInstance();
        c.setTime(date);
        return c.get(Calendar.YEAR) == now.get(Calendar.YEAR) && c.get(Calendar.MONTH) == now.get(Calendar.MONTH);
    }

    private static int daysBeforeToday(Date date) {
        long diff = startOfDay(new Date()).getTime() - startOfDay(date).getTime();
        return (int) Math.round(diff / (24d * 3600 * 1000));
    }

    private static Date startOfDay(Date date) {
        Calendar c = Calendar.getInstance();
        c.setTime(date);
        c.set(Calendar.HOUR_OF_DAY, 0);
        c.set(Calendar.MINUTE, 0);
        c.set(Calendar.SECOND, 0);
        c.set(Calendar.MILLISECOND, 0);
        return c.getTime();
    }
}
