/*
 * Modal countdown shown before a print. When the printer's wait seconds run out, or print-now is
 * pressed, it dismisses and hands the job and printer to OnPrintNextListener. The close button
 * dismisses without calling the listener and marks the dialog cancelled. The timer starts in show
 * and stops in dismiss. Holding the countdown text pauses it, and releasing it starts a new
 * full-length countdown.
 */
package com.solriro.zennelia.module.printer;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.solriro.zennelia.R;
import com.solriro.zennelia.domain.bean.Printer;
import com.solriro.zennelia.ui.widget.base.StateButton;

import mbanje.kurt.fabbutton.FabButton;

/**
 * 存在等待打印机弹框
 **/

public class PrintWaitDialog extends Dialog implements View.OnTouchListener {
    @BindView(R.id.determinate)
    FabButton fabProgressCircle;
    @BindView(R.id.btn_print_now)
    StateButton btnPrintNow;
    @BindView(R.id.tv_countdown)
    TextView tvCountdown;
    @BindView(R.id.btn_close)
    ImageButton btnClose;
    private CountDownTimer timer;
    private BasePrinter basePrinter;
    private Printer printer;
    /**
     * Set only by the close button and exposed through isCancel, so callers can tell a close from
     * a print.
     */
    private boolean cancel = false;
    private OnPrintNextListener listener;

    public PrintWaitDialog(Context context, BasePrinter basePrinter, Printer printer, OnPrintNextListener listener) {
        super(context, R.style.PrintDialog);
        this.listener = listener;
        this.basePrinter = basePrinter;
        this.printer = printer;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.layout_print_alert);
        ButterKnife.bind(this);
        // Touching outside does not close it.
        setCanceledOnTouchOutside(false);
        btnPrintNow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Dismissing first cancels the timer, so onFinish cannot send a second onNext
                // after the button press.
                dismiss();
                if (listener != null) {
                    listener.onNext(basePrinter, printer);
                }
            }
        });
        btnClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                cancel = true;
                dismiss();
            }
        });

        tvCountdown.setOnTouchListener(this);
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        //按下和抬起的时候进行暂停。然后重新开始
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                // Down stops the running timer. Up builds a new one from the full wait time, so
                // the countdown restarts rather than resumes.
                if (timer != null) timer.cancel();
                break;
            case MotionEvent.ACTION_UP:
                timer = createCountDown();
                break;
            default:
                break;
        }
        // Returning true keeps the touch here so the release event also arrives.
        return true;
    }

    @Override
    public void show() {
        super.show();
        // The timer is created after super.show, which runs onCreate on first show, so the views
        // it updates are already bound.
        timer = createCountDown();
    }

    @Override
    public void dismiss() {
        super.dismiss();
        // The timer is null if the dialog is dismissed before it was ever shown.
        if (timer != null) timer.cancel();
    }

    public boolean isCancel() {
        return cancel;
    }

    private CountDownTimer createCountDown() {
        // The total is waitSecond × 1000 ms and the tick is waitSecond × 10 ms, one hundredth of
        // the total, giving about 100 ticks; for 5 seconds that is 5000 ms in 50 ms steps.
        return new CountDownTimer(printer.getWaitSecond() * 1000, printer.getWaitSecond() * 10) {
            @Override
            public void onTick(long millisUntilFinished) {
                // Integer division shows whole seconds rounded down, so 4999 ms left shows 4.
                tvCountdown.setText(String.valueOf(millisUntilFinished / 1000));
                // 已经过去的时间占总等待时间的百分比
                fabProgressCircle.setProgress((float) (100 - millisUntilFinished / (10.0 * printer.getWaitSecond())));
            }

            @Override
            public void onFinish() {
                // Same sequence as print-now: dismiss, then pass the job on.
                dismiss();
                if (listener != null) {
                    listener.onNext(basePrinter, printer);
                }
            }
        }.start();
    }

    public interface OnPrintNextListener {
        void onNext(BasePrinter basePrinter, Printer printer);
    }
}
