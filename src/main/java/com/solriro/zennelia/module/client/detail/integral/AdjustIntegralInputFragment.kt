/*
 * Collects a signed point adjustment for one client and sends it through the presenter.
 * onViewCreated reads the adjustment kind, client id and current total from the arguments, and
 * wires the view only when the kind is present. A debounced text stream turns the confirm button
 * on or off as the input is typed. The throttled confirm click checks client, kind, empty input
 * and range in that order before calling the presenter. The presenter later calls onAdjustSuccess,
 * which shows a toast, calls IntegralActionManager.integralUpdateList() and closes the host
 * activity.
 */
package com.solriro.zennelia.module.client.detail.integral

import android.annotation.SuppressLint
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.widget.EditText
import android.widget.FrameLayout
import android.widget.TextView
import android.widget.Toast
import butterknife.BindView
import com.solriro.common.DigitalKeyBoardViewHelper
import com.solriro.zennelia.R
import com.solriro.zennelia.module.base.MvpBaseFragment
import com.solriro.zennelia.rxBus.RxUtils
import com.solriro.zennelia.ui.widget.base.StateButton
import com.jakewharton.rxbinding2.view.RxView
import com.jakewharton.rxbinding2.widget.RxTextView
import java.util.concurrent.TimeUnit

class AdjustIntegralInputFragment : MvpBaseFragment<AdjustIntegralInputPresent>(), AdjustIntegralInputView {
    private var customerId: Long? = null
    private var adjustIntegralValue: AdjustIntegralValue? = null
    private var summaryValue: String? = null

    @BindView(R.id.fl_keyboard)
    lateinit var flKeyboard: FrameLayout
    @BindView(R.id.et_adjust)
    lateinit var etAdjust: EditText
    @BindView(R.id.btn_confirm)
    lateinit var btnConfirm: StateButton
    @BindView(R.id.tv_remark)
    lateinit var tvRemark: TextView

    override fun getLayoutId() = R.layout.fragment_client_integral_adjust_input

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Without an AdjustIntegralValue the fragment skips initView entirely, so the keyboard,
        // listeners and remark text are never set up.
        adjustIntegralValue = arguments?.get(PARAMS_INPUT) as? AdjustIntegralValue
        customerId = arguments?.getLong(PARAMS_CUSTOMER_ID)
        summaryValue = arguments?.getString("SUMMARY_VALUE")
        if (adjustIntegralValue == null) {
            return
        }
        initView()
    }

    @SuppressLint("ClickableViewAccessibility")
    private fun initView() {
        // A missing summary is shown as an empty string rather than "null".
        tvRemark.text = String.format(getString(R.string.integral_current_total), summaryValue ?: "")
        // The input is typed through the custom digit keyboard placed in flKeyboard.
        DigitalKeyBoardViewHelper.getInstance().loadKeyBoardView(flKeyboard, false, etAdjust)
        // Waits 300 ms after the last keystroke before checking, so each partial entry does not
        // raise a toast.
        disposables.add(RxTextView.textChanges(etAdjust)
                .debounce(300, TimeUnit.MILLISECONDS)
                .compose(RxUtils.applySchedulers())
                .subscribe {
                    // An empty field or a lone minus sign is an unfinished entry, so the button is
                    // turned off without a toast.
                    if (!TextUtils.isEmpty(it) && it.toString() != "-") {
                        val data = it.toString().toLongOrNull()
                        // toLongOrNull returns null for text outside the Long range, which is
                        // treated the same as an out-of-range value; for example "123456789"
                        // parses but exceeds MAX_NUM, so the button is turned off and a toast is
                        // shown.
                        if (data != null && data in MIN_NUM..MAX_NUM) {
                            btnConfirm.isEnabled = true
                        } else {
                            btnConfirm.isEnabled = false
                            Toast.makeText(activity, getString(R.string.integral_exceed), Toast.LENGTH_SHORT).show()
                        }
                    } else {
                        btnConfirm.isEnabled = false
                    }

                })

        // throttleFirst lets through only the first tap in each 300 ms window, so a double tap
        // sends one request.
        disposables.add(RxView.clicks(btnConfirm)
                .throttleFirst(300, TimeUnit.MILLISECONDS)
                .subscribe {
                    val value = etAdjust.text.trim()
                    // A null id or -1 is treated as no valid client.
                    if (customerId == null || customerId == -1L) {
                        Toast.makeText(activity, getString(R.string.invalid_client), Toast.LENGTH_SHORT).show()
                        return@subscribe
                    } else if (adjustIntegralValue?.type == null) {
                        Toast.makeText(activity, getString(R.string.invalid_choose_type), Toast.LENGTH_SHORT).show()
                        return@subscribe
                    } else if (TextUtils.isEmpty(value)) {
                        Toast.makeText(activity, getString(R.string.please_input_value), Toast.LENGTH_SHORT).show()
                        return@subscribe
                    } else {
                        // The input is checked again here because the click can arrive before the
                        // debounced check has run.
                        val data = value.toString().toLongOrNull()
                        if (data != null && data in MIN_NUM..MAX_NUM) {
                            //发送调整积分请求
                            mPresenter.adjustIntegralRequest(customerId!!, adjustIntegralValue!!.type, data.toInt())
                        } else {
                            Toast.makeText(activity, getString(R.string.integral_exceed), Toast.LENGTH_SHORT).show()
                            return@subscribe
                        }
                    }
                })

    }

    override fun onAdjustSuccess() {
        Toast.makeText(activity, getString(R.string.invalid_change_success), Toast.LENGTH_SHORT).show()
        IntegralActionManager.integralUpdateList()
        activity?.finish()
    }

    companion object {
        /**
         * Returns a fragment with no arguments; the caller must set PARAMS_INPUT,
         * PARAMS_CUSTOMER_ID and "SUMMARY_VALUE", or initView never runs.
         */
        fun newInstance(): AdjustIntegralInputFragment {
            return AdjustIntegralInputFragment()
        }

        const val PARAMS_INPUT = "PARAMS_INPUT"
        const val PARAMS_CUSTOMER_ID = "PARAMS_CUSTOMER_ID"

        /**
         * The accepted range is eight digits either way, from -99999999 to 99999999.
         */
        const val MAX_NUM = 99999999
        const val MIN_NUM = -99999999
    }
}
