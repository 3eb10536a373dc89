/*
 * A GridView that measures to the full height of its content instead of a bounded, scrolling
 * height.
 */
package com.solriro.zennelia.ui.widget.base;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.GridView;

public class WithoutScrollGridView extends GridView {
    public WithoutScrollGridView(Context context) {
        super(context);
    }

    public WithoutScrollGridView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public WithoutScrollGridView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // MeasureSpec keeps the mode in the top two bits, so MAX_VALUE >> 2 is the largest size
        // that fits; with AT_MOST the grid takes as much height as all its rows need.
        int expandSpec = MeasureSpec.makeMeasureSpec(Integer.MAX_VALUE >> 2, MeasureSpec.AT_MOST);
        super.onMeasure(widthMeasureSpec, expandSpec);
    }
}
