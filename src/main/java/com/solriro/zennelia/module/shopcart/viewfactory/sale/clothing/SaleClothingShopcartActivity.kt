/*
 * Runs the checkout screen for a clothing sale cart: it keeps the message bar and action-bar badge
 * in step with cart totals, and takes the cart through checks to payment. Total refreshes go into
 * a subject that is debounced on an io thread and applied on the UI thread. That step also stores
 * the quantity and sale/refund flags on the presenter, which the later checks read. The cash
 * button runs these steps in order: a non-empty cart, the delivery-address setting, a server SKU
 * check, then either a tip screen or pricing. The tip screen resumes the flow through
 * EVENT_SHOPCART_ACTION_TIP_PAYMENT, which re-enters at checkShopcartData.
 */
package com.solriro.zennelia.module.shopcart.viewfactory.sale.clothing

import android.content.DialogInterface
import android.content.Intent
import android.os.Bundle
import android.support.v7.app.AlertDialog
import android.view.View

import com.solriro.zennelia.AppServiceManager
import com.solriro.zennelia.application.App
import com.solriro.zennelia.application.session.SessionContainer
import com.solriro.zennelia.application.session.shoppingcart.cash.CashConfig
import com.solriro.zennelia.application.session.shoppingcart.cash.CashSession
import com.solriro.zennelia.application.session.shoppingcart.cash.CashUIConfig
import com.solriro.zennelia.bean.PriceSyncParams
import com.solriro.zennelia.common.kotlinExtend.then
import com.solriro.zennelia.common.utils.L
import com.solriro.zennelia.common.utils.ToastUtils
import com.solriro.zennelia.domain.model.part1.client.Client
import com.solriro.zennelia.domain.model.part1.company.PrecisionAndStrategy
import com.solriro.zennelia.domain.model.part1.staff.permissions.PermissionsPath
import com.solriro.zennelia.domain.model.part2.base.DeliveryWay
import com.solriro.zennelia.domain.model.part2.base.SaleShopcartPayMessage
import com.solriro.zennelia.domain.model.part2.base.SaleShopcartSetting
import com.solriro.zennelia.domain.model.part3.order.OrderType
import com.solriro.zennelia.domain.response.BaseResponse
import com.solriro.zennelia.domain.response.OrderBillCheckSku
import com.solriro.zennelia.domain.response.SaleOrderBillCheckSkuList
import com.solriro.zennelia.domain.response.SaleOrderCreateResponse
import com.solriro.zennelia.helper.AlertDialogHelper
import com.solriro.zennelia.module.base.OnProgressRequestCallback
import com.solriro.zennelia.module.cash.PaySuccessActivity
import com.solriro.zennelia.module.cash.PriceAdjustmentActivity
import com.solriro.zennelia.module.client.search.CustomerListActivity
import com.solriro.zennelia.module.shopcart.base.ShopcartUtils
import com.solriro.zennelia.module.shopcart.clothing.ClothingBaseShopcartActivity
import com.solriro.zennelia.module.shopcart.clothing.presenter.SaleShopcartPresenter
import com.solriro.zennelia.module.shopcart.tip.ShopcartTipActivity
import com.solriro.zennelia.rxBus.BaseEvent
import com.solriro.zennelia.rxBus.Event
import com.solriro.zennelia.rxBus.RxBus
import com.solriro.zennelia.rxBus.RxUtils
import com.solriro.zennelia.utils.BigDecimalUtil

import io.reactivex.schedulers.Schedulers
import io.reactivex.subjects.PublishSubject

import java.math.BigDecimal
import java.util.concurrent.TimeUnit

class SaleClothingShopcartActivity : ClothingBaseShopcartActivity<SaleShopcartPresenter>() {
    /**
     * Receives one item per refresh request. Only the debounced subscriber in onActivityCreate
     * consumes it, and it must be set before updateTotalPrice is first called.
     */
    private lateinit var updateTotalPriceSubject: PublishSubject<Any>

    override fun onActivityCreate(savedInstanceState: Bundle?) {
        // Created before super.onActivityCreate, so updateTotalPrice already works for anything
        // the base class triggers during creation.
        updateTotalPriceSubject = PublishSubject.create()
        //接受响应防抖
        val disposable = updateTotalPriceSubject.subscribeOn(Schedulers.io())
                .debounce(150, TimeUnit.MILLISECONDS)
                .subscribe {
                    // Read on an io thread; only the view updates below are moved back to the UI
                    // thread. Debouncing means three requests 50 ms apart lead to a single read,
                    // made 150 ms after the last one.
                    val countMessage = mPresenter.shopcartService.getShopcartCountMessage(null)
                    runOnUiThread {
                        mMessageBar.setMessage("合计：${countMessage["shopcartTotalMoney"]}\n${countMessage["shopcartTotalValue"]}")
                        // A missing quantity entry becomes zero through then, so the badge is
                        // hidden rather than failing.
                        val totalQuantity = then(countMessage["shopcartTotalQuantity"]?.let { BigDecimal(it) }, BigDecimal.ZERO)
                        mPresenter.totalQuantity = totalQuantity
                        // These three flags feed checkSkuTipState, which blocks refunds for
                        // customers whose allow_return is "0".
                        mPresenter.hasSaleAndRefund = countMessage["shopcartHasSellAndRefund"]?.toBoolean()!!
                        mPresenter.hasSaleOnly = countMessage["shopcartHasSellOnly"]?.toBoolean()!!
                        mPresenter.hasRefundOnly = countMessage["shopcartHasRefundOny"]?.toBoolean()!!
                        // Badge rule: 1000 shows "999+", 12.50 is shown without trailing zeros at
                        // the total-quantity precision, and zero or below hides the badge.
                        if (totalQuantity > BigDecimal.ZERO) {
                            if (totalQuantity > BigDecimal.valueOf(999)) {
                                mActionBar.setBadgeNum("999+")
                            } else {
                                mActionBar.setBadgeNum(BigDecimalUtil.bigDecimalToStringAlwaysStripZeros(totalQuantity, PrecisionAndStrategy.PRECISION_TOTAL_QUANTITY))
                            }
                        } else {
                            mActionBar.hideTvBadge()
                        }
                    }
                }
        // Kept with the base class's disposables so the debounced subscription is released
        // together with the others.
        getDisposables().add(disposable)
        super.onActivityCreate(savedInstanceState)
    }

    override fun initMessageBar() {
        mMessageBar.setOrderType(ShopcartUtils.getOrderTypeName(mPresenter.orderType))
        // Opens the customer list with KEY_CUSTOMER_CLOTHING set to true.
        mMessageBar.setOnCustomerClickListener(View.OnClickListener {
            val intent = Intent(mContext, CustomerListActivity::class.java)
            intent.putExtra("KEY_CUSTOMER_CLOTHING", true)
            startActivity(intent)
        })
        // Fills the customer name and totals once when the bar is first set up.
        updateCustomer()
        updateTotalPrice()
        dealWhenOrderTypeClick()
    }

    override fun initActionBar() {
        dealSearchTypeChange()
        mActionBar.setOnCashClickListener(View.OnClickListener {
            // Each check stops the click on failure, so the SKU request is sent only for a
            // non-empty cart with a valid address setting.
            if (!checkPlaceOrderState()) {
                return@OnClickListener
            }
            if (!checkSettingState()) {
                return@OnClickListener
            }
            checkSkuTipState()
        })
    }

    /**
     * 校验是否需要弹出提示
     */
    private fun checkSkuTipState() {
        //有退货且开启了禁止退货开关:检验客户是否允许退货
        if ((mPresenter.hasRefundOnly || mPresenter.hasSaleAndRefund) && then(mPresenter.saleReturnOrderBillForbidSwitch, false)) {
            // Needs shopcartId to be set. The refund block applies only when the cart holds
            // refunds and the forbid switch is on, where a null switch counts as off.
            val map = mPresenter.shopcartService.getShopcartClientMessage(mPresenter.shopcartId!!)
            if ("0" == map["allow_return"]) {
                AlertDialog.Builder(mContext).setMessage("该客户禁止退货")
                        .setPositiveButton("我知道了") { di: DialogInterface, _: Int -> di.dismiss() }.show()
                return
            }
        }

        // Cleared before every check, so ignore choices made in an earlier attempt do not carry
        // into this one.
        mPresenter.ignoreAboveActualQuantity = false
        mPresenter.ignoreReturnAboveBuy = false
        mPresenter.ignoreReturnReplenish = false
        mPresenter.ignoreReturnBelowStock = false
        mPresenter.ignoreReturnOverdue = false


        val disposable: OnProgressRequestCallback<BaseResponse<*>> = object : OnProgressRequestCallback<BaseResponse<*>>(this) {
            override fun onResponse(response: BaseResponse<*>) {
                // Keyed by skuId in the server's order; if a skuId repeats, the later entry
                // replaces the earlier one.
                val list = LinkedHashMap<String, OrderBillCheckSku>()
                val result = response.result as SaleOrderBillCheckSkuList
                for (checkSku in result.saleOrderBillCheckSku) {
                    list[checkSku.skuId] = checkSku
                }
                mPresenter.checkSku = list
                // The tip type is read from the presenter after the response: 999 continues to
                // pricing, 998 shows an error toast, and any other value opens the tip screen with
                // that type.
                when (mPresenter.activityTipType) {
                    999 -> {
                        checkShopcartData()
                        return
                    }
                    998 -> {
                        ToastUtils.showLong(mContext, "返回数据下单检测有误")
                        return
                    }
                    else -> ShopcartTipActivity.startActivity(mContext, mPresenter.activityTipType)
                }
            }
        }
        mPresenter.checkSkuTipFilter()
                .compose(RxUtils.applySchedulers())
                .subscribe(disposable)
    }

    private fun checkSettingState(): Boolean {
        val setting = mPresenter.shopcartSetting as SaleShopcartSetting
        // customerId 1 skips the address requirement entirely.
        val isCustomerOne = null != setting.customerId && setting.customerId!!.toInt() == 1 // customerId == 1
        // An address is needed only for Logistics or PackageLater delivery when the user holds the
        // customer-detail permission. For example, Logistics plus the permission plus customer 5
        // with no address fails; the same cart for customer 1 passes.
        val checkAddress = (setting.deliveryWay == DeliveryWay.Logistics || setting.deliveryWay == DeliveryWay.PackageLater)
                && AppServiceManager.getPermissionsService().isEnabledPermissions(PermissionsPath.MANAGE_RELATION_CUSTOMER_DETAIL)
        if (isCustomerOne || !checkAddress) {
        } else if (setting.clientAddress == null) {
            ToastUtils.showLong(App.getContext(), "请添加收货地址")
            return false
        }
        return true
    }

    override fun priceSync(params: PriceSyncParams) {
        // Without a card id or SKU ids no request is made and the presenter is not updated.
        if (null == params.cardId || null == params.request.sku_ids) {
            return
        }
        val disposable = object : OnProgressRequestCallback<BaseResponse<*>>(this) {
            override fun onResponse(response: BaseResponse<*>) {
                // The response body is ignored; the presenter only re-reads prices, passing
                // whether the sync is for a pending order.
                mPresenter.updateForPriceSync(params.syncForPendingOrder)
            }
        }
        AppServiceManager.getProductService().priceHistory(params.request)
                .compose(RxUtils.applySchedulers())
                .subscribe(disposable)
        // Tracked so the request is disposed together with the activity's other subscriptions.
        getDisposables().add(disposable.disposable)
    }

    override fun switchNewCustomerPrice() {
        // The negative button has no listener, so declining only closes the dialog; confirming
        // calls readyToRefresh.
        AlertDialogHelper.showDefaultAlertDialog(this, "", "是否切换成${mMessageBar.customerName}的价格", "不切换", null, "切换",
                DialogInterface.OnClickListener { dialog, which ->
                    mPresenter.readyToRefresh()
                }
        )
    }

    override fun showChangeRecordPriceDialog(hashMap: HashMap<String, String>) {
        L.i("showChangeRecordPriceDialog ")
        // Wrapped in runOnUiThread, so the dialog is built on the main thread whichever thread
        // calls this method.
        runOnUiThread {
            val product = mPresenter.selectedProduct
            AlertDialogHelper.showDefaultAlertDialog(this, "", "${product?.itemRef}已添加到购物车且价格为${hashMap["shopcartProductModifyPrice"]},是否将价格改成${hashMap["shopcartRecordPrice"]}?", "取消",
                    DialogInterface.OnClickListener { dialog, which ->
                        mPresenter.updateSelectProductAction()
                    },
                    "修改",
                    DialogInterface.OnClickListener { dialog, which ->
                        val curProduct = mPresenter.selectedProduct
                        // Only the modify button restores the record info, and it does so only
                        // when a product is selected; both buttons then continue with
                        // updateSelectProductAction.
                        curProduct?.let {
                            AppServiceManager.getSaleClothingShopcartService().recoveryModifyInfo(mPresenter.shopcartId, it)
                        }
                        mPresenter.updateSelectProductAction()
                    }
            )
        }
    }

    /**
     * Shared entry point for the SKU-check success path and the tip-payment event.
     */
    private fun checkShopcartData() {
        checkPriceWithAction()
    }

    private fun checkPriceWithAction() {
        val shopcartPayMessage = mPresenter.shopcartService.getShopcartPayMessage(mPresenter.shopcartId) as SaleShopcartPayMessage
        // With no customer in the setting, client id 0 is passed.
        val config = CashConfig.Builder<Any>()
                .setClientId(shopcartPayMessage.shopcartSetting?.customerId ?: 0) // no customer: no client
                .setClientType(Client.Client_Type_Customer)
                .setPrintEnable(true)
                .setBalanceEnable(true)
                .setOrderType(OrderType.Sale)
                .setState(shopcartPayMessage.shopcartSetting)
                .setCashUIConfig(CashUIConfig.getDefaultCashOrderWithCustomerName(BigDecimal.ZERO > shopcartPayMessage.totalPrice, OrderType.Sale, mMessageBar.customerName))
                .setTotalPrice(shopcartPayMessage.totalPrice)
                .setShopcartId(mPresenter.shopcartId)
                .build()
        // compareTo is used instead of equals, so 0.00 also counts as zero; such an order is
        // placed directly as a non-credit order, skipping price adjustment.
        if (BigDecimal.ZERO.compareTo(shopcartPayMessage.totalPrice) == 0) {
            pay(config, false)
            return
        }
        // Posted as sticky so the price adjustment screen can pick up the config after it starts.
        RxBus.getInstance().postSticky(BaseEvent(Event.EVENT_ACTION_CASH, config))
        PriceAdjustmentActivity.getInstance(mContext, true, true)
    }


    private fun pay(cashConfig: CashConfig<*>, credit: Boolean) {
        // The shared cash session is cleared and given the new config before paySaleOrder, so no
        // state from an earlier order is used.
        val cashSession = SessionContainer.getInstance().getSession(CashSession::class.java)
        cashSession.clear()
        cashSession.setConfig(cashConfig)
        val callback = object : OnProgressRequestCallback<SaleOrderCreateResponse>(this) {
            // On success the summary and credit flag are stored in the session and the cart is
            // cleared; this screen finishes and the success screen opens.
            override fun onResponse(response: SaleOrderCreateResponse) {
                cashSession.setOrderSummary(response.orderSummary)
                cashSession.setPlaceOrderByCredit(credit)
                mPresenter.clearShopcartAction()
                finish()
                startActivity(Intent(mContext, PaySuccessActivity::class.java))
            }
        }
        cashSession.paySaleOrder(credit).compose(RxUtils.applySchedulers()).subscribe(callback)
        getDisposables().add(callback.disposable)
    }

    override fun checkPlaceOrderState(): Boolean {
        // Placing an order requires only a non-empty cart; the address and SKU checks run
        // separately in the cash click handler.
        return !isShopcartEmpty()
    }


    override fun isShopcartEmpty(): Boolean =
        mPresenter.shopcartService.isShopcartEmpty(mPresenter.shopcartId!!)

    override fun updateTotalPrice() {
        // The emitted value is a placeholder; only the timing matters to the debounce.
        updateTotalPriceSubject.onNext(Any())
    }

    override fun updateCustomer() {
        val shopcartClientMessage = mPresenter.shopcartService.getShopcartClientMessage(mPresenter.shopcartId!!)
        L.i("==================" + shopcartClientMessage["name"])
        // A missing name entry sets the bar's customer name to null.
        mMessageBar.customerName = shopcartClientMessage["name"]
    }

    override fun onReceiveEvent(eventCode: Int, baseEvent: BaseEvent<*>) {
        super.onReceiveEvent(eventCode, baseEvent)
        when (eventCode) {
            // Sent back from the tip flow to resume checkout at pricing.
            Event.EVENT_SHOPCART_ACTION_TIP_PAYMENT -> {
                checkShopcartData()
            }
        }
    }

    override fun clear() {
        // Runs the base clear first, then refreshes the customer, totals and search from the
        // cart's new state.
        super.clear()
        updateCustomer()
        updateTotalPrice()
        resetActionBarSearch()
    }
}
