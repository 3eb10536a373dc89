/*
 * Request callback that starts a refresh indicator on subscribe and ends it in onFinish, reaching
 * the view through a weak reference.
 */
package com.solriro.zennelia.module.base

import com.solriro.zennelia.domain.response.BaseResponse
import com.solriro.zennelia.module.shopcart.base.RefreshEnable
import io.reactivex.disposables.Disposable
import java.lang.ref.WeakReference

abstract class OnRefreshRequestCallback<T : BaseResponse<*>> : OnSimpleRequestCallback<T> {

    private var reference: WeakReference<RefreshEnable>? = null

    constructor(refreshView: RefreshEnable) {
        this.reference = WeakReference(refreshView)
    }

    override fun onSubscribe(d: Disposable) {
        reference?.let {
            val baseView = reference!!.get()
            baseView?.startRefresh()
        }
        super.onSubscribe(d)
    }

    /**
     * Clearing the reference after ending the refresh makes a repeated onFinish a no-op because of
     * the null check.
     */
    override fun onFinish() {
        reference?.let {
            val baseView = reference!!.get()
            baseView?.endRefresh()
        }

        reference = null
    }
}
