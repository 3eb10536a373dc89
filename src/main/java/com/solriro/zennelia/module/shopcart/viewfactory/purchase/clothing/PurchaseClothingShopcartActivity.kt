/*
 * Runs the purchase shopping cart screen for clothing goods, where the client is a supplier. Cart
 * totals are recomputed off the main thread through a debounced subject, and the results update
 * the message bar and the action bar badge on the UI thread. The cash button first checks that the
 * cart is not empty and builds a CashConfig from the cart's pay message. It then either places the
 * order directly through the shared CashSession (zero total or credit) or posts the config as a
 * sticky event and opens the price adjustment screen. The subject is created before
 * super.onActivityCreate, so an updateTotalPrice call reached during that call finds the lateinit
 * field set.
 */
package com.solriro.zennelia.module.shopcart.viewfactory.purchase.clothing

import android.content.Intent
import android.os.Bundle
import android.support.v7.app.AlertDialog
import android.view.View
import com.solriro.zennelia.AppServiceManager
import com.solriro.zennelia.application.session.SessionContainer
import com.solriro.zennelia.application.session.shoppingcart.cash.CashConfig
import com.solriro.zennelia.application.session.shoppingcart.cash.CashSession
import com.solriro.zennelia.application.session.shoppingcart.cash.CashUIConfig
import com.solriro.zennelia.bean.PriceSyncParams
import com.solriro.zennelia.common.kotlinExtend.then
import com.solriro.zennelia.domain.model.part1.client.Client
import com.solriro.zennelia.domain.model.part1.company.PrecisionAndStrategy
import com.solriro.zennelia.domain.model.part1.supplier.ReturnWarning
import com.solriro.zennelia.domain.model.part2.base.PurchaseShopcartPayMessage
import com.solriro.zennelia.domain.model.part2.base.PurchaseShopcartSetting
import com.solriro.zennelia.domain.model.part3.order.OrderType
import com.solriro.zennelia.domain.response.BaseResponse
import com.solriro.zennelia.domain.response.PurchaseOrderCreateResponse
import com.solriro.zennelia.domainImpl.service.UiConfigHelper
import com.solriro.zennelia.module.base.OnProgressRequestCallback
import com.solriro.zennelia.module.cash.PaySuccessActivity
import com.solriro.zennelia.module.cash.PriceAdjustmentActivity
import com.solriro.zennelia.module.client.search.SupplierListActivity
import com.solriro.zennelia.module.shopcart.base.ShopcartUtils
import com.solriro.zennelia.module.shopcart.clothing.ClothingBaseShopcartActivity
import com.solriro.zennelia.module.shopcart.clothing.presenter.PurchaseShopcartPresenter
import com.solriro.zennelia.rxBus.BaseEvent
import com.solriro.zennelia.rxBus.Event
import com.solriro.zennelia.rxBus.RxBus
import com.solriro.zennelia.rxBus.RxUtils
import com.solriro.zennelia.utils.BigDecimalUtil
import io.reactivex.schedulers.Schedulers
import io.reactivex.subjects.PublishSubject
import java.math.BigDecimal
import java.util.concurrent.TimeUnit

class PurchaseClothingShopcartActivity: ClothingBaseShopcartActivity<PurchaseShopcartPresenter>()  {

    /**
     * Each emission only signals that totals may have changed, and the emitted value is ignored.
     */
    private lateinit var updateTotalPriceSubject: PublishSubject<Any>

    override fun onActivityCreate(savedInstanceState: Bundle?) {
        updateTotalPriceSubject = PublishSubject.create()
        // debounce collapses bursts into one recompute. For example, five calls 20 ms apart cause
        // a single cart query 150 ms after the last call. The subscriber runs on a background
        // scheduler, which is why the view updates are wrapped in runOnUiThread.
        getDisposables().add(updateTotalPriceSubject.subscribeOn(Schedulers.io())
                .debounce(150, TimeUnit.MILLISECONDS)
                .subscribe {
                    val shopcartCountMessage = mPresenter.shopcartService.getShopcartCountMessage(mPresenter.shopcartId)
                    runOnUiThread {
                        mMessageBar.setMessage("合计：${shopcartCountMessage["shopcartTotalMoney"]}\n" +
                                "共${shopcartCountMessage["shopcartTotalValue"]}") // 购物车所有商品数
                        val quantity = shopcartCountMessage["shopcartTotalQuantity"]?.toBigDecimal().then(BigDecimal.ZERO)
                        mPresenter.totalQuantity = quantity // 购物车订货量
                        //badge
                        if (quantity > BigDecimal.ZERO) {
                            if (quantity > BigDecimal.valueOf(999)) {
                                mActionBar.setBadgeNum("999+")
                            } else {
                                mActionBar.setBadgeNum(BigDecimalUtil.bigDecimalToStringAlwaysStripZeros(quantity, PrecisionAndStrategy.PRECISION_TOTAL_QUANTITY))
                            }
                        } else {
                            mActionBar.hideTvBadge()
                        }
                    }
                })
        super.onActivityCreate(savedInstanceState)
    }
    override fun initMessageBar() {
        mMessageBar.setOrderType(ShopcartUtils.getOrderTypeName(mPresenter.orderType))
        // This only opens the supplier list. The chosen supplier is not read back here but through
        // updateCustomer.
        mMessageBar.setOnCustomerClickListener(View.OnClickListener {
            val mIntent = Intent(mContext, SupplierListActivity::class.java)
            startActivity(mIntent)
        })

        updateCustomer()
        updateTotalPrice()
        dealWhenOrderTypeClick()
    }
    override fun initActionBar() {
        dealSearchTypeChange()
        mActionBar.setOnCashClickListener(View.OnClickListener {
            // When the cart is empty, the click is silently ignored.
            if (!checkPlaceOrderState()) return@OnClickListener
            checkPriceWithAction()
        })
    }
    private fun checkPriceWithAction() {
        // The cast requires a purchase pay message, and customerId must be set, otherwise the !!
        // throws before any dialog appears.
        val shopcartPayMessage = mPresenter.shopcartService.getShopcartPayMessage(mPresenter.shopcartId) as PurchaseShopcartPayMessage
        val builder = CashConfig.Builder<PurchaseShopcartSetting>()
                .setClientId(shopcartPayMessage.shopcartSetting?.customerId!!)
                .setClientType(Client.Client_Type_Supplier)
                .setPrintEnable(true)
                .setClientEnable(false)
                .setBalanceEnable(true)
                .setAdjustEnable(false)
                .setOrderType(OrderType.Purchase)
                .setState(shopcartPayMessage.shopcartSetting)
                .setCashUIConfig(CashUIConfig.getDefaultCashOrder(shopcartPayMessage.totalPrice < BigDecimal.ZERO,OrderType.Purchase))
                .setTotalPrice(shopcartPayMessage.totalPrice)
                .setShopcartId(mPresenter.shopcartId)
        val cashConfig = builder.build()
        // compareTo is used instead of equals because it ignores scale, so a total of 0.00 still
        // counts as zero and is placed directly without payment.
        if (shopcartPayMessage.totalPrice.compareTo(BigDecimal.ZERO) == 0) {
            pay(cashConfig, false)
            return
        }
        // With purchase credit enabled, item 0 (credit) places the order immediately. Any other
        // choice (pay now) goes through price adjustment. With credit disabled, every non-zero
        // total goes through price adjustment.
        if (UiConfigHelper.settleWayPurchaseCreditEnable) {
            AlertDialog.Builder(mContext)
                    .setItems(arrayOf("赊账", "现付")) { _, it ->
                        when (it) {
                            0 -> pay(cashConfig, true)
                            else -> {
                                // The event is sticky so that the screen opened on the next line
                                // still receives the config after it subscribes.
                                RxBus.getInstance().postSticky(BaseEvent(Event.EVENT_ACTION_CASH, cashConfig))
                                PriceAdjustmentActivity.getInstance(mContext, true, false)
                            }
                        }
                    }.show()
        } else {
            RxBus.getInstance().postSticky(BaseEvent(Event.EVENT_ACTION_CASH, cashConfig))
            PriceAdjustmentActivity.getInstance(mContext, true, false)
        }
    }
    /**
     * Places the order through the shared CashSession. The session is cleared before the config is
     * assigned, so reversing these steps would wipe the new config.
     */
    private fun pay(cashConfig: CashConfig<*>, credit: Boolean) {
        val session = SessionContainer.getInstance().getSession(CashSession::class.java)
        session.clear()
        session.config = cashConfig
        val callback = object : OnProgressRequestCallback<PurchaseOrderCreateResponse>(this) {
            override fun onResponse(response: PurchaseOrderCreateResponse) {
                // The summary and credit flag are stored in the session, which outlives this
                // activity, before the cart is cleared and the success screen opened.
                session.orderSummary = response.orderSummary //保存orderSummary
                session.setPlaceOrderByCredit(credit)
                mPresenter.clearShopcartAction()
                finish()
                startActivity(Intent(mContext, PaySuccessActivity::class.java))
            }
        }
        session.payPurchaseOrder(credit).compose(RxUtils.applySchedulers())
                .subscribe(callback)
        // Registering the disposable ties the request to this activity's disposables, so it can be
        // cancelled with them.
        getDisposables().add(callback.disposable)
    }
    override fun showChangeRecordPriceDialog(hashMap: HashMap<String, String>) {
        TODO("not implemented")
    }
    override fun switchNewCustomerPrice() {
        TODO("not implemented")
    }
    override fun priceSync(params: PriceSyncParams) {
        // Without a card id or sku ids no request is made and nothing is refreshed.
        if (params.cardId == null || params.request.sku_ids == null) return
        val callback = object : OnProgressRequestCallback<BaseResponse<*>>(this) {
            override fun onResponse(response: BaseResponse<*>) {
                // The response body is unused. Only a successful call triggers the presenter
                // refresh for the pending-order or current-cart case.
                mPresenter.updateForPriceSync(params.syncForPendingOrder)
            }
        }
        AppServiceManager.getProductService().priceHistory(params.request).compose(RxUtils.applySchedulers()).subscribe(callback)
        getDisposables().add(callback.disposable)
    }

    override fun checkPlaceOrderState(): Boolean {
        // Placing an order is allowed only when the cart has items. This check also gates the cash
        // button.
        return !isShopcartEmpty()
    }

    override fun isShopcartEmpty(): Boolean {
        return mPresenter.shopcartService.isShopcartEmpty(mPresenter.shopcartId!!)
    }

    override fun updateTotalPrice() {
        // Only signals the subject. The query and UI update happen in the debounced subscriber set
        // up in onActivityCreate.
        updateTotalPriceSubject.onNext(Any())
    }


    override fun updateCustomer() {
        // When a supplier is chosen, its name is shown and its return warning is posted as a
        // sticky event. Integer.parseInt throws if any of the three warning fields is absent or
        // non-numeric. Otherwise a generic supplier placeholder is shown.
        if (mPresenter.shopcartService.hasChooseClient(mPresenter.shopcartId!!)) {
            val shopcartClientMessage = mPresenter.shopcartService.getShopcartClientMessage(mPresenter.shopcartId)
            mMessageBar.setCustomerName(shopcartClientMessage["name"])
            RxBus.getInstance().postSticky(BaseEvent(Event.EVENT_SUPPLIER_RETURN_WARNING, ReturnWarning(Integer.parseInt(shopcartClientMessage["return_warning_status"]!!),
                    Integer.parseInt(shopcartClientMessage["return_warning_type"]!!),
                    Integer.parseInt(shopcartClientMessage["return_warning_day"]!!))))
        } else {
            mMessageBar.setCustomerName("供应商")
        }
    }

    override fun clear() {
        // The base state is cleared first, so the customer, totals and search bar are then
        // refreshed from the emptied cart.
        super.clear()
        updateCustomer()
        updateTotalPrice()
        resetActionBarSearch()
    }
}
