/*
 * Fragment base that creates its presenter by reflection in onViewCreated, attaches the fragment
 * to it and detaches it in onDestroy. Because onViewCreated can run more than once for the same
 * fragment, each run builds a new presenter and detaches the previous one first, so the old one is
 * not left attached.
 */
package com.solriro.zennelia.module.base

import android.os.Bundle
import android.view.View
import java.lang.reflect.ParameterizedType

abstract class MvpBaseFragment<T : BasePresenter> : BaseFragment() {
    protected lateinit var mPresenter: T

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        (getT<T>(this, 0))?.let{
            if (this::mPresenter.isInitialized) {
                mPresenter.detach()
            }
            mPresenter = it
            mPresenter.attach(this)
        }
    }

    /**
     * Detaches in onDestroy rather than when the view is destroyed, so the presenter outlives the
     * fragment's view until the next onViewCreated or the fragment's destruction.
     */
    override fun onDestroy() {
        super.onDestroy()

        if (this::mPresenter.isInitialized) {
            try {
                mPresenter.detach()
            } catch (e: UninitializedPropertyAccessException) {
                e.printStackTrace()
            }

        }
    }

    companion object {
        /**
         * Uses the same lookup as the activity version: type argument i of the direct superclass
         * must be a concrete class with a public no-arg constructor. Otherwise the caught
         * exception yields null, and onViewCreated keeps the existing presenter.
         */
        fun <T> getT(o: Any, i: Int): T? {
            try {
                val genericSuperclass = o.javaClass.genericSuperclass
                genericSuperclass?.let {
                    val type = (genericSuperclass as ParameterizedType).actualTypeArguments[i] ?: throw TypeCastException("null cannot be cast to non-null type java.lang.Class<T>")
                    return (type as Class<T>).newInstance()

                } ?: throw TypeCastException("null cannot be cast to non-null type java.lang.reflect.ParameterizedType")


            } catch (e: InstantiationException) {
                e.printStackTrace()
            } catch (e: IllegalAccessException) {
                e.printStackTrace()
            } catch (e: ClassCastException) {
                e.printStackTrace()
            }

            return null
        }
    }
}
