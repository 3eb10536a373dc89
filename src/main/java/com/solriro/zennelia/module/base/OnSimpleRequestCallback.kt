/*
 * Handles every failure and exception by showing its message as a long toast, and does nothing on
 * finish. Subclasses only need to supply onResponse.
 */
package com.solriro.zennelia.module.base

import com.solriro.zennelia.application.App
import com.solriro.zennelia.common.utils.ToastUtils
import com.solriro.zennelia.domain.response.BaseResponse
import io.reactivex.disposables.Disposable

/**
 * Description: 简单的网络数据请求回调，对于有的请求数据，我们只要请求结果，对错都弹toast提醒
 */
abstract class OnSimpleRequestCallback<T : BaseResponse<*>> : OnRequestCallback<T>() {
    /**
     * Only delegates, so the network check and disposal come from the parent.
     */
    override fun onSubscribe(d: Disposable) {
        super.onSubscribe(d)
    }

    override fun onFailed(code: Int, message: String) {
        ToastUtils.showLong(App.getContext(), message)
    }

    override fun onException(message: String) {
        ToastUtils.showLong(App.getContext(), message)
    }

    override fun onFinish() {
    }

}
