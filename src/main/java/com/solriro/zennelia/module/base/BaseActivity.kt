/*
 * Provides the common base for the app's activities. In onCreate it either runs a fixed set-up
 * sequence or, when the system rebuilds the activity before the app has been initialised, a
 * recovery path that restarts the app or goes back to MainActivity. The set-up sequence calls
 * beforeSetContentView, setContentView(getLayoutId()), afterSetContentView, onBindView and
 * onActivityCreate in that order, so subclasses hook in by overriding those steps. It also holds a
 * progress dialog helper, a lazily created container for bus subscriptions and a global font scale
 * that getResources applies. While alive it subscribes to AfterWorkDomainEvent and shows a
 * blocking dialog when one arrives; onDestroy releases the bindings, helpers and subscriptions.
 */
package com.solriro.zennelia.module.base

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.content.res.Configuration
import android.content.res.Resources
import android.os.Bundle
import android.support.annotation.CallSuper
import android.support.annotation.LayoutRes
import android.support.v7.app.AlertDialog
import android.support.v7.app.AppCompatActivity
import android.util.Log
import android.view.View

import butterknife.Unbinder

import com.zennelia.socialshare.utils.UMengUtil
import com.solriro.zennelia.R
import com.solriro.zennelia.application.App
import com.solriro.zennelia.common.utils.AndroidBug5497Workaround
import com.solriro.zennelia.common.utils.StatusBarUtils
import com.solriro.zennelia.domain.DomainEventPublisher
import com.solriro.zennelia.domain.DomainEventSubscriber
import com.solriro.zennelia.domainImpl.AfterWorkDomainEvent
import com.solriro.zennelia.domainImpl.service.user.UserConfigInfoHelper
import com.solriro.zennelia.helper.ProgressDialogHelper
import com.solriro.zennelia.module.account.user.WorkRetryActivity
import com.solriro.zennelia.module.main.MainActivity
import com.solriro.zennelia.module.main.welcome.WelcomeActivity
import com.solriro.zennelia.rxBus.BaseEvent
import com.solriro.zennelia.rxBus.RxUtils

import io.reactivex.disposables.CompositeDisposable

abstract class BaseActivity : AppCompatActivity(), BaseView, DomainEventSubscriber<AfterWorkDomainEvent> {
    /**
     * Set to the activity itself inside create, so it stays uninitialised when create finishes
     * early for a brought-to-front activity or when recovery restarts the app.
     */
    lateinit var mContext: Context
        protected set
    /**
     * Created on first use by getDisposables, then cleared and set back to null in onDestroy.
     */
    private var mDisposables: CompositeDisposable? = null

    private var mUnbinder: Unbinder? = null
    /**
     * 记录当前已应用的全局字体大小档位
     */
    protected var textSizeFlag = -1

    private var bug5497Workaround: AndroidBug5497Workaround? = null

    /**
     * Read from the runtime class, so each subclass logs under its own fully qualified name.
     */
    protected var TAG = javaClass.name

    @SuppressLint("MissingSuperCall")
    override fun onCreate(savedInstanceState: Bundle?) {
        // 非Welcome界面在App未初始化时被系统重建，走内存回收处理
        if (javaClass != WelcomeActivity::class.java) {
            // A non-null saved state while WelcomeActivity.hasAppInit is false means the activity
            // was rebuilt without the app's start-up having run, so recovery takes over;
            // WelcomeActivity itself always goes straight to create.
            if (savedInstanceState != null && !WelcomeActivity.hasAppInit) {
                onActivityMemoryRecycled(savedInstanceState)
            } else {
                create(null)
            }
        } else {
            create(null)
        }
        // The helper is created only after create returns, so progress and message calls made from
        // onActivityCreate during creation do nothing.
        if (mProgressHelper == null) {
            mProgressHelper = ProgressDialogHelper(this)
        }

        DomainEventPublisher.instance().subscribe(this)
    }

    /**
     * 在这里加载View
     */
    private fun create(savedInstanceState: Bundle?) {
        // The framework's onCreate is called here rather than in onCreate, so that on each path it
        // runs exactly once; the recovery path that does not call create calls it itself.
        super.onCreate(savedInstanceState)
        Log.e(TAG, "ActivityOnCreate")
        val intent = intent
        // A set FLAG_ACTIVITY_BROUGHT_TO_FRONT bit means this launch only brought an existing task
        // forward; every activity except MainActivity then closes at once with no animation and
        // skips the layout steps.
        if (intent.flags and Intent.FLAG_ACTIVITY_BROUGHT_TO_FRONT != 0) {
            // 被带到前台时，除MainActivity外直接关闭
            if (javaClass != MainActivity::class.java) {
                finish()
                overridePendingTransition(0, 0)
                return
            }
        }
        mContext = this
        beforeSetContentView()
        setContentView(getLayoutId())
        afterSetContentView()
        onBindView()
        onActivityCreate(savedInstanceState)
    }

    override fun onResume() {
        super.onResume()
        UMengUtil.onResume(this)
    }

    override fun onPause() {
        super.onPause()
        UMengUtil.onPaused(this)
    }


    /**
     * 移除已保存的Fragment状态
     */
    fun removeFragmentFromState(savedInstanceState: Bundle?) {
        if (savedInstanceState != null) {
            // The support FragmentActivity keeps its fragments under this key, so removing it
            // stops them from being restored when the bundle later reaches onCreate; a null bundle
            // is left alone.
            savedInstanceState.remove("android:support:fragments")
        }
    }

    /**
     * 状态机内存恢复处理
     */
    protected fun onActivityMemoryRecycled(saveInstanceState: Bundle) {
        Log.e(TAG, "<<<<<<<<<<<<<<<onActivityMemoryRecycled>>>>>>>>>>>>>>>>")
        if (!willHandleMemory()) {
            super.onCreate(null)
            if (!canShowMainActivity()) { // 账号相关界面或Welcome，重新启动App
                // The package's launch intent with CLEAR_TOP and CLEAR_TASK starts the app again
                // from its entry activity in place of the rebuilt screen.
                val launchIntentForPackage = baseContext.packageManager.getLaunchIntentForPackage(baseContext.packageName)

                launchIntentForPackage!!.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
                launchIntentForPackage.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK)
                startActivity(launchIntentForPackage)
                finish()
                overridePendingTransition(R.anim.fade_in, 0)
            } else { // 其余界面回到Main
                // Other screens close and open MainActivity instead of restoring their own state.
                finish()
                overridePendingTransition(R.anim.fade_in, 0)
                startActivity(Intent(this, MainActivity::class.java))
            }
        } else {
            // 由子类自行处理恢复
            removeFragmentFromState(saveInstanceState)
            // The fragment state is removed first, so the framework recreates no fragments, while
            // the rest of the bundle still reaches onActivityCreate.
            create(saveInstanceState)
        }
    }

    /**
     * True unless the class's package contains the account module path or the class is
     * WelcomeActivity; false sends recovery to a full app restart.
     */
    private fun canShowMainActivity(): Boolean {
        val name = javaClass.`package`.name
        return !name.contains("com.solriro.zennelia.module.account") && javaClass != WelcomeActivity::class.java
    }


    private var mProgressHelper: ProgressDialogHelper? = null

    override fun getResources(): Resources {
        var res = super.getResources()
        var fontScale = UserConfigInfoHelper.getInstance(App.getContext()).fontScale
        // 用于切换全局字体大小
        if (textSizeFlag == -1 || textSizeFlag != fontScale) {
            val displayMetrics = res.displayMetrics
            val configuration = Configuration()
            val fontSizeScale = when (fontScale) {
                2 -> 1.125f
                3 -> 1.25f
                0 -> 0.875f
                else -> 1f
            }
            configuration.fontScale = fontSizeScale
            res.updateConfiguration(configuration, displayMetrics)

            textSizeFlag = fontScale
        }
        return res
    }

    protected open fun beforeSetContentView() {
        StatusBarUtils.setStatusBarTransparent(this)
    }

    @LayoutRes
    abstract fun getLayoutId(): Int

    protected open fun afterSetContentView() {
        bug5497Workaround = AndroidBug5497Workaround(findViewById<View>(android.R.id.content))
    }

    protected open fun onBindView() {
        // The returned Unbinder is kept so onDestroy can release the bound views.
        mUnbinder = butterknife.ButterKnife.bind(this)
    }

    @CallSuper
    protected open fun onActivityCreate(savedInstanceState: Bundle?) {}

    /**
     * 是否处理Activity状态机回收，默认不处理
     */
    protected open fun willHandleMemory(): Boolean {
        return false
    }

    /**
     * Because the container is created lazily, a call made after onDestroy has nulled it gets a
     * new one.
     */
    fun getDisposables(): CompositeDisposable {
        if (mDisposables == null) {
            mDisposables = CompositeDisposable()
        }
        return mDisposables!!
    }

    protected open fun onReceiveEvent(eventCode: Int, baseEvent: BaseEvent<*>) {

    }

    protected open fun onReceiveStickyEvent(eventCode: Int, baseEvent: BaseEvent<*>) {

    }


    /**
     * Subclasses call this to receive bus events: ordinary and sticky events go to onReceiveEvent
     * and onReceiveStickyEvent with their code, and both subscriptions are cleared in onDestroy.
     */
    protected fun receiveEvent() {
        val disposable = RxUtils.receiverEvent(io.reactivex.functions.Consumer { baseEvent -> onReceiveEvent(baseEvent.eventCode, baseEvent) })
        val stickyDisposable = RxUtils.receiverStickyEvent(io.reactivex.functions.Consumer { baseEvent -> onReceiveStickyEvent(baseEvent.eventCode, baseEvent) })
        getDisposables().add(disposable)
        getDisposables().add(stickyDisposable)
    }

    override fun showProgress(cancel: Boolean) {
        showProgress("请稍等", null, cancel)
    }

    fun showProgress(message: CharSequence, title: CharSequence?, cancelable: Boolean) {
        if (mProgressHelper != null) {
            mProgressHelper!!.showProgress(message, title, cancelable)
        }
    }

    override fun hideProgress() {
        if (mProgressHelper != null) {
            mProgressHelper!!.hideProgress()
        }
    }

    override fun showMessage(message: CharSequence) {
        if (mProgressHelper != null) {
            mProgressHelper!!.showErrorMessage(message)
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        if (mUnbinder != null) {
            mUnbinder!!.unbind()
        }
        if (mProgressHelper != null) {
            mProgressHelper!!.release()
        }
        if (mDisposables != null) {
            mDisposables!!.clear()
        }
        mDisposables = null
        if (bug5497Workaround != null) {
            bug5497Workaround!!.release()
        }

        // After this, after-work events no longer reach the destroyed activity.
        DomainEventPublisher.instance().unsubscribe(this)
    }

    override fun onMultiWindowModeChanged(isInMultiWindowMode: Boolean, newConfig: Configuration) {
        super.onMultiWindowModeChanged(isInMultiWindowMode, newConfig)
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
    }


    override fun handleEvent(aDomainEvent: AfterWorkDomainEvent?) {
        showAfterWorkDialog()
    }

    open fun showAfterWorkDialog() {
        // One non-cancelable dialog is built per activity and reused, and its button opens
        // WorkRetryActivity; the isShowing check keeps repeated events from showing it a second
        // time.
        if (afterWorkDialog == null) {
            afterWorkDialog = AlertDialog.Builder(mContext)
                    .setTitle("下班时间到了")
                    .setPositiveButton("我知道了") { dialogInterface, i -> startActivity(Intent(mContext, WorkRetryActivity::class.java)) }
                    .setCancelable(false)
                    .create()
        }
        if (!afterWorkDialog!!.isShowing) {
            afterWorkDialog?.show()
        }
    }

    /**
     * Declares AfterWorkDomainEvent as the type this subscriber receives in handleEvent.
     */
    override fun subscribedToEventType(): Class<AfterWorkDomainEvent> {
        return AfterWorkDomainEvent::class.java
    }

    protected var afterWorkDialog: AlertDialog? = null
}
