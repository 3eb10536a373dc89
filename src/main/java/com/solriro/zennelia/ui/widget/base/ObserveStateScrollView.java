/*
 * Forwards every scroll-offset change of the ScrollView to one optional listener, together with
 * the view itself and the new and old offsets.
 */
package com.solriro.zennelia.ui.widget.base;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ScrollView;

/**
 * A ScrollView that reports its scroll position changes to a listener.
 */
public class ObserveStateScrollView extends ScrollView {

    /**
     * At most one listener: setting another replaces it, and null stops the reports.
     */
    private ScrollViewListener scrollViewListener;

    public ObserveStateScrollView(Context context) {
        super(context);
    }

    public ObserveStateScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ObserveStateScrollView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setScrollViewListener(ScrollViewListener scrollViewListener) {
        this.scrollViewListener = scrollViewListener;
    }

    @Override
    protected void onScrollChanged(int x, int y, int oldx, int oldy) {
        // x and y are the new offsets and oldx and oldy the previous ones; the listener runs after
        // ScrollView's own handling.
        super.onScrollChanged(x, y, oldx, oldy);
        if (scrollViewListener != null) {
            scrollViewListener.onScrollChanged(this, x, y, oldx, oldy);
        }
    }

    public interface ScrollViewListener {
        void onScrollChanged(ObserveStateScrollView scrollView, int x, int y, int oldx, int oldy);
    }
}
