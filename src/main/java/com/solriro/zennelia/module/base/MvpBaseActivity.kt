/*
 * Activity base that builds its presenter by reflection from the class's type argument once the
 * activity is created, attaches the activity to it and detaches it in onDestroy. If creation fails
 * the presenter stays unset, and the isInitialized check keeps onDestroy from touching it.
 */
package com.solriro.zennelia.module.base

import android.os.Bundle
import java.lang.reflect.ParameterizedType

abstract class MvpBaseActivity<out T : BasePresenter> : BaseActivity() {
    lateinit var mPresenter: @UnsafeVariance T
        protected set

    override fun onActivityCreate(savedInstanceState: Bundle?) {
        super.onActivityCreate(savedInstanceState)
        createPresenter()
    }

    private fun createPresenter() {
        (getT<T>(this, 0))?.let{
            mPresenter=it
            mPresenter.attach(this)
        }
    }

    fun getPresenter(): T? = mPresenter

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
         * Reads type argument i from the runtime class's direct superclass and calls that class's
         * no-arg constructor. A subclass must therefore extend this class directly with a concrete
         * presenter class. A non-generic superclass or a type-variable argument ends in a caught
         * ClassCastException, which TypeCastException is a kind of, and the method returns null.
         */
        private fun <T> getT(o: Any, i: Int): T? {
            try {
                val type = o.javaClass.genericSuperclass
                type?.let {
                    val arg = ((type as ParameterizedType).actualTypeArguments[i]) ?: throw TypeCastException("null cannot be cast to non-null type java.lang.Class<T>")
                    return (arg as Class<T>).newInstance()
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
