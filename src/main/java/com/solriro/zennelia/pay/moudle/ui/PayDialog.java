/*
 * Shows a payment dialog with an amount field, buttons for the pay channels that the pay manager's
 * cash config allows, and an optional scan entry. Callers chain setAmount and the listener setters
 * before show. onCreate then builds the views in initView and applies the amount and click
 * handlers in initData. Each button click only calls its listener if one is set. Callers read the
 * entered value back through getAmount or getMoney.
 */
package com.solriro.zennelia.pay.moudle.ui;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.RelativeLayout;

import com.solriro.zennelia.pay.PayCashConfig;
import com.solriro.zennelia.pay.PayManager;
import com.solriro.zennelia.pay.R;
import com.solriro.zennelia.pay.moudle.widget.PayAlphaStateImageView;
import com.solriro.zennelia.pay.utils.AmountInputFilter;
import com.solriro.zennelia.pay.utils.DensityUtils;

public class PayDialog extends Dialog {
    private GradientDrawable wechatDrawable;
    private GradientDrawable alipayDrawable;
    private RelativeLayout rlWechat;
    private RelativeLayout rlAlipay;
    private PayAlphaStateImageView ivCancel;
    private RelativeLayout llScan;
    private EditText tvAmount;
    /**
     * Holds the value passed to setAmount. It is read only in initData during onCreate, so a later
     * call does not change a dialog that has already been created.
     */
    private String amount;
    OnAlipayListener alipayListener;
    OnWechatListener wechatListener;
    OnScanListener scanListener;

    public PayDialog(@NonNull Activity context) {
        super(context, R.style.PayDialog);
    }

    public PayDialog setAmount(String amount) {
        this.amount = amount;
        return this;
    }

    /**
     * Reads the text field rather than the amount field, so it reflects the user's edits. It must
     * only be called after onCreate, since tvAmount is assigned there.
     */
    public String getAmount() {
        return tvAmount.getText().toString().trim();
    }

    /**
     * Empty or unparseable text yields 0 through parseDouble. For example, "" or "." gives 0,
     * while "12.50" gives 12.5.
     */
    public double getMoney() {
        return parseDouble(getAmount());
    }

    public PayDialog setWechatListener(OnWechatListener wechatListener) {
        this.wechatListener = wechatListener;
        return this;
    }

    public PayDialog setAlipayListener(OnAlipayListener alipayListener) {
        this.alipayListener = alipayListener;
        return this;
    }

    public PayDialog setScanListener(OnScanListener scanListener) {
        this.scanListener = scanListener;

        return this;
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.widget_pay_dialog);
        initView();
        initData();

    }

    @SuppressLint("NewApi")
    public void initView() {
        rlAlipay = findViewById(R.id.rl_alipay);
        rlWechat = findViewById(R.id.rl_wechat);
        tvAmount = findViewById(R.id.amount);
        llScan = findViewById(R.id.ll_scan);
        ivCancel = findViewById(R.id.iv_cancel);
        wechatDrawable = new GradientDrawable();
        alipayDrawable = new GradientDrawable();

        // Only the scan row's visibility follows the config flag; its click handler is still set
        // in initData.
        if (PayManager.getInstance().getPayCashConfig().isEnableScan()) {
            llScan.setVisibility(View.VISIBLE);
        } else {
            llScan.setVisibility(View.GONE);
        }


        // The pay type chooses which channel rows are visible and which bottom corners are rounded
        // by 12dp. With one channel, its row gets both bottom corners rounded. With both, the
        // alipay row gets its bottom-right corner and the wechat row its bottom-left. Any other
        // pay type throws IllegalArgumentException from onCreate.
        switch (PayManager.getInstance().getPayCashConfig().getPayType()) {
            case PayCashConfig.WECHATPAY:
                setCornerRadii(wechatDrawable, 0f, 0f, DensityUtils.dip2px(getContext(), 12), DensityUtils.dip2px(getContext(), 12));
                wechatDrawable.setColor(Color.parseColor("#02C643"));
                rlWechat.setBackground(wechatDrawable);

                rlWechat.setVisibility(View.VISIBLE);
                rlAlipay.setVisibility(View.GONE);
                break;
            case PayCashConfig.ALIPAY:
                setCornerRadii(alipayDrawable, 0f, 0f, DensityUtils.dip2px(getContext(), 12), DensityUtils.dip2px(getContext(), 12));
                alipayDrawable.setColor(Color.parseColor("#1DACEB"));
                rlAlipay.setBackground(alipayDrawable);

                rlWechat.setVisibility(View.GONE);
                rlAlipay.setVisibility(View.VISIBLE);
                break;
            case PayCashConfig.WECHATPAY_AND_ALIPAY:
                //因为是两种支付类型所以需要设置两次布局
                setCornerRadii(alipayDrawable, 0f, 0f, DensityUtils.dip2px(getContext(), 12), 0f);
                alipayDrawable.setColor(Color.parseColor("#1DACEB"));
                rlAlipay.setBackground(alipayDrawable);
                setCornerRadii(wechatDrawable, 0f, 0f, 0f, DensityUtils.dip2px(getContext(), 12));
                wechatDrawable.setColor(Color.parseColor("#02C643"));
                rlWechat.setBackground(wechatDrawable);

                rlWechat.setVisibility(View.VISIBLE);
                rlAlipay.setVisibility(View.VISIBLE);
                break;

            default:
                throw new IllegalArgumentException();
        }

        ivCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });

        tvAmount.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Left-aligns an empty field and centres any text, re-evaluated after every edit.
                String text = s.toString();
                if (TextUtils.isEmpty(text)) {
                    tvAmount.setGravity(Gravity.LEFT);
                } else {
                    tvAmount.setGravity(Gravity.CENTER);
                }
            }
        });


    }

    /**
     * GradientDrawable takes eight values, an x and a y radius per corner, in the order top-left,
     * top-right, bottom-right, bottom-left. Each argument is repeated so every corner is circular.
     */
    private void setCornerRadii(GradientDrawable drawable, float topLeft, float topRight, float bottomRight, float bottomLeft) {
        drawable.setCornerRadii(new float[]{topLeft, topLeft, topRight, topRight, bottomRight, bottomRight, bottomLeft, bottomLeft});
    }

    public void initData() {
        // The filters are set before setText, so the initial amount also passes through
        // AmountInputFilter.
        tvAmount.setFilters(new InputFilter[]{new AmountInputFilter(tvAmount, false, 2)});
        // When editing is disabled by the config, the field still shows the amount set below.
        tvAmount.setEnabled(PayManager.getInstance().getPayCashConfig().isEnableEdit());

        tvAmount.setText(amount);
        // Selects the whole initial text, so the first keystroke replaces it.
        tvAmount.setSelection(0, tvAmount.getText().toString().length());

        rlAlipay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (alipayListener != null) {
                    alipayListener.onAlipay();
                }
            }
        });

        rlWechat.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (wechatListener != null) {
                    wechatListener.onWechat();
                }
            }
        });

        llScan.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (scanListener != null) {
                    scanListener.onScan();
                }
            }
        });
    }

    @Override
    public void show() {
        super.show();
        // The soft keyboard is requested 100 ms after the dialog is shown, on the field's own
        // message queue, rather than in the same call.
        tvAmount.postDelayed(new Runnable() {
            @Override
            public void run() {
                InputMethodManager inputMethodManager = (InputMethodManager) tvAmount.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
                if (inputMethodManager != null) {
                    inputMethodManager.showSoftInput(tvAmount, 0);
                }
            }
        }, 100);
    }

    /**
     * Any text that Double.parseDouble rejects returns 0, so callers cannot tell an invalid entry
     * from an entered zero.
     */
    public double parseDouble(String source) {
        try {
            return Double.parseDouble(source);
        } catch (NumberFormatException nfe) {
            return 0;
        }
    }

    public interface OnAlipayListener {
        void onAlipay();
    }

    public interface OnWechatListener {
        void onWechat();
    }

    public interface OnScanListener {
        void onScan();
    }

}
