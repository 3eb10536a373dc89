/*
 * Bottom dialog for picking one day between the current year and ten years ahead. It builds its
 * views in the constructor and starts on today. The picker's change callback and setDate keep
 * year, month and day in step with the picker. Confirm turns them into a Calendar at 23:59:59 of
 * that day and rejects it with a toast if it is already past. Otherwise it passes the Calendar to
 * the listener and dismisses.
 */
package com.solriro.zennelia.ui.widget.logic.datepicker;

import android.app.Dialog;
import android.content.Context;
import android.support.annotation.NonNull;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.solriro.zennelia.R;
import com.solriro.zennelia.common.utils.L;
import com.solriro.zennelia.common.utils.ToastUtils;

import java.util.Calendar;

public class DatepicketDayDialog extends Dialog {

    private int windowHeight;
    private PersianDatePicker persianDatePicker;
    private TextView cancelTextView;
    private TextView confirmTextView;
    /**
     * month is 1-based here: setDate receives Calendar.MONTH + 1, and confirm subtracts 1 again.
     */
    private int year;
    private int month;
    private int day;
    private onDatePickedlistener listener;

    public DatepicketDayDialog(@NonNull Context context) {
        this(context, R.style.option_dialog);
    }

    public DatepicketDayDialog(@NonNull Context context, int themeResId) {
        super(context, themeResId);
        // Views exist as soon as the constructor returns, so setDate and setOnDatePickedListener
        // can be called at once.
        initView();
    }

    private void initView() {
        View inflate = View.inflate(getContext(), R.layout.dialog_date_picker_day, null);
        setContentView(inflate);
        persianDatePicker = (PersianDatePicker) inflate.findViewById(R.id.date_picker);
        cancelTextView = (TextView) inflate.findViewById(R.id.tv_cancel);
        confirmTextView = (TextView) inflate.findViewById(R.id.tv_confirm);
        cancelTextView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        confirmTextView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // getInstance starts from now, so after these sets the milliseconds are still the
                // current ones.
                Calendar calendar = Calendar.getInstance();
                calendar.set(Calendar.YEAR, year);
                calendar.set(Calendar.MONTH, month - 1);
                calendar.set(Calendar.DATE, day);

                // Moving to the end of the day lets today pass the past check: today's 23:59:59 is
                // after now, while yesterday's 23:59:59 is before now and is rejected.
                calendar.set(Calendar.HOUR_OF_DAY, 23);
                calendar.set(Calendar.MINUTE, 59);
                calendar.set(Calendar.SECOND, 59);
                // Logs how many milliseconds the chosen end of day lies ahead of now.
                L.e(calendar.getTimeInMillis() - Calendar.getInstance().getTimeInMillis() + "====");
                if (calendar.before(Calendar.getInstance())) {
                    ToastUtils.showShort(getContext(), "请选择今天及以后的时间");
                    return;
                }
                // With no listener the dialog still dismisses, but setDate is skipped.
                if (listener != null) {
                    setDate(year, month, day);
                    listener.onDatePicked(calendar);
                }
                dismiss();
            }
        });
        persianDatePicker.setMinYear(Calendar.getInstance().get(Calendar.YEAR));
        // Years run from this year to this year + 10, e.g. eleven selectable years.
        persianDatePicker.setMaxYear(Calendar.getInstance().get(Calendar.YEAR) + 10);
        persianDatePicker.setControlMax(true);
        persianDatePicker.setOnDateChangedListener(new PersianDatePicker.OnDateChangedListener() {
            @Override
            public void onDateChanged(int year, int month, int day) {
                // The fields start at today and then follow the picker's changes or setDate.
                DatepicketDayDialog.this.year = year;
                DatepicketDayDialog.this.month = month;
                DatepicketDayDialog.this.day = day;
            }
        });
        Calendar today = Calendar.getInstance();
        // Calendar.MONTH is 0-based, so +1 gives the picker's month: a Calendar value of 2 is
        // passed as 3.
        setDate(today.get(Calendar.YEAR), today.get(Calendar.MONTH) + 1, today.get(Calendar.DATE));
        matchDialog();
    }

    /**
     * Expects a 1-based month; it updates the fields, then moves the picker to the same day.
     */
    public void setDate(int year, int month, int day) {
        this.year = year;
        this.month = month;
        this.day = day;
        if (persianDatePicker != null) {
            persianDatePicker.setSelectDate(year, month, day);
        }
    }

    private void matchDialog() {
        getWindowHeight();

        Window win = this.getWindow();

        WindowManager.LayoutParams params = win.getAttributes();
        //设置动画
        win.setWindowAnimations(R.style.dialog_anim);
        win.setGravity(Gravity.BOTTOM);
        // Full width at the bottom; the height is left to the layout.
        params.width = LinearLayout.LayoutParams.MATCH_PARENT;
        win.setAttributes(params);
    }

    private void getWindowHeight() {
        WindowManager manager = ((WindowManager) getContext().getSystemService(Context.WINDOW_SERVICE));
        DisplayMetrics outMetrics = new DisplayMetrics();
        //获取手机屏幕分辨率
        manager.getDefaultDisplay().getMetrics(outMetrics);
        windowHeight = outMetrics.heightPixels;
    }


    public void setOnDatePickedListener(onDatePickedlistener listener) {
        this.listener = listener;
    }

    public interface onDatePickedlistener {
        void onDatePicked(Calendar date);
    }
}
