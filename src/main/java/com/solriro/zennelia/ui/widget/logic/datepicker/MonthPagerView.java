/*
 * Lets the user pick a whole month, with the day column hidden, and reports it as a DateProperty
 * running from the first to the last day of that month. The first load() inflates and wires the
 * view, and later loads only refresh from the property. showType decides the setup: DEFAULT shows
 * the start-month row, and CUSTOMIZE preloads the dates from the picker's maximum year and current
 * month. Picker changes rewrite both dates and sync them into property when one is set. The button
 * hands the new DateProperty from getProperty() to the listener.
 */
package com.solriro.zennelia.ui.widget.logic.datepicker;

import android.content.Context;
import android.support.annotation.AttrRes;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.solriro.zennelia.R;
import com.solriro.zennelia.common.utils.DateUtils;

import java.util.Date;

import org.joda.time.DateTime;

/**
 * 按月选择
 */

public class MonthPagerView extends BasePageView {
    private PersianDatePicker picker;
    private LinearLayout llStartMonth;
    private TextView tvMonth;
    private DateProperty property;
    private Date startDate;
    private Date endDate;

    private boolean hasSyncTime;
    private DatePickerDialog.OnDateChoiceListener listener;
    private boolean isFirstLoad = true;
    private boolean isShowLineMonth = true;
    private boolean isInitMonth = false;
    private int showType;

    DateTime time = new DateTime();

    public MonthPagerView(@NonNull Context context) {
        this(context, null);
    }

    public MonthPagerView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public MonthPagerView(@NonNull Context context, @Nullable AttributeSet attrs, @AttrRes int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setShowType(int showType) {
        this.showType = showType;
        // isShowLineMonth is applied only in initView, so call this before the first load.
        isShowLineMonth = this.showType == DatePickerDialog.DEFAULT;
        isInitMonth = this.showType == DatePickerDialog.CUSTOMIZE;
    }

    private void initView() {
        View view = LayoutInflater.from(getContext()).inflate(R.layout.dialog_month_pager, this, true);
        tvMonth = view.findViewById(R.id.tv_month);
        llStartMonth = view.findViewById(R.id.ll_start_month);
        Button btn = view.findViewById(R.id.btn_action);
        picker = view.findViewById(R.id.date_picker);
        // The day column is hidden, so only year and month come from the picker.
        picker.setDayPickerVisible(false);

        refreshTime();
        picker.setOnDateChangedListener(new PersianDatePicker.OnDateChangedListener() {
            @Override
            public void onDateChanged(int year, int month, int day) {
                String firstTime = String.format("%s年%s月", year, month);
                tvMonth.setText(firstTime);
                // The month spans day 1 to its last day as given by DateUtils.getDaysByYearMonth;
                // the day the picker passes in is ignored.
                startDate = time.withDate(year, month, 1).toDate();
                endDate = time.withDate(year, month, DateUtils.getDaysByYearMonth(year, month)).toDate();
                syncTimeProperty();
            }
        });
        // Runs after refreshTime, so for CUSTOMIZE the preloaded month replaces any dates read
        // from the property. It does not update the tvMonth text.
        if (isInitMonth) {
            initMonthTime();
        }

        btn.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // Nothing is reported until both dates exist, from the picker or from
                // initMonthTime, and a listener is set.
                if (startDate == null || endDate == null) {
                    return;
                }

                if (listener == null) {
                    return;
                }

                if (!hasSyncTime) {
                    syncTimeProperty();
                }

                listener.dateChoice(getProperty());
            }
        });

        if (isShowLineMonth) {
            llStartMonth.setVisibility(View.VISIBLE);
        } else {
            llStartMonth.setVisibility(GONE);
        }
    }

    /**
     * Returns false and changes nothing unless the type is CUSTOMIZE and initView has already
     * found the picker.
     */
    public boolean initMonthTime() {
        if (isInitMonth && picker != null) {

            int year = picker.getMaxYear();
            // The current month is clamped into 1..12, so 0 becomes 1 and 13 becomes 12.
            int month = (picker.getCurrentMonth()) < 1 ? 1 : picker.getCurrentMonth();
            month = month > 12 ? 12 : month;
            startDate = time.withDate(year, month, 1).toDate();
            endDate = time.withDate(year, month, DateUtils.getDaysByYearMonth(year, month)).toDate();

            return true;
        }
        return false;
    }

    @Override
    public void load() {
        if (isFirstLoad) {
            initView();
            isFirstLoad = false;
        } else {
            refreshTime();
        }
    }

    @Override
    public void setListener(DatePickerDialog.OnDateChoiceListener listener) {
        this.listener = listener;
    }

    private void syncTimeProperty() {
        if (property == null) {
            return;
        }

        // The label holds only the year and month of the start date, and the property's tab is
        // left unchanged.
        String dateString = getDateTime(startDate).toString("yyyy年MM月");
        property.setDateOfChinese(dateString);
        property.setStartDate(startDate);
        property.setEndDate(endDate);
        hasSyncTime = true;
    }

    private void refreshTime() {
        // Only a property last chosen on the month tab is shown; otherwise the dates stay as they
        // are.
        if (property == null || DatePickerDialog.MONTH_TAB != property.getDialogTab()) {
            return;
        }

        DateTime endDt = getDateTime(property.getEndDate());
        String firstTime = endDt.toString("yyyy年MM月");
        tvMonth.setText(firstTime);
        pickerSelect(endDt);
        // The month comes from the property's end date: start becomes day 1 of that month, and end
        // keeps the end date itself.
        startDate = endDt.dayOfMonth().withMinimumValue().toDate();
        endDate = endDt.toDate();
    }

    public DateProperty getProperty() {

        String dateString = getDateTime(startDate).toString("yyyy年MM月");

        // Always a new DateProperty tagged with MONTH_TAB, and it replaces the field, so the next
        // refreshTime accepts it.
        property = new DateProperty(DateProperty.CUSTOM_MONTH_RANGE,
                dateString, startDate, endDate, DatePickerDialog.MONTH_TAB);
        return property;
    }


    @NonNull
    private DateTime getDateTime(Date date) {
        return new DateTime(date);
    }

    private void pickerSelect(DateTime dateTime) {
        int year = dateTime.getYear();
        int month = dateTime.getMonthOfYear();
        // Always selects day 1, because the day column is hidden.
        picker.setSelectDate(year, month, 1);
    }

    @Override
    public void setProperty(DateProperty property) {
        this.property = property;
    }

}
