/*
 * Events a RefreshLayout forwards when refresh or load-more starts, finishes or is cancelled.
 */
package com.solriro.zennelia.ui.widget.base.refreshLayout;

public interface OnRefreshListener {

    void onRefresh(RefreshLayout layout);
    void onLoadMore(RefreshLayout layout);
    void onFinishRefresh();
    void onFinishLoadMore();
    void onRefreshCanceled();
    void onLoadMoreCanceled();
}
