/*
 * Request callback that shows a progress indicator on subscribe and hides it in onFinish. It holds
 * the view weakly, so a collected view is skipped rather than kept alive.
 */
package com.solriro.zennelia.module.base

import com.solriro.zennelia.domain.response.BaseResponse
import io.reactivex.disposables.Disposable
import java.lang.ref.WeakReference

abstract class OnProgressBluetoothRequestCallback<T : BaseResponse<*>> : OnSimpleRequestCallback<T> {

    private var reference: WeakReference<BaseView>? = null
    private var cancelable = true

    @JvmOverloads constructor(baseView: BaseView, cancelable: Boolean = true) {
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
