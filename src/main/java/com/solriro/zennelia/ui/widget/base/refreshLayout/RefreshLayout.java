/*
 * Adapts TwinklingRefreshLayout to IRefreshLayout. It renames the library's load-more methods to
 * camel-case forms and takes header and footer views as plain Views, which must implement the
 * library's header or bottom interfaces. Floating refresh is turned on during construction. The
 * library's finishLoadmore, getExtraHeaderView and setTargetView are blocked by throwing.
 * setOnRefreshListener wraps an OnRefreshListenerAdapter in a library listener that forwards
 * refresh, load-more, finish and cancel events with this layout as the source.
 */
package com.solriro.zennelia.ui.widget.base.refreshLayout;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import com.lcodecore.tkrefreshlayout.IBottomView;
import com.lcodecore.tkrefreshlayout.IHeaderView;
import com.lcodecore.tkrefreshlayout.RefreshListenerAdapter;
import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;

public class RefreshLayout extends TwinklingRefreshLayout implements IRefreshLayout {

    public RefreshLayout(Context context) {
        this(context, null);
    }

    public RefreshLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public RefreshLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initRefreshLayout();
    }

    private void initRefreshLayout() {
        // Runs inside the constructor chain, so it takes effect before any subclass constructor
        // body, such as RefreshContainer's setup.
        setFloatRefresh(true);
    }

    @Override
    public void startRefresh() {
        super.startRefresh();
    }

    @Override
    public void startLoadMore() {
        super.startLoadMore();
    }

    public void finishRefreshing() {
        super.finishRefreshing();
    }

    public void finishLoadMore() {
        // Reaches the library method through super, skipping the override below that throws;
        // calling finishLoadmore() without super here would throw.
        super.finishLoadmore();
    }

    @Override
    public void finishLoadmore() {
        // The override is virtual, so any call by this name throws, even through a
        // TwinklingRefreshLayout reference.
        throw new UnsupportedOperationException("please call finishLoadMore method but not finishLoadmore!");
    }

    @Override
    public void setAutoLoadMore(boolean autoLoadmore) {
        // Enabling auto load-more also enables over-scroll with zero height; disabling it leaves
        // the over-scroll settings as they were.
        if (autoLoadmore) {
            setEnableOverScroll(true);
            setOverScrollHeight(0);
            super.setAutoLoadMore(true);
        } else {
            super.setAutoLoadMore(false);
        }
    }

    @Override
    public void setEnableLoadMore(boolean enableLoadmore) {
        super.setEnableLoadmore(enableLoadmore);
    }

    @Override
    public void setEnableRefresh(boolean enableRefresh) {
        super.setEnableRefresh(enableRefresh);
    }

    public void setFootView(View view) {
        // Throws ClassCastException if the view does not implement IBottomView; LoadingMoreView
        // does.
        super.setBottomView((IBottomView) view);
    }

    public void setHeadView(View view) {
        // Same cast rule for IHeaderView; the ProgressLayout used by RefreshContainer satisfies
        // it.
        super.setHeaderView((IHeaderView) view);
    }

    /**
     * 由于重写了{@link #getExtraHeaderView}方法的原因
     *
     * @param extraHeader 头部视图
     */
    @Override
    public final void addFixedExHeader(View extraHeader) {
        // Final, so subclasses cannot change how a fixed extra header is added.
        super.addFixedExHeader(extraHeader);
    }

    /**
     * 由于跟RefreshContainer结合使用的原因，此方法不可再调用
     */
    @Override
    public final View getExtraHeaderView() {
        throw new UnsupportedOperationException();
    }

    /**
     * 不支持设置目标视图。
     *
     * @param view 目标视图
     */
    @Override
    public final void setTargetView(View view) {
        throw new UnsupportedOperationException();
    }

    public final boolean isRefreshing() {
        // Returns the inherited isRefreshing field directly; final, so subclasses cannot change
        // the answer.
        return isRefreshing;
    }

    public void setOnRefreshListener(final OnRefreshListenerAdapter listener) {
        // A null listener clears the library listener instead of wrapping null.
        if (listener == null) {
            super.setOnRefreshListener(null);
            return;
        }
        // The pull and release callbacks keep the library's default handling by calling super. The
        // six OnRefreshListener events are forwarded with this RefreshLayout in place of the
        // library type.
        super.setOnRefreshListener(new RefreshListenerAdapter() {
            @Override
            public void onPullingDown(TwinklingRefreshLayout refreshLayout, float fraction) {
                super.onPullingDown(refreshLayout, fraction);
            }

            @Override
            public void onPullingUp(TwinklingRefreshLayout refreshLayout, float fraction) {
                super.onPullingUp(refreshLayout, fraction);
            }

            @Override
            public void onPullDownReleasing(TwinklingRefreshLayout refreshLayout, float fraction) {
                super.onPullDownReleasing(refreshLayout, fraction);
            }

            @Override
            public void onPullUpReleasing(TwinklingRefreshLayout refreshLayout, float fraction) {
                super.onPullUpReleasing(refreshLayout, fraction);
            }

            @Override
            public void onRefresh(TwinklingRefreshLayout refreshLayout) {
                listener.onRefresh(RefreshLayout.this);
            }

            @Override
            public void onLoadMore(TwinklingRefreshLayout refreshLayout) {
                listener.onLoadMore(RefreshLayout.this);
            }

            @Override
            public void onFinishRefresh() {
                listener.onFinishRefresh();
            }

            @Override
            public void onFinishLoadMore() {
                listener.onFinishLoadMore();
            }

            @Override
            public void onRefreshCanceled() {
                listener.onRefreshCanceled();
            }

            @Override
            public void onLoadmoreCanceled() {
                // The library's lower-case onLoadmoreCanceled maps to the camel-case
                // onLoadMoreCanceled.
                listener.onLoadMoreCanceled();
            }
        });
    }
}
