/*
 * Page for choosing a single day. Its views are inflated on the first load call, and later load
 * calls only refresh the shown date. The start date comes from the given DateProperty or, without
 * one, from the time the page was constructed. Picker changes update the label and startDate, and
 * they copy the date into the shared property when there is one. The button then reports a new
 * CUSTOM_DAY DateProperty whose start and end are both startDate.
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

import java.util.Date;

import org.joda.time.DateTime;

public class DayPagerView extends BasePageView {

    private LinearLayout llStartDay;
    private DatePickerDialog.OnDateChoiceListener listener;
    private TextView tvStartTime;
    private Button btnComplete;
    private PersianDatePicker picker;
    /**
     * Until the first load, tvStartTime, picker and the other views are null.
     */
    private boolean isFirstLoad = true;
    /**
     * Starts as the clone shared by the dialog; getProperty replaces it with a new object.
     */
    private DateProperty property;
    private Date startDate;
    /**
     * Once true it stays true, and the button then skips syncDateProperty.
     */
    private boolean hasSyncTime;
    private int showType;
    /**
     * initView reads this, so setShowType must come before the first load to have an effect.
     */
    private boolean isShowLineDay = true;

    @Override
    public void setProperty(DateProperty property) {
        // Only stored here; the label and picker show it on the next load.
        this.property = property;
    }


    public DayPagerView(@NonNull Context context, @Nullable AttributeSet attrs, @AttrRes int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public DayPagerView(@NonNull Context context) {
        this(context, null);
    }

    public DayPagerView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }


    /**
     * Captured when the page is constructed: it is the fallback date, and withDate keeps its time
     * of day, so startDate carries that time.
     */
    DateTime time = new DateTime();

    public void setShowType(int showType) {
        this.showType = showType;
        // Only DEFAULT shows the start-day row; CUSTOMIZE hides it.
        isShowLineDay = showType == DatePickerDialog.DEFAULT;
    }

    private void initView() {
        View v = LayoutInflater.from(getContext()).inflate(R.layout.dialog_pager_day, this, true);
        tvStartTime = (TextView) v.findViewById(R.id.tv_start_time);
        btnComplete = (Button) v.findViewById(R.id.btn_action);
        picker = (PersianDatePicker) v.findViewById(R.id.date_picker);
        llStartDay = (LinearLayout) v.findViewById(R.id.ll_start_day);

        if (isShowLineDay) {
            llStartDay.setVisibility(VISIBLE);
        } else {
            llStartDay.setVisibility(GONE);
        }
        initListener();
        refreshTime();
    }

    @Override
    public void load() {
        // The first call inflates and fills the views; later calls re-read the property or the
        // fallback time.
        if (isFirstLoad) {
            initView();
            isFirstLoad = false;
        } else {
            refreshTime();
        }
    }

    private void refreshTime() {
        if (property == null) {
            String startString = getString(time);
            tvStartTime.setText(startString);
            pickerSelect(time);
            startDate = time.toDate();
        } else {
            initStartTimeText(tvStartTime);
        }
    }

    private void initListener() {
        picker.setOnDateChangedListener(new PersianDatePicker.OnDateChangedListener() {
            @Override
            public void onDateChanged(int year, int month, int day) {
                // An exception from building the date is printed instead of escaping the picker
                // callback; by then the label is already set.
                try {
                    String startString = getString(year, month, day);
                    tvStartTime.setText(startString);
                    startDate = time.withDate(year, month, day).toDate();
                    syncDateProperty();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
        tvStartTime.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // Tapping the label moves the picker back to startDate.
                pickerSelect(getDateTime(startDate));
            }
        });
        btnComplete.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (startDate != null) {
                    if (!hasSyncTime) {
                        syncDateProperty();
                    }
                    if (listener != null) {
                        // getProperty builds a fresh object, so the listener never gets the shared
                        // clone.
                        listener.dateChoice(getProperty());
                    }
                }
            }
        });

    }

    @Override
    public void setListener(DatePickerDialog.OnDateChoiceListener listener) {
        this.listener = listener;
    }

    /**
     * 同步时间
     */
    private void syncDateProperty() {
        // Writes into the shared clone only when one was given; without one, hasSyncTime stays
        // false.
        if (property != null) {
            String dateString = getDateTime(startDate).toString("yyyy年MM月dd日");
            property.setDateOfChinese(dateString);
            property.setStartDate(startDate);
            property.setDialogTab(DatePickerDialog.DAY_SINGLE_TAB);
            hasSyncTime = true;
        }
    }

    public DateProperty getProperty() {
        String dateString = getDateTime(startDate).toString("yyyy年MM月dd日");
        // Type CUSTOM_DAY (8), with start and end both startDate, on DAY_SINGLE_TAB.
        property = new DateProperty(DateProperty.CUSTOM_DAY, dateString, startDate, startDate, DatePickerDialog.DAY_SINGLE_TAB);
        return property;
    }

    private String getString(DateTime time) {
        return time.toString("yyyy年MM月dd日");
    }

    private void initStartTimeText(TextView tv) {
        DateTime start = getDateTime(property.getStartDate());
        tv.setText(getString(start));
        pickerSelect(start);
        startDate = property.getStartDate();
    }

    private void pickerSelect(DateTime start) {
        // Joda's getMonthOfYear is 1-based, matching what the picker reports to onDateChanged.
        picker.setSelectDate(start.getYear(), start.getMonthOfYear(), start.getDayOfMonth());
    }

    @NonNull
    private DateTime getDateTime(Date startDate) {
        return new DateTime(startDate);
    }

    private String getString(int year, int month, int day) {
        // No zero padding: month 3 and day 5 show as 3月5日, while the Joda pattern elsewhere gives
        // 03月05日.
        return String.format("%s年%s月%s日", year, month, day);
    }
}
