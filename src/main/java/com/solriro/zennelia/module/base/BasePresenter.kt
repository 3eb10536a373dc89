/*
 * Presenter contract: a presenter works with a BaseView between attach and detach.
 */
package com.solriro.zennelia.module.base

interface BasePresenter {
    fun attach(baseView: BaseView)
    fun detach()
}
