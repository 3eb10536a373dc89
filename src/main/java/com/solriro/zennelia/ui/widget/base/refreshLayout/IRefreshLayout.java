/*
 * Declares what a pull-to-refresh container offers: starting and finishing refresh and load-more,
 * turning each on or off, swapping header and footer views, and registering one listener.
 */
package com.solriro.zennelia.ui.widget.base.refreshLayout;

import android.view.View;

public interface IRefreshLayout {

    void startRefresh();

    void startLoadMore();

    void finishRefreshing();

    void finishLoadMore();

    void setAutoLoadMore(boolean autoLoadMore);

    void setEnableLoadMore(boolean enable);

    void setEnableRefresh(boolean enable);

    void setFootView(View view);

    void setHeadView(View view);

    void setOnRefreshListener(OnRefreshListenerAdapter listener);
}
