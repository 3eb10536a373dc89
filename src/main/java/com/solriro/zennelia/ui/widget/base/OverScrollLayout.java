/*
 * Pulls one designated child down by enlarging its top padding between 0 and maxScrollHeight,
 * uncovering whatever lies beneath it. onInterceptTouchEvent watches each gesture and takes it
 * over once a vertical drag has room to move in its direction. onTouchEvent then follows the
 * finger, and on release animateTo snaps the padding fully open or closed. Every padding write
 * goes through setChildPadding, which also reports it. Nothing happens until the child, a positive
 * height and the enable flag are set.
 */
package com.solriro.zennelia.ui.widget.base;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.FrameLayout;

/**
 * Lets the user pull a child down (by growing its top padding, up to maxScrollHeight) to uncover
 * what lies under it, and push it back up. A pull-down starts only inside the enable area (when
 * set) while the child is closed. On release the child snaps open (at least half pulled) or
 * closed; each padding change is reported, and onVisible when it snaps open from closed.
 */
public class OverScrollLayout extends FrameLayout {

    private boolean overScrollEnable;
    private View overScrollChild;
    private int maxScrollHeight;
    private OnOverScrollChangeListener listener;
    /**
     * A copy of the caller's rect, so later changes to that rect do not move the area.
     */
    private Rect enableArea;

    /**
     * Distance in px a finger must move before the gesture counts as a drag.
     */
    private final int touchSlop;
    private float downX;
    private float downY;
    /**
     * The child's padding at ACTION_DOWN; the drag adds the finger's travel to it.
     */
    private int startPadding;
    private boolean allowed;
    private boolean dragging;
    private ValueAnimator animator;

    public OverScrollLayout(Context context) {
        this(context, null);
    }

    public OverScrollLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public OverScrollLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    public void setOverScrollEnable(boolean enable) {
        this.overScrollEnable = enable;
    }

    public void setOverScrollChild(View child) {
        this.overScrollChild = child;
    }

    public void setMaxScrollHeight(int maxScrollHeight) {
        this.maxScrollHeight = maxScrollHeight;
    }

    public void setOnPaddingChangeListener(OnOverScrollChangeListener listener) {
        this.listener = listener;
    }

    /**
     * The area (in this layout's coordinates) where a pull-down may start.
     */
    public void setEnableAreaWhenPullDown(Rect rect) {
        this.enableArea = rect == null ? null : new Rect(rect);
    }

    private int currentPadding() {
        return overScrollChild == null ? 0 : overScrollChild.getPaddingTop();
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (!overScrollEnable || overScrollChild == null || maxScrollHeight <= 0) {
            return super.onInterceptTouchEvent(ev);
        }
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downX = ev.getX();
                downY = ev.getY();
                startPadding = currentPadding();
                dragging = false;
                // An open child can be pushed back from anywhere. A closed one may start a pull
                // only inside the enable area, or anywhere when no area is set.
                allowed = startPadding > 0 || enableArea == null || enableArea.contains((int) downX, (int) downY);
                break;
            case MotionEvent.ACTION_MOVE:
                float dy = ev.getY() - downY;
                float dx = ev.getX() - downX;
                // A drag needs vertical travel beyond the slop that outweighs horizontal travel,
                // plus room in its direction: down only while not fully open, up only while some
                // padding remains.
                if (allowed && Math.abs(dy) > touchSlop && Math.abs(dy) > Math.abs(dx)
                        && (dy > 0 ? startPadding < maxScrollHeight : startPadding > 0)) {
                    dragging = true;
                    // Stops a running snap so it does not fight the finger.
                    if (animator != null) animator.cancel();
                    // Taking the gesture sends the rest of it to onTouchEvent and a cancel to the
                    // child.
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
        if (!dragging) {
            return super.onTouchEvent(ev);
        }
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_MOVE:
                // Padding follows total travel since ACTION_DOWN, clamped. With max 300 and a
                // start of 0, 420 px down gives 300 and 50 px up gives 0.
                int padding = (int) (startPadding + ev.getY() - downY);
                setChildPadding(Math.max(0, Math.min(maxScrollHeight, padding)));
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                dragging = false;
                // Half counts as open: with max 300, 150 opens and 149 closes. onVisible is
                // requested only when the gesture began fully closed.
                boolean open = currentPadding() >= maxScrollHeight / 2;
                animateTo(open ? maxScrollHeight : 0, open && startPadding == 0);
                return true;
            default:
                // Every other event of a taken-over gesture is consumed as well.
                return true;
        }
    }

    private void animateTo(int target, final boolean becameVisible) {
        // Animates from the present padding, wherever the drag left it, to the target over 200 ms.
        animator = ValueAnimator.ofInt(currentPadding(), target);
        animator.setDuration(200);
        animator.addUpdateListener(animation -> setChildPadding((Integer) animation.getAnimatedValue()));
        animator.addListener(new android.animation.AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(android.animation.Animator animation) {
                if (becameVisible && listener != null) {
                    listener.onVisible();
                }
            }
        });
        animator.start();
    }

    private void setChildPadding(int padding) {
        // Unchanged padding is skipped, so the listener hears only real changes; the other three
        // paddings are kept.
        if (overScrollChild == null || padding == currentPadding()) return;
        overScrollChild.setPadding(overScrollChild.getPaddingLeft(), padding,
                overScrollChild.getPaddingRight(), overScrollChild.getPaddingBottom());
        if (listener != null) {
            listener.onPaddingChanged(padding);
        }
    }

    public interface OnOverScrollChangeListener {
        void onPaddingChanged(int padding);

        void onVisible();
    }
}
