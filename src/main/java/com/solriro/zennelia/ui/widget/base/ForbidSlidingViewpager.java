/*
 * ViewPager that can block horizontal drags in either direction by consuming move events in
 * dispatchTouchEvent before the pager or its children see them. Touches inside specialChildView,
 * and every touch when both directions are allowed, pass through unchanged. A down event records
 * the start point; moves within the touch slop or mostly vertical are always dispatched.
 */
package com.solriro.zennelia.ui.widget.base;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;

/**
 * desc   :  可分别禁止向左、向右滑动的ViewPager, specialChildView 范围内不受限制
 */
public class ForbidSlidingViewpager extends ViewPager {
    private boolean isLeftCanScroll = false;  //是否允许向左滑动  false 不允许
    private boolean isRightCanScroll = false;  //是否允许向右滑动  false 不允许
    private float beforeX;  //上一次事件的X坐标
    private float beforeY;  //上一次事件的Y坐标
    private View specialChildView;  //特殊子控件, 触摸点在其范围内时正常响应ViewPager的事件
    private int mTouchSlop = 0; //最小滑动距离

    public ForbidSlidingViewpager(Context context, AttributeSet attrs) {
        super(context, attrs);
        setup();
    }

    public ForbidSlidingViewpager(Context context) {
        this(context, null);
    }


    private void setup() {
        ViewConfiguration configuration = ViewConfiguration.get(getContext());
        // Platform minimum drag distance in pixels; shorter horizontal moves are not treated as a
        // swipe.
        mTouchSlop = configuration.getScaledTouchSlop();
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // 如果设置的 specialChildView 不为空且触摸点在其范围内 则响应ViewPager的事件
        if (specialChildView != null && contains(ev.getX(), ev.getY())) {
            return super.dispatchTouchEvent(ev);
        }

        // 如果向左向右都可以滑动则不拦截事件
        if (isLeftCanScroll && isRightCanScroll) {
            return super.dispatchTouchEvent(ev);
        }

        switch (ev.getAction()) {
            case MotionEvent.ACTION_DOWN:
                beforeX = ev.getX();
                beforeY = ev.getY();
                break;
            case MotionEvent.ACTION_MOVE:
                float moveX = ev.getX() - beforeX;
                float moveY = ev.getY() - beforeY;

                // Left means the finger moves left, a negative X delta. With a slop of 24px, going
                // from (300,100) to (260,105) gives moveX -40 and moveY 5, so the move is
                // swallowed when left is disallowed.
                if (!isLeftCanScroll && moveX < 0 && Math.abs(moveX) > Math.abs(moveY) && Math.abs(moveX) > mTouchSlop) {
                    // 不允许向左滑动 消费掉事件 自己不滑动
                    return true;
                } else if (!isRightCanScroll && moveX > 0 && Math.abs(moveX) > Math.abs(moveY) && moveX > mTouchSlop) {
                    // 不允许向右滑动 消费掉事件 自己不滑动, 小于最小滑动距离时照常分发
                    return true;
                }

                // The reference point advances only after an unblocked move; after a block it
                // stays put, so the growing delta keeps blocking the rest of that drag.
                beforeX = ev.getX();
                beforeY = ev.getY();
                break;
        }
        return super.dispatchTouchEvent(ev);
    }

    public boolean isLeftCanScroll() {
        return isLeftCanScroll;
    }

    public void setLeftCanScroll(boolean leftCanScroll) {
        isLeftCanScroll = leftCanScroll;
    }

    public boolean isRightCanScroll() {
        return isRightCanScroll;
    }

    public void setRightCanScroll(boolean rightCanScroll) {
        isRightCanScroll = rightCanScroll;
    }

    public void setSpecialChildView(View specialChildView) {
        this.specialChildView = specialChildView;
    }

    /**
     * Compares this pager's event coordinates with the child's left, top, right and bottom, which
     * are in its parent's coordinates; points on the edges count as outside.
     */
    private boolean contains(float eventX, float eventY) {
        return specialChildView.getLeft() < eventX && eventX < specialChildView.getRight() && eventY > specialChildView.getTop() && eventY < specialChildView.getBottom();

    }
}
