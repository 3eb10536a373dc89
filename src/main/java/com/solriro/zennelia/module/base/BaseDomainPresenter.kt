/*
 * Holds the attached view only through a WeakReference, with a disposable container that attach
 * creates and detach clears. Work added through addDisposable therefore stops on detach, and
 * execute runs a callback only while the view is still reachable.
 */
package com.solriro.zennelia.module.base

import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable

import java.lang.ref.WeakReference

/**
 * The abstract {@link BasePresenter} based on {@link WeakReference} held
 * {@link V} view reference and {@link CompositeDisposable} container.
 */
abstract class BaseDomainPresenter<V : BaseView> : BasePresenter {
    private var mView: WeakReference<V>? = null
    private var mDisposables: CompositeDisposable? = null
    /**
     * Null before attach, after detach, or once the view has been garbage-collected.
     */
    val view: V?
        get() {
            val mView: WeakReference<V>? = mView
            return if (mView != null) mView.get() else null
        }

    override fun attach(view: BaseView) {
        mDisposables = CompositeDisposable()
        mView = WeakReference(view as V)
    }

    override fun detach() {
        if (mDisposables != null) {
            val disposables = mDisposables
            disposables!!.clear()
            mDisposables = null
        }
        mView = null
    }

    /**
     * Ignored when the disposable is null or the presenter is detached.
     */
    fun addDisposable(disposable: Disposable?) {
        if (mDisposables != null && disposable != null) {
            val disposables = mDisposables
            disposables?.add(disposable)
        }
    }

    fun execute(able: Executable<V>) {
        val view: V? = view
        if (view != null) able.execute(view)
    }

    interface Executable<V> {
        fun execute(view: V?)
    }
}
