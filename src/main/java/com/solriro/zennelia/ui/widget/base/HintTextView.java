/*
 * TextView with two fixed hint looks chosen by the defineStyle attribute, plus an optional warning
 * icon on the left. The constructor reads both attributes and applies the look once through
 * updateStyle.
 */
package com.solriro.zennelia.ui.widget.base;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.AppCompatTextView;
import android.util.AttributeSet;
import android.view.Gravity;

import com.solriro.zennelia.R;

/**
 * 提示文字控件, 支持两种样式及左侧图标
 */

public class HintTextView extends AppCompatTextView {

    public static final int FirstStyle = 1; //白色文字 居中
    public static final int SecondStyle = 2;//左侧内边距 垂直居中

    public int defineStyle = FirstStyle;
    public boolean hasLeftImage = false;

    public HintTextView(Context context) {
        this(context, null);
    }

    public HintTextView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public HintTextView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.HintTextView, defStyleAttr, 0);
        // Read by index: 0 is the style and 1 the icon flag; a missing style keeps FirstStyle.
        defineStyle = typedArray.getInt(0, defineStyle);
        hasLeftImage = typedArray.getBoolean(1, false);
        typedArray.recycle();
        initView(context);
    }

    private void initView(Context context) {
        updateStyle(context);
    }

    private void updateStyle(Context context) {
        // dip2px rounds to the nearest pixel: at density 2.75, 2dp is 5.5 + 0.5 = 6px and 30dp is
        // 83px.
        int padding = dip2px(context, 2);
        int imageSize = dip2px(context, 30);
        // setTextSize(float) takes sp, so the text follows the user's font scale.
        setTextSize(12);
        // Any other defineStyle value matches neither case and keeps only the text size and the
        // optional icon.
        switch (defineStyle) {
            case FirstStyle:
                setTextColor(ContextCompat.getColor(getContext(), R.color.white));
                setBackgroundColor(ContextCompat.getColor(getContext(), R.color.filter_hint_background));
                setGravity(Gravity.CENTER);
                setPadding(padding, padding, padding, padding);
                break;
            case SecondStyle:
                setTextColor(ContextCompat.getColor(getContext(), R.color.primary_normal));
                setBackgroundColor(ContextCompat.getColor(getContext(), R.color.primary_light_background));
                setPadding(padding, 0, 0, 0);
                setGravity(Gravity.CENTER_VERTICAL);
                break;
        }
        if (hasLeftImage) {
            Drawable drawableLeft = getResources().getDrawable(R.mipmap.ic_exclamation_point);
            // setCompoundDrawables draws with the drawable's own bounds, so they are set to a 30dp
            // square first.
            drawableLeft.setBounds(0, 0, imageSize, imageSize);
            setCompoundDrawables(drawableLeft, null, null, null);
        }
    }

    public boolean isHasLeftImage() {
        return hasLeftImage;
    }

    public void setHasLeftImage(boolean hasLeftImage) {
        this.hasLeftImage = hasLeftImage;
        invalidate();
    }

    /**
     * Uses scaledDensity, which includes the user's font scale, and rounds to the nearest pixel
     * like dip2px.
     */
    public static int sp2px(Context context, float spValue) {
        final float fontScale = context.getResources().getDisplayMetrics().scaledDensity;
        return (int) (spValue * fontScale + 0.5f);
    }

    public static int dip2px(Context context, float dpValue) {
        final float scale = context.getResources().getDisplayMetrics().density;
        return (int) (dpValue * scale + 0.5f);
    }
}
