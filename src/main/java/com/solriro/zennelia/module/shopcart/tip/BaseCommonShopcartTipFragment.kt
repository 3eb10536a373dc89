/*
 * Shows one kind of shop-cart tip screen, with the tip type and its texts supplied by subclasses.
 * onActivityCreated wires a debounced total-price refresh and the continue button's visibility and
 * click handling, both chosen by getTipType. It then calls receiveEvent, addView and initView in
 * that order. addView builds the batch-action bar first, because initView's checkbox listeners and
 * adapter callbacks use it. initView loads the tip list into a SaleTipCommonAdapter and fills the
 * title views from the overridable getters.
 */
package com.solriro.zennelia.module.shopcart.tip

import android.annotation.SuppressLint
import android.os.Bundle
import android.support.v7.widget.LinearLayoutManager
import android.support.v7.widget.RecyclerView
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.TextView

import butterknife.BindView

import com.solriro.zennelia.AppServiceManager
import com.solriro.zennelia.R
import com.solriro.zennelia.common.kotlinExtend.then
import com.solriro.zennelia.common.utils.DensityUtil
import com.solriro.zennelia.domain.model.part3.order.tip.TipFilter
import com.solriro.zennelia.module.shopcart.clothing.ClothingPresenterHolder
import com.solriro.zennelia.module.shopcart.clothing.presenter.SaleShopcartPresenter
import com.solriro.zennelia.rxBus.BaseEvent
import com.solriro.zennelia.rxBus.Event
import com.solriro.zennelia.rxBus.RxBus
import com.solriro.zennelia.ui.widget.base.StateButton
import com.solriro.zennelia.ui.widget.base.recyclerView.DividerItemDecoration
import com.jakewharton.rxbinding2.view.RxView

import io.reactivex.schedulers.Schedulers
import io.reactivex.subjects.PublishSubject

import java.util.concurrent.TimeUnit

/**
 * A getter a subclass leaves at its default returns null, which hides its TextView.
 */
abstract class BaseCommonShopcartTipFragment : BaseSaleShopcartTipFragment() {

    @BindView(R.id.tvMessageOne)
    lateinit var tvMessageOne: TextView
    @BindView(R.id.tvMessageTwo)
    lateinit var tvMessageTwo: TextView
    @BindView(R.id.tvMessageThree)
    lateinit var tvMessageThree: TextView
    @BindView(R.id.tvLeftTitle)
    lateinit var tvLeftTitle: TextView
    @BindView(R.id.tvMidTitle)
    lateinit var tvMidTitle: TextView
    @BindView(R.id.tvRightTitle)
    lateinit var tvRightTitle: TextView
    @BindView(R.id.tvDescribe)
    lateinit var tvDescribe: TextView
    @BindView(R.id.btnContinue)
    lateinit var btnContinue: StateButton
    @BindView(R.id.tvPayment)
    lateinit var tvPayment: TextView
    @BindView(com.solriro.duokexiao.R.id.recyclerView)
    lateinit var recyclerView: RecyclerView
    @BindView(R.id.flBatchAction)
    lateinit var flBatchAction: FrameLayout
    /**
     * Set only in initView after tip data is found, so it stays null when the cart id or the tip
     * list is empty.
     */
    private var adapter: SaleTipCommonAdapter? = null
    private lateinit var batchActionView: BatchActionView
    override fun getLayoutId(): Int {
        return R.layout.fragment_shopcart_tip_common
    }

    abstract fun getTipType(): Int

    private var shopcartId: String? = null
    /**
     * Taken from ClothingPresenterHolder at construction; the cast throws ClassCastException if
     * the held presenter is another type.
     */
    internal var presenter: SaleShopcartPresenter =
            ClothingPresenterHolder.presenter as SaleShopcartPresenter
    private var tipFilter: TipFilter? = null
    /**
     * Emissions are debounced by 150 ms, so for example three price edits 50 ms apart cause one
     * total query, 150 ms after the last edit.
     */
    private lateinit var updateTotalPriceSubject: PublishSubject<Any>
    override fun onActivityCreated(savedInstanceState: Bundle?) {
        // Created before the adapter's price listener or the delayed first emit can fire.
        updateTotalPriceSubject = PublishSubject.create()
        val disposable = updateTotalPriceSubject.subscribeOn(Schedulers.io()).debounce(150, TimeUnit.MILLISECONDS).subscribe {
            // Runs on the io scheduler, and only the text update is posted to the UI thread; if
            // the activity is gone, the result is dropped.
            val result = presenter.shopcartService.getShopcartCountMessage(null)
            activity?.runOnUiThread { tvPayment.text = "合计：${result["shopcartTotalMoney"]} ${result["shopcartTotalValue"]}" }
        }
        disposables.add(disposable)
        // Delayed first emit, so a total shows without waiting for a price change.
        btnContinue.postDelayed({ updateTotalPriceSubject.onNext(Any()) }, 300)
        super.onActivityCreated(savedInstanceState)
        // For 1002, and for 1003 to 1006, the button is hidden when the matching presenter forbid
        // flag holds; any other type hides it.
        btnContinue.visibility = when (getTipType()) {
            1002 -> if (presenter.saleOrderBillForbid then true) View.GONE else View.VISIBLE
            1003, 1004, 1005, 1006 -> if (presenter.saleReturnOrderBillForbid then true) View.GONE else View.VISIBLE
            else -> View.GONE
        }
        // throttleFirst drops repeat taps within 200 ms. Each tap sets the ignore flag for this
        // tip type, then posts NEXT with the presenter's activityTipType, followed by SAVE_UPDATE.
        disposables.add(RxView.clicks(btnContinue).throttleFirst(200, TimeUnit.MILLISECONDS).subscribe {
            when (getTipType()) {
                1002 -> presenter.ignoreAboveActualQuantity = true
                1003 -> presenter.ignoreReturnAboveBuy = true
                1004 -> presenter.ignoreReturnReplenish = true
                1005 -> presenter.ignoreReturnBelowStock = true
                1006 -> presenter.ignoreReturnOverdue = true
            }
            val activityTipType = presenter.activityTipType
            RxBus.getInstance().post(BaseEvent(Event.EVENT_SHOPCART_ACTION_TIP_NEXT, activityTipType))
            RxBus.getInstance().post(BaseEvent<Any>(Event.EVENT_SHOPCART_ACTION_TIP_SAVE_UPDATE))
        })

        receiveEvent()
        addView()
        initView()
        presenter.updateEnsureOrder()
    }

    /**
     * productNum is the number of product filters loaded for this tip.
     */
    protected open fun getMessageOne(productNum: Int): String? {
        return null
    }

    protected open fun getMessageTwo(): String? {
        return null
    }

    protected open fun getMessageThree(): String? {
        return null
    }

    protected open fun getLeftTitle(): String? {
        return null
    }

    protected open fun getMidTitle(): String? {
        return null
    }

    protected open fun getRightTitle(): String? {
        return null
    }

    protected open fun getDescribe(): String? {
        return null
    }

    /**
     * For batch-only types the right checkbox is hidden, leaving only the error checkbox.
     */
    fun addView() {
        batchActionView = BatchActionView(mContext)
        batchActionView.layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        if (batchActionOnly()) {
            batchActionView.checkBoxRight.visibility = View.GONE
        }
        flBatchAction.addView(batchActionView)
    }

    /**
     * Any code outside 1002 to 1006 throws IllegalAccessException, so a subclass returning another
     * type crashes addView.
     */
    private fun batchActionOnly(): Boolean {
        return when (getTipType()) {
            1004, 1005, 1006 -> true
            1002, 1003 -> false
            else -> throw IllegalAccessException("参数类型错误")
        }
    }

    @SuppressLint("ClickableViewAccessibility")
    fun initView() {
        // These flags mark whether the next checked change came from a user touch. The touch
        // listeners set them and return false, so the checkbox still handles the touch. The
        // adapter callbacks clear them before setting isChecked, so syncing the checkbox does not
        // loop back into the adapter.
        var isChangeErrorAll = false
        var isChangeRightAll = false
        //添加适配器
        shopcartId = presenter.shopcartId
        // With an empty id the activity closes, and the adapter and titles are never set.
        if (shopcartId.isNullOrEmpty()) {
            activity?.finish()
            return
        }
        // checkSku!! throws if the presenter has no checkSku.
        tipFilter = AppServiceManager.getSaleClothingShopcartService().getTipDataList(shopcartId!!, getTipType(), presenter.checkSku!!)
        // With no product filters this returns before the adapter and titles are set, so the text
        // views keep the layout's own content.
        if (tipFilter?.productFilters.isNullOrEmpty()) {
            return
        }
        adapter = SaleTipCommonAdapter(mContext, tipFilter?.productFilters!!, getTipType(), object : PriceChangeListener {
            override fun priceChange() {
                updateTotalPriceSubject.onNext(Any())
            }

        }, object : CheckChangeListener {
            override fun checkErrorAll(bol: Boolean) {
                isChangeErrorAll = false
                batchActionView.checkBoxError.isChecked = bol
            }

            override fun checkRightAll(bol: Boolean) {
                isChangeRightAll = false
                batchActionView.checkBoxRight.isChecked = bol
            }

        })
        recyclerView.layoutManager = LinearLayoutManager(mContext)
        val divider = DividerItemDecoration(1, DensityUtil.dip2px(mContext, 15f), 0)
        recyclerView.addItemDecoration(divider)
        // The adapter is attached 300 ms later; swapAdapter with true removes and recycles any
        // existing views.
        recyclerView.postDelayed({ recyclerView.swapAdapter(adapter, true) }, 300L)

        //标题集合
        setTextAndVisibility(tvMessageOne, getMessageOne(tipFilter?.productFilters?.size.then(0)))
        setTextAndVisibility(tvMessageTwo, getMessageTwo())
        setTextAndVisibility(tvMessageThree, getMessageThree())
        setTextAndVisibility(tvLeftTitle, getLeftTitle())
        setTextAndVisibility(tvMidTitle, getMidTitle())
        setTextAndVisibility(tvRightTitle, getRightTitle())
        setTextAndVisibility(tvDescribe, getDescribe())

        //CheckBox全选事件
        batchActionView.checkBoxError.setOnTouchListener { v, event ->
            isChangeErrorAll = true
            false
        }
        batchActionView.checkBoxError.setOnCheckedChangeListener { buttonView, isChecked ->
            if (isChangeErrorAll) {
                adapter?.updateViewErrorCheckBox(isChecked)
            }

        }
        batchActionView.checkBoxRight.setOnTouchListener { v, event ->
            isChangeRightAll = true
            false
        }
        batchActionView.checkBoxRight.setOnCheckedChangeListener { buttonView, isChecked ->
            if (isChangeRightAll) {
                adapter?.updateViewRightCheckBox(isChecked)
            }
        }
    }

    /**
     * Null or empty text sets the view to GONE, so it takes no space; otherwise it is shown with
     * the text.
     */
    private fun setTextAndVisibility(textView: TextView, msg: String?) {
        if (msg.isNullOrEmpty()) {
            textView.visibility = View.GONE
        } else {
            textView.visibility = View.VISIBLE
            textView.text = msg
        }
    }
}
