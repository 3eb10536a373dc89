/*
 * Implements all six OnRefreshListener callbacks as empty methods, so a subclass overrides only
 * the events it needs; RefreshLayout takes listeners of this type.
 */
package com.solriro.zennelia.ui.widget.base.refreshLayout;

public class OnRefreshListenerAdapter implements OnRefreshListener {

    @Override
    public void onRefresh(RefreshLayout layout) {
    }

    @Override
    public void onLoadMore(RefreshLayout layout) {
    }

    @Override
    public void onFinishRefresh() {
    }

    @Override
    public void onFinishLoadMore() {

    }

    @Override
    public void onRefreshCanceled() {
    }

    @Override
    public void onLoadMoreCanceled() {
    }
}
