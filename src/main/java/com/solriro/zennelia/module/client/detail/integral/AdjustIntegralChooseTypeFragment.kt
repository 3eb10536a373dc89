/*
 * Shows three rows, adjust, increase and decrease, and turns a tap on each into an RxBus post of
 * the matching IntegralActionManager value. AdjustIntegralActivity receives that post and opens
 * the input page. Each row's label is set from a string resource just before its click stream is
 * wired.
 */
package com.solriro.zennelia.module.client.detail.integral

import android.os.Bundle
import android.view.View
import android.widget.RelativeLayout
import android.widget.TextView
import butterknife.BindView
import com.solriro.zennelia.R
import com.solriro.zennelia.module.base.BaseFragment
import com.solriro.zennelia.rxBus.RxBus
import com.jakewharton.rxbinding2.view.RxView
import java.util.concurrent.TimeUnit

class AdjustIntegralChooseTypeFragment : BaseFragment() {

    companion object {
        fun newInstance(): AdjustIntegralChooseTypeFragment {
            return AdjustIntegralChooseTypeFragment()
        }
    }

    @BindView(R.id.ll_adjust)
    lateinit var llAdjust: RelativeLayout

    @BindView(R.id.ll_increase)
    lateinit var llIncrease: RelativeLayout

    @BindView(R.id.ll_decrease)
    lateinit var llDecrease: RelativeLayout

    @BindView(R.id.tv_adjust)
    lateinit var tvAdjust: TextView

    @BindView(R.id.tv_increase)
    lateinit var tvIncrease: TextView

    @BindView(R.id.tv_decrease)
    lateinit var tvDecrease: TextView

    override fun getLayoutId(): Int {
        return R.layout.fragment_client_integral_adjust_choose_type
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The text comes from resources at view creation, so this string is what the row shows.
        tvAdjust.text = resources.getString(R.string.integral_adjust)
        // throttleFirst passes the first click and drops any others for 300 ms, so a double tap
        // posts one event. For example, taps at 0, 120 and 350 ms post at 0 and 350.
        RxView.clicks(llAdjust)
                .throttleFirst(300, TimeUnit.MILLISECONDS)
                .subscribe {
                    RxBus.getInstance().post(IntegralActionManager.integralAdjust())
                }

        tvIncrease.text = resources.getString(R.string.integral_increase)
        RxView.clicks(llIncrease)
                .throttleFirst(300, TimeUnit.MILLISECONDS)
                .subscribe {
                    RxBus.getInstance().post(IntegralActionManager.integralIncrease())
                }

        tvDecrease.text = resources.getString(R.string.integral_decrease)
        RxView.clicks(llDecrease)
                .throttleFirst(300, TimeUnit.MILLISECONDS)
                .subscribe {
                    RxBus.getInstance().post(IntegralActionManager.integralDecrease())
                }
    }
}
