/*
 * ViewPager whose touch interception catches an IllegalArgumentException thrown by the base
 * implementation, prints its stack trace and reports no interception, so the gesture goes on to
 * the children instead of crashing.
 */
package com.solriro.zennelia.ui.widget.base;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.MotionEvent;

public class FixMultiViewPager extends ViewPager {
    private final String TAG = FixMultiViewPager.class.getSimpleName();

    public FixMultiViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public FixMultiViewPager(Context context) {
        this(context, null);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {

        try {
            return super.onInterceptTouchEvent(ev);
        } catch (IllegalArgumentException e) {
            e.printStackTrace();
        }
        //防止错误
        return false;
    }
}
