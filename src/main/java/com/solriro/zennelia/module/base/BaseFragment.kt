/*
 * Base for the app's fragments: it inflates the layout a subclass names, binds views with
 * ButterKnife and runs the subclass's lazyLoad once, guarded by isFirst. Visibility reaches
 * onVisible in one of two ways. With the default lazy mode it comes from setUserVisibleHint, as a
 * pager sends it. With isUseLazyLoad false it comes straight from onViewCreated. Bus subscriptions
 * and the progress helper are created on demand, and onDestroyView clears the subscriptions and
 * drops their container. The hidden or shown state is saved and reapplied when the fragment is
 * recreated.
 */
package com.solriro.zennelia.module.base

import android.content.Context
import android.os.Bundle
import android.support.annotation.LayoutRes
import android.support.v4.app.Fragment
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import butterknife.ButterKnife
import butterknife.Unbinder

import com.solriro.zennelia.helper.ProgressDialogHelper
import com.solriro.zennelia.rxBus.BaseEvent
import com.solriro.zennelia.rxBus.RxUtils

import io.reactivex.disposables.CompositeDisposable
import io.reactivex.functions.Consumer

abstract class BaseFragment : Fragment(), BaseView, IActivityBackPressed {

    private val TAG = javaClass.simpleName
    private var mUnbinder: Unbinder? = null
    private var mProgressHelper: ProgressDialogHelper? = null
    /**
     * Set in onAttach; reading it before attach throws, because it is lateinit.
     */
    lateinit var mContext: Context
    /**
     * True until lazyLoad has run. isLazyLoaded reports the inverse, and a subclass may reset it
     * to load again.
     */
    protected var isFirst = true // 是否是第一次执行
    /**
     * Set to false before onViewCreated to load as soon as the view exists rather than on the
     * first visible hint.
     */
    var isUseLazyLoad = true //  是否使用懒加载

    companion object {
        private const val STATE_SAVE_IS_HIDDEN = "STATE_SAVE_IS_HIDDEN"
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        mContext = context
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Only on recreation: reapplies the hidden flag stored by onSaveInstanceState, so a
        // fragment that was hidden comes back hidden instead of shown.
        if (savedInstanceState != null) {
            val isSupportHidden = savedInstanceState.getBoolean(STATE_SAVE_IS_HIDDEN)
            val ft = fragmentManager!!.beginTransaction()
            if (isSupportHidden) {
                ft.hide(this)
            } else {
                ft.show(this)
            }
            ft.commit()
        }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putBoolean(STATE_SAVE_IS_HIDDEN, isHidden)
    }

    @LayoutRes
    abstract fun getLayoutId(): Int

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        val view = inflater.inflate(getLayoutId(), container, false)
        // Kept so onDestroyView can release the bindings of this view.
        mUnbinder = ButterKnife.bind(this, view)
        return view
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        //当界面不调用懒加载时立即执行onVisible,否则在setUserVisibleHint中调用
        if (!isUseLazyLoad) {
            onVisible()
        }
    }

    override fun setUserVisibleHint(isVisibleToUser: Boolean) {
        super.setUserVisibleHint(isVisibleToUser)
        // This can arrive before the view exists. isVisible is then false, so onVisible skips
        // loading.
        if (userVisibleHint) {
            onVisible()
        } else {
            onInvisible()
        }
    }

    /**
     * 执行懒加载的方法
     */
    open fun onVisible() {
        // Example in lazy mode: the pager sends a visible hint while the page is shown, so isFirst
        // and isVisible are true, lazyLoad runs and isFirst turns false, and later hints skip it.
        // In non-lazy mode, onViewCreated calls this with view already set, so the second branch
        // fires.
        if (isFirst && (isVisible || (!isUseLazyLoad && view != null))) {
            lazyLoad()
            isFirst = false
        }
    }

    /**
     * Override for first-time loading; it is called from onVisible at most once while isFirst
     * stays false.
     */
    protected open fun lazyLoad() {}

    /**
     * 已经执行了懒加载
     */
    fun isLazyLoaded(): Boolean {
        return !isFirst
    }

    //界面不可见  不做处理
    fun onInvisible() {}

    private var mDisposables: CompositeDisposable? = null
    /**
     * Builds the container on first access. After onDestroyView nulls it, the next access builds a
     * fresh one.
     */
    val disposables: CompositeDisposable
        get() {
            if (mDisposables == null) {
                mDisposables = CompositeDisposable()
            }
            return mDisposables!!
        }

    /**
     * 接收事件，子类可以按需重写方法
     */
    protected fun receiveEvent() {
        // Each call adds two more subscriptions, one for normal and one for sticky events, and
        // both forward the event code and event to the overridable hooks below. They are cleared
        // in onDestroyView.
        val disposable = RxUtils.receiverEvent(Consumer { event ->
            onReceiveEvent(
                event.eventCode,
                event
            )
        })
        val stickyDisposable = RxUtils.receiverStickyEvent(Consumer { event ->
            onReceiveStickyEvent(
                event.eventCode,
                event
            )
        })
        disposables.add(disposable)
        disposables.add(stickyDisposable)
    }

    protected open fun onReceiveEvent(eventCode: Int, baseEvent: BaseEvent<*>) {}

    protected open fun onReceiveStickyEvent(eventCode: Int, baseEvent: BaseEvent<*>) {}

    override fun showProgress(cancel: Boolean) {
        // Uses a fixed default message and no title.
        showProgress("请稍等", null, cancel)
    }

    fun showProgress(message: CharSequence, title: CharSequence?, cancelable: Boolean) {
        // The helper is built on first use with the host activity and reused afterwards.
        mProgressHelper = mProgressHelper ?: ProgressDialogHelper(activity)
        mProgressHelper?.showProgress(message, title, cancelable)
    }

    override fun hideProgress() {
        mProgressHelper?.hideProgress()
    }

    /**
     * Shows nothing until showProgress has created the helper.
     */
    override fun showMessage(msg: CharSequence) {
        mProgressHelper?.showErrorMessage(msg)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        mUnbinder?.unbind()
        mProgressHelper?.release()
        // Nulling the container makes the disposables getter build a fresh one for the next view.
        mDisposables?.clear()
        mDisposables = null
    }

    override fun onActivityBackPressed(): Boolean {
        // False leaves the back press unconsumed; subclasses return true to intercept it.
        return false
    }
}
