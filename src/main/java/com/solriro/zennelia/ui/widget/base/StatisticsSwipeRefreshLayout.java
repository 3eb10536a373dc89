/*
 * Swipe-to-refresh container that, once a WebView is registered with setViewGroup, decides whether
 * a pull gesture belongs to the child from that WebView's vertical scroll offset instead of the
 * default child check.
 */
package com.solriro.zennelia.ui.widget.base;

import android.content.Context;
import android.support.v4.widget.SwipeRefreshLayout;
import android.util.AttributeSet;

import com.tencent.smtt.sdk.WebView;

public class StatisticsSwipeRefreshLayout extends SwipeRefreshLayout {
    private WebView mChildViewGroup;


    public WebView getViewGroup() {
        return mChildViewGroup;
    }

    public void setViewGroup(WebView view) {
        this.mChildViewGroup = view;
    }

    public StatisticsSwipeRefreshLayout(Context context) {
        super(context);
    }

    public StatisticsSwipeRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }


    /**
     * 已设置WebView时，以其内容是否已向下滚动判断子视图能否继续上滑。
     * @return true则子视图可上滑 | false则不可
     */
    @Override
    public boolean canChildScrollUp() {
        if (mChildViewGroup != null) {
            // A scroll offset of zero means the page is at its top, so the pull is left to the
            // refresh layout.
            return (mChildViewGroup.getView().getScrollY() > 0);
        }
        return super.canChildScrollUp();
    }
}
