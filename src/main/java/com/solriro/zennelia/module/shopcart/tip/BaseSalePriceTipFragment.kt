/*
 * Base for shopcart tip screens that list products failing a sale-price check. A subclass supplies
 * the TipFilter, and initView runs from onActivityCreated. initView fills a list from the filter's
 * productFilters and sets the title by concrete subclass. The continue button sets the matching
 * ignore flag on the shared SaleShopcartPresenter, then posts a tip-next event carrying
 * activityTipType.
 */
package com.solriro.zennelia.module.shopcart.tip

import android.os.Bundle
import android.support.v7.widget.LinearLayoutManager
import android.support.v7.widget.RecyclerView
import android.view.View
import android.widget.TextView

import butterknife.BindView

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

import java.util.concurrent.TimeUnit

abstract class BaseSalePriceTipFragment : BaseSaleShopcartTipFragment() {
    @BindView(R.id.btnContinue)
    lateinit var btnContinue: StateButton

    @BindView(R.id.tvTitle)
    lateinit var tvTitle: TextView

    @BindView(com.solriro.duokexiao.R.id.recyclerView)
    lateinit var recyclerView: RecyclerView

    /**
     * Taken from ClothingPresenterHolder when the fragment object is created; the cast throws
     * ClassCastException if the holder's presenter is another type.
     */
    protected var presenter: SaleShopcartPresenter = ClothingPresenterHolder.presenter as SaleShopcartPresenter

    /**
     * Stays null unless initView finds product filters.
     */
    private var adapter: SalePriceAdapter? = null

    override fun getLayoutId() = R.layout.fragment_shopcart_tip_pirce_below

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        initView()
    }

    /**
     * A null filter or empty productFilters makes initView return early, leaving the list, title
     * and continue button untouched.
     */
    abstract fun getTipFilter(): TipFilter?

    fun initView() {
        // An empty or missing shopcart id asks the host activity to finish.
        if (presenter.shopcartId.isNullOrEmpty()) {
            activity?.finish()
        }
        val productFilters = getTipFilter()?.productFilters
        if (productFilters.isNullOrEmpty()) {
            return
        }
        adapter = SalePriceAdapter(mContext, productFilters!!)
        recyclerView.layoutManager = LinearLayoutManager(mContext)
        recyclerView.addItemDecoration(DividerItemDecoration(LinearLayoutManager.VERTICAL, DensityUtil.dip2px(mContext, 15f), 0))
        // The adapter is swapped in 300 ms later through the view's message queue; passing true
        // lets existing views be removed and recycled.
        recyclerView.postDelayed({
            recyclerView.swapAdapter(adapter, true)
        }, 300)

        // Only the two known subclasses get a title; any other subclass keeps the layout's text.
        when (this) {
            is SaleBelowMinSalePriceTipFragment -> tvTitle.text = "以下商品价格低于最低销售价"
            is SaleBelowLastPurchaseTipFragment -> tvTitle.text = "以下商品价格低于进货价"
        }

        // Continue is offered only when saleOrderBillForbid.then(true) does not yield true.
        btnContinue.visibility = if (presenter.saleOrderBillForbid.then(true)) View.GONE else View.VISIBLE
        // throttleFirst keeps the first click in each 200 ms window, so rapid taps set the flag
        // and post the event once.
        disposables.add(RxView.clicks(btnContinue).throttleFirst(200, TimeUnit.MILLISECONDS).subscribe {
            when (this) {
                is SaleBelowMinSalePriceTipFragment -> presenter.ignoreBelowMinSalePrice = true
                is SaleBelowLastPurchaseTipFragment -> presenter.ignoreBelowLastPurchasePrice = true
            }
            // The flag is set before posting, so the tip-next handler already sees it.
            RxBus.getInstance().post(BaseEvent(Event.EVENT_SHOPCART_ACTION_TIP_NEXT, presenter.activityTipType))
        })
    }
}
