/*
 * View contract that adds delivery of a typed result and a call to stop loading.
 */
package com.solriro.zennelia.module.base

interface BaseRefreshView<T> : BaseView {
    fun onResult(result: T)

    fun stopLoad()
}
