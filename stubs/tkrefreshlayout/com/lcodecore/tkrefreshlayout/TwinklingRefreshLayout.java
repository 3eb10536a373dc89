// Stand-in for TwinklingRefreshLayout (com.lcodecore:tkrefreshlayout): a RelativeLayout with pull-to-refresh and load-more.
package com.lcodecore.tkrefreshlayout;

import android.content.Context;
import android.support.v4.view.ScrollingView;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.webkit.WebView;
import android.widget.AbsListView;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;

import com.lcodecore.tkrefreshlayout.header.progresslayout.ProgressLayout;
import com.lcodecore.tkrefreshlayout.utils.DensityUtil;

/**
 * The layout adds three children of its own (header, fixed extra header, footer), so the first
 * child from XML is child 3 and is the content. Pulling the content down past the header height
 * starts a refresh, pulling it up at its end starts a load-more; both call the
 * RefreshListenerAdapter and stay until finishRefreshing / finishLoadmore.
 */
public class TwinklingRefreshLayout extends RelativeLayout {

    private static final int DRAG_NONE = 0;
    private static final int DRAG_DOWN = 1;
    private static final int DRAG_UP = 2;

    protected boolean isRefreshing;
    protected boolean isLoadingmore;

    private final FrameLayout mHeadLayout;
    private final FrameLayout mExtraHeadLayout;
    private final FrameLayout mBottomLayout;
    private final FrameLayout mHeadSlot;
    private final FrameLayout mBottomSlot;
    private IHeaderView mHeadView;
    private IBottomView mBottomView;
    private View mTargetView;
    private RefreshListenerAdapter refreshListener;

    private final float mMaxHeadHeight;
    private final float mHeadHeight;
    private final float mMaxBottomHeight;
    private final float mBottomHeight;

    private boolean enableRefresh = true;
    private boolean enableLoadmore = true;
    private boolean autoLoadMore = false;
    private boolean floatRefresh = false;

    private final int touchSlop;
    private float downY;
    private int dragging = DRAG_NONE;
    private float offset;

    private final ViewTreeObserver.OnScrollChangedListener scrollChangedListener = new ViewTreeObserver.OnScrollChangedListener() {
        @Override
        public void onScrollChanged() {
            if (autoLoadMore && enableLoadmore && !isRefreshing && !isLoadingmore && dragging == DRAG_NONE
                    && refreshListener != null && !canChildScrollDown() && canChildScrollUp()) {
                startLoadMore();
            }
        }
    };

    public TwinklingRefreshLayout(Context context) {
        this(context, null);
    }

    public TwinklingRefreshLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * This stub reads no tr_ XML attributes: head and bottom heights are fixed at 120/80/120/60 dp
     * and the enable, auto-load and float flags keep their field defaults, whereas the real
     * TwinklingRefreshLayout reads these settings from its styled attributes.
     */
    public TwinklingRefreshLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        mMaxHeadHeight = DensityUtil.dp2px(context, 120);
        mHeadHeight = DensityUtil.dp2px(context, 80);
        mMaxBottomHeight = DensityUtil.dp2px(context, 120);
        mBottomHeight = DensityUtil.dp2px(context, 60);

        mHeadLayout = new FrameLayout(context);
        LayoutParams headParams = new LayoutParams(LayoutParams.MATCH_PARENT, (int) mMaxHeadHeight);
        headParams.addRule(ALIGN_PARENT_TOP);
        addView(mHeadLayout, headParams);
        mHeadSlot = new FrameLayout(context);
        mHeadLayout.addView(mHeadSlot, new FrameLayout.LayoutParams(LayoutParams.MATCH_PARENT, (int) mHeadHeight, Gravity.BOTTOM));

        mExtraHeadLayout = new FrameLayout(context);
        LayoutParams extraParams = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
        extraParams.addRule(ALIGN_PARENT_TOP);
        addView(mExtraHeadLayout, extraParams);

        mBottomLayout = new FrameLayout(context);
        LayoutParams bottomParams = new LayoutParams(LayoutParams.MATCH_PARENT, (int) mMaxBottomHeight);
        bottomParams.addRule(ALIGN_PARENT_BOTTOM);
        addView(mBottomLayout, bottomParams);
        mBottomSlot = new FrameLayout(context);
        mBottomLayout.addView(mBottomSlot, new FrameLayout.LayoutParams(LayoutParams.MATCH_PARENT, (int) mBottomHeight, Gravity.TOP));

        // Header and footer are drawn above the content (they are children 0-2).
        setChildrenDrawingOrderEnabled(true);
        setHeaderView(new ProgressLayout(context));
        applyOffset(0);
    }

    @Override
    protected int getChildDrawingOrder(int childCount, int drawingPosition) {
        int own = Math.min(3, childCount);
        int others = childCount - own;
        if (drawingPosition < others) return own + drawingPosition;
        return drawingPosition - others;
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        getViewTreeObserver().addOnScrollChangedListener(scrollChangedListener);
    }

    @Override
    protected void onDetachedFromWindow() {
        getViewTreeObserver().removeOnScrollChangedListener(scrollChangedListener);
        super.onDetachedFromWindow();
    }

    public void setOnRefreshListener(RefreshListenerAdapter refreshListener) {
        this.refreshListener = refreshListener;
    }

    public void setHeaderView(IHeaderView headerView) {
        if (headerView == null) return;
        mHeadSlot.removeAllViews();
        mHeadView = headerView;
        View view = headerView.getView();
        if (view.getLayoutParams() instanceof FrameLayout.LayoutParams) {
            mHeadSlot.addView(view);
        } else {
            mHeadSlot.addView(view, new FrameLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        }
        headerView.reset();
    }

    public void setBottomView(IBottomView bottomView) {
        if (bottomView == null) return;
        mBottomSlot.removeAllViews();
        mBottomView = bottomView;
        View view = bottomView.getView();
        if (view.getLayoutParams() instanceof FrameLayout.LayoutParams) {
            mBottomSlot.addView(view);
        } else {
            mBottomSlot.addView(view, new FrameLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        }
        bottomView.reset();
    }

    /** A header that stays above the content and does not move with the pull. */
    public void addFixedExHeader(View view) {
        if (view != null) mExtraHeadLayout.addView(view);
    }

    public View getExtraHeaderView() {
        return mExtraHeadLayout;
    }

    /** The view whose scroll position decides whether a pull refreshes or loads more. */
    public void setTargetView(View targetView) {
        mTargetView = targetView;
    }

    public void setFloatRefresh(boolean ifFloatRefresh) {
        floatRefresh = ifFloatRefresh;
        applyOffset(offset);
    }

    public void setEnableRefresh(boolean enableRefresh) {
        this.enableRefresh = enableRefresh;
    }

    public void setEnableLoadmore(boolean enableLoadmore) {
        this.enableLoadmore = enableLoadmore;
    }

    public void setAutoLoadMore(boolean ifAutoLoadMore) {
        autoLoadMore = ifAutoLoadMore;
    }

    /** Fling overscroll bounce is not drawn by this stand-in; the setting is accepted. */
    public void setEnableOverScroll(boolean enableOverScroll) {
    }

    /** See setEnableOverScroll. */
    public void setOverScrollHeight(float overScrollHeight) {
    }

    public void startRefresh() {
        // Here the layout jumps straight to the header height, unlike the real layout, which
        // animates the header down into its refreshing position before calling onRefresh.
        post(new Runnable() {
            @Override
            public void run() {
                if (isRefreshing || isLoadingmore) return;
                isRefreshing = true;
                dragging = DRAG_NONE;
                applyOffset(mHeadHeight);
                if (mHeadView != null) mHeadView.startAnim(mMaxHeadHeight, mHeadHeight);
                if (refreshListener != null) refreshListener.onRefresh(TwinklingRefreshLayout.this);
            }
        });
    }

    public void startLoadMore() {
        post(new Runnable() {
            @Override
            public void run() {
                if (isRefreshing || isLoadingmore) return;
                isLoadingmore = true;
                dragging = DRAG_NONE;
                applyOffset(-mBottomHeight);
                if (mBottomView != null) mBottomView.startAnim(mMaxBottomHeight, mBottomHeight);
                if (refreshListener != null) refreshListener.onLoadMore(TwinklingRefreshLayout.this);
            }
        });
    }

    public void finishRefreshing() {
        if (!isRefreshing) return;
        isRefreshing = false;
        final IHeaderView header = mHeadView;
        OnAnimEndListener end = new OnAnimEndListener() {
            @Override
            public void onAnimEnd() {
                if (!isLoadingmore) applyOffset(0);
                if (refreshListener != null) refreshListener.onFinishRefresh();
            }
        };
        if (header != null) header.onFinish(end);
        else end.onAnimEnd();
    }

    /**
     * The footer is hidden immediately here, while the real layout animates it back out of view.
     */
    public void finishLoadmore() {
        if (!isLoadingmore) return;
        isLoadingmore = false;
        if (mBottomView != null) mBottomView.onFinish();
        if (!isRefreshing) applyOffset(0);
        if (refreshListener != null) refreshListener.onFinishLoadMore();
    }

    // ---- touch handling ----

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downY = ev.getY();
                dragging = DRAG_NONE;
                break;
            case MotionEvent.ACTION_MOVE:
                if (dragging == DRAG_NONE) dragging = dragDirection(ev.getY() - downY);
                if (dragging != DRAG_NONE) return true;
                break;
            default:
                break;
        }
        return super.onInterceptTouchEvent(ev);
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downY = ev.getY();
                dragging = DRAG_NONE;
                return enableRefresh || enableLoadmore;
            case MotionEvent.ACTION_MOVE: {
                float dy = ev.getY() - downY;
                if (dragging == DRAG_NONE) dragging = dragDirection(dy);
                if (dragging == DRAG_DOWN) {
                    // The content follows half the finger distance linearly up to the maximum
                    // height, whereas the real layout eases the pull with a decelerate
                    // interpolator, so the same gesture yields different offsets and fractions
                    // here.
                    float o = Math.max(0f, Math.min(mMaxHeadHeight, dy / 2f));
                    applyOffset(o);
                    float fraction = o / mHeadHeight;
                    if (mHeadView != null) mHeadView.onPullingDown(fraction, mMaxHeadHeight, mHeadHeight);
                    if (refreshListener != null) refreshListener.onPullingDown(this, fraction);
                } else if (dragging == DRAG_UP) {
                    float o = Math.max(0f, Math.min(mMaxBottomHeight, -dy / 2f));
                    applyOffset(-o);
                    float fraction = o / mBottomHeight;
                    if (mBottomView != null) mBottomView.onPullingUp(fraction, mMaxBottomHeight, mBottomHeight);
                    if (refreshListener != null) refreshListener.onPullingUp(this, fraction);
                }
                return true;
            }
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                release();
                return true;
            default:
                return super.onTouchEvent(ev);
        }
    }

    private int dragDirection(float dy) {
        if (isRefreshing || isLoadingmore) return DRAG_NONE;
        if (dy > touchSlop && enableRefresh && !canChildScrollUp()) return DRAG_DOWN;
        if (dy < -touchSlop && enableLoadmore && !canChildScrollDown()) return DRAG_UP;
        return DRAG_NONE;
    }

    /**
     * Every outcome here sets the offset at once, either to the header or footer height or back to
     * zero, while the real layout animates the content to those positions.
     */
    private void release() {
        int was = dragging;
        dragging = DRAG_NONE;
        if (was == DRAG_DOWN) {
            float fraction = offset / mHeadHeight;
            if (offset >= mHeadHeight) {
                isRefreshing = true;
                applyOffset(mHeadHeight);
                if (mHeadView != null) mHeadView.startAnim(mMaxHeadHeight, mHeadHeight);
                if (refreshListener != null) refreshListener.onRefresh(this);
            } else {
                if (mHeadView != null) mHeadView.onPullReleasing(fraction, mMaxHeadHeight, mHeadHeight);
                if (refreshListener != null) {
                    refreshListener.onPullDownReleasing(this, fraction);
                    refreshListener.onRefreshCanceled();
                }
                applyOffset(0);
                if (mHeadView != null) mHeadView.reset();
            }
        } else if (was == DRAG_UP) {
            float fraction = -offset / mBottomHeight;
            if (-offset >= mBottomHeight) {
                isLoadingmore = true;
                applyOffset(-mBottomHeight);
                if (mBottomView != null) mBottomView.startAnim(mMaxBottomHeight, mBottomHeight);
                if (refreshListener != null) refreshListener.onLoadMore(this);
            } else {
                if (mBottomView != null) mBottomView.onPullReleasing(fraction, mMaxBottomHeight, mBottomHeight);
                if (refreshListener != null) {
                    refreshListener.onPullUpReleasing(this, fraction);
                    refreshListener.onLoadmoreCanceled();
                }
                applyOffset(0);
                if (mBottomView != null) mBottomView.reset();
            }
        }
    }

    /** Positive offsets show the header, negative ones the footer. */
    private void applyOffset(float o) {
        offset = o;
        float head = Math.max(0f, o);
        float bottom = Math.max(0f, -o);
        mHeadLayout.setTranslationY(head - mMaxHeadHeight);
        mBottomLayout.setTranslationY(mMaxBottomHeight - bottom);
        View content = getContentView();
        if (content != null) content.setTranslationY(floatRefresh && o > 0 ? 0 : o);
    }

    private View getContentView() {
        return getChildCount() > 3 ? getChildAt(3) : null;
    }

    private View scrollTarget() {
        if (mTargetView != null) return mTargetView;
        View content = getContentView();
        if (content == null) return null;
        View found = findScrollable(content);
        return found != null ? found : content;
    }

    private static View findScrollable(View view) {
        if (view.getVisibility() != VISIBLE) return null;
        if (view instanceof AbsListView || view instanceof ScrollView || view instanceof ScrollingView
                || view instanceof WebView) {
            return view;
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                View found = findScrollable(group.getChildAt(i));
                if (found != null) return found;
            }
        }
        return null;
    }

    private boolean canChildScrollUp() {
        View target = scrollTarget();
        return target != null && target.canScrollVertically(-1);
    }

    private boolean canChildScrollDown() {
        View target = scrollTarget();
        return target != null && target.canScrollVertically(1);
    }
}
