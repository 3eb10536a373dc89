/*
 * Runs a two-step integral adjustment flow inside frame_layout, with a type chooser first and then
 * an input page. The chooser fragment posts an event over RxBus. onReceiveEvent takes the three
 * integral event codes, and updateView replaces the chooser with a new input fragment. That
 * fragment carries the chosen AdjustIntegralValue, plus the summary text and customer id read from
 * the intent. The toolbar's left button either finishes the activity or swaps the single stored
 * chooser back in, so the two pages take turns in one container.
 */
package com.solriro.zennelia.module.client.detail.integral

import android.os.Bundle
import android.view.View
import android.widget.FrameLayout
import butterknife.BindView
import com.solriro.zennelia.R
import com.solriro.zennelia.module.base.BaseActivity
import com.solriro.zennelia.rxBus.BaseEvent
import com.solriro.zennelia.rxBus.Event
import com.solriro.zennelia.ui.widget.base.ToolbarCompat

class AdjustIntegralActivity : BaseActivity() {

    companion object {
        const val SUMMARY_VALUE = "SUMMARY_VALUE"
        const val INVALID_ID = -1L
    }

    @BindView(R.id.frame_layout)
    lateinit var frameLayout: FrameLayout

    @BindView(R.id.toolbar)
    lateinit var toolbar: ToolbarCompat

    /**
     * Stays INVALID_ID (-1) when the intent lacks the extra, and is passed on to the input page
     * unchanged.
     */
    private var customerId:Long = -1L
    private var summaryValue = ""
    /**
     * Created once in initView and reused every time the user returns from the input page.
     * initFragment dereferences it with !!, so initView must run before initFragment.
     */
    private var adjustIntegralChooseTypeFragment: AdjustIntegralChooseTypeFragment? = null

    override fun onActivityCreate(savedInstanceState: Bundle?) {
        super.onActivityCreate(savedInstanceState)
        initView()
    }

    override fun onResume() {
        super.onResume()
        receiveEvent()
    }

    private fun initView() {
        summaryValue = intent.getStringExtra(SUMMARY_VALUE) ?: ""
        customerId = intent.getLongExtra("PARAMS_CUSTOMER_ID", INVALID_ID)
        // Back closes the screen on the type chooser, and returns to the chooser from the input page
        toolbar.setOnLeftClickListener(View.OnClickListener {
            // Checks whichever fragment currently fills the container. If it is neither type, as
            // before the first commit has executed, the click does nothing.
            var f = supportFragmentManager.findFragmentById(R.id.frame_layout)
            if(f is AdjustIntegralChooseTypeFragment){
                this.finish()
            }else if(f is AdjustIntegralInputFragment ){
                initFragment(false)
            }
        })
        adjustIntegralChooseTypeFragment = AdjustIntegralChooseTypeFragment.newInstance()
        initFragment(true)
    }

    /**
     * isFirst only picks the animation direction: right-to-left on first show, left-to-right when
     * coming back from the input page. Both paths reset the title and replace with the same tag.
     */
    private fun initFragment(isFirst: Boolean) {

        toolbar.setTitle(getString(R.string.integral_manual_adjust))
        if (isFirst){
            supportFragmentManager.beginTransaction()
                    .setCustomAnimations(R.anim.right_slide_in, R.anim.left_slide_out)
                    .replace(R.id.frame_layout, adjustIntegralChooseTypeFragment!!,
                            AdjustIntegralChooseTypeFragment::class.java.simpleName)
                    .commit()
        }else{
            supportFragmentManager.beginTransaction()
                    .setCustomAnimations(R.anim.left_slide_in,R.anim.right_slide_out)
                    .replace(R.id.frame_layout, adjustIntegralChooseTypeFragment!!,
                            AdjustIntegralChooseTypeFragment::class.java.simpleName)
                    .commit()
        }
    }


    override fun onReceiveEvent(eventCode: Int, baseEvent: BaseEvent<*>) {
        super.onReceiveEvent(eventCode, baseEvent)
        // Integral adjust type chosen events
        when (eventCode) {
            Event.EVENT_INTEGRAL_ADJUST, Event.EVENT_INTEGRAL_INCREASE, Event.EVENT_INTEGRAL_DECREASE -> {
                // The cast assumes these three events carry an AdjustIntegralValue; any other
                // payload throws ClassCastException.
                updateView(baseEvent.data as AdjustIntegralValue)
            }
        }
    }

    private fun updateView(integralValue: AdjustIntegralValue) {
        // title is used as a string resource id.
        toolbar.setTitle(getString(integralValue.title))
        var adjustIntegralInputFragment = AdjustIntegralInputFragment.newInstance()
        var bundle = Bundle()
        bundle.putParcelable("PARAMS_INPUT",integralValue)
        bundle.putString(AdjustIntegralActivity.SUMMARY_VALUE,summaryValue)
        bundle.putLong("PARAMS_CUSTOMER_ID",customerId)
        adjustIntegralInputFragment.arguments = bundle
        supportFragmentManager.beginTransaction()
                .setCustomAnimations(R.anim.right_slide_in,R.anim.left_slide_out,
                        R.anim.right_slide_out, R.anim.left_slide_in)
                .replace(R.id.frame_layout, adjustIntegralInputFragment,
                        AdjustIntegralInputFragment::class.java.simpleName)
                .commit()


    }

    override fun getLayoutId(): Int {
        return R.layout.activity_client_integral_adjust
    }
}
