/*
 * Adds to RefreshLayout preset refresh styles, shared paging state and a status overlay. Once
 * inflation finishes, the fourth child is taken as the content view. setStatus then hides that
 * content and shows a StatusView, created on first use, for the error and empty-type states, or
 * reverses this for the normal state. The StatusConfig stored here is handed to the status view on
 * every status change. A default RefreshConfig is created in the constructor and the setter
 * ignores null, so getRefreshConfig never returns null.
 */
package com.solriro.zennelia.ui.widget.base.refreshLayout;

import android.content.Context;
import android.support.annotation.AttrRes;
import android.support.annotation.IntDef;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import com.lcodecore.tkrefreshlayout.header.progresslayout.ProgressLayout;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

public class RefreshContainer extends RefreshLayout {

    /**
     * Styles accepted by setRefreshStyle; any other value leaves the current setup unchanged.
     */
    public static final int STYLE_COMMON = 100;
    public static final int STYLE_PULL_DOWN = 101;
    /* 禁止刷新加载 */
    public static final int STYLE_FORBID = 102;

    public static final int STATUS_NORMAL = 1000;
    /**
     * setStatus accepts STATUS_LOADING, but it matches no case in the switch, so it only records
     * the status and creates the status view if needed, without changing any visibility.
     */
    public static final int STATUS_LOADING = 1001;
    /**
     * 代表无数据空页面
     */
    public static final int STATUS_EMPTY = 1002;
    /**
     * 代表加载异常页面
     */
    public static final int STATUS_ERROR = 1003;
    /**
     * 代表联网失败
     */
    public static final int STATUS_NET_UNAVAILABLE = 1004;
    /**
     * 代表无权限
     */
    public static final int STATUS_NOT_PERMISSION = 1005;
    /**
     * 代表无红包
     */
    public static final int STATUS_RED_EMPTY = 1006;

    @IntDef({STATUS_NORMAL, STATUS_LOADING, STATUS_EMPTY, STATUS_ERROR,
            STATUS_NET_UNAVAILABLE, STATUS_NOT_PERMISSION, STATUS_RED_EMPTY})
    @Retention(RetentionPolicy.SOURCE)
    public @interface STATUS {}

    private RefreshConfig refreshConfig;

    /**
     * Starts as STATUS_NORMAL, so a first setStatus(STATUS_NORMAL) returns early without creating
     * the status view.
     */
    @STATUS
    private int mStatus;
    private View mInnerView;
    private StatusView mStatusView;

    private StatusConfig statusConfig;

    public RefreshContainer(@NonNull Context context) {
        this(context, null);
    }

    public RefreshContainer(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public RefreshContainer(@NonNull Context context, @Nullable AttributeSet attrs, @AttrRes int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setup();
    }

    private void setup() {
        mStatus = STATUS_NORMAL;
        refreshConfig = RefreshConfig.getDefaultConfig();
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        // 不成文的规定: 第四个子view才是目标view
        mInnerView = getChildAt(3);
    }

    public void setRefreshStyle(int refreshStyle) {
        if (refreshStyle == STYLE_COMMON) {
            // Installs a progress header and a LoadingMoreView footer, sets over-scroll height to
            // zero, floats the header and turns on auto load-more, which also enables over-scroll.
            setHeaderView(new ProgressLayout(getContext()));
            setBottomView(new LoadingMoreView(getContext()));

            setOverScrollHeight(0);
            setFloatRefresh(true);
            setAutoLoadMore(true);
        } else if (refreshStyle == STYLE_PULL_DOWN) {
            // setHeadView casts to IHeaderView before passing the view on; load-more is turned off
            // in both its automatic and manual forms.
            setHeadView(new ProgressLayout(getContext()));
            setOverScrollHeight(0);
            /* 禁止上拉加载 */
            setAutoLoadMore(false);
            setEnableLoadMore(false);
            setFloatRefresh(true);
        } else if (refreshStyle == STYLE_FORBID) {
            // No branch calls setEnableRefresh(true) or setEnableLoadMore(true), so switching away
            // from this style later does not turn the gestures back on.
            setEnableRefresh(false);
            setEnableLoadMore(false);
        }
    }

    public void setRefreshConfig(RefreshConfig config) {
        // A null config is ignored and the current one is kept.
        if (config != null) refreshConfig = config;
    }

    public RefreshConfig getRefreshConfig() {
        return refreshConfig;
    }

    public void setStatusConfig(StatusConfig config) {
        statusConfig = config;
    }

    public StatusConfig getStatusConfig() {
        return statusConfig;
    }

    public View getInnerView() {
        return mInnerView;
    }

    public void setStatus(@STATUS int status) {
        // 状态没有变化, 直接返回
        if (mStatus == status) return;

        // The status view is added once, as a centered wrap-content child; later calls reuse it.
        if (mStatusView == null) {
            mStatusView = new StatusView(getContext());
            LayoutParams params = new LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            params.addRule(RelativeLayout.CENTER_IN_PARENT);
            addView(mStatusView, params);
        }
        // Passed on every change, so a StatusConfig set after the view exists takes effect at the
        // next status change.
        mStatusView.setStatusConfig(statusConfig);

        mStatus = status;
        switch (status) {
            case STATUS_NORMAL: {
                mStatusView.setVisibility(GONE);
                if (mInnerView != null) mInnerView.setVisibility(VISIBLE);
                break;
            }
            case STATUS_EMPTY:
            case STATUS_ERROR:
            case STATUS_NET_UNAVAILABLE:
            case STATUS_NOT_PERMISSION:
            // Each of these states hides the content and lets StatusView choose the image and hint
            // text.
            case STATUS_RED_EMPTY: {
                if (mInnerView != null) mInnerView.setVisibility(GONE);
                mStatusView.setVisibility(VISIBLE);
                mStatusView.setStatus(status);
                break;
            }
        }
    }
}
