/*
 * Default IRequestHook. Before a request it starts the fragment's container refreshing, or, for
 * requestType 10001, disables refresh and load-more instead. The other hooks do nothing.
 */
package com.solriro.zennelia.module.base

/**
 * 实现了IRequestHook的默认类，
 * 请求之前默认触发容器的refresh事件，请求类型为10001时则禁用刷新和加载更多
 */
class RequestHook(val fragment: BaseRefreshFragment<*, *>) : IRequestHook {
    override fun preRequest() {
        if (fragment.requestType != 10001) {
            fragment.refreshContainer.startRefresh()
        } else {
            fragment.refreshContainer.setEnableRefresh(false)
            fragment.refreshContainer.setEnableLoadMore(false)
        }
    }

    override fun onRequestResult() {

    }

    override fun requestHook() {

    }
}
