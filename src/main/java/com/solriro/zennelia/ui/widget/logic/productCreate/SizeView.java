/*
 * Draws a row of size labels directly on the canvas as equal-width cells, each text centered in
 * its cell, with an optional line at each cell's left edge. setWidthHeight must be called before
 * setSizes, because setSizes fixes every cell's width and height from those values and onMeasure
 * reports them as the view's exact size. setTextStyle recolors the stored cells and reloads the
 * font metrics that onDraw uses to center text vertically.
 */
package com.solriro.zennelia.ui.widget.logic.productCreate;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.support.annotation.ColorInt;
import android.support.annotation.Nullable;
import android.text.TextPaint;
import android.util.AttributeSet;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

public class SizeView extends View {
    Paint.FontMetrics fontMetrics;
    private TextPaint textPaint;
    private int dividerColor;
    private int dividerWidth;
    private List<CharSequence> sizes;
    private int textSize;
    private boolean mDividerEnable;
    private int textColor;
    private int mWidth;
    private int mHeight;
    /**
     * One entry per size, built by setSizes and read by onDraw. Each entry holds its own cell
     * geometry, so drawing needs no further measuring.
     */
    private List<DrawBean> drawBeanList;
    private boolean flag;

    public SizeView(Context context) {
        this(context, null);
    }

    public SizeView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SizeView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setup();
    }

    private void setup() {
        textPaint = new TextPaint(Paint.ANTI_ALIAS_FLAG);
        textSize = (int) sp2px(12);
        textColor = Color.DKGRAY;
        textPaint.setTextSize(textSize);
        fontMetrics = textPaint.getFontMetrics();
        mDividerEnable = true;
        dividerWidth = (int) dip2px(0.5f);
        dividerColor = Color.argb(0xff, 0xea, 0xea, 0xea);
        sizes = new ArrayList<>(0);
        drawBeanList = new ArrayList<>(0);
    }

    public void setSizes(List<String> sizes) {
        this.sizes.clear();
        this.drawBeanList.clear();
        if (sizes != null) {
            this.sizes.addAll(sizes);
        }
        int count = this.sizes.size();
        DrawBean bean;
        CharSequence text;
        for (int i = 0; i < count; i++) {
            text = this.sizes.get(i);
            bean = new DrawBean();
            // Integer division: with mWidth 300 and 3 sizes each cell is 100 px wide, and any
            // remainder stays empty at the right end. The loop does not run for an empty or null
            // list, so count is never zero here.
            bean.width = mWidth / count;
            bean.height = mHeight;
            bean.text = text == null ? "" : text;
            bean.textColor = textColor;
            bean.position = i;
            drawBeanList.add(bean);
        }
        requestLayout();
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float x, y;
        for (DrawBean bean : drawBeanList) {
            textPaint.setColor(bean.textColor);
            // Centers the text horizontally within its cell. A 40 px label in a 100 px cell starts
            // at 30, then is shifted by position * width, so cell 2 draws at 230.
            x = (bean.width - textPaint.measureText(bean.text.toString())) / 2;
            // Places the baseline so the text is centered vertically. Ascent is negative, so with
            // height 40, ascent -11 and descent 3 the baseline is (40 - 3 + 11) / 2 = 24.
            y = (bean.height - fontMetrics.descent - fontMetrics.ascent) / 2;
            canvas.drawText(bean.text, 0, bean.text.length(), x + bean.position * bean.width, y, textPaint);
            if (mDividerEnable) {
                textPaint.setColor(dividerColor);
                // The line sits at each cell's left edge, so cell 0 draws one at x = 0 and none is
                // drawn after the last cell.
                canvas.drawLine(bean.width * bean.position, 0, bean.width * bean.position, bean.height, textPaint);
            }
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        int widthMode = MeasureSpec.getMode(widthMeasureSpec);
        int widthMaxSize = MeasureSpec.getSize(widthMeasureSpec);

        setMeasuredDimension(MeasureSpec.makeMeasureSpec(mWidth, MeasureSpec.EXACTLY), MeasureSpec.makeMeasureSpec(mHeight, MeasureSpec.EXACTLY));
        //把它自己设置成固定的宽高
    }

    public void setEnableDivider(boolean enable) {
        mDividerEnable = enable;
    }

    public void setDivider(@ColorInt int color, int dip) {
        dividerColor = color;
        dividerWidth = (int) dip2px(dip);
    }

    public void setTextStyle(int color, int sp) {
        // Returns early when neither the color nor the pixel size changes. Cell sizes do not
        // depend on text size, so only a redraw is requested, not a new layout.
        if (color == textColor && (int) sp2px(sp) == textSize) {
            return;
        }
        textColor = color;
        for (DrawBean bean : drawBeanList) {
            bean.textColor = color;
        }
        textSize = (int) sp2px(sp);
        textPaint.setTextSize(sp2px(sp));
        fontMetrics = textPaint.getFontMetrics();
        invalidate();
    }

    public void setWidthHeight(int width, int height) {
        mWidth = width;
        mHeight = height;
    }

    public float sp2px(float spValue) {
        final float fontScale = getContext().getResources().getDisplayMetrics().scaledDensity;
        // The 0.5 rounds to the nearest value once callers cast to int: 12 sp at scaledDensity 2.0
        // gives 24.5, stored as 24.
        return (spValue * fontScale + 0.5f);
    }

    public float dip2px(float dpValue) {
        final float scale = getContext().getResources().getDisplayMetrics().density;
        return (dpValue * scale + 0.5f);
    }

    private static class DrawBean {
        public CharSequence text;
        public int textColor;
        public int position;
        public int width;
        public int height;
    }
}
