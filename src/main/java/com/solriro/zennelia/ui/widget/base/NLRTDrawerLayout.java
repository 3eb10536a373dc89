package com.solriro.zennelia.ui.widget.base;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.FrameLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * A layout with a drawer that comes down from the top: the first child is the page, the second
 * the drawer. Dragging the page down pulls the drawer in (listeners get the open fraction), and on
 * release it opens when at least half out, else closes. Dragging up closes an open drawer.
 */
public class NLRTDrawerLayout extends FrameLayout {

    private final List<OnNLRTDrawerListener> listeners = new ArrayList<>();
    private final int touchSlop;
    private float downX;
    private float downY;
    private float startPercent;
    private float percent;
    private boolean dragging;
    private boolean open;

    public NLRTDrawerLayout(Context context) {
        this(context, null);
    }

    public NLRTDrawerLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public NLRTDrawerLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    public void addOnNLRTDrawerListener(OnNLRTDrawerListener listener) {
        if (listener != null && !listeners.contains(listener)) listeners.add(listener);
    }

    public void removeOnNLRTDrawerListener(OnNLRTDrawerListener listener) {
        listeners.remove(listener);
    }

    private View drawer() {
        return getChildCount() > 1 ? getChildAt(1) : null;
    }

    public boolean isDrawerOpen() {
        return open;
    }

    public void openDrawer() {
        settle(true);
    }

    public void closeDrawer() {
        settle(false);
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        applyPercent(percent);
    }

    private void applyPercent(float p) {
        percent = Math.max(0f, Math.min(1f, p));
        View drawer = drawer();
        if (drawer != null) {
            drawer.setTranslationY(-drawer.getHeight() * (1 - percent));
            drawer.setVisibility(percent > 0 ? VISIBLE : INVISIBLE);
        }
    }

    private void settle(boolean toOpen) {
        applyPercent(toOpen ? 1f : 0f);
        for (OnNLRTDrawerListener l : new ArrayList<>(listeners)) {
            l.onVerticalDragListener(percent);
        }
        if (toOpen != open) {
            open = toOpen;
            for (OnNLRTDrawerListener l : new ArrayList<>(listeners)) {
                if (toOpen) l.onDrawerOpen();
                else l.onDrawerClosed();
            }
        }
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (drawer() == null) return super.onInterceptTouchEvent(ev);
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downX = ev.getX();
                downY = ev.getY();
                startPercent = percent;
                dragging = false;
                break;
            case MotionEvent.ACTION_MOVE:
                float dy = ev.getY() - downY;
                if (Math.abs(dy) > touchSlop && Math.abs(dy) > Math.abs(ev.getX() - downX)
                        && (dy > 0 ? !open : open)) {
                    dragging = true;
                    if (dy < 0) {
                        for (OnNLRTDrawerListener l : new ArrayList<>(listeners)) {
                            l.onUpDragListener(1);
                        }
                    }
                    return true;
                }
                break;
            default:
                break;
        }
        return super.onInterceptTouchEvent(ev);
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        View drawer = drawer();
        if (!dragging || drawer == null || drawer.getHeight() == 0) return super.onTouchEvent(ev);
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_MOVE:
                applyPercent(startPercent + (ev.getY() - downY) / drawer.getHeight());
                for (OnNLRTDrawerListener l : new ArrayList<>(listeners)) {
                    l.onVerticalDragListener(percent);
                }
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                dragging = false;
                settle(percent >= 0.5f);
                return true;
            default:
                return true;
        }
    }

    public interface OnNLRTDrawerListener {
        /**
         * @param percent how far the drawer is out, 0 (closed) to 1 (open)
         */
        void onVerticalDragListener(float percent);

        /**
         * An upward drag started (closing the drawer).
         */
        void onUpDragListener(int index);

        void onDrawerOpen();

        void onDrawerClosed();
    }

    public static class OnNLRTDrawerListenerAdapter implements OnNLRTDrawerListener {
        @Override
        public void onVerticalDragListener(float percent) {
        }

        @Override
        public void onUpDragListener(int index) {
        }

        @Override
        public void onDrawerOpen() {
        }

        @Override
        public void onDrawerClosed() {
        }
    }
}
