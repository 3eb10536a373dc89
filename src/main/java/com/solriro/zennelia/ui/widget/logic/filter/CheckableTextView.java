/*
 * A Checkable text view that flips its checked state on every tap, keeps that state in the view's
 * selected flag and reports changes to an optional OnCheckedChangeListener. setChecked and toggle
 * notify the listener, while setCheckedWithoutListener changes the state silently. It also carries
 * a FilterItem and reshapes its GradientDrawable background into a pill on each measure.
 */
package com.solriro.zennelia.ui.widget.logic.filter;

import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.support.annotation.Nullable;
import android.support.v7.widget.AppCompatTextView;
import android.util.AttributeSet;
import android.util.Log;
import android.view.View;
import android.widget.Checkable;

public class CheckableTextView extends AppCompatTextView implements Checkable {


    private FilterItem filterItem;
    private OnCheckedChangeListener onCheckedChangeListener;

    public CheckableTextView(Context context) {
        this(context, null);
    }

    public CheckableTextView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CheckableTextView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Tap handling lives inside the view; setting another click listener from outside replaces
        // this one and stops the automatic toggle.
        setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                Log.i("查看点击", "onClick: ");
                CheckableTextView.this.toggle();
            }
        });
    }

    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        GradientDrawable background = (GradientDrawable) getBackground();
        // Same rounding as BatchFilterTextView: half the measured height by integer division, and
        // the background must be a GradientDrawable before the first measure.
        background.setCornerRadius(getMeasuredHeight() / 2);
    }


    public FilterItem getFilterItem() {
        return filterItem;
    }


    public void setFilterItem(FilterItem filterItem) {
        this.filterItem = filterItem;
    }


    public boolean isChecked() {
        return isSelected();
    }



    public void setChecked(boolean checked) {
        setSelected(checked);
        // Fires even when the value does not change, e.g. setChecked(true) on an already checked
        // view still calls back with true.
        if (onCheckedChangeListener != null)
            onCheckedChangeListener.onCheckedChanged(this, checked);
    }

    public void setCheckedWithoutListener(boolean checked) {
        // Changes the state without calling onCheckedChanged, unlike setChecked.
        super.setSelected(checked);
    }


    public void toggle() {
        // Goes through setChecked, so each tap notifies the listener with the new state.
        setChecked(!isChecked());
    }

    public void setOnCheckedChangeListener(OnCheckedChangeListener onCheckedChangeListener) {
        this.onCheckedChangeListener = onCheckedChangeListener;
    }

    public interface OnCheckedChangeListener {
        void onCheckedChanged(CheckableTextView view, boolean checked);
    }
}
