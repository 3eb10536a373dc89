/*
 * Cart footer showing a summary line, with certain label words recoloured, and a confirm button
 * whose text, click action and enabled state are set from outside.
 */
package com.solriro.duokexiao.module.shopcart.sale.preview.widget;

import android.content.Context;
import android.graphics.Color;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.solriro.zennelia.common.utils.SpanUtils;
import com.solriro.zennelia.ui.widget.base.StateButton;
import com.solriro.duokexiao.R;

import java.util.Arrays;

import org.jetbrains.annotations.NotNull;

public class ShopCartSummaryLayout extends LinearLayout {
    private TextView tvSummary;
    private StateButton confirmButton;


    public ShopCartSummaryLayout(Context context) {
        this(context, null);
    }

    public ShopCartSummaryLayout(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ShopCartSummaryLayout(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }

    private void initView() {
        View view = View.inflate(getContext(), R.layout.layout_shopcart_summary, this);
        tvSummary = view.findViewById(R.id.tv_summary);
        confirmButton = view.findViewById(R.id.btn_confirm);
    }

    /**
     * 设置总汇总金额
     *
     * @param summary 汇总
     */
    public void setTvSummary(@NotNull String summary) {
        // Each listed label word is given foreground colour #333333 through SpanUtils; the rest of
        // the text keeps the TextView's own colour.
        tvSummary.setText(SpanUtils.setForeground(summary, Arrays.asList("共", "款", "件", "商品总额：", "应付:", "应退:"), Color.parseColor("#333333")));
    }

    /**
     * The listener is captured when this is called and invoked without a null check, so it must be
     * non-null; calling again replaces the earlier click action.
     */
    public void setConfirmButtonText(String buttonText, OnConfirmClickListener listener) {
        if (confirmButton != null) {
            confirmButton.setText(buttonText);
            confirmButton.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    listener.onConfirmClick();
                }
            });
        } else {
            // Reached only if the inflated layout has no btn_confirm view.
            throw new NullPointerException("控件未初始化");
        }
    }

    /**
     * Changes only the text and keeps any click action set earlier.
     */
    public void setConfirmButtonText(String buttonText) {
        if (confirmButton != null) {
            confirmButton.setText(buttonText);
        } else {
            throw new NullPointerException("控件未初始化");
        }
    }

    public void setConfirmButtonState(boolean state) {
        // Unlike the text setters, this has no null check on the button.
        confirmButton.setEnabled(state);
    }


    public interface OnConfirmClickListener {
        void onConfirmClick();
    }
}
