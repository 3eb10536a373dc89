/*
 * Vertical container whose second child expands and collapses by animating its layout height
 * between 0 and its natural height. onFinishInflate hides the content. show, hide and toggle call
 * setOpened with animation, and setOpened(open, false) applies the state at once. The opened flag
 * changes immediately, and the animator's end listener reads it to choose the final visibility.
 * Each new animated change first cancels the previous animator.
 */
package com.solriro.zennelia.ui.widget.base.expandable;

import android.animation.ValueAnimator;
import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.solriro.zennelia.R;

/**
 * A row of an ExpandableLayoutListView: its first child is the header, which is always shown, and
 * its second child the content, which opens and closes below it with a height animation.
 */
public class ExpandableLayoutItem extends LinearLayout {

    private int duration;
    private boolean opened;
    private ValueAnimator animator;

    public ExpandableLayoutItem(Context context) {
        this(context, null);
    }

    public ExpandableLayoutItem(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ExpandableLayoutItem(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setOrientation(VERTICAL);
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.ExpandableLayoutItem);
        // Milliseconds; a value of 0 or less makes every change instant.
        duration = a.getInteger(R.styleable.ExpandableLayoutItem_expandDuration, 200);
        a.recycle();
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        View content = getContentView();
        if (content != null) {
            // Hidden at start to match opened being false.
            content.setVisibility(GONE);
        }
    }

    public View getHeaderView() {
        return getChildCount() > 0 ? getChildAt(0) : null;
    }

    public View getContentView() {
        return getChildCount() > 1 ? getChildAt(1) : null;
    }

    public boolean isOpened() {
        return opened;
    }

    public void show() {
        setOpened(true, true);
    }

    public void hide() {
        setOpened(false, true);
    }

    public void toggle() {
        setOpened(!opened, true);
    }

    /**
     * Opens or closes the content; without animation the state applies at once (a recycled row).
     */
    public void setOpened(boolean open, boolean animate) {
        final View content = getContentView();
        // Returns early when the state already matches and nothing is animating. If an animation
        // is running, it falls through so the content can turn around from its current height.
        if (content == null || (open == opened && (animator == null || !animator.isRunning()))) {
            opened = open;
            return;
        }
        opened = open;
        if (animator != null) {
            // Listeners are removed first because cancel fires onAnimationEnd, which would snap
            // the content to its final layout in the middle of the new change.
            animator.removeAllListeners();
            animator.cancel();
        }
        final ViewGroup.LayoutParams lp = content.getLayoutParams();
        if (!animate || duration <= 0) {
            // WRAP_CONTENT clears any fixed height left by an interrupted animation.
            lp.height = ViewGroup.LayoutParams.WRAP_CONTENT;
            content.setLayoutParams(lp);
            content.setVisibility(open ? VISIBLE : GONE);
            return;
        }
        // Before the first layout getWidth() is 0, so the measured width is used instead.
        int width = getWidth() > 0 ? getWidth() : getMeasuredWidth();
        // An exact width with an unspecified height yields the content's full natural height at
        // that width.
        content.measure(MeasureSpec.makeMeasureSpec(width, MeasureSpec.EXACTLY),
                MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));
        int full = content.getMeasuredHeight();
        // A visible content starts from its current height. Example: reopening at 120 of 200 px
        // while closing animates from 120 to 200.
        int from = content.getVisibility() == VISIBLE ? content.getHeight() : 0;
        int to = open ? full : 0;
        // The start height is set before making the content visible, so it does not appear at full
        // height first.
        lp.height = from;
        content.setLayoutParams(lp);
        content.setVisibility(VISIBLE);
        animator = ValueAnimator.ofInt(from, to);
        animator.setDuration(duration);
        animator.addUpdateListener(animation -> {
            lp.height = (Integer) animation.getAnimatedValue();
            content.setLayoutParams(lp);
        });
        animator.addListener(new android.animation.AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(android.animation.Animator animation) {
                lp.height = ViewGroup.LayoutParams.WRAP_CONTENT;
                content.setLayoutParams(lp);
                // Reads opened, not open, so a state set after this animation started decides the
                // result.
                content.setVisibility(opened ? VISIBLE : GONE);
            }
        });
        animator.start();
    }
}
