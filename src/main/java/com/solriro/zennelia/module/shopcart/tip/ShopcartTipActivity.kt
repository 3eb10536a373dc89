/*
 * Shows one pre-order or return reminder, picked by an integer tip type that comes from the launch
 * intent or later from the event bus. The type selects a tip fragment, the toolbar is styled by
 * that fragment's class, and the fragment is swapped into the container. The activity shares one
 * SaleShopcartPresenter from ClothingPresenterHolder. The toolbar's save button resets that
 * presenter's ignore flags, posts a save-update event and closes the activity.
 */
package com.solriro.zennelia.module.shopcart.tip

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.FrameLayout

import butterknife.BindView

import com.solriro.zennelia.R
import com.solriro.zennelia.common.utils.ToastUtils
import com.solriro.zennelia.module.base.BaseActivity
import com.solriro.zennelia.module.shopcart.clothing.ClothingPresenterHolder
import com.solriro.zennelia.module.shopcart.clothing.presenter.SaleShopcartPresenter
import com.solriro.zennelia.rxBus.BaseEvent
import com.solriro.zennelia.rxBus.Event
import com.solriro.zennelia.rxBus.RxBus
import com.solriro.zennelia.ui.widget.base.ToolbarCompat

/**
 * 下单提醒
 */

class ShopcartTipActivity : BaseActivity() {

    @BindView(R.id.toolbar)
    lateinit var toolBar: ToolbarCompat

    @BindView(R.id.flContainer)
    lateinit var flContainer: FrameLayout

    var fragment: BaseSaleShopcartTipFragment? = null
    var tipType = 0
    /**
     * Read from the shared holder when the activity is constructed; the as cast throws
     * ClassCastException if the holder holds another presenter type.
     */
    var presenter: SaleShopcartPresenter = ClothingPresenterHolder.presenter as SaleShopcartPresenter

    override fun getLayoutId(): Int {
        return R.layout.activity_shopcart_sku_tip
    }

    override fun onActivityCreate(savedInstanceState: Bundle?) {
        super.onActivityCreate(savedInstanceState)
        // Subscribes before the intent is read, so tip-next events can drive later updateView
        // calls on this same instance.
        receiveEvent()
        initParams()
        // 998 means no usable tip type was passed; the activity is already finishing
        if (tipType != 998) {
            updateView()
        }
    }

    private fun initParams() {
        // A missing extra falls back to 998, which finishes the activity. finish only schedules
        // the close, hence the guard in onActivityCreate.
        tipType = intent.getIntExtra(TIP_TYPE, 998)
        if (tipType == 998) {
            finish()
        }
    }

    /**
     * Order matters: init sets fragment, initToolbar then inspects its type, and initFragment
     * commits it. Calling this again swaps to a new tip in place.
     */
    private fun updateView() {
        init()
        initToolbar()
        initFragment()
    }

    private fun init() {
        // Each code from 1000 to 1006 maps to one fragment; for example, 1003 gives
        // SaleReturnAboveBuyTipFragment. Any other value, 998 included, throws, so only these
        // codes may reach this point.
        when (tipType) {
            1000 -> {
                fragment = SaleBelowMinSalePriceTipFragment.getInstance()
            }
            1001 -> {
                fragment = SaleBelowLastPurchaseTipFragment.getInstance()
            }
            1002 -> {
                fragment = SaleAboveActualQuantityTipFragment.getInstance()
            }
            1003 -> {
                fragment = SaleReturnAboveBuyTipFragment.instance
            }
            1004 -> {
                fragment = SaleReturnReplenishTipFragment.instance
            }
            1005 -> {
                fragment = SaleReturnBelowStockTipFragment.instance
            }
            1006 -> {
                fragment = SaleReturnOverdueTipFragment.instance
            }
            else -> {
                throw IllegalAccessException("参数类型错误")
            }
        }
    }

    private fun initToolbar() {
        // Price tips get a plain titled toolbar whose back button closes the activity. Quantity
        // and return tips get the cancel-finish style with the left button hidden, so they are
        // left through the right button or system back.
        if (fragment is BaseSalePriceTipFragment) {
            toolBar.setToolbarStyle(ToolbarCompat.TOOLBAR_STYLE_COMMON)
            toolBar.setTitle("下单提醒")
            toolBar.setOnLeftClickListener(object : View.OnClickListener {
                override fun onClick(v: View?) {
                    finish()
                }
            })
        } else if (fragment is SaleAboveActualQuantityTipFragment
            || fragment is SaleReturnAboveBuyTipFragment
            || fragment is SaleReturnReplenishTipFragment
            || fragment is SaleReturnBelowStockTipFragment
            || fragment is SaleReturnOverdueTipFragment) {
            toolBar.setToolbarStyle(ToolbarCompat.TOOLBAR_STYLE_CANCEL_FINISH)
            toolBar.setLeftButtonVisibility(View.GONE)
        }

        if (fragment is SaleAboveActualQuantityTipFragment
            || fragment is SaleReturnAboveBuyTipFragment
            || fragment is SaleReturnReplenishTipFragment
            || fragment is SaleReturnBelowStockTipFragment
            || fragment is SaleReturnOverdueTipFragment) {
            // For the quantity tip, saving clears only ignoreAboveActualQuantity. For the return
            // tips, saving clears all four return ignore flags. Both post the same save-update
            // event and then close.
            if (fragment is SaleAboveActualQuantityTipFragment) {
                toolBar.setTitle("下单提醒")
                toolBar.setRightText("保存并返回")
                toolBar.setOnRightClickListener(object : View.OnClickListener {
                    override fun onClick(v: View?) {
                        presenter.ignoreAboveActualQuantity = false
                        RxBus.getInstance().post(BaseEvent<Int>(Event.EVENT_SHOPCART_ACTION_TIP_SAVE_UPDATE))
                        finish()
                    }
                })
            } else if (fragment is SaleReturnAboveBuyTipFragment
                || fragment is SaleReturnReplenishTipFragment
                || fragment is SaleReturnBelowStockTipFragment
                || fragment is SaleReturnOverdueTipFragment) {
                toolBar.setTitle("退货提醒")
                toolBar.setRightText("保存并返回")
                toolBar.setOnRightClickListener(object : View.OnClickListener {
                    override fun onClick(v: View?) {
                        presenter.ignoreReturnAboveBuy = false
                        presenter.ignoreReturnReplenish = false
                        presenter.ignoreReturnBelowStock = false
                        presenter.ignoreReturnOverdue = false
                        RxBus.getInstance().post(BaseEvent<Int>(Event.EVENT_SHOPCART_ACTION_TIP_SAVE_UPDATE))
                        finish()
                    }
                })
            }
        }
    }

    private fun initFragment(){
        // replace rather than add keeps a single tip in flContainer, tagged with the fragment's
        // simple class name. The non-null assertion relies on init having set fragment or thrown.
        supportFragmentManager.beginTransaction().setCustomAnimations(R.anim.right_slide_in,R.anim.left_slide_out,R.anim.right_slide_out,R.anim.left_slide_in).
                replace(R.id.flContainer,fragment!!,fragment!!.javaClass.simpleName).commit()
    }

    override fun onReceiveEvent(eventCode: Int, baseEvent: BaseEvent<*>) {
        when (eventCode) {
            Event.EVENT_SHOPCART_ACTION_TIP_NEXT -> {
                // the event carries the next tip type (997-999 are result codes)
                tipType = baseEvent.data as Int
                // 997 requests a product change and closes. 998 only shows a failure toast and
                // leaves the current tip on screen. 999 signals payment and closes. 1000 to 1006
                // rebuild the view for the new tip. Any other value is stored in tipType but
                // changes nothing on screen.
                when (tipType) {
                    997 -> {
                        RxBus.getInstance().post(BaseEvent<Int>(Event.EVENT_SHOPCART_ACTION_CHANGE_PRODUCT))
                        finish()
                    }
                    998 -> {
                        ToastUtils.showShort(mContext, "下单校验数据失败")
                    }
                    999 -> {
                        RxBus.getInstance().post(BaseEvent<Int>(Event.EVENT_SHOPCART_ACTION_TIP_PAYMENT))
                        finish()
                    }
                    1000, 1001, 1002, 1003, 1004, 1005, 1006 -> {
                        updateView()
                    }
                }

            }
        }
    }



    override fun onBackPressed() {
        super.onBackPressed()
        // After the default back handling, quantity and return tips still post the save-update
        // event, so leaving by back notifies listeners like the save button does, but without
        // clearing the presenter's flags.
        if (fragment !is BaseSalePriceTipFragment
            && (fragment is SaleAboveActualQuantityTipFragment
            || fragment is SaleReturnAboveBuyTipFragment
            || fragment is SaleReturnReplenishTipFragment
            || fragment is SaleReturnBelowStockTipFragment
            || fragment is SaleReturnOverdueTipFragment)) {
            RxBus.getInstance().post(BaseEvent<Int>(Event.EVENT_SHOPCART_ACTION_TIP_SAVE_UPDATE))
        }
    }



    companion object {
        const val TIP_TYPE = "TIP_TYPE"

        /**
         * Callers should pass a code that init accepts; 998 closes the activity at once.
         */
        fun startActivity(context: Context, tipType: Int) {
            val intent = Intent(context, ShopcartTipActivity::class.java)
            intent.putExtra(TIP_TYPE, tipType)
            context.startActivity(intent)
        }
    }
}
