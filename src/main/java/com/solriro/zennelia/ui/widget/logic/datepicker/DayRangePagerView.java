/*
 * Lets the user pick a start day and an end day with one shared date picker, then reports the
 * range as a DateProperty. Tapping the start or end text switches which date the picker edits, and
 * currentSetting tracks that choice. Picker changes update the matching text and Date, and copy
 * them into the current property when one is set. load() must run before any interaction: its
 * first call inflates the layout and wires the listeners, and later calls only refresh the texts.
 * The complete button checks that start is not after end, then hands the fresh DateProperty from
 * getProperty() to the choice listener.
 */
package com.solriro.zennelia.ui.widget.logic.datepicker;

import android.content.Context;
import android.support.annotation.AttrRes;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.solriro.zennelia.R;
import com.solriro.zennelia.common.utils.DateUtils;
import com.solriro.zennelia.common.utils.ToastUtils;

import java.util.Date;

import org.joda.time.DateTime;

/**
 * 日期范围 选择
 */

public class DayRangePagerView extends BasePageView {

    /**
     * Captured once when the view is created. Every picked date is built with withDate on it, so
     * start and end both keep this instant's time of day.
     */
    DateTime time = new DateTime();
    private PersianDatePicker picker;
    private TextView tvStartTime;
    private TextView tvEndTime;
    private Button btnComplete;
    private View line1;
    private View line2;
    private Date startDate;
    private Date endDate;
    private DateProperty property;
    private DatePickerDialog.DateCallBack callBack;
    /**
     * Which text the picker currently edits, STAR_TEXT_SETTING or END_TEXT_SETTING. It stays zero
     * until startTextStatus first runs in initView.
     */
    int currentSetting;
    /**
     * Set once syncDateProperty has copied the dates into property, so the complete button skips a
     * second sync.
     */
    private boolean hasSyncTime;
    private final static int STAR_TEXT_SETTING = 1;
    private final static int END_TEXT_SETTING = 2;
    private DatePickerDialog.OnDateChoiceListener listener;
    /**
     * While true, the first tap on the end text copies the start date instead of moving the
     * picker. Both initStartTimeText and that first tap clear it.
     */
    private boolean initialEndTimeIsNull = true;
    private boolean isFirstLoad = true;
    /**
     * True only when showType is DatePickerDialog.DEFAULT; in that case the range labels drop the
     * year.
     */
    private boolean isLimit=true;
    private int showType =1;

    public DayRangePagerView(@NonNull Context context) {
        this(context, null);
    }

    public DayRangePagerView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public DayRangePagerView(@NonNull Context context, @Nullable AttributeSet attrs, @AttrRes int defStyleAttr) {
        super(context, attrs, defStyleAttr);

    }

    private void initView() {
        // Attaches the layout to this view itself, so the child lookups below need to happen only
        // once.
        final View view = LayoutInflater.from(getContext()).inflate(R.layout.dialog_pager_range_day, this, true);
        tvStartTime = view.findViewById(R.id.tv_start_time);
        tvEndTime = view.findViewById(R.id.tv_end_time);
        line1 = view.findViewById(R.id.line1);
        line2 = view.findViewById(R.id.line2);
        btnComplete = view.findViewById(R.id.btn_action);
        picker = view.findViewById(R.id.date_picker);
        // Listeners are wired before refreshTime, which uses the text views and picker found
        // above.
        initListener();
        refreshTime();
        // The start text is the one being edited when the page first opens.
        startTextStatus(tvStartTime, line1, tvEndTime, line2);

    }

    @Override
    public void load() {
        // The first load inflates and wires everything. Later loads only re-read the dates,
        // because the views already exist.
        if (isFirstLoad) {
            initView();
            isFirstLoad = false;
        } else {
            refreshTime();
        }
    }

    private void refreshTime() {
        // With no property, both dates default to the creation time and only the start text is
        // filled; the end text keeps whatever the layout gave it.
        if (property == null) {
            String str = getString(time);
            tvStartTime.setText(str);
            pickerSelect(time);
            startDate = time.toDate();
            endDate = time.toDate();
        } else {
            // Start is read before end, and initStartTimeText also marks the end as already set.
            initStartTimeText(tvStartTime);
            initEndTimeText(tvEndTime);
        }
    }

    private void initListener() {
        //刷新封面的数据 根据字符串的内容设置相关的时间
        picker.setOnDateChangedListener(new PersianDatePicker.OnDateChangedListener() {
            @Override
            public void onDateChanged(int year, int month, int day) {

                // Month and day are not padded: month 3 and day 5 appear as 3月5日, whereas
                // getString(DateTime) pads them to 03月05日.
                String firstTime = getString(year, month, day);
                if (currentSetting == STAR_TEXT_SETTING) {
                    tvStartTime.setText(firstTime);
                    startDate = time.withDate(year, month, day).toDate();
                    // Done only after a start change. If the two dates now format the same, end is
                    // pointed at the same Date object as start.
                    synchEndDate();
                } else if (currentSetting == END_TEXT_SETTING) {
                    tvEndTime.setText(firstTime);
                    endDate = time.withDate(year, month, day).toDate();
                }
                // Runs for either text, but does nothing until a property has been set or built by
                // getProperty.
                syncDateProperty();
            }
        });
        tvStartTime.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A tap on the text that is already active is ignored, so the picker is not reset.
                if (currentSetting == STAR_TEXT_SETTING) {
                    return;
                }
                startTextStatus(tvStartTime, line1, tvEndTime, line2);
                // Moves the picker back to the stored start date, since it may be showing the end
                // date.
                DateTime dateTime = getDateTime(startDate);
                pickerSelect(dateTime);
            }
        });
        tvEndTime.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (currentSetting == END_TEXT_SETTING) {
                    return;
                }
                endTextStatus(tvEndTime, line2, tvStartTime, line1);
                // On the first visit to the end text, the end date starts equal to the start date
                // and the picker stays where it is, which is already on the start date.
                if (initialEndTimeIsNull) {
                    tvEndTime.setText(getString(getDateTime(startDate)));
                    endDate = startDate;
                    initialEndTimeIsNull = false;
                } else {
                    pickerSelect(getDateTime(endDate));
                }
            }
        });

        btnComplete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Checked before the null test. A negative DateUtils.subtractDate result for start
                // and end shows the start-after-end toast, and nothing is reported.
                if (!isDateLegal()) {
                    ToastUtils.showShort(getContext(), "开始时间不能大于结束时间");
                    return;
                }

                if (startDate == null || endDate == null) {
                    return;
                }

                // If no picker change has synced yet, the current dates are written into the
                // existing property before getProperty replaces it below.
                if (!hasSyncTime) {
                    syncDateProperty();
                }

                listener.dateChoice(getProperty());
            }
        });
    }
    public void setShowType(int showType) {
        this.showType = showType;
        // Recomputed on every call, so the label format follows the latest setShowType whether it
        // comes before or after load.
        isLimit= this.showType==DatePickerDialog.DEFAULT;
    }
    /**
     * 同步日期
     */
    private void synchEndDate() {
        // Both dates must exist; if either is null, nothing changes.
        if (startDate == null || endDate == null) {
            return;
        }
        String formatStartDate = DateUtils.formatDate(startDate);
        String formatEndDate = DateUtils.formatDate(endDate);
        if (formatStartDate.equals(formatEndDate)) {
            endDate = startDate;
        }
    }

    @Override
    public void setListener(DatePickerDialog.OnDateChoiceListener listener) {
        this.listener = listener;
    }

    private void syncDateProperty() {
        if (property == null) {
            return;
        }
        String start;
        String end;
        // DEFAULT labels leave out the year, so a range reads like 03月05日-03月10日. Other types use
        // the full 年月日 form on both sides.
        if (isLimit){
            start = getDateTime(startDate).toString("MM月dd日");
            end = getDateTime(endDate).toString("MM月dd日");
        }else {
            start = getDateTime(startDate).toString("yyyy年MM月dd日");
            end = getDateTime(endDate).toString("yyyy年MM月dd日");
        }
        String dateString=start + "-" + end;

        property.setDateOfChinese(dateString);
        property.setStartDate(startDate);
        property.setEndDate(endDate);
        property.setDialogTab(DatePickerDialog.DAY_RANGE_TAB);
        hasSyncTime = true;
    }

    public DateProperty getProperty() {
        String start;
        String end;
        if (isLimit){
            start = getDateTime(startDate).toString("MM月dd日");
            end = getDateTime(endDate).toString("MM月dd日");
        }else {
            start = getDateTime(startDate).toString("yyyy年MM月dd日");
            end = getDateTime(endDate).toString("yyyy年MM月dd日");
        }
        String dateString = start + "-" + end;
        // Always builds a new DateProperty and also stores it in the field, so the next load reads
        // its dates back through refreshTime.
        property = new DateProperty(DateProperty.CUSTOM_DAY_RANGE,
                dateString, startDate, endDate, DatePickerDialog.DAY_RANGE_TAB);
        return property;
    }

    private boolean isDateLegal() {
        long result = DateUtils.subtractDate(startDate, endDate);
        return result >= 0;
    }

    private boolean isOutOfRange() {
        DateTime sDate = new DateTime(startDate);
        DateTime eDate = new DateTime(endDate);
        eDate = eDate.minusDays(120);
        return eDate.compareTo(sDate) == -1;

    }

    private void initEndTimeText(TextView tvEndTime) {
        DateTime dateTime = getDateTime(property.getEndDate());
        // An end date later than now is clamped to the current moment before it is shown and
        // stored.
        if (dateTime.compareTo(new DateTime()) > 0) {
            dateTime = new DateTime();
        }
        tvEndTime.setText(getString(dateTime));
        endDate = dateTime.toDate();
    }

    @NonNull
    private String getString(DateTime dateTime) {
        return dateTime.toString("yyyy年MM月dd日");
    }

    private void initStartTimeText(TextView tvStartTime) {
        initialEndTimeIsNull = false;
        DateTime dateTime = getDateTime(property.getStartDate());
        tvStartTime.setText(getString(dateTime));
        pickerSelect(dateTime);
        // Stores the property's own Date object, unlike the end date, which is rebuilt from a
        // DateTime.
        startDate = property.getStartDate();
    }

    private void pickerSelect(DateTime dateTime) {
        int year = dateTime.getYear();
        int month = dateTime.getMonthOfYear();
        int day = dateTime.getDayOfMonth();
        picker.setSelectDate(year, month, day);
    }

    @NonNull
    private DateTime getDateTime(Date date) {
        return new DateTime(date);
    }

    private String getString(int year, int month, int day) {
        return String.format("%s年%s月%s日", year, month, day);
    }

    private void endTextStatus(TextView tvEndTime, View line2, TextView tvStartTime, View line1) {
        // Highlights the end text and its underline in primary colours and greys out the start
        // pair. The mode change is what sends later picker changes to the end date.
        currentSetting = END_TEXT_SETTING;
        tvEndTime.setTextColor(ContextCompat.getColor(getContext(), R.color.primary_normal));
        line2.setBackgroundColor(ContextCompat.getColor(getContext(), R.color.primary_pressed));

        tvStartTime.setTextColor(ContextCompat.getColor(getContext(), R.color.gray4A));
        line1.setBackgroundColor(ContextCompat.getColor(getContext(), R.color.gray4A));

    }

    private void startTextStatus(TextView tvStartTime, View line1, TextView tvEndTime, View line2) {
        // Mirror of endTextStatus: the start pair is highlighted and picker changes go to the
        // start date.
        currentSetting = STAR_TEXT_SETTING;
        tvStartTime.setTextColor(ContextCompat.getColor(getContext(), R.color.primary_normal));
        line1.setBackgroundColor(ContextCompat.getColor(getContext(), R.color.primary_pressed));

        tvEndTime.setTextColor(ContextCompat.getColor(getContext(), R.color.gray4A));
        line2.setBackgroundColor(ContextCompat.getColor(getContext(), R.color.gray4A));

    }

    public void setCallBack(DatePickerDialog.DateCallBack callBack) {
        this.callBack = callBack;
    }

    @Override
    public void setProperty(DateProperty property) {
        this.property = property;
    }


}
