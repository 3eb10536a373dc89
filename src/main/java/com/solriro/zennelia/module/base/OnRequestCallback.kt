/*
 * Adapts an RxJava Observer of BaseResponse results into four abstract callbacks. onSubscribe
 * stores the Disposable; if no network is connected, it reports onFailed(-1, network_unavailable
 * text), then onFinish, then disposes. Each onNext stores the response and routes it to onResponse
 * or to onFailed with the server code and message, according to isSuccess. onError goes to
 * onException, and both onError and onComplete end with onFinish.
 */
package com.solriro.zennelia.module.base

import com.solriro.zennelia.R
import com.solriro.zennelia.application.App
import com.solriro.zennelia.common.utils.NetUtils
import com.solriro.zennelia.domain.response.BaseResponse
import io.reactivex.Observer
import io.reactivex.disposables.Disposable

/**
 * 描述： 网络数据请求回调，这里不显示toast
 */
abstract class OnRequestCallback<T : BaseResponse<*>> : Observer<T> {

    /**
     * Holds the last value seen by onNext. It stays null until one arrives, so isSuccess() returns
     * false before then.
     */
    protected var response: T? = null
    /**
     * Assigned in onSubscribe. Reading it before subscription throws.
     */
    lateinit var disposable: Disposable

    /**
     * 请求成功的回调，这里传入请求的结果RESP
     * @param response
     */
    abstract fun onResponse(response: T)


    /**
     * 因网络（code = -1）或服务器错误引起的不成功回调
     * @param code
     * @param message
     */
    abstract fun onFailed(code: Int, message: String)

    /**
     * 因为请求过程的非服务器错误引起的不成功回调
     * @param message
     */
    abstract fun onException(message: String)

    /**
     * 网络请求结束的回调，不管成功还是不成功
     */
    abstract fun onFinish()

    /**
     * 根据响应内容判断是否成功
     * @return
     */
    fun isSuccess(): Boolean {
        response?.let {
            return it.isSuccess()
        }
        return false
    }

    override fun onSubscribe(d: Disposable) {
        disposable = d
        // Subclass overrides of onFailed and onFinish run inside this call when the device is
        // offline.
        if (!NetUtils.isConnected(App.getContext())) {
            val errorString = App.getContext().getString(R.string.network_unavailable)
            onFailed(-1, errorString)
            onFinish()
            disposable.dispose()
            return
        }
    }

    override fun onComplete() {
        onFinish()
    }

    override fun onError(e: Throwable) {
        e.printStackTrace()
        // A throwable without a message yields an empty string, not null.
        val errorString = e.message?:""
        onException(errorString)
        onFinish()
    }

    override fun onNext(response: T) {
        this.response = response
        if (response.isSuccess()) {
            onResponse(response)
        } else {
            //不显示toast
            val errorCode = response.getCode()
            val errorString = response.getMessage()
            onFailed(errorCode, errorString)
        }
    }


}
