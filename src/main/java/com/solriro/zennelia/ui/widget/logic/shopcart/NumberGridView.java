/*
 * Draws a grid of text cells straight onto the canvas and reports taps as a row and a column.
 * setData turns each DataBean into a DrawItem and measures its text at that item's own size. It
 * then takes the widest text, clamps it between the minimum and maximum widths, and adds the side
 * paddings to get one item width. onMeasure multiplies that width and the item height by the
 * column and row counts, and onDraw places each text in its cell. The pixel setters only store
 * values, so they take effect at the next setData, measure or draw.
 */
package com.solriro.zennelia.ui.widget.logic.shopcart;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.support.annotation.Nullable;
import android.support.annotation.Px;
import android.text.TextPaint;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

public class NumberGridView extends View {
    private int columnNumber;
    private int rowNumber;

    private int mMinItemWidth;
    private int mMaxItemWidth;

    private int mItemWidth;
    private int mItemHeight;

    private int mItemRightPadding;
    private int mItemLeftPadding;

    private TextPaint textPaint;
    private int textGravity;
    Paint.FontMetrics fontMetrics;

    private List<DrawItem> drawItemList;
    private OnItemClickListener mListener;


    public NumberGridView(Context context) {
        this(context, null);
    }

    public NumberGridView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public NumberGridView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setup();

    }

    private void setup() {
        drawItemList = new ArrayList<>();
        // Defaults in pixels: a minimum width of 45 dp, a height of 30 dp and 5 dp of padding on
        // each side; the maximum width starts unbounded.
        mMinItemWidth = (int) dip2px(45);
        mMaxItemWidth = Integer.MAX_VALUE;
        mItemWidth = mMinItemWidth;
        mItemHeight = (int) dip2px(30);
        mItemRightPadding = (int) dip2px(5);
        mItemLeftPadding = (int) dip2px(5);
        textGravity=Gravity.CENTER;
        textPaint = new TextPaint(Paint.ANTI_ALIAS_FLAG);
        // Captured at the paint's default size. onDraw refreshes these metrics for each item's
        // textSize.
        fontMetrics = textPaint.getFontMetrics();
    }

    /**
     * Worked item width: at density 2 the minimum is 90 px and each padding is 10 px. A widest
     * text of 120 px gives 140 px, and texts all under 90 px give 110 px. maxTextWidth starts at
     * the minimum, so a null or empty list still gives the minimum plus the paddings.
     */
    public void setData(List<DataBean> list, int rowNumber, int columnNumber) {
        drawItemList.clear();
        float maxTextWidth = mMinItemWidth;
        if (list != null) {
            for (DataBean dataBean : list) {
                DrawItem drawItem = new DrawItem();
                drawItem.column = dataBean.column;
                drawItem.row = dataBean.row;
                // Null or empty text becomes an empty string, so measuring and drawing never
                // receive null.
                drawItem.text = TextUtils.isEmpty(dataBean.text) ? "" : dataBean.text;
                drawItem.textColor = dataBean.textColor;
                drawItem.textSize = dataBean.textSize;
                // The shared paint is resized for each item, so textWidth matches the size onDraw
                // uses for that item.
                textPaint.setTextSize(drawItem.textSize);
                drawItem.textWidth = textPaint.measureText(drawItem.text);
                maxTextWidth = Math.max(drawItem.textWidth, maxTextWidth);
                drawItemList.add(drawItem);
            }
        }
        mItemWidth = (int) Math.max(mMinItemWidth, Math.min(maxTextWidth, mMaxItemWidth)) + mItemLeftPadding + mItemRightPadding;
        this.rowNumber = rowNumber;
        this.columnNumber = columnNumber;
        // The item width and row count may have changed, so the view is both measured again and
        // redrawn.
        requestLayout();
        invalidate();
    }

    /**
     * Without a listener the event is handled the usual way. With one, every event is consumed and
     * only ACTION_UP fires a click. Example: with a width of 300 px, 3 columns and an item height
     * of 30 px, a release at (250, 45) gives column 2 and row 1. With no columns, the item width
     * stands in for the cell width so there is no division by zero.
     */
    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        if (mListener == null) {
            return super.dispatchTouchEvent(event);
        }
        if (event.getAction() == MotionEvent.ACTION_UP) {
            int cellWidth = columnNumber > 0 ? getWidth() / columnNumber : mItemWidth;
            int column = (int) event.getX() / cellWidth;
            int row = (int) event.getY() / mItemHeight;
            mListener.onItemClick(row, column);
        }
        return true;
    }

    /**
     * The width depends on the mode. For AT_MOST and UNSPECIFIED it is the content width,
     * mItemWidth times columnNumber. For EXACTLY it is the larger of that and the given size, so
     * 110 px times 3 columns against an exact 300 px gives 330 px. The height is always
     * mItemHeight times rowNumber.
     */
    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        int widthMode = MeasureSpec.getMode(widthMeasureSpec);
        int widthSize = MeasureSpec.getSize(widthMeasureSpec);
        int borderW = View.MeasureSpec.EXACTLY;
        switch (widthMode) {
            case MeasureSpec.AT_MOST:
                borderW = View.MeasureSpec.makeMeasureSpec(mItemWidth * columnNumber, View.MeasureSpec.EXACTLY);
                break;
            case MeasureSpec.EXACTLY:
                borderW = View.MeasureSpec.makeMeasureSpec(Math.max(mItemWidth * columnNumber, widthSize), View.MeasureSpec.EXACTLY);
                break;
            case MeasureSpec.UNSPECIFIED:
                borderW = View.MeasureSpec.makeMeasureSpec(mItemWidth * columnNumber, View.MeasureSpec.EXACTLY);
                break;
        }
        int borderH = View.MeasureSpec.makeMeasureSpec(mItemHeight * rowNumber, View.MeasureSpec.EXACTLY);
        setMeasuredDimension(borderW, borderH);
    }


    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // With no columns there is no cell width to divide by, so nothing is drawn.
        if (columnNumber <= 0) {
            return;
        }
        // The actual width is split evenly, so cells can be wider than mItemWidth when the view
        // was given more room.
        int width = getWidth() / columnNumber;
        for (DrawItem drawItem : drawItemList) {
            textPaint.setColor(drawItem.textColor);
            textPaint.setTextSize(drawItem.textSize);
            // Reuses the metrics object, refreshed for this item's text size.
            textPaint.getFontMetrics(fontMetrics);
            float widthS=0;
            // Gravity values other than CENTER and RIGHT leave the text at the cell's left edge.
            if (textGravity==Gravity.CENTER){
                 widthS = (width - drawItem.textWidth) / 2;
            }
            else if (textGravity==Gravity.LEFT){
                widthS=0;
            }
            else if (textGravity==Gravity.RIGHT){
                widthS=width - drawItem.textWidth;
            }
            // Because ascent is negative, this baseline centres the text vertically: with a height
            // of 60 px, an ascent of -22 and a descent of 6, it gives (60 - 6 + 22) / 2 = 38.
            float heightS = (mItemHeight - fontMetrics.descent - fontMetrics.ascent) / 2;
            // Cell offsets are added to the position: the column times the cell width, and the row
            // times the item height.
            canvas.drawText(drawItem.text, 0, drawItem.text.length(), widthS + (drawItem.column) * width, heightS + (drawItem.row) * mItemHeight, textPaint);
        }
    }

    public void setMinItemWidth(@Px int mMinItemWidth) {
        this.mMinItemWidth = mMinItemWidth;
    }

    /**
     * Clamped so the maximum never falls below the current minimum.
     */
    public void setMaxItemWidth(@Px int mMaxItemWidth) {
        this.mMaxItemWidth = mMaxItemWidth;
        if (this.mMaxItemWidth < mMinItemWidth) {
            this.mMaxItemWidth = mMinItemWidth;
        }
    }

    public int getTextGravity() {
        return textGravity;
    }

    public void setTextGravity(int textGravity) {
        this.textGravity = textGravity;
    }

    public void setItemHeight(@Px int mItemHeight) {
        this.mItemHeight = mItemHeight;
    }

    public void setItemLeftPadding(@Px int mItemLeftPadding) {
        this.mItemLeftPadding = mItemLeftPadding;
    }

    public void setItemRightPadding(@Px int mItemRightPadding) {
        this.mItemRightPadding = mItemRightPadding;
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        mListener = listener;
    }

    /**
     * Uses the same rounding as dip2px but scales by the font scale, so the user's text size
     * setting is included.
     */
    public float sp2px(float spValue) {
        final float fontScale = getContext().getResources().getDisplayMetrics().scaledDensity;
        return spValue * fontScale + 0.5f;
    }

    /**
     * Scales by the display density; the added 0.5 makes the int casts in setup round to the
     * nearest value.
     */
    public float dip2px(float dpValue) {
        final float scale = getContext().getResources().getDisplayMetrics().density;
        return dpValue * scale + 0.5f;
    }

    /**
     * Input for setData. textSize goes straight to Paint.setTextSize, so it is in pixels, and row
     * and column are zero-based cell indexes.
     */
    public static class DataBean {
        public int row;
        public int column;
        public String text;
        public int textColor;
        public int textSize;
    }

    public interface OnItemClickListener {
        void onItemClick(int row, int column);
    }

    /**
     * A copy of one DataBean plus its measured text width, cached so that onDraw does not measure
     * the text again.
     */
    private static class DrawItem {
        public int row;
        public int column;
        public String text;
        public int textColor;
        public float textWidth;
        public int textSize;
    }
}
