/*
 * Blocks swipe paging unless setScanScroll(true) has been called. While it is off, touch events
 * are neither intercepted nor consumed, so they reach the pages' children, and setCurrentItem
 * remains the way to change page.
 */
package com.solriro.zennelia.ui.widget.base;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.MotionEvent;

/**
 * A ViewPager whose pages change only in code (tabs) unless swiping is switched on with
 * setScanScroll(true).
 */
public class NoScrollViewPager extends ViewPager {

    /**
     * Off by default, so a new pager ignores swipes.
     */
    private boolean scanScroll = false;

    public NoScrollViewPager(Context context) {
        super(context);
    }

    public NoScrollViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setScanScroll(boolean scanScroll) {
        this.scanScroll = scanScroll;
    }

    public boolean isScanScroll() {
        return scanScroll;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // Short-circuits, so with swiping off the ViewPager never sees the gesture and cannot
        // start a drag.
        return scanScroll && super.onInterceptTouchEvent(ev);
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        return scanScroll && super.onTouchEvent(ev);
    }
}
