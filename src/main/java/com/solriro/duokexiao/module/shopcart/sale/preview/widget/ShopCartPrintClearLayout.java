/*
 * Footer bar with print and clear actions that forwards taps to an onFunctionClickListener; the
 * print action and its divider can be hidden, and clear can be disabled, together.
 */
package com.solriro.duokexiao.module.shopcart.sale.preview.widget;

import android.content.Context;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.solriro.zennelia.common.utils.ViewUtils;
import com.solriro.duokexiao.R;

public class ShopCartPrintClearLayout extends LinearLayout {
    private TextView printTextView;
    private TextView clearTextView;
    private View dividerView;

    public ShopCartPrintClearLayout(Context context) {
        this(context, null);
    }

    public ShopCartPrintClearLayout(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ShopCartPrintClearLayout(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }

    private void initView() {
        View view = View.inflate(getContext(), R.layout.layout_shopcart_print_clear, this);
        printTextView = view.findViewById(R.id.tv_print);
        clearTextView = view.findViewById(R.id.tv_clear);
        dividerView = view.findViewById(R.id.view_divider);
        printTextView.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // The listener is read when the tap happens, so it can be set after inflation;
                // taps before setListener are ignored.
                if (listener != null) {
                    listener.onPrintClick();
                }
            }
        });
        clearTextView.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onClearClick();
                }
            }
        });
    }


    public void setPrintAndClearEnable(boolean enable) {
        // Disabling hides the print action and its divider, while clear stays visible but
        // disabled.
        ViewUtils.setVisibility(enable, printTextView, dividerView);
        if (clearTextView != null) {
            clearTextView.setEnabled(enable);
        }
    }

    /**
     * Null until setListener is called; both click handlers check for null.
     */
    private onFunctionClickListener listener;

    public void setListener(onFunctionClickListener listener) {
        this.listener = listener;
    }


    public interface onFunctionClickListener {
        void onPrintClick();

        void onClearClick();
    }


}
