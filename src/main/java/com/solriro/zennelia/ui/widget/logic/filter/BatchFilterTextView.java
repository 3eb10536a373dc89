/*
 * A text view that acts as a Checkable pill, keeping its checked state in the view's selected flag
 * and carrying the FilterItem it shows. It is clickable but sets no click handler of its own, so
 * the owner decides when its state changes.
 */
package com.solriro.zennelia.ui.widget.logic.filter;

import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.support.annotation.Nullable;
import android.support.v7.widget.AppCompatTextView;
import android.util.AttributeSet;
import android.widget.Checkable;

public class BatchFilterTextView extends AppCompatTextView implements Checkable {

    private FilterItem filterItem;
    private OnCheckedChangeListener onCheckedChangeListener;

    public BatchFilterTextView(Context context) {
        this(context, null);
    }

    public BatchFilterTextView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public BatchFilterTextView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Makes the view accept clicks so an outside click listener fires; nothing in this class
        // toggles the state on a tap.
        setClickable(true);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        GradientDrawable background = (GradientDrawable) getBackground();
        // Rounds the corners to half the measured height by integer division, e.g. 45px tall gives
        // radius 22; the background must already be a GradientDrawable, or the cast or the call
        // fails.
        background.setCornerRadius(getMeasuredHeight() / 2);
    }


    public FilterItem getFilterItem() {
        return filterItem;
    }


    public void setFilterItem(FilterItem filterItem) {
        this.filterItem = filterItem;
    }

    public void setCheckedWithoutListener(boolean checked) {
        // setSelected is not overridden here, so this has the same effect as setChecked.
        super.setSelected(checked);
    }

    public void setOnCheckedChangeListener(OnCheckedChangeListener onCheckedChangeListener) {
        this.onCheckedChangeListener = onCheckedChangeListener;
    }

    @Override
    public void setChecked(boolean checked) {
        // Only sets the selected flag; no callback runs on a change.
        setSelected(checked);
    }

    @Override
    public boolean isChecked() {
        return isSelected();
    }


    @Override
    public void toggle() {
        setChecked(!isChecked());
    }

    public interface OnCheckedChangeListener {

        void onClick(BatchFilterTextView view);
    }
}
