/*
 * Shows progress before the base onSubscribe runs, passing cancelable to showProgress. onFinish
 * hides the progress and drops the weak view reference.
 */
package com.solriro.zennelia.module.base

import com.solriro.zennelia.domain.response.BaseResponse
import io.reactivex.disposables.Disposable
import java.lang.ref.WeakReference

abstract class OnProgressRequestCallback<T : BaseResponse<*>> : OnSimpleRequestCallback<T> {

    private var reference: WeakReference<BaseView>? = null
    private var cancelable = true

    /**
     * Accepts a null view, in which case both progress calls are skipped; cancelable stays true.
     */
    constructor(baseView: BaseView?) {
        this.reference = WeakReference(baseView)
    }

    constructor(baseView: BaseView, cancelable: Boolean) {
        this.reference = WeakReference(baseView)
        this.cancelable = cancelable
    }

    override fun onSubscribe(d: Disposable) {
        val baseView = reference!!.get()
        baseView?.showProgress(cancelable)

        super.onSubscribe(d)
    }

    override fun onFinish() {
        val baseView = reference!!.get()
        baseView?.hideProgress()

        reference = null
    }
}
