/*
 * Minimal view contract for showing and hiding a progress indicator and showing an error message;
 * BaseFragment implements it.
 */
package com.solriro.zennelia.module.base

interface BaseView {

    /**
     * 显示加载进度条
     */
    fun showProgress(cancelable: Boolean)

    /**
     * 隐藏加载进度条
     */
    fun hideProgress()

    /**
     * 显示加载错误信息
     */
    fun showMessage(msg: CharSequence)
}
