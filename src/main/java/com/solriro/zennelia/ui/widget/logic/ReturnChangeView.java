/*
 * Shows a chosen date with its distance in days from now, and lets the user change it through a
 * day-picker dialog opened by tapping the date text. setDate and the dialog callback share one
 * calendar. setDate refreshes the label and pre-fills the dialog. A pick replaces the calendar,
 * rewrites the label and forwards the result to the outside listener. A past date makes the view
 * read-only and shows the overdue marker.
 */
package com.solriro.zennelia.ui.widget.logic;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.solriro.zennelia.R;
import com.solriro.zennelia.common.utils.DateUtils;
import com.solriro.zennelia.ui.widget.logic.datepicker.DatepicketDayDialog;

import java.util.Calendar;

/**
 * 退货转换单 时间统计存储
 */
public class ReturnChangeView extends RelativeLayout {

    private TextView dateTextView, overDueTextView;
    /**
     * Date shown and used to pre-fill the picker; it holds the current moment until setDate or a
     * pick replaces it.
     */
    private Calendar calendar = Calendar.getInstance();
    private DatepicketDayDialog datepicketDayDialog;
    private onDatePickedlistener listener;

    public ReturnChangeView(Context context) {
        this(context, null);
    }

    public ReturnChangeView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ReturnChangeView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }

    private void initView() {
        View view = View.inflate(getContext(), R.layout.widget_return_change_view, this);
        dateTextView = (TextView) view.findViewById(R.id.tv_date);
        overDueTextView = (TextView) view.findViewById(R.id.tv_overdue);
        if (datepicketDayDialog == null) {
            datepicketDayDialog = new DatepicketDayDialog(getContext());
        }
        dateTextView.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // Calendar.MONTH is zero-based, so one is added to give the dialog a month from 1
                // to 12; March (2) is passed as 3.
                datepicketDayDialog.setDate(calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH) + 1, calendar.get(Calendar.DATE));
                datepicketDayDialog.setOnDatePickedListener(new DatepicketDayDialog.onDatePickedlistener() {
                    @Override
                    public void onDatePicked(Calendar calendarChange) {
                        calendar = calendarChange;
                        Calendar now = Calendar.getInstance();
                        // Works in whole seconds with integer division, which truncates toward
                        // zero: 36 hours ahead gives 1 day, 36 hours behind gives -1.
                        int pickedSeconds = (int) (calendar.getTime().getTime() / 1000);
                        int nowSeconds = (int) (now.getTime().getTime() / 1000);
                        int daysFromNow = (pickedSeconds - nowSeconds) / 3600 / 24;
                        dateTextView.setText(DateUtils.formatDateTime(DateUtils.DATE_FORMAT_YEAR_MONTH_DAY, calendar.getTime()) + " (" + daysFromNow + "天)");
                        if (listener != null) {
                            listener.onDatePicked(calendarChange);
                        }
                    }
                });
                datepicketDayDialog.show();
            }
        });
    }

    public void setDate(Calendar calendar) {
        this.calendar = calendar;
        if (dateTextView != null) {

            Calendar todayTime = Calendar.getInstance();

            long eTime = calendar.getTime().getTime();
            long sTime = todayTime.getTime().getTime();

            // This rounds up instead: 36 hours ahead gives ceil(1.5) = 2, and 12 hours behind
            // gives ceil(-0.5), which casts to 0.
            int days = (int) Math.ceil((eTime - sTime) / 1000.00 / 3600 / 24);

            dateTextView.setText(DateUtils.formatDateTime(DateUtils.DATE_FORMAT_YEAR_MONTH_DAY, calendar.getTime()) + " (" + days + "天)");
        }

        // A date before now detaches the tap handler so the picker can no longer open, and reveals
        // the overdue label.
        if (overDueTextView != null&&calendar.before(Calendar.getInstance())) {
            dateTextView.setOnClickListener(null);
            overDueTextView.setVisibility(VISIBLE);
        }

        // Keeps the dialog's initial selection in step with the new date even when no tap follows.
        if (datepicketDayDialog != null) {
            datepicketDayDialog.setDate(calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH) + 1, calendar.get(Calendar.DATE));
        }
    }

    public void setOnDatePickedListener(onDatePickedlistener listener) {
        this.listener = listener;
    }

    public interface onDatePickedlistener {
        void onDatePicked(Calendar calendar);
    }
}
