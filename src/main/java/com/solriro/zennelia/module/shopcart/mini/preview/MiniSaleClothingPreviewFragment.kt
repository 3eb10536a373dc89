/*
 * Drives the sale cart preview screen for clothing orders. It stacks customer, add-product,
 * product list, settings, price-adjust and print/clear views into one container, and fills them
 * from the presenter's shopcart service through refresh. Picker screens are opened with
 * startActivity, and their results come back as RxBus events to onReceiveEvent, where the flag
 * field decides whether a returned index means a seller or a warehouse. Total-price updates pass
 * through a debounced subject. Checkout first checks the delivery address, then builds a
 * CashConfig from the cart's pay message and the CashSession must-pay amount, and either pays at
 * once when that amount is zero or opens the price-pay screen.
 */
package com.solriro.zennelia.module.shopcart.mini.preview

import android.content.DialogInterface
import android.content.Intent
import android.os.Bundle
import android.support.v7.app.AlertDialog
import android.support.v7.widget.LinearLayoutManager
import android.support.v7.widget.RecyclerView
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout

import butterknife.BindView

import com.solriro.zennelia.AppServiceManager
import com.solriro.zennelia.R
import com.solriro.zennelia.application.App
import com.solriro.zennelia.application.session.SessionContainer
import com.solriro.zennelia.application.session.shoppingcart.cash.CashConfig
import com.solriro.zennelia.application.session.shoppingcart.cash.CashSession
import com.solriro.zennelia.application.session.shoppingcart.cash.CashUIConfig
import com.solriro.zennelia.bean.PriceSyncParams
import com.solriro.zennelia.common.kotlinExtend.then
import com.solriro.zennelia.common.utils.L
import com.solriro.zennelia.common.utils.SpanUtils
import com.solriro.zennelia.common.utils.ToastUtils
import com.solriro.zennelia.common.utils.ViewUtils
import com.solriro.zennelia.domain.model.part1.client.Client
import com.solriro.zennelia.domain.model.part1.client.Customer
import com.solriro.zennelia.domain.model.part1.staff.Staff
import com.solriro.zennelia.domain.model.part1.staff.permissions.MultiSelectPermissions
import com.solriro.zennelia.domain.model.part1.staff.permissions.PermissionsPath
import com.solriro.zennelia.domain.model.part1.staff.permissions.SingleSelectPermissions
import com.solriro.zennelia.domain.model.part1.staff.permissions.enums.StaffType
import com.solriro.zennelia.domain.model.part1.warehouse.Warehouse
import com.solriro.zennelia.domain.model.part2.base.DeliveryWay
import com.solriro.zennelia.domain.model.part2.base.OrderTag
import com.solriro.zennelia.domain.model.part2.base.SaleShopcartPayMessage
import com.solriro.zennelia.domain.model.part2.base.SaleShopcartSetting
import com.solriro.zennelia.domain.model.part3.order.OrderType
import com.solriro.zennelia.domain.model.part3.order.preview.ProductItem
import com.solriro.zennelia.domain.model.part3.order.preview.ShopcartPreview
import com.solriro.zennelia.domain.response.BaseResponse
import com.solriro.zennelia.domain.response.SaleOrderCreateResponse
import com.solriro.zennelia.module.base.OnProgressRequestCallback
import com.solriro.zennelia.module.cash.PaySuccessActivity
import com.solriro.zennelia.module.cash.PricePayActivity
import com.solriro.zennelia.module.client.search.CustomerListActivity
import com.solriro.zennelia.module.common.SingleChooseActivity
import com.solriro.zennelia.module.common.TextActivity
import com.solriro.zennelia.module.common.TextConfig
import com.solriro.zennelia.module.printer.OrderPreviewPrinter
import com.solriro.zennelia.module.printer.PrinterManager
import com.solriro.zennelia.module.shopcart.base.ISaleShopcartSetting
import com.solriro.zennelia.module.shopcart.base.ShopcartUtils
import com.solriro.zennelia.module.shopcart.base.goPendingActivity
import com.solriro.zennelia.module.shopcart.clothing.ClothingPresenterHolder
import com.solriro.zennelia.module.shopcart.other.tag.TagChoiceActivity
import com.solriro.zennelia.rxBus.BaseEvent
import com.solriro.zennelia.rxBus.Event
import com.solriro.zennelia.rxBus.EventBean
import com.solriro.zennelia.rxBus.RxBus
import com.solriro.zennelia.rxBus.RxUtils
import com.solriro.zennelia.ui.widget.StringConverter
import com.solriro.zennelia.ui.widget.base.ToolbarCompat
import com.solriro.duokexiao.module.shopcart.sale.MiniSaleClothingSearchActivity
import com.solriro.duokexiao.module.shopcart.sale.MiniSaleClothingShopcartActivity
import com.solriro.duokexiao.module.shopcart.sale.preview.adapter.MiniClothingBaseOrderPreviewAdapter
import com.solriro.duokexiao.module.shopcart.sale.preview.widget.ShopCartAddProductLayout
import com.solriro.duokexiao.module.shopcart.sale.preview.widget.ShopCartCustomerLayout
import com.solriro.duokexiao.module.shopcart.sale.preview.widget.ShopCartPriceAdjustLayout
import com.solriro.duokexiao.module.shopcart.sale.preview.widget.ShopCartPrintClearLayout
import com.solriro.duokexiao.module.shopcart.sale.preview.widget.ShopCartSettingLayout
import com.solriro.duokexiao.module.shopcart.sale.preview.widget.ShopCartSummaryLayout

import io.reactivex.schedulers.Schedulers
import io.reactivex.subjects.PublishSubject

import java.math.BigDecimal
import java.util.concurrent.TimeUnit

class MiniSaleClothingPreviewFragment : MiniBaseSaleClothingPreviewFragment() {


    /**
     * Loaded once when the fragment is constructed. Indices returned by the single-choice screen
     * are resolved against this list, so it must stay in the same order as the list posted in
     * onStaffClick.
     */
    val sellerList: List<Staff> = AppServiceManager.getStaffService().allStaffs()
    private val FLAG_CHOOSE_STAFF = 1
    private val FLAG_CHOOSE_WAREHOUSE = 2
    /**
     * Remembers which picker was opened last. onStaffClick and onWarehouseClick set it before
     * starting SingleChooseActivity, and EVENT_SINGLE_CHOOSE_LIST_BACK reads it to interpret the
     * returned position. It starts as the staff picker.
     */
    var flag = FLAG_CHOOSE_STAFF
    @BindView(R.id.toolbar)
    lateinit var toolbar: ToolbarCompat
    /**
     * These views are created in code inside init and are not bound from the layout, so nothing
     * may touch them before init has run.
     */
    private lateinit var shopCartAddProductLayout: ShopCartAddProductLayout
    private lateinit var shopCartSettingLayout: ShopCartSettingLayout
    private lateinit var shopCartCustomerLayout: ShopCartCustomerLayout
    private lateinit var shopCartPriceAdjustLayout: ShopCartPriceAdjustLayout
    private lateinit var shopCartPrintClearLayout: ShopCartPrintClearLayout
    private lateinit var shopCartProductsRecyclerView: RecyclerView
    @BindView(R.id.layout_shop_cart_summary)
    lateinit var shopCartSummaryLayout: ShopCartSummaryLayout
    /**
     * Shares the productItemList instance; updateShopCartList refills that same list in place and
     * then calls notifyDataSetChanged, so the list must never be replaced by a new object.
     */
    lateinit var adapter: MiniClothingBaseOrderPreviewAdapter
    /**
     * Assigned in init from getActivity. The debounced subscriber, reload and pay all use it, so
     * it must not be used before init.
     */
    lateinit var activity: MiniSaleClothingShopcartActivity
    var productItemList: MutableList<ProductItem> = mutableListOf()
    /**
     * Filled by initData, which onActivityCreated calls before init, because updateShopCartSetting
     * reads it during the first refresh.
     */
    lateinit var warehouseList: List<Warehouse>
    private lateinit var updateTotalPriceSubject: PublishSubject<Any>
    @BindView(R.id.frame_layout_container)
    lateinit var flContainer: LinearLayout

    /**
     * Returns a new fragment with no arguments; all state is set up later in onActivityCreated.
     */
    companion object {
        fun getInstance(): MiniSaleClothingPreviewFragment {
            return MiniSaleClothingPreviewFragment()
        }
    }

    /**
     * receiveEvent is called once the view exists, ahead of onActivityCreated, which builds the
     * views that onReceiveEvent writes to.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        receiveEvent()
    }


    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // The subject is created before initData and init, so calls to updateTotalPrice that
        // arrive during the first refresh do not hit an uninitialized lateinit.
        updateTotalPriceSubject = PublishSubject.create<Any>()
        // Subscribed on the io scheduler with a 150 ms debounce. For example, five
        // updateTotalPrice calls within 100 ms produce a single count lookup, about 150 ms after
        // the last call.
        val disposable = updateTotalPriceSubject.subscribeOn(Schedulers.io())
                .debounce(150, TimeUnit.MILLISECONDS)
                .subscribe { _ ->
                    val countMessage = mPresenter.shopcartService.getShopcartCountMessage(null)
                    // The count lookup stays on the background thread; only the presenter update
                    // and the toast are posted to the UI thread.
                    activity.runOnUiThread {
                        // If shopcartTotalQuantity is missing, let yields null and BigDecimal.ZERO
                        // is passed to then as the fallback; any value present must parse as a
                        // BigDecimal.
                        val quantity = countMessage["shopcartTotalQuantity"]?.let { BigDecimal(it) }.then(BigDecimal.ZERO)
                        mPresenter.totalQuantity = quantity
                        ToastUtils.showLong(mContext, "合计：${countMessage["shopcartTotalMoney"]}\n" + "共${countMessage["shopcartTotalValue"]}")
                    }
                }
        // Adding the subscription to disposables ties its lifetime to the fragment's other
        // subscriptions.
        disposables.add(disposable)
        initData()
        init()
    }

    /**
     * Receives the results of the screens launched from init. Each branch updates the visible
     * setting view and then the presenter, so the screen and the cart state stay in step.
     */
    override fun onReceiveEvent(eventCode: Int, baseEvent: BaseEvent<*>) {
        when (eventCode) {
            Event.EVENT_TEXT_BACK -> {
                val remark = baseEvent.data as String
                shopCartSettingLayout.setRemark(remark)
                mPresenter.changeRemarkAction(remark)
            }
            Event.EVENT_SHOPCART_ACTION_TAG_INFO -> {//接收多选的结果值
                // Unchecked cast: the tag screen is expected to post a List of OrderTag with this
                // event code.
                val tagList = baseEvent.data as List<OrderTag>
                shopCartSettingLayout.setTag(tagList)
                mPresenter.changeTagAction(tagList)
            }
            Event.EVENT_SHOPCART_ACTION_CHANGE_CUSTOMER -> {
                (mPresenter as ISaleShopcartSetting).changeCustomerAction(baseEvent.data as Customer)
            }
            Event.EVENT_SINGLE_CHOOSE_LIST_BACK -> {
                when {
                    flag == FLAG_CHOOSE_STAFF -> {
                        val position = baseEvent.data as Int
                        // An out-of-range position clears the seller. For example, position 4 with
                        // three sellers gives a null staff, an empty name and
                        // changeSellerAction(null).
                        val staff = if (sellerList.size > position) sellerList[position] else null
                        shopCartSettingLayout.setStaffName(if (staff == null) "" else staff.name)
                        mPresenter.changeSellerAction(staff)
                    }
                    flag == FLAG_CHOOSE_WAREHOUSE -> {
                        val position = baseEvent.data as Int
                        // An out-of-range warehouse position is ignored, and the current warehouse
                        // is kept. The index is resolved against the field loaded in initData,
                        // while onWarehouseClick rebuilds its list with the same permission
                        // lookup.
                        if (warehouseList.size > position) {
                            val warehouse = warehouseList[position]
                            shopCartSettingLayout.setWarehouseName(warehouse.name)
                            mPresenter.changeWarehouseAction(warehouse)
                        }
                    }
                }
            }
            Event.EVENT_PENDING_ORDER -> {//新建购物车后刷新页面
                // Another screen posts EVENT_PENDING_ORDER after it creates a new cart; this
                // branch switches the screen to that cart.
                createShopCartAndRefresh()
            }
        }
    }

    /**
     * Gets or creates a cart id, clears the shared presenter, then assigns the new id so the
     * presenter starts from empty state. It ends with a full refresh that includes the customer.
     * Both presenter calls are skipped when the holder has no presenter.
     */
    internal fun createShopCartAndRefresh() {
        val newShopCartId = AppServiceManager.getSaleClothingShopcartService().getOrCreateShopcart()
        ClothingPresenterHolder.presenter?.clear()
        ClothingPresenterHolder.presenter?.shopcartId = newShopCartId
        refresh(true)
    }

    /**
     * Without a warehouse permission entry every warehouse is offered; otherwise only the
     * permission's selection is offered, cast unchecked to a List of Warehouse.
     */
    private fun initData() {
        //获取权限数据
        val permission = AppServiceManager.getPermissionsService().findPermissions(PermissionsPath.BILL_SALESDOC_BILLWAREHOUSE) as MultiSelectPermissions<*>?
        when (permission) {
            null -> warehouseList = AppServiceManager.getWarehouseService().allWarehouses()
            else -> {
                warehouseList = permission.getSelection() as List<Warehouse>
            }
        }
    }

    private fun init() {
        toolbar.setOnRightClickListener(View.OnClickListener {
            //销售订单
            goPendingActivity(mContext, true, OrderType.Sale)
        })
        //点返回键销毁购物车界面
        toolbar.setOnLeftClickListener(View.OnClickListener { activity.finish() })
        // Throws ClassCastException if the fragment is hosted by any other activity type.
        activity = getActivity() as MiniSaleClothingShopcartActivity

        shopCartCustomerLayout = ShopCartCustomerLayout(mContext)
        shopCartCustomerLayout.setClickListener(object : ShopCartCustomerLayout.OnCustomerClickListener {
            override fun onCustomerClick() {
                val customerMultiChooseIntent = Intent(mContext, CustomerListActivity::class.java)
                // The extra tells the customer list that it was opened from the clothing cart. The
                // chosen customer is expected to return as EVENT_SHOPCART_ACTION_CHANGE_CUSTOMER.
                customerMultiChooseIntent.putExtra("KEY_CUSTOMER_CLOTHING", true)
                startActivity(customerMultiChooseIntent)
            }
        })

        shopCartAddProductLayout = ShopCartAddProductLayout(mContext)
        // Each search button opens the search screen with its own mode number: picture 1, scan 2,
        // product id 3.
        shopCartAddProductLayout.setListener(object : ShopCartAddProductLayout.OnSearchWayClickListener {
            override fun onScanClick() {
                MiniSaleClothingSearchActivity.startSearchActivity(mContext, 2)
            }

            override fun onProductIdClick() {
                MiniSaleClothingSearchActivity.startSearchActivity(mContext, 3)
            }

            override fun onPicClick() {
                MiniSaleClothingSearchActivity.startSearchActivity(mContext, 1)
            }
        })
        // The list is built in code. With WRAP_CONTENT height and nested scrolling turned off, it
        // sits inside the container's scrolling together with the other views.
        shopCartProductsRecyclerView = RecyclerView(mContext)
        shopCartProductsRecyclerView.layoutManager = LinearLayoutManager(mContext).apply { orientation = LinearLayoutManager.VERTICAL }
        shopCartProductsRecyclerView.layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        shopCartProductsRecyclerView.setHasFixedSize(true)
        shopCartProductsRecyclerView.isNestedScrollingEnabled = false

        // The adapter receives the presenter and the fragment's disposables, so any subscriptions
        // it makes are released together with the fragment's own.
        adapter = MiniClothingBaseOrderPreviewAdapter(mContext, productItemList, mPresenter, disposables)
        shopCartProductsRecyclerView.adapter = adapter

        shopCartSettingLayout = ShopCartSettingLayout(mContext)
        shopCartSettingLayout.setOnShopcartSettingClickListener(object : ShopCartSettingLayout.OnShopcartSettingClickListener {
            override fun onStaffClick() {
                flag = FLAG_CHOOSE_STAFF
                // The index is null when no staff is set, or whatever indexOfStaffId returns when
                // it is set. The message is posted sticky before startActivity so that
                // SingleChooseActivity can read it after it starts.
                val index = mPresenter.shopcartSetting.staffId?.let { ShopcartUtils.indexOfStaffId(it, sellerList) }
                val messageChoiceSingle = EventBean(sellerList, converter, index, "业绩归属人员")
                RxBus.getInstance().postSticky(BaseEvent(Event.EVENT_SINGLE_CHOOSE_LIST, messageChoiceSingle))
                val chooseIntent = Intent(mContext, SingleChooseActivity::class.java)
                startActivity(chooseIntent)
            }

            override fun onWarehouseClick() {
                flag = FLAG_CHOOSE_WAREHOUSE
                // This local list shadows the field; it is rebuilt with the same permission rule
                // as initData every time the picker opens.
                val warehouseList: List<Warehouse>
                val permission = AppServiceManager.getPermissionsService().findPermissions(PermissionsPath.BILL_SALESDOC_BILLWAREHOUSE) as MultiSelectPermissions<*>?
                when (permission) {
                    null -> warehouseList = AppServiceManager.getWarehouseService().allWarehouses()
                    else -> {
                        warehouseList = permission.getSelection() as List<Warehouse>
                    }
                }
                val index = mPresenter.shopcartSetting.warehouseId?.let { ShopcartUtils.indexOfWarehouseId(it, warehouseList) }
                val messageChoiceSingle = EventBean(warehouseList, converter, index, "销售仓库")
                RxBus.getInstance().postSticky(BaseEvent(Event.EVENT_SINGLE_CHOOSE_LIST, messageChoiceSingle))
                val chooseIntent = Intent(mContext, SingleChooseActivity::class.java)
                startActivity(chooseIntent)
            }

            override fun onTagClick() {
                val intent = Intent(mContext, TagChoiceActivity::class.java)
                // Passes the ids of the currently selected tags so the tag screen can preselect
                // them; its result returns as EVENT_SHOPCART_ACTION_TAG_INFO.
                intent.putExtra("tag", ShopcartUtils.getSelectedTagIds(mPresenter.shopcartSetting.orderTags))
                startActivity(intent)
            }

            override fun onRemarkClick() {
                // Opens the text editor with the current remark; the edited text returns as
                // EVENT_TEXT_BACK.
                val textConfig = TextConfig.Builder()
                        .context(mContext)
                        .content(mPresenter.shopcartSetting.remark)
                        .build()
                val intent = TextActivity.getTextIntent(textConfig)
                startActivity(intent)
            }
        })

        shopCartPriceAdjustLayout = ShopCartPriceAdjustLayout(mContext)
        // Any price change only redraws the summary line; the product list is not reloaded.
        shopCartPriceAdjustLayout.setOnPriceChangeListener { updateShopCartSummary() }

        shopCartPrintClearLayout = ShopCartPrintClearLayout(mContext)
        shopCartPrintClearLayout.setListener(object : ShopCartPrintClearLayout.onFunctionClickListener {
            override fun onPrintClick() {
                // Prints a preview of the current cart by its id, with null as the first
                // constructor argument.
                OrderPreviewPrinter(null, OrderType.Sale, mPresenter.shopcartId).apply {
                    PrinterManager.getInstance().printerOrderPreview(activity, this)
                }
            }

            override fun onClearClick() {
                AlertDialog.Builder(mContext)
                        .setMessage(SpanUtils.setBold("确认清空购物车吗？"))
                        .setNegativeButton(resources.getString(R.string.cancel), null)
                        .setPositiveButton(resources.getString(R.string.clear),
                                object : DialogInterface.OnClickListener {
                                    // Clears the current cart first, then creates or fetches a
                                    // fresh cart and refreshes the screen, so the screen never
                                    // shows the cleared cart id.
                                    override fun onClick(di: DialogInterface, i: Int) {
                                        mPresenter.clearShopcartAction()
                                        createShopCartAndRefresh()
                                    }
                                }).show()
            }
        })
        // The order of this array is the vertical order of the sections in the container.
        arrayOf(shopCartCustomerLayout
                , shopCartAddProductLayout
                , shopCartProductsRecyclerView
                , shopCartSettingLayout
                , shopCartPriceAdjustLayout
                , shopCartPrintClearLayout).forEach { flContainer.addView(it) }
        // Checkout runs only if checkSettingState passes. The label set here is replaced by
        // updateShopCartSummary on every refresh.
        shopCartSummaryLayout.setConfirmButtonText("收银", object : ShopCartSummaryLayout.OnConfirmClickListener {
            override fun onConfirmClick() {
                if (checkSettingState()) {
                    checkPriceWithAction()
                }
            }
        })
        // The first refresh also loads the customer summary and needs every view above to exist.
        refresh(true)
    }

    private fun checkPriceWithAction() {
        // The pay message is cast to SaleShopcartPayMessage; the must-pay amount comes from the
        // shared CashSession, not from the cart.
        val shopcartPayMessage = mPresenter.shopcartService.getShopcartPayMessage(mPresenter.shopcartId) as SaleShopcartPayMessage
        val mustPayMoney = SessionContainer.getInstance().getSession(CashSession::class.java).getMustPayMoney()
        val config = CashConfig.Builder<Any>()
                .setClientId(shopcartPayMessage.shopcartSetting?.customerId ?: 0) // no customer: no client
                .setClientType(Client.Client_Type_Customer)
                .setPrintEnable(true)
                .setBalanceEnable(true)
                .setAdjustEnable(false)
                .setOrderType(OrderType.Sale)
                .setState(shopcartPayMessage.shopcartSetting)
                .setCashUIConfig(CashUIConfig.getDefaultCashOrder(BigDecimal.ZERO.compareTo(mustPayMoney) > 0, OrderType.Sale))
                .setTotalPrice(mustPayMoney.abs())
                .setShopcartId(mPresenter.shopcartId)
                .build()
        // Only a zero amount pays at once, with credit false; any other amount opens
        // PricePayActivity.
        if (BigDecimal.ZERO.compareTo(mustPayMoney) == 0) {//金额为0，直接支付
            pay(config, false)
        } else startActivity(Intent(mContext, PricePayActivity::class.java))
    }

    /**
     * The session is cleared and then given the new config before paySaleOrder, so the order
     * request reads only this checkout's settings.
     */
    private fun pay(cashConfig: CashConfig<*>, credit: Boolean) {
        val session = SessionContainer.getInstance().getSession(CashSession::class.java)
        session.clear()
        session.setConfig(cashConfig)
        object : OnProgressRequestCallback<SaleOrderCreateResponse>(this) {
            // On success it stores the order summary and the credit flag, clears the cart,
            // finishes the host activity and shows the success screen.
            override fun onResponse(response: SaleOrderCreateResponse) {
                session.setOrderSummary(response.getOrderSummary())
                session.setPlaceOrderByCredit(credit)
                mPresenter.clearShopcartAction()
                activity.finish()
                startActivity(Intent(mContext, PaySuccessActivity::class.java))
            }
        }.apply {
            // The request runs on the schedulers from applySchedulers; the callback's disposable
            // is added to disposables.
            session.paySaleOrder(credit)
                    .compose(RxUtils.applySchedulers())
                    .subscribe(this).run { disposables.add(disposable) }
        }
    }

    /**
     * A delivery address is required only for Logistics or PackageLater delivery when the customer
     * id is not 1. For example, customer 5 with Logistics and no address returns false and shows a
     * toast; customer 1 always passes.
     */
    private fun checkSettingState(): Boolean {
        val shopcartSetting = mPresenter.shopcartSetting as SaleShopcartSetting
        val customerId = shopcartSetting.customerId
        val isCustomerOne = customerId != null && customerId.toInt() == 1
        val isPackageWay = shopcartSetting.deliveryWay == DeliveryWay.Logistics || shopcartSetting.deliveryWay == DeliveryWay.PackageLater
        return when {
            isCustomerOne.not() && isPackageWay -> (shopcartSetting.clientAddress != null).apply {
                if (this.not()) ToastUtils.showLong(App.getContext(), "请添加收货地址")
            }
            else -> true
        }
    }

    override fun showChangeRecordPriceDialog(hashMap: HashMap<String, String>) {
        TODO("not implemented")
    }

    /**
     * Throws if the presenter has no shopcartId.
     */
    override fun doReload(): ShopcartPreview? {
        return mPresenter.getPreviewDataList(mPresenter.shopcartId!!)
    }

    /**
     * Posts a full refresh, including the customer, to the UI thread, so it may be called from a
     * background callback.
     */
    override fun reload() {
        activity.runOnUiThread {
            refresh(true)
        }
    }

    override fun updateAfterLoad(preview: ShopcartPreview?) {
        L.e(">>>>>>>>>>>>", "preview is null-->" + (preview == null))
    }

    override fun priceSync(params: PriceSyncParams) {
        // Returns without a request when there is no card id or no sku ids.
        if (params.cardId == null || params.request.sku_ids == null) return
        object : OnProgressRequestCallback<BaseResponse<*>>(this) {
            override fun onResponse(response: BaseResponse<*>) {
                // After a successful price-history request the screen reloads, unless the sync was
                // made for a pending order.
                if (params.syncForPendingOrder.not()) reload()
            }
        }.run {
            AppServiceManager.getProductService().priceHistory(params.request)
                    .compose(RxUtils.applySchedulers())
                    .subscribe(this)
                    .apply { disposables.add(disposable) }
        }
    }

    /**
     * Each call only feeds the debounced subject set up in onActivityCreated; the totals are read
     * later on an io thread.
     */
    override fun updateTotalPrice() {
        updateTotalPriceSubject.onNext(Any())
    }

    override fun updatePlaceOrderState() {
        isShopcartEmpty()
    }

    override fun updateWhenShopcartChanged() {

    }

    /**
     * Asks the service by the current cart id; a null id throws.
     */
    override fun isShopcartEmpty(): Boolean {
        return mPresenter.shopcartService.isShopcartEmpty(mPresenter.shopcartId!!)
    }

    /**
     * Reads the cart's client message map. The default value must equal "true" exactly to count as
     * having a customer, and vip_id, when present, must parse as a Long or a NumberFormatException
     * is thrown.
     */
    override fun updateCustomer() {
        val clientMessage = mPresenter.shopcartService.getShopcartClientMessage(mPresenter.shopcartId!!)
        val hasCustomer = "true" == clientMessage["default"]
        val customer = clientMessage["name"]
        val balance = clientMessage["balance"]
        val integral = clientMessage["integral"]
        val vipId = clientMessage["vip_id"]
        shopCartCustomerLayout.setSummary(hasCustomer, customer, balance, integral, if (vipId == null) null else java.lang.Long.valueOf(vipId))
    }

    //更新会员是否切换的功能
    override fun switchNewCustomerPrice() {

    }

    /**
     * Refreshes in a fixed order: customer when requested, then list, settings and summary.
     * updateShopCartList already updates the summary, so the summary is computed twice per
     * refresh.
     */
    fun refresh(isUpdateCustomer: Boolean) {
        if (isUpdateCustomer) updateCustomer()
        updateShopCartList()
        updateShopCartSetting()
        updateShopCartSummary()
    }

    private fun updateShopCartSetting() {
        val permission = AppServiceManager.getPermissionsService().findPermissions(PermissionsPath.BILL_USER_PERSONAL) as SingleSelectPermissions<*>?
        if (permission != null) {
            val selection = permission.getSelection() as StaffType
            val type = StaffType.PERSONAL
        }
        // Every step is a safe call, so if one setter returns null the setters after it are
        // skipped.
        shopCartSettingLayout.setFunctionVisible()?.setStaff(false, ShopcartUtils.staffNameOfId(sellerList, mPresenter))?.setWarehouseName(ShopcartUtils.warehouseNameOfId(warehouseList, mPresenter))
                ?.setTag(mPresenter.shopcartSetting.orderTags)?.setRemark(mPresenter.shopcartSetting.remark)
    }

    /**
     * Reloads the preview items for the current cart into the shared list; a null preview or item
     * list leaves the list empty.
     */
    private fun updateShopCartList() {
        val previewDataList = mPresenter.getPreviewDataList(mPresenter.shopcartId!!)
        val items = previewDataList?.previewItem
        productItemList.clear()
        if (items != null) {
            productItemList.addAll(items)
        }
        adapter.notifyDataSetChanged()
        val hasProduct = !productItemList.isEmpty()
        // When the cart is empty the add-product section switches mode, print and clear are
        // disabled, and the list and price-adjust views are hidden.
        shopCartAddProductLayout.setShowMode(!hasProduct)
        shopCartPrintClearLayout.setPrintAndClearEnable(hasProduct)
        ViewUtils.setVisibility(hasProduct, shopCartProductsRecyclerView, shopCartPriceAdjustLayout)
        shopCartPriceAdjustLayout.setPresenter(mPresenter)
        updateShopCartSummary()
    }

    /**
     * Builds the summary line from the cart count message and the CashSession must-pay amount,
     * then enables the confirm button only for a non-empty cart.
     */
    private fun updateShopCartSummary() {
        val session = SessionContainer.getInstance().getSession(CashSession::class.java)
        val mustPayMoney = session.getMustPayMoney()
        val str: String
        if (AppServiceManager.getSaleClothingShopcartService().shopcartOrderExist()) {
            val shopcartCountMsg = AppServiceManager.getSaleClothingShopcartService().getShopcartCountMessage(null)
            val isRefunds = BigDecimal.ZERO.compareTo(mustPayMoney) > 0

            val shopcartCount = shopcartCountMsg["shopcartTotalCount"]
            // A missing count gives null, which is not equal to 0, so it takes the else branch. A
            // count that is not an integer throws NumberFormatException.
            if (shopcartCount?.toInt() == 0) {
                str = "共0款  0件  应付: 0.00"
            } else {
                // Negative amounts use the refund label with the absolute value; for example,
                // -35.50 shows 35.50 after it.
                str = "共${shopcartCountMsg["shopcartTotalValue"]}" + "  ${if (isRefunds) "应退: " else "应付: "}${mustPayMoney.abs()}"
            }

        } else {
            str = "共0款  0件  应付: 0.00"
        }
        shopCartSummaryLayout.setTvSummary(str)
        val whetherShopcartEmpty = isShopcartEmpty()
        shopCartSummaryLayout.setConfirmButtonState(!whetherShopcartEmpty)
        // Picks the refund or checkout label using the same sign test as the summary line.
        shopCartSummaryLayout.setConfirmButtonText(if (BigDecimal.ZERO.compareTo(mustPayMoney) > 0) "退款" else "收银")
    }

    /**
     * Gives the single-choice screen the display name of each Staff or Warehouse entry; any other
     * object is shown as an empty string.
     */
    internal var converter: StringConverter? = object : StringConverter {
        override fun toString(`object`: Any?): String {
            return when (`object`) {
                is Staff -> `object`.name
                is Warehouse -> `object`.name
                else -> ""
            }
        }
    }

    override fun getLayoutId() = R.layout.fragment_mini_shopcart_sale_preview
}
