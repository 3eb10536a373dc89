/*
 * Lets the user drag the page child off screen along one axis with ViewDragHelper, and closes it
 * once it is dragged far enough. At ACTION_DOWN, onInterceptTouchEvent decides whether a gesture
 * may start; onTouchEvent then feeds the events to the helper. DragCallback keeps the page on its
 * one direction, tracks the dragged fraction for the listener, and on release settles the page
 * fully out or back to zero. computeScroll drives that settle frame by frame, and the idle state
 * reports whether the page left. Separately, reflection on Activity switches the window's
 * translucency.
 */
package com.solriro.zennelia.ui.widget.logic.viewDrag;

import android.app.Activity;
import android.content.Context;
import android.graphics.Rect;
import android.support.v4.widget.ViewDragHelper;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import java.lang.reflect.Method;
import java.lang.reflect.Proxy;

/**
 * Drag-to-close: the page (this layout's first child, or an activity's content after
 * {@link #attachToActivity}) can be dragged away in the direction set by
 * {@link #setDirectionMode}: 1 from the left, 2 from the right, 4 from the top, 8 from the
 * bottom; any other value switches dragging off. With swipeFromEdge a drag starts only at that
 * edge or inside the rect set by {@link #setRect}. Released past half the way (or flung), the page
 * leaves and the listener hears the swipe finished with isEnd true; else it returns.
 * <p>
 * For the activity below to show through while dragging, the window has to be made translucent
 * ({@link #convertToTranslucent}); that uses Activity's hidden translucent-conversion calls and
 * reports failure where they are not available.
 */
public class SwipeBackLayout extends FrameLayout {

    /**
     * The codes are distinct powers of two, but isDirectionValid accepts only a single one, so a
     * combined value such as 3 switches dragging off.
     */
    private static final int FROM_LEFT = 1;
    private static final int FROM_RIGHT = 2;
    private static final int FROM_TOP = 4;
    private static final int FROM_BOTTOM = 8;

    /**
     * The fraction of the width or height past which a release sends the page away; the listener
     * also receives it as swipeBackFactor.
     */
    private static final float SWIPE_BACK_FACTOR = 0.5f;

    /**
     * True once the window was made translucent (convertToTranslucent reported success).
     */
    public boolean isTranslucentComplete = false;

    /**
     * Every capture, drag, fling and settle goes through this helper; its callback reads
     * directionMode on each call, so a new mode applies from the next event.
     */
    private final ViewDragHelper dragHelper;
    /**
     * 24 dp in pixels is the depth of the start strip at the chosen edge, e.g. 72 px on a
     * density-3 screen.
     */
    private final int edgeSize;
    private int directionMode = FROM_LEFT;
    private boolean swipeFromEdge = false;
    private Rect rect;
    private OnSwipeBackListener swipeBackListener;
    /**
     * The view last moved by the helper; it stays null until the first drag, and no finish is
     * reported before then.
     */
    private View dragView;
    /**
     * The last drag distance over the range, from 0 to 1; release and idle handling read it.
     */
    private float swipeBackFraction;
    /**
     * Set at each ACTION_DOWN and kept for the rest of that gesture, so every later event follows
     * the verdict on the start point.
     */
    private boolean touchAllowed;

    public SwipeBackLayout(Context context) {
        this(context, null);
    }

    public SwipeBackLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SwipeBackLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        dragHelper = ViewDragHelper.create(this, 1f, new DragCallback());
        edgeSize = (int) (24 * getResources().getDisplayMetrics().density);
    }

    public void setDirectionMode(int directionMode) {
        this.directionMode = directionMode;
    }

    public void setSwipeFromEdge(boolean swipeFromEdge) {
        this.swipeFromEdge = swipeFromEdge;
    }

    public Rect getRect() {
        return rect;
    }

    /**
     * An area (in this layout's coordinates) where a drag may also start when swipeFromEdge is on.
     */
    public void setRect(Rect rect) {
        // Kept by reference; only isStartAllowed tests it, and only while swipeFromEdge is true.
        this.rect = rect;
    }

    public void setSwipeBackListener(OnSwipeBackListener listener) {
        this.swipeBackListener = listener;
    }

    /**
     * Moves the activity's content into this layout and puts this layout in its place.
     */
    public void attachToActivity(Activity activity) {
        // The decor view's first child is taken as the content; when there is none, nothing
        // changes.
        ViewGroup decorView = (ViewGroup) activity.getWindow().getDecorView();
        View content = decorView.getChildAt(0);
        if (content == null) return;
        // The content must leave the decor view before it can be added here, since a view has one
        // parent; this layout then takes its old place at full size and the content becomes
        // page().
        decorView.removeView(content);
        addView(content, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        decorView.addView(this, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    /**
     * Only the first child is ever dragged; any other children stay in place.
     */
    private View page() {
        return getChildCount() > 0 ? getChildAt(0) : null;
    }

    private boolean isDirectionValid() {
        return directionMode == FROM_LEFT || directionMode == FROM_RIGHT
                || directionMode == FROM_TOP || directionMode == FROM_BOTTOM;
    }

    private boolean isStartAllowed(float x, float y) {
        // Without edge mode, any touch point may start a drag.
        if (!swipeFromEdge) return true;
        if (rect != null && rect.contains((int) x, (int) y)) return true;
        // For example, FROM_RIGHT on a layout 1080 px wide with a 72 px edge accepts x from 1008
        // up.
        switch (directionMode) {
            case FROM_LEFT:
                return x <= edgeSize;
            case FROM_RIGHT:
                return x >= getWidth() - edgeSize;
            case FROM_TOP:
                return y <= edgeSize;
            case FROM_BOTTOM:
                return y >= getHeight() - edgeSize;
            default:
                return false;
        }
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // With an invalid mode or no page, the layout behaves as a plain FrameLayout.
        if (!isDirectionValid() || page() == null) return super.onInterceptTouchEvent(ev);
        if (ev.getActionMasked() == MotionEvent.ACTION_DOWN) {
            touchAllowed = isStartAllowed(ev.getX(), ev.getY());
        }
        if (!touchAllowed) return super.onInterceptTouchEvent(ev);
        // The helper decides when the movement has become a drag worth taking from the children.
        return dragHelper.shouldInterceptTouchEvent(ev);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!isDirectionValid() || !touchAllowed || page() == null) return super.onTouchEvent(event);
        dragHelper.processTouchEvent(event);
        // Returning true keeps the rest of the gesture's events coming here.
        return true;
    }

    @Override
    public void computeScroll() {
        // Each frame of the settle moves the page one step; true means it is still moving, so
        // another frame is requested.
        if (dragHelper.continueSettling(true)) {
            postInvalidateOnAnimation();
        }
    }

    private int horizontalRange() {
        return getWidth();
    }

    private int verticalRange() {
        return getHeight();
    }

    private class DragCallback extends ViewDragHelper.Callback {
        @Override
        public boolean tryCaptureView(View child, int pointerId) {
            // Only the page can be captured, so touches that land on other children never drag.
            return child == page();
        }

        @Override
        public int clampViewPositionHorizontal(View child, int left, int dx) {
            // FROM_LEFT keeps left within 0 to width, e.g. on a layout 1080 wide 1200 becomes 1080
            // and -30 becomes 0; FROM_RIGHT mirrors this to -width through 0; vertical modes pin
            // left at 0.
            if (directionMode == FROM_LEFT) return Math.max(0, Math.min(left, horizontalRange()));
            if (directionMode == FROM_RIGHT) return Math.min(0, Math.max(left, -horizontalRange()));
            return 0;
        }

        @Override
        public int clampViewPositionVertical(View child, int top, int dy) {
            if (directionMode == FROM_TOP) return Math.max(0, Math.min(top, verticalRange()));
            if (directionMode == FROM_BOTTOM) return Math.min(0, Math.max(top, -verticalRange()));
            return 0;
        }

        @Override
        public int getViewHorizontalDragRange(View child) {
            // The range is nonzero only on the chosen axis, so the helper treats movement on the
            // other axis as no drag.
            return directionMode == FROM_LEFT || directionMode == FROM_RIGHT ? horizontalRange() : 0;
        }

        @Override
        public int getViewVerticalDragRange(View child) {
            return directionMode == FROM_TOP || directionMode == FROM_BOTTOM ? verticalRange() : 0;
        }

        @Override
        public void onViewPositionChanged(View changedView, int left, int top, int dx, int dy) {
            dragView = changedView;
            if (directionMode == FROM_LEFT || directionMode == FROM_RIGHT) {
                // Distance over range, e.g. left -540 on a layout 1080 wide gives 0.5; a zero
                // range, as before layout, gives 0 instead of a NaN or infinite fraction.
                swipeBackFraction = horizontalRange() == 0 ? 0 : Math.abs(left) / (float) horizontalRange();
            } else {
                swipeBackFraction = verticalRange() == 0 ? 0 : Math.abs(top) / (float) verticalRange();
            }
            if (swipeBackListener != null) {
                swipeBackListener.onViewPositionChanged(changedView, swipeBackFraction, SWIPE_BACK_FACTOR);
            }
        }

        @Override
        public void onViewReleased(View releasedChild, float xvel, float yvel) {
            // The sign is turned so that a positive velocity always points away from the start
            // edge; FROM_RIGHT negates xvel, for example, because leaving means moving left.
            float velocity;
            switch (directionMode) {
                case FROM_LEFT:
                    velocity = xvel;
                    break;
                case FROM_RIGHT:
                    velocity = -xvel;
                    break;
                case FROM_TOP:
                    velocity = yvel;
                    break;
                default:
                    velocity = -yvel;
                    break;
            }
            // The page leaves when it is at least half way out, or when it is flung away faster
            // than eight times the helper's minimum velocity; a fast fling back is negative and
            // never counts.
            boolean leave = swipeBackFraction >= SWIPE_BACK_FACTOR || velocity > dragHelper.getMinVelocity() * 8;
            int left = 0;
            int top = 0;
            if (leave) {
                if (directionMode == FROM_LEFT) left = horizontalRange();
                else if (directionMode == FROM_RIGHT) left = -horizontalRange();
                else if (directionMode == FROM_TOP) top = verticalRange();
                else top = -verticalRange();
            }
            // Starts the settle toward the chosen end; computeScroll carries it on, and invalidate
            // triggers its first frame.
            dragHelper.settleCapturedViewAt(left, top);
            invalidate();
        }

        @Override
        public void onViewDragStateChanged(int state) {
            // Fires each time the page comes to rest, including after a snap back; isEnd is true
            // only when the page reached the full range, i.e. fraction 1.
            if (state == ViewDragHelper.STATE_IDLE && swipeBackListener != null && dragView != null) {
                swipeBackListener.onViewSwipeFinished(dragView, swipeBackFraction >= 1f);
            }
        }
    }

    /**
     * Makes the activity's window translucent so the activity below shows while the page is
     * dragged; the listener hears whether it worked.
     */
    public void convertToTranslucent(Activity activity, final ConvertToTranslucentListener listener) {
        try {
            // The listener interface is found by its simple name among Activity's nested classes,
            // because code outside Activity cannot name it directly.
            Class<?> listenerClass = null;
            for (Class<?> c : Activity.class.getDeclaredClasses()) {
                if (c.getSimpleName().equals("TranslucentConversionListener")) {
                    listenerClass = c;
                }
            }
            if (listenerClass == null) throw new ClassNotFoundException("TranslucentConversionListener");
            // A dynamic proxy implements that interface; only onTranslucentConversionComplete is
            // acted on, and its boolean argument becomes both the flag and the listener's result.
            Object proxy = Proxy.newProxyInstance(listenerClass.getClassLoader(), new Class<?>[]{listenerClass},
                    (p, method, args) -> {
                        if (method.getName().equals("onTranslucentConversionComplete")) {
                            boolean drawComplete = args != null && args.length > 0 && (Boolean) args[0];
                            isTranslucentComplete = drawComplete;
                            if (listener != null) listener.translucentSuccess(drawComplete);
                        }
                        return null;
                    });
            // The method is looked up with the listener type and ActivityOptions as its
            // parameters, and is invoked with null options.
            Method convert = Activity.class.getDeclaredMethod("convertToTranslucent", listenerClass,
                    android.app.ActivityOptions.class);
            convert.setAccessible(true);
            convert.invoke(activity, proxy, null);
        } catch (Throwable e) {
            isTranslucentComplete = false;
            if (listener != null) listener.translucentSuccess(false);
        }
    }

    /**
     * Makes the activity's window opaque again.
     */
    public void convertFromTranslucent(Activity activity) {
        // A failure here is ignored; the flag is cleared either way.
        try {
            Method convert = Activity.class.getDeclaredMethod("convertFromTranslucent");
            convert.setAccessible(true);
            convert.invoke(activity);
        } catch (Throwable ignored) {
        }
        isTranslucentComplete = false;
    }

    public interface OnSwipeBackListener {
        /**
         * @param swipeBackFraction how far the page is dragged, 0 to 1
         * @param swipeBackFactor   the fraction past which a release closes the page
         */
        void onViewPositionChanged(View view, float swipeBackFraction, float swipeBackFactor);

        /**
         * isEnd is false when the page returned to its place.
         */
        void onViewSwipeFinished(View view, boolean isEnd);
    }

    /**
     * Called from within convertToTranslucent on failure, otherwise through the proxy when the
     * activity reports completion.
     */
    public interface ConvertToTranslucentListener {
        void translucentSuccess(boolean success);
    }
}
