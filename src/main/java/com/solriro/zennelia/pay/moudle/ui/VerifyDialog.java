/*
 * Shows a non-cancelable dialog where the user types an SMS verification code. The nested Builder
 * collects title, content, theme and listener and copies them into the dialog. On creation the
 * layout is wired so that the confirm button is enabled only once at least four non-blank
 * characters are typed. Every show() opens the soft keyboard and starts a 60-second countdown that
 * blocks the resend link. Resend, confirm and cancel taps are forwarded to OnVerifyListener. A
 * single CountDownTimer field is shared by show, hide, resend and cancel, and it is cancelled
 * before a new one starts.
 */
package com.solriro.zennelia.pay.moudle.ui;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.annotation.StringRes;
import android.support.annotation.StyleRes;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.view.Window;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.solriro.zennelia.pay.R;

/**
 * 短信验证
 */

public final class VerifyDialog extends Dialog {
    /**
     * Defaults are an empty title and content, no listener and theme 0, which the Dialog(Context,
     * int) constructor resolves to the context's default dialog theme.
     */
    public static class Builder {
        private String mTitle = "";
        private String mContent = "";
        private OnVerifyListener mOnVerifyListener = null;
        private int mThemeResd = 0;

        public Builder setTitle(@NonNull String title) {
            this.mTitle = title;
            return this;
        }

        public Builder setContent(@NonNull String content) {
            this.mContent = content;
            return this;
        }

        /**
         * Null is allowed; every call site in the dialog checks the listener before using it.
         */
        public Builder setOnVerifyListener(@Nullable OnVerifyListener listener) {
            this.mOnVerifyListener = listener;
            return this;
        }

        public Builder setTheme(@StyleRes int theme) {
            this.mThemeResd = theme;
            return this;
        }

        /**
         * Each call makes a new dialog from the current settings, so one builder can produce
         * several dialogs.
         */
        public VerifyDialog builder(@NonNull Context context) {
            return new VerifyDialog(context, mThemeResd, this);
        }

    }

    /**
     * Holds at most one running countdown and is null when none is active; releaseCountDown relies
     * on that null.
     */
    private CountDownTimer countDownTimer;
    private OnVerifyListener mOnVerifyListener;
    private String              mTitle;
    private String        mContent;
    /**
     * These views are looked up in init(), so they stay null until onCreate has run.
     */
    EditText mEtVerifyNum;
    TextView mResendMsg;
    Button   mBtnConfirm;
    Button   mBtnCancel;


    private VerifyDialog(@NonNull Context context) {
        super(context);
    }

    private VerifyDialog(@NonNull Context context, @StyleRes int themeResId) {
        super(context, themeResId);
    }

    private VerifyDialog(@NonNull Context context, boolean cancelable, @Nullable DialogInterface.OnCancelListener canleListener) {
        super(context, cancelable, canleListener);
    }

    private VerifyDialog(Context context, int theme,Builder build) {
        this(context, theme);
        this.mContent = build.mContent;
        this.mOnVerifyListener = build.mOnVerifyListener;
        this.mTitle = build.mTitle;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Window features must be requested before any content is set, otherwise Android throws,
        // so this call comes first.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_verify_money);
        super.onCreate(savedInstanceState);
        init();
    }

    private void init() {
        // The back key and outside touches do not close the dialog; only the cancel button or code
        // can.
        setCancelable(false);
        mEtVerifyNum = findViewById(R.id.et_verify_num);
        mResendMsg = findViewById(R.id.resend_msg);
        mBtnConfirm = findViewById(R.id.btn_confirm);
        mBtnCancel = findViewById(R.id.btn_cancel);
        TextView title = findViewById(R.id.title);
        TextView tvContent = findViewById(R.id.content);
        title.setText(mTitle);
        tvContent.setText(mContent);
        mResendMsg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The countdown restarts before the listener is asked to resend, so the link is
                // disabled at once and repeated taps cannot trigger more requests during the 60
                // seconds.
                resetSendedView();
                requestVerifyMsg();
            }
        });
        mEtVerifyNum.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                changedContent(s);
            }
        });
        mBtnConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mOnVerifyListener != null) {
                    // The code is trimmed before it is passed on. The dialog stays open after
                    // confirm, so closing it is left to the listener.
                    mOnVerifyListener.confirmClicked(mEtVerifyNum.getText().toString().trim());
                }
                confirmClicked();
            }
        });
        mBtnCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mOnVerifyListener != null) {
                    mOnVerifyListener.cancelClicked();
                }

                // The listener runs first; only then is the timer released and the dialog
                // dismissed.
                cancelClicked();
            }
        });

        // The field starts empty, so confirm starts disabled until changedContent sees enough
        // input.
        mBtnConfirm.setEnabled(false);
    }

    private void changedContent(Editable s) {
        if (s != null) {
            String cont = s.toString().trim();
            // The check uses the trimmed length: "12 3" has length 4 and enables confirm, while "
            // 123 " trims to "123" and keeps it disabled. A null Editable leaves the button state
            // unchanged.
            mBtnConfirm.setEnabled(cont.length() >= 4);
        }
    }

    private void resetSendedView() {
        // The previous timer is cancelled first, so two timers never write to the same label.
        releaseCountDown();
        mResendMsg.setClickable(false);
        mResendMsg.setTextColor(Color.parseColor("#CECECE"));
        // The countdown runs for 60000 ms with a tick every 1000 ms. Each tick shows the whole
        // seconds left through integer division, so 59500 ms left shows 59. onFinish makes the
        // link clickable again.
        countDownTimer = new CountDownTimer(60000, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                mResendMsg.setText(String.format(mResendMsg.getContext().getString(R.string.public_resend_place), millisUntilFinished / 1000));
            }

            @Override
            public void onFinish() {
                mResendMsg.setClickable(true);
                mResendMsg.setTextColor(Color.parseColor("#0179FE"));
                mResendMsg.setText(R.string.public_resend);
            }
        };
        countDownTimer.start();
    }

    private void confirmClicked() {
    }

    private void cancelClicked() {
        releaseCountDown();
        this.dismiss();
    }

    private void releaseCountDown() {
        if (countDownTimer != null) {
            countDownTimer.cancel();
            countDownTimer = null;
        }
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // When the window goes away, the timer is cancelled so it stops updating the detached
        // label.
        cancelClicked();
    }

    // 请求验证码
    private void requestVerifyMsg() {
        if (mOnVerifyListener != null) {
            mOnVerifyListener.resendMsg();
        }
    }

    @Override
    public void show() {
        super.show();
        // The 100 ms delay lets the dialog window gain focus first; asking for the soft keyboard
        // earlier may have no effect.
        mEtVerifyNum.postDelayed(new Runnable() {
            @Override
            public void run() {
                InputMethodManager imm = (InputMethodManager) mEtVerifyNum.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
                if (imm != null) {
                    imm.showSoftInput(mEtVerifyNum, 0);
                }
            }
        }, 100);
        // Each show starts the resend cooldown, on the assumption that a code was just sent.
        resetSendedView();
    }

    @Override
    public void hide() {
        // Hiding keeps the instance, so the link is reset to its clickable blue "resend" state and
        // the next show() restarts the countdown from 60.
        super.hide();
        releaseCountDown();
        mResendMsg.setClickable(true);
        mResendMsg.setTextColor(Color.parseColor("#0179FE"));
        mResendMsg.setText(R.string.public_resend);
    }

    /**
     * Callbacks are made on the UI thread from the dialog's click handlers; confirmClicked
     * receives the trimmed code.
     */
    public interface OnVerifyListener {
        void cancelClicked();

        void confirmClicked(String num);

        void resendMsg();
    }


    /**
     * Resolves a string resource through the dialog's context.
     */
    public String getKeyText(@StringRes int key) {
        return getContext().getResources().getString(key);
    }
}
