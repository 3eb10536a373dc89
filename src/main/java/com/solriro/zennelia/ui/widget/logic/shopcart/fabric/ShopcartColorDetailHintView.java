/*
 * Adds no behaviour to AppCompatTextView: all three constructors funnel into the three-argument
 * one, whose initView hook is empty, so text and styling come only from XML attributes or callers.
 */
package com.solriro.zennelia.ui.widget.logic.shopcart.fabric;

import android.content.Context;
import android.support.annotation.Nullable;
import android.support.v7.widget.AppCompatTextView;
import android.util.AttributeSet;

public class ShopcartColorDetailHintView extends AppCompatTextView {

    public ShopcartColorDetailHintView(Context context) {
        this(context, null);
    }

    public ShopcartColorDetailHintView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ShopcartColorDetailHintView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    private void initView(Context context) {

    }
}
