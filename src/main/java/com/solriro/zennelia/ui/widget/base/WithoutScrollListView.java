/*
 * A ListView that measures to the full height of its content instead of a bounded, scrolling
 * height.
 */
package com.solriro.zennelia.ui.widget.base;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ListView;

public class WithoutScrollListView extends ListView {
    public WithoutScrollListView(Context context) {
        super(context);
    }

    public WithoutScrollListView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public WithoutScrollListView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // MeasureSpec keeps the mode in the top two bits, so MAX_VALUE >> 2 is the largest size
        // that fits; with AT_MOST the list takes as much height as all its rows need.
        int expandSpec = MeasureSpec.makeMeasureSpec(Integer.MAX_VALUE >> 2, MeasureSpec.AT_MOST);
        super.onMeasure(widthMeasureSpec, expandSpec);
    }
}
