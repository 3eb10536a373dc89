/*
 * Shows a year, month and day selector built from three NumberPickers whose labels carry a year,
 * month or day suffix. Every value change runs through a shared listener that calls adjust, which
 * rebuilds the month and day ranges for the chosen year and month and can clamp the current
 * values. The changed date is then reported to an optional OnDateChangedListener. Dates can be
 * read or set as Persian calendar values or java.util.Date, and instance state saves the shown
 * date as epoch milliseconds. Unless control-max is set, the current year offers only months and
 * days up to today, taken from the DateTime captured at construction.
 */
package com.solriro.zennelia.ui.widget.logic.datepicker;

import android.content.Context;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.graphics.drawable.ColorDrawable;
import android.os.Parcel;
import android.os.Parcelable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.NumberPicker;
import android.widget.TextView;

import com.solriro.zennelia.R;
import com.solriro.zennelia.common.utils.DateUtils;

import java.lang.reflect.Field;
import java.util.Calendar;
import java.util.Date;

import org.joda.time.DateTime;

public class PersianDatePicker extends LinearLayout {
    /**
     * Passes the month length, not the picked day, as the third argument. adjust only uses it to
     * size ranges, and the listener is told the picker values read after adjust, so it sees any
     * clamped day or month.
     */
    NumberPicker.OnValueChangeListener dateChangeListener = new NumberPicker.OnValueChangeListener() {
        @Override
        public void onValueChange(NumberPicker picker, int oldVal, int newVal) {
            int year = yearNumberPicker.getValue();
            int month = monthNumberPicker.getValue();
            int day = DateUtils.getDaysByYearMonth(year, month);
            adjust(year, month, day);
            if (mListener != null) {
                mListener.onDateChanged(yearNumberPicker.getValue(), monthNumberPicker.getValue(), dayNumberPicker.getValue());
            }
        }
    };
    private NumberPicker yearNumberPicker;
    private NumberPicker monthNumberPicker;
    private NumberPicker dayNumberPicker;
    private TextView descriptionTextView;
    private int maxYear;
    private boolean displayDescription;
    private DateTime dateTime;
    private int minYear;
    private int yearRange;
    private String timezone;
    private boolean isControlMax;
    private OnDateChangedListener mListener;

    public PersianDatePicker(Context context) {
        this(context, null);
    }

    public PersianDatePicker(Context context, AttributeSet attrs) {
        this(context, attrs, -1);
    }

    public PersianDatePicker(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        LayoutInflater layoutInflater = (LayoutInflater) context
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // Captured once and never refreshed, so "today" in adjust stays at the moment the view was
        // built.
        dateTime = new DateTime();
        View view = layoutInflater.inflate(R.layout.sl_persian_date_picker, this);
        yearNumberPicker = (NumberPicker) view.findViewById(R.id.yearNumberPicker);
        monthNumberPicker = (NumberPicker) view.findViewById(R.id.monthNumberPicker);
        dayNumberPicker = (NumberPicker) view.findViewById(R.id.dayNumberPicker);
        descriptionTextView = (TextView) view.findViewById(R.id.descriptionTextView);
        yearNumberPicker.setWrapSelectorWheel(false);
        monthNumberPicker.setWrapSelectorWheel(false);
        dayNumberPicker.setWrapSelectorWheel(false);
        yearNumberPicker.setDescendantFocusability(NumberPicker.FOCUS_BLOCK_DESCENDANTS);
        monthNumberPicker.setDescendantFocusability(NumberPicker.FOCUS_BLOCK_DESCENDANTS);
        dayNumberPicker.setDescendantFocusability(NumberPicker.FOCUS_BLOCK_DESCENDANTS);
        // Attributes are read by index into the PersianDatePicker styleable array, and each read
        // has its own default.
        TypedArray styleAttributes = context.obtainStyledAttributes(attrs, R.styleable.PersianDatePicker, 0, 0);
        // The year range defaults to 20. A range of 20 with current year Y gives years Y-20
        // through Y, which is 21 entries.
        yearRange = styleAttributes.getInteger(6, 20);
        minYear = getMaxYear() - yearRange;
        maxYear = getMaxYear();
        transformYear();
        //初始化 Month 数据
        int monthRange = 12;
        transformMonth(monthRange);
        //初始化 year 据
        int year = styleAttributes.getInt(2, getMaxYear());
        // A styled year outside the built range falls back to the newest year instead of letting
        // the picker clamp it.
        if (year <= maxYear && year >= minYear) {
            yearNumberPicker.setValue(year);
        } else {
            yearNumberPicker.setValue(maxYear);
        }
        yearNumberPicker.setOnValueChangedListener(dateChangeListener);

        boolean displayMonthNamesInPersian = styleAttributes.getBoolean(5, false);
        monthNumberPicker.setMinValue(1);
        monthNumberPicker.setMaxValue(12);
        if (displayMonthNamesInPersian) {
            monthNumberPicker.setDisplayedValues(PersianCalendarConstants.persianMonthNames);
        }
        //初始化 month 数据
        int month = styleAttributes.getInteger(3, getCurrentMonth());
        if (month < 1 || month > 12) {
            month = getCurrentMonth();
        }
        monthNumberPicker.setValue(month);
        monthNumberPicker.setOnValueChangedListener(dateChangeListener);
        // The day range comes from the styled year as read, and a styled day past the month end is
        // clamped to the last day.
        int maxDayOfMonth = DateUtils.getDaysByYearMonth(year, month);
        int day = styleAttributes.getInteger(4, 1);
        transformDay(maxDayOfMonth);
        dayNumberPicker.setValue(day > maxDayOfMonth ? maxDayOfMonth : day);
        dayNumberPicker.setOnValueChangedListener(dateChangeListener);
        displayDescription = styleAttributes.getBoolean(7, false);
        if (displayDescription) {
            descriptionTextView.setVisibility(VISIBLE);
            String persianDate = getDisplayPersianDate().getPersianLongDate();
            descriptionTextView.setText(persianDate);
        }

        // isControlMax is always false here because no setter can have run yet, so the current
        // year is narrowed to today.
        adjust(yearNumberPicker.getValue(), monthNumberPicker.getValue(),
                DateUtils.getDaysByYearMonth(yearNumberPicker.getValue(), monthNumberPicker.getValue()));

        // The TypedArray is recycled only after the last attribute read.
        styleAttributes.recycle();
    }

    private void setNumberPickerDividerColor(NumberPicker picker) {
        Field[] pickerFields = NumberPicker.class.getDeclaredFields();
        for (Field pf : pickerFields) {
            if (pf.getName().equals("mSelectionDivider")) {
                pf.setAccessible(true);
                try {
                    ColorDrawable colorDrawable = new ColorDrawable(getResources().getColor(R.color.red));
                    pf.set(picker, colorDrawable);
                } catch (IllegalArgumentException e) {
                    e.printStackTrace();
                } catch (Resources.NotFoundException e) {
                    e.printStackTrace();
                } catch (IllegalAccessException e) {
                    e.printStackTrace();
                }
                break;
            }
        }
    }

    /**
     * Precondition: minYear must not exceed maxYear, or the label array gets a negative size and
     * creation throws. For years 100 to 120 it builds 21 labels with indices 0 to 20.
     */
    private void transformYear() {
        String[] displayYear = new String[maxYear - minYear + 1];
        for (int i = 0; minYear + i < maxYear + 1; i++) {
            displayYear[i] = minYear + i + "年";
        }
        // Labels are cleared before the bounds change, so a label array sized for the old range is
        // never paired with the new bounds. The same order is used in transformMonth and
        // transformDay.
        yearNumberPicker.setDisplayedValues(null);
        yearNumberPicker.setMinValue(minYear);
        yearNumberPicker.setMaxValue(maxYear);
        yearNumberPicker.setDisplayedValues(displayYear);
    }

    /**
     * monthRange of 5 gives months 1..5. If the picker held a larger month, it is clamped to the
     * new maximum.
     */
    private void transformMonth(int monthRange) {
        String[] displayMonth = new String[monthRange];
        for (int i = 0; i < monthRange; i++) {
            displayMonth[i] = i + 1 + "月";
        }
        monthNumberPicker.setDisplayedValues(null);
        monthNumberPicker.setMinValue(1);
        monthNumberPicker.setMaxValue(monthRange);
        monthNumberPicker.setDisplayedValues(displayMonth);
    }

    /**
     * Public so callers can resize the day column. A dayRange of 30 gives days 1..30 and clamps a
     * selected day above 30.
     */
    public void transformDay(int dayRange) {
        String[] displayDay = new String[dayRange];
        for (int i = 0; i < dayRange; i++) {
            displayDay[i] = i + 1 + "日";
        }
        dayNumberPicker.setDisplayedValues(null);
        dayNumberPicker.setMinValue(1);
        dayNumberPicker.setMaxValue(dayRange);
        dayNumberPicker.setDisplayedValues(displayDay);
    }

    @SuppressWarnings({"unused", "WeakerAccess"})
    public void setDayPickerVisible(boolean visible) {
        if (visible) {
            dayNumberPicker.setVisibility(VISIBLE);
        } else {
            dayNumberPicker.setVisibility(GONE);
        }
    }

    /**
     * Year and month are clamped to the ranges in effect when set, but adjust works from the raw
     * arguments. Outside the current year, without control-max, the day range afterwards covers
     * the whole month.
     */
    @SuppressWarnings("WeakerAccess")
    public void setSelectDate(int year, int month, int day) {
        // NumberPicker clamps out-of-range values here. adjust below still receives the raw
        // arguments.
        yearNumberPicker.setValue(year);
        monthNumberPicker.setValue(month);
        try {
            dayNumberPicker.setValue(day);
        } catch (Exception e) {
            dayNumberPicker.setValue(1);
        }
        adjust(year, month, day);
    }

    /**
     * With isControlMax, all months are open and days run to the month length. Otherwise, in the
     * current year only months up to the current one are open. In the current month, days are open
     * only up to today, e.g. 1..15 on the 15th. Other years open all months and all their days.
     */
    private void adjust(int year, int month, int day) {
        if (isControlMax) {
            //求该年该月的实际天数
            transformMonth(12);
            int daysByYearMonth = DateUtils.getDaysByYearMonth(year, month);
            transformDay(daysByYearMonth);
        } else {
            int now_year = dateTime.getYear();
            if (now_year == year) {
                int nowMonthOfYear = dateTime.getMonthOfYear();
                transformMonth(nowMonthOfYear);
                // The month is re-read because transformMonth may have clamped it. Choosing month
                // 9 in the current year during month 5 makes the picker hold 5, and the day range
                // follows month 5.
                month = monthNumberPicker.getValue();
                if (nowMonthOfYear == month) {
                    // The current month ends at today's day of the month, so later days cannot be
                    // picked.
                    transformDay(dateTime.getDayOfMonth());
                } else {
                    transformDay(DateUtils.getDaysByYearMonth(year, month));
                }
            } else {
                transformMonth(12);
                transformDay(DateUtils.getDaysByYearMonth(year, month));
            }
        }
    }

    public void setOnDateChangedListener(OnDateChangedListener mListener) {
        this.mListener = mListener;
    }

    /**
     * The date is built from the three picker values read as a Persian year, month and day, and
     * returned through PersianCalendar.getTime.
     */
    public Date getDisplayDate() {
        PersianCalendar calendar = new PersianCalendar();
        calendar.setPersianDate(yearNumberPicker.getValue(), monthNumberPicker.getValue(), dayNumberPicker.getValue());
        return calendar.getTime();
    }

    @SuppressWarnings("WeakerAccess")
    public int getMaxYear() {
        // Uses the default java.util.Calendar, so the result is the current year of the device's
        // default calendar and time zone.
        Calendar calendar = Calendar.getInstance();
        return calendar.get(Calendar.YEAR);
    }

    @SuppressWarnings("WeakerAccess")
    public int getCurrentMonth() {
        Calendar calendar = Calendar.getInstance();
        // Calendar.MONTH is zero-based, so adding 1 gives 1..12.
        return calendar.get(Calendar.MONTH) + 1;
    }

    @SuppressWarnings("unused")
    public void setDisplayDate(Date date) {
        // Routed through setDisplayPersianDate, which does the clamping and the range rebuild.
        PersianCalendar persianCalendar = new PersianCalendar(date.getTime());
        setDisplayPersianDate(persianCalendar);
    }

    @SuppressWarnings("WeakerAccess")
    public PersianCalendar getDisplayPersianDate() {
        PersianCalendar calendar = new PersianCalendar();
        calendar.setPersianDate(yearNumberPicker.getValue(), monthNumberPicker.getValue(), dayNumberPicker.getValue());
        return calendar;
    }

    @SuppressWarnings("WeakerAccess")
    public void setDisplayPersianDate(PersianCalendar displayPersianDate) {
        int year = displayPersianDate.getPersianYear();
        int month = displayPersianDate.getPersianMonth();

        int day = displayPersianDate.getPersianDay();
        int days_in_month = 30;
        // Day 31 in months 7-11 becomes 30. In month 12, day 31 of a leap year becomes 30, and any
        // other day above 30 becomes 29. For example, month 12 day 31 in a non-leap year gives 29,
        // and every other day is kept.
        if ((month > 6 && month < 12 && day == 31) ||
                (month == 12 && PersianCalendarUtils.isPersianLeapYear(year) && day == 31)) {
            days_in_month = 30;
        } else if (month == 12 && day > 30) {
            days_in_month = 29;
        } else {
            days_in_month = day;
        }
        // The day is set before the ranges change and again at the end, so the final value is
        // applied under the month and year ranges then in place.
        dayNumberPicker.setValue(days_in_month);
        // The year window is rebuilt around the given year. With maxYear 120 and year 115 it
        // becomes 105..120, and with year 130 it becomes 120..130, so the given year is always
        // inside.
        minYear = year - 10;
        maxYear = Math.max(year, Math.min(year + 10, maxYear));
        transformYear();
        monthNumberPicker.setValue(month);
        dayNumberPicker.setValue(days_in_month);
    }

    @Override
    protected Parcelable onSaveInstanceState() {
        Parcelable superState = super.onSaveInstanceState();
        SavedState myState = new SavedState(superState);
        // Only the shown date is saved, as epoch milliseconds from getDisplayDate.
        myState.datetime = getDisplayDate().getTime();
        return myState;
    }

    @Override
    protected void onRestoreInstanceState(Parcelable state) {
        // State not made by this class goes straight to the superclass unchanged.
        if (!(state instanceof SavedState)) {
            super.onRestoreInstanceState(state);
            return;
        }

        SavedState myState = (SavedState) state;
        // The super state is restored first, then the date is reapplied through setDisplayDate.
        super.onRestoreInstanceState(myState.getSuperState());

        setDisplayDate(new Date(myState.datetime));
    }

    public interface OnDateChangedListener {
        void onDateChanged(int year, int month, int dayOfMonth);
    }

    /**
     * Parcels the superclass state followed by one long. The write order in writeToParcel must
     * match the read order in the Parcel constructor.
     */
    static class SavedState extends BaseSavedState {
        long datetime;

        SavedState(Parcelable superState) {
            super(superState);
        }

        private SavedState(Parcel in) {
            super(in);
            datetime = in.readLong();
        }

        @Override
        public void writeToParcel(Parcel out, int flags) {
            super.writeToParcel(out, flags);
            out.writeLong(datetime);
        }

        /**
         * Required by the Parcelable contract so the framework can recreate SavedState from a
         * Parcel.
         */
        public static final Creator<SavedState> CREATOR = new Creator<SavedState>() {
            public SavedState createFromParcel(Parcel in) {
                return new SavedState(in);
            }

            public SavedState[] newArray(int size) {
                return new SavedState[size];
            }
        };
    }

    @SuppressWarnings("WeakerAccess")
    public void setMaxYear(int maxYear) {
        // Rebuilds the year labels right away. The new maxYear must not be below minYear.
        this.maxYear = maxYear;
        transformYear();
    }

    public void setMinYear(int minYear) {
        this.minYear = minYear;
        transformYear();
    }

    public void setControlMax(boolean controlMax) {
        // Only the flag is stored. The month and day ranges change at the next adjust, which runs
        // on a value change or in setSelectDate.
        isControlMax = controlMax;
    }
}
