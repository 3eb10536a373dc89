/*
 * Drives a RefreshContainer's status, and optionally the visibility of a filter-sort bar and a
 * summary cell, from one request's lifecycle. The views are held through weak references, and each
 * access tolerates a cleared reference. onSubscribe sets state 1001 and arms isFinishAfterSuccess.
 * onFailed and onException clear that flag and choose a state themselves. onFinish picks 1002 or
 * 1000 by isEmpty only if the flag is still set, and then always ends both refresh and load-more.
 */
package com.solriro.zennelia.module.base

import android.support.v7.widget.RecyclerView
import android.text.TextUtils
import android.view.View
import android.widget.AbsListView
import com.solriro.zennelia.application.App
import com.solriro.zennelia.common.utils.NetUtils
import com.solriro.zennelia.common.utils.ToastUtils
import com.solriro.zennelia.domain.response.BaseResponse
import com.solriro.zennelia.ui.widget.base.refreshLayout.RefreshContainer
import com.solriro.zennelia.ui.widget.logic.FilterSortView
import com.solriro.zennelia.ui.widget.logic.gridCell.GridCellView
import io.reactivex.disposables.Disposable
import java.lang.ref.WeakReference

/**
 * 描述：带有列表刷新回调的 网络请求
 */
abstract class OnStateRequestCallback<T : BaseResponse<*>> : OnRequestCallback<T> {
    /**
     * True from onSubscribe until a failure or exception. It decides whether onFinish sets the
     * final state.
     */
    private var isFinishAfterSuccess = false
    private var container: StateContainer? = null
    private var containerReference: WeakReference<RefreshContainer>? = null
    private var filterSortReference: WeakReference<FilterSortView<*>>? = null
    private var summaryReference: WeakReference<GridCellView<*>>? = null

    /**
     * @param container
     */
    constructor(container: RefreshContainer) {
        containerReference = WeakReference(container)
    }

    /**
     * 需要同时控制筛选条和统计条时用此构造
     * @param container
     */
    constructor(container: StateContainer) {
        this.container = container
        // The bar references are created only for views that are non-null.
        containerReference = WeakReference(container.container)
        container.filterSortView?.let {
            filterSortReference = WeakReference(container.filterSortView)

        }
        container.summaryView?.let {
            summaryReference = WeakReference(container.summaryView)
        }
    }


    override fun onSubscribe(d: Disposable) {
        // The flag is set before super.onSubscribe. When offline, the parent calls onFailed
        // (clearing the flag and setting 1004) and then onFinish within that call, so the flag
        // stops onFinish from overwriting 1004.
        isFinishAfterSuccess = true
        setState(1001)
        super.onSubscribe(d)
    }

    override fun onFinish() {
        // Example: a successful response whose adapter holds only a header and a footer makes
        // isEmpty true, giving state 1002.
        if (isFinishAfterSuccess) { //只有请求未失败时才更改状态
            // success
            setState(
                    if (isEmpty()) 1002 else 1000
            )
        }

        containerReference?.let {
            // Refresh and load-more are ended on every finish, whatever the outcome.
            if (containerReference?.get() != null) {
                containerReference?.get()?.finishRefreshing()
                containerReference?.get()?.finishLoadMore()
            }
        }
    }

    override fun onFailed(code: Int, message: String) {
        isFinishAfterSuccess = false
        // Offline failures, including the -1 from onSubscribe, show no toast and only set 1004.
        // Otherwise a non-empty message is toasted, and the state is 1003 when the list is empty
        // or 1000 when it still holds data.
        if (!NetUtils.isConnected(App.getContext())) {
            setState(1004)
        } else {
            if (!TextUtils.isEmpty(message)) {
                ToastUtils.showShort(App.getContext(), message)
            }
            setState(
                    if (isEmpty()) 1003 else 1000
            )
        }

    }

    /**
     * Same as the online branch of onFailed, without the connectivity check.
     */
    override fun onException(message: String) {
        isFinishAfterSuccess = false
        if (!TextUtils.isEmpty(message)) {
            ToastUtils.showShort(App.getContext(), message)
        }
        setState(
                if (isEmpty()) 1003 else 1000
        )
    }

    open fun isFinishAfterSuccess(): Boolean {
        return isFinishAfterSuccess
    }

    open fun setState(state: Int) {
        // The status always goes to the container. The bars are shown for 1000 and 1002 and hidden
        // for 1003 and 1004; any other value, such as 1001, leaves them as they are.
        containerReference?.get()?.setStatus(state)
        when (state) {
            1000 -> {
                changeSummaryVisibility(true)
                changeFilterSortVisibility(true)
            }
            1002 -> {
                changeSummaryVisibility(true)
                changeFilterSortVisibility(true)
            }
            1003 -> {
                changeSummaryVisibility(false)
                changeFilterSortVisibility(false)
            }
            1004 -> {
                changeSummaryVisibility(false)
                changeFilterSortVisibility(false)
            }
        }

    }

    /**
     * 根据容器的总数判断是否为空，如果有Header和 footer判断会复杂一些
     */
    open fun isEmpty(): Boolean {
        // A cleared container or a missing inner view counts as not empty.
        val container = containerReference?.get() ?: return false
        val inner = container.innerView ?: return false
        if (inner is RecyclerView) {
            // A RecyclerView without an adapter counts as empty.
            val adp = inner.adapter ?: return true
            if (adp is BaseHeadFooterAdapter<*, *>) {
                // Example: itemCount 5 with 1 header and 1 footer leaves 3 rows, so not empty.
                // With header and footer only, 0 rows remain, so empty.
                val headerFooterCount = adp.headerCount + adp.footerCount
                val itemCount = adp.itemCount - headerFooterCount
                return itemCount == 0;
            } else {
                return adp.itemCount == 0
            }
        } else if (inner is AbsListView) {
            val adp = inner.adapter;
            return (adp == null || adp.count == 0)
        } else {
            return false;
        }
    }

    /**
     * 改变统计条的可见性
     */
    private fun changeSummaryVisibility(visible: Boolean) {
        summaryReference?.get()?.visibility = if (visible) View.VISIBLE else View.GONE
    }

    /**
     * 改变筛选条的主的可见性
     */
    private fun changeFilterSortVisibility(visible: Boolean) {
        filterSortReference?.get()?.visibility = if (visible) View.VISIBLE else View.GONE
    }

}
