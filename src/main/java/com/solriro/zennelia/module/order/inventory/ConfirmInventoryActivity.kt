/*
 * Shows the inventory cart for review before the inventory document is submitted, using the
 * presenter stored in ClothingPresenterHolder as its only data source. The presenter builds a
 * preview; its rows go into productItemList, the one list that the adapter, the sort bar and the
 * print payload all read, and its totals go to the summary card. A drawer filter and a sort bar
 * reload or reorder that list: filter changes arrive as a bus event that triggers a reload, and
 * sort choices reorder the list in place. The toolbar's right button prints the current rows. The
 * confirm button submits the inventory, then either opens the success screen at once or runs a
 * product sync first.
 */
package com.solriro.zennelia.module.order.inventory

import android.os.Bundle
import android.support.v4.widget.DrawerLayout
import android.support.v7.widget.LinearLayoutManager
import android.support.v7.widget.RecyclerView
import android.support.v7.widget.SwitchCompat
import android.view.Gravity
import android.view.View
import android.widget.TextView

import butterknife.BindView

import com.solriro.zennelia.AppServiceManager
import com.solriro.zennelia.R
import com.solriro.zennelia.common.kotlinExtend.then
import com.solriro.zennelia.common.utils.DensityUtil
import com.solriro.zennelia.common.utils.L
import com.solriro.zennelia.common.utils.StatusBarUtils
import com.solriro.zennelia.domain.model.part3.order.preview.ColorClothingItem
import com.solriro.zennelia.domain.model.part3.order.preview.ProductItem
import com.solriro.zennelia.domain.model.part3.order.preview.ShopcartPreview
import com.solriro.zennelia.domain.model.part3.page.sort.SortDirection
import com.solriro.zennelia.domain.model.part3.page.sort.SortOption
import com.solriro.zennelia.ui.widget.logic.filter.FilterGroup
import com.solriro.zennelia.domain.request.InventoryOrderCreateRequest
import com.solriro.zennelia.domain.response.BaseResponse
import com.solriro.zennelia.domain.response.InventoryOrderCreateResponse
import com.solriro.zennelia.domain.service.sync.SynchronizeType
import com.solriro.zennelia.domainImpl.service.SortHelper
import com.solriro.zennelia.helper.ConfigRefreshHelper
import com.solriro.zennelia.module.base.BaseActivity
import com.solriro.zennelia.module.base.IFilterConfigChangeListener
import com.solriro.zennelia.module.base.OnProgressRequestCallback
import com.solriro.zennelia.module.filter.FilterConfig
import com.solriro.zennelia.module.filter.FilterManager
import com.solriro.zennelia.module.filter.ViewModel
import com.solriro.zennelia.module.filter.ui.FilterParentFragment
import com.solriro.zennelia.module.printer.BasePrinter
import com.solriro.zennelia.module.printer.InventoryPrinter
import com.solriro.zennelia.module.printer.PrintTemplatesHelper
import com.solriro.zennelia.module.printer.PrinterManager
import com.solriro.zennelia.module.shopcart.clothing.ClothingBaseOrderPreviewAdapter
import com.solriro.zennelia.module.shopcart.clothing.ClothingPresenterHolder
import com.solriro.zennelia.module.shopcart.clothing.presenter.InventoryShopcartPresenter
import com.solriro.zennelia.module.shopcart.viewfactory.inventory.NewUnInventoryShopcartOrderPreviewActivity
import com.solriro.zennelia.rxBus.BaseEvent
import com.solriro.zennelia.rxBus.Event
import com.solriro.zennelia.rxBus.RxUtils
import com.solriro.zennelia.ui.widget.BooleanConverter
import com.solriro.zennelia.ui.widget.StringConverter
import com.solriro.zennelia.ui.widget.base.StateButton
import com.solriro.zennelia.ui.widget.base.ToolbarCompat
import com.solriro.zennelia.ui.widget.base.recyclerView.DividerItemDecoration
import com.solriro.zennelia.ui.widget.logic.DrawMenuLayout
import com.solriro.zennelia.ui.widget.logic.FilterSortView
import com.solriro.zennelia.ui.widget.logic.datepicker.DateProperty
import com.solriro.zennelia.ui.widget.logic.order.OrderInventorySummeryCardView
import com.solriro.zennelia.utils.BigDecimalUtil
import com.solriro.zennelia.utils.PrecisionAndStrategyHelper
import com.jakewharton.rxbinding2.view.RxView

import io.reactivex.Observable
import io.reactivex.ObservableOnSubscribe

import java.math.BigDecimal
import java.util.Collections
import java.util.EnumSet
import java.util.concurrent.TimeUnit

class ConfirmInventoryActivity : BaseActivity(), IFilterConfigChangeListener {

    /**
     * Set in onActivityCreate by casting the presenter in ClothingPresenterHolder, so that holder
     * must already contain an InventoryShopcartPresenter before this screen starts, or the cast
     * throws.
     */
    lateinit var mPresenter: InventoryShopcartPresenter
    @BindView(R.id.btn_confirm)
    lateinit var confirm: StateButton
    @BindView(R.id.drawerLayout)
    lateinit var drawerLayout: DrawerLayout
    @BindView(R.id.drawmenu)
    lateinit var drawMenuLayout: DrawMenuLayout
    @BindView(R.id.filterSortView)
    lateinit var filterSortView: FilterSortView<*>

    @BindView(R.id.recyclerView)
    lateinit var recyclerView: RecyclerView
    @BindView(R.id.detail_summary)
    lateinit var summary: OrderInventorySummeryCardView
    @BindView(R.id.switch_clear)
    lateinit var clearSwitch: SwitchCompat
    @BindView(R.id.tv_summary)
    lateinit var summaryTextView: TextView
    @BindView(R.id.toolbar)
    lateinit var toolbar: ToolbarCompat


    /**
     * Hosts the filter panel inside the right-hand drawer; it is created once in
     * initFilterSortView.
     */
    private var filterFragment: FilterParentFragment? = null

    /**
     * The same instance is handed to the adapter, so clearing, refilling and in-place sorting show
     * up after notifyDataSetChanged; generateRequestSkuList also reads it, so the print payload
     * follows the current filter.
     */
    val productItemList: ArrayList<ProductItem> = arrayListOf()
    /**
     * Stays null until onActivityCreate builds it, which is why sorting and reloading call it with
     * safe calls.
     */
    var adapter: ClothingBaseOrderPreviewAdapter? = null


    override fun getLayoutId(): Int {
        return R.layout.activity_inventory_confirm
    }

    override fun onActivityCreate(savedInstanceState: Bundle?) {
        super.onActivityCreate(savedInstanceState)

        receiveEvent()
        // Must run before any presenter use below; initFilterSortView does not touch the
        // presenter, but every later step does.
        mPresenter = ClothingPresenterHolder.presenter as InventoryShopcartPresenter
        initFilterSortView()

        // The summary text, which opens the preview of items left uncounted, is hidden when the
        // cart scope reports noScope.
        summaryTextView.visibility = if (mPresenter.getInventoryCartScopeInfo().noScope) View.GONE else View.VISIBLE

        toolbar.setOnRightClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                // Printing waits until the dialog reports a printer and template; nothing is built
                // if the user leaves the dialog.
                PrintTemplatesHelper.showPrinterDialog(this@ConfirmInventoryActivity, PrintTemplatesHelper.TypeInventoryOrder, object : PrintTemplatesHelper.PrintListener {
                    override fun printConfigComplete(printerSn: String?, printerTempId: Int?) {
                        // The payload is assembled inside Observable.create, so the presenter
                        // reads run wherever RxUtils.applySchedulers places the work, and the
                        // progress callback below delivers the result.
                        Observable.create(ObservableOnSubscribe<BaseResponse<InventoryPrinter>> {
                            it.onNext(
                                    BaseResponse.create(InventoryPrinter(null, mPresenter.getInventoryCartScopeInfo().wareHouseId.toLong()).apply {
                                        this.setPrintType(BasePrinter.PRINT_TYPE_INVENTORY_AFTER_INVENTORY)
                                        this.setInventoryInfo(mPresenter.getInventoryCartScopeInfo(), mPresenter.getInventoryShopCartAllSkuS())
                                        // The printed SKU lines come from the rows currently
                                        // shown, so an active filter narrows what is printed.
                                        this.inventorydocskusBeanList = generateRequestSkuList()
                                        this.isReset = mPresenter.getInventoryCartScopeInfo().reset
                                        this.templateId = printerTempId.then(0).toInt()
                                        this.printSn = printerSn
                                    }, 0, "")
                            )
                            it.onComplete()
                        })
                                .compose(RxUtils.applySchedulers())
                                .subscribe(object : OnProgressRequestCallback<BaseResponse<InventoryPrinter>>(this@ConfirmInventoryActivity) {
                                    override fun onResponse(response: BaseResponse<InventoryPrinter>) {
                                        PrinterManager.getInstance().printerProductAfterInventory(this@ConfirmInventoryActivity, response.result)
                                    }
                                })
                    }
                })
            }
        })

        // Taps are throttled to the first one in any 300 ms window, so a quick double tap starts
        // only one commit.
        getDisposables().add(RxView.clicks(confirm).throttleFirst(300, TimeUnit.MILLISECONDS).subscribe {
            commit()
        })

        recyclerView.layoutManager = LinearLayoutManager(mContext)
        // The 15 is in dp and DensityUtil converts it to pixels for this screen's density before
        // the divider uses it.
        recyclerView.addItemDecoration(DividerItemDecoration(1, DensityUtil.dip2px(mContext, 15F), 0))

        // The adapter gets the presenter and this screen's disposables, so any edits or
        // subscriptions it makes share this activity's lifetime.
        adapter = ClothingBaseOrderPreviewAdapter(mContext, productItemList, false, false, mPresenter, getDisposables())
        recyclerView.adapter = adapter
        // The listener is registered before the stored value is loaded below, so setting isChecked
        // there fires it and writes the same reset flag back to the presenter.
        clearSwitch.setOnCheckedChangeListener { _, checked ->
            mPresenter.chooseScopeReset(checked)
        }

        getDisposables().add(RxUtils.clicks(summaryTextView)
                .subscribe { NewUnInventoryShopcartOrderPreviewActivity.getInstance(mContext, false) })


        // Reads the saved reset flag through the same scheduler chain and then shows it on the
        // switch.
        getDisposables().add(Observable.create(ObservableOnSubscribe<Boolean> {
            it.onNext(mPresenter.getInventoryCartScopeInfo().reset)
            it.onComplete()
        }).compose(RxUtils.applySchedulers())
                .subscribe { clearSwitch.isChecked = it })
        // The first load passes true for all three flags, the same call refreshByFilter makes with
        // flags set from the chosen filter.
        getProductData(true, true, true)
    }


    /**
     * Flattens the rows into one request bean per SKU. A product without color rows gives one bean
     * from the product itself. A color row without size rows gives one bean for that color.
     * Otherwise each size row gives one bean that carries the color row's unit. For example, a
     * product with two color rows, the first with three sizes and the second with none, yields 3 +
     * 1 = 4 beans. afterQuantity must be non-null at each level, because the !! throws otherwise.
     */
    fun generateRequestSkuList(): List<InventoryOrderCreateRequest.InventorydocskusBean> {
        val list: MutableList<InventoryOrderCreateRequest.InventorydocskusBean> = arrayListOf()
        productItemList.forEach { productItem ->
            val colorItemList = productItem.colorItems
            if (colorItemList == null || colorItemList.isEmpty()) {
                val bean = InventoryOrderCreateRequest.InventorydocskusBean()
                bean.sku_id = productItem.skuId.toLong()
                bean.after_stock = BigDecimal(productItem.afterQuantity!!)
                bean.unitId = productItem.unitId
                list.add(bean)
            } else {
                // Stops at the first color row that is not a clothing item
                for (colorItem in colorItemList) {
                    if (colorItem !is ColorClothingItem) {
                        break
                    }
                    if (colorItem.skuItems.isEmpty()) {
                        val bean = InventoryOrderCreateRequest.InventorydocskusBean()
                        bean.sku_id = colorItem.skuId.toLong()
                        bean.after_stock = BigDecimal(colorItem.afterQuantity!!)
                        bean.unitId = colorItem.unitId
                        list.add(bean)
                    } else {
                        for (skuItem in colorItem.skuItems) {
                            val bean = InventoryOrderCreateRequest.InventorydocskusBean()
                            bean.sku_id = skuItem.skuId.toLong()
                            bean.after_stock = BigDecimal(skuItem.afterQuantity!!)
                            bean.unitId = colorItem.unitId
                            list.add(bean)
                        }
                    }
                }
            }
        }
        return list
    }

    /**
     * Reloads the preview for the three profit, loss and no-change flags, refills the list and
     * updates the summary text and summary card.
     */
    private fun getProductData(isOnlyInventoryProfit: Boolean, isOnlyInventoryLose: Boolean, isOnlyInventoryNoProfitNoLose: Boolean) {
        getDisposables().add(Observable.create(ObservableOnSubscribe<ShopcartPreview> {
            val inventoryDataList = mPresenter.getInventoryDataList(true, isOnlyInventoryProfit, isOnlyInventoryLose, isOnlyInventoryNoProfitNoLose)
            // A null preview from the presenter throws inside the source and reaches the error
            // branch, which only logs it.
            it.onNext(inventoryDataList!!)
            it.onComplete()
        }).compose(RxUtils.applySchedulers())
                .subscribe({
                    productItemList.clear()
                    // The list is cleared and refilled in place, not replaced, so the adapter
                    // keeps showing the same list instance.
                    productItemList.addAll(it.previewItem!!)
                    val tuple2 = ConfigRefreshHelper.getDefaultSort(getConfigFlag())
                    // Every reload is sorted by the configured default for this screen's config
                    // flag, not by an option picked earlier in the sort bar.
                    onSortConditionChanged(tuple2._1, tuple2._2)
                    adapter?.notifyDataSetChanged()
                    summaryTextView.text = it.previewMessage

                    // After 300 ms the same adapter is swapped in with
                    // removeAndRecycleExistingViews set to true, so RecyclerView drops its current
                    // views and binds every visible row again.
                    recyclerView.postDelayed(object : Runnable {
                        override fun run() {
                            recyclerView.swapAdapter(adapter, true)
                        }
                    }, 300)

                    //这里的数据也要根据筛选发生改变
                    val shopCartInventoryCountMessage = it.shopCartInventoryCountMessage
                    // In blind mode all four figures show "- -" in place of counts and amounts.
                    val isBlind = mPresenter.isBlind
                    val inventoryLoseNum = if (isBlind) "- -" else shopCartInventoryCountMessage.inventoryLoseNum.toString()
                    val inventoryLosePrice =
                            if (isBlind) "- -" else BigDecimalUtil.bigDecimalToString(BigDecimal.valueOf(shopCartInventoryCountMessage.inventoryLosePrice), PrecisionAndStrategyHelper.getPricePrecision())
                    val inventoryProfitNum = if (isBlind) "- -" else shopCartInventoryCountMessage.inventoryProfitNum.toString()
                    val inventoryProfitPrice = if (isBlind) "- -" else
                        BigDecimalUtil.bigDecimalToString(BigDecimal.valueOf(shopCartInventoryCountMessage.inventoryProfitPrice), PrecisionAndStrategyHelper.getPricePrecision())
                    summary.setSummary(inventoryLoseNum, inventoryLosePrice, inventoryProfitNum, inventoryProfitPrice)
                }, { t: Throwable? -> L.e("load preview data fail$t") }))
    }

    /**
     * Picks the inventory-list entry in ConfigRefreshHelper, which is also the filter type used in
     * getFilterConfig.
     */
    fun getConfigFlag(): Int {
        return ConfigRefreshHelper.Config_Inventory_List
    }

    private fun initFilterSortView() {
        drawMenuLayout.setDrawerLayout(drawerLayout)
        drawMenuLayout.setTopSpaceHeight(StatusBarUtils.getToolbarHeight(mContext))
        drawerLayout.closeDrawers()
        // Locked closed, the drawer cannot be swiped open by the user, but the openDrawer call on
        // the filter bar's right image still opens it.
        drawerLayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED)


        // Replacing by the class-name tag keeps only one filter fragment in the container.
        filterFragment = FilterParentFragment(getFilterConfig())
        supportFragmentManager
                .beginTransaction()
                .replace(R.id.container, filterFragment!!, FilterParentFragment::class.java.simpleName)
                .commit()

        ConfigRefreshHelper.updateFilterSelected(filterSortView, getFilterConfig())

        filterSortView.setRightImageClickListener(View.OnClickListener { drawerLayout.openDrawer(Gravity.RIGHT) })

        filterSortView.setLeftTextVisible(View.GONE)

        // The sort bar encodes direction as an int. The default maps DEFAULT to 3, ASC to 1 and
        // anything else to 2. The listener reverses this, reading 3 as DEFAULT, 1 as ASC and any
        // other value as DESC.
        val defaultSort = ConfigRefreshHelper.getDefaultSort(getConfigFlag())
        filterSortView.newBuilder()
                .setConverter(StringConverter { o ->
                    if (o is SortOption) {
                        o.name
                    } else
                        ""
                })
                .setConverterBol(BooleanConverter { o -> if (o is SortOption) o.isHideArrows else false })
                .setOptions(SortHelper.createInventorySort())
                .setDefaultOption(defaultSort._1
                        , if (defaultSort._2 == SortDirection.DEFAULT) 3 else if (defaultSort._2 == SortDirection.ASC) 1 else 2)
                .setOptionChoiceListener { sortOption, choiceDirection -> onSortConditionChanged(sortOption as SortOption, if (choiceDirection == 3) SortDirection.DEFAULT else if (choiceDirection == 1) SortDirection.ASC else SortDirection.DESC) }
                .build()
    }


    /**
     * Sends the cart through the presenter. On success it reads the company inventory setting for
     * this warehouse and user and cancels the presenter, then either opens the success screen with
     * true or syncs products first.
     */
    private fun commit() {
        mPresenter.inventory()
                .subscribe(object : OnProgressRequestCallback<InventoryOrderCreateResponse>(this) {
                    override fun onResponse(response: InventoryOrderCreateResponse) {
                        val wareHouseId = mPresenter.getInventoryCartScopeInfo().wareHouseId
                        val inventoryConfigSetting = AppServiceManager.getUserInfoService().companyConfigInfo.getInventoryConfigSetting(wareHouseId.toLong(), AppServiceManager.getUserInfoService().user.id)
                        // The warehouse id is read just above, before cancel runs, and both
                        // branches run only after it.
                        mPresenter.cancel()
                        if (inventoryConfigSetting) {
                            InventorySuccessActivity.getInstance(this@ConfirmInventoryActivity, true)
                        } else {
                            syncProduct()
                        }
                    }

                })
    }


    /**
     * A new config is built on each call, but always with the same type and data, so
     * refreshByFilter and onDestroy look up the same filter in FilterManager.
     */
    private fun getFilterConfig(): FilterConfig {
        return FilterConfig(ConfigRefreshHelper.Config_Inventory_List, true, false, 111, null)
    }


    /**
     * Only the filter view model change is handled here; the drawer closes first, and the list
     * then reloads with the new filter.
     */
    override fun onReceiveEvent(eventCode: Int, baseEvent: BaseEvent<*>) {
        when (eventCode) {
            Event.EVENT_FILTER_VIEW_MODEL_CHANGED -> {
                drawerLayout.closeDrawers()
                refreshByFilter()
            }
        }
    }

    /**
     * Turns the chosen filter into the three load flags by checking whether the hint's second part
     * contains each of three fixed labels. A hint with two of the labels turns on two flags, and a
     * hint with none of them loads with all three false.
     */
    private fun refreshByFilter() {
        val filter = FilterManager.getInstance().getFilter(getFilterConfig().getFilterType(), getFilterConfig().getData())
        val result = ConfigRefreshHelper.getHintByFilter(filter?.getFilterGroups() as List<FilterGroup>?)
        val isOnlyInventoryProfit = result._2.contains("盘盈")
        val isOnlyInventoryLose = result._2.contains("盘亏")
        val isOnlyInventoryNoProfitNoLose = result._2.contains("不盈不亏")
        getProductData(isOnlyInventoryProfit, isOnlyInventoryLose, isOnlyInventoryNoProfitNoLose)

    }

    /**
     * Starts a product-only sync. Progress is shown on subscribe and hidden on error or
     * completion. The success screen opens with false only when an emitted value equals 100; other
     * values are only logged.
     */
    private fun syncProduct() {
        getDisposables().add(
                AppServiceManager.getDataSynchronizeService().sync(EnumSet.of(SynchronizeType.Product))
                        .compose(RxUtils.applySchedulers())
                        .doOnSubscribe { showProgress(false) }
                        .subscribe(
                                { t: Int? ->
                                    L.e("sync product data success$t")
                                    if (t != null && t == 100)
                                        InventorySuccessActivity.getInstance(this, false)
                                },
                                { t: Throwable? ->
                                    hideProgress()
                                    L.e("sync product data fail$t")
                                },
                                { hideProgress() }
                        )
        )
    }

    override fun onFilterChanged(filterType: Int) {
        ConfigRefreshHelper.updateFilterSelected(filterSortView, getFilterConfig())
    }

    /**
     * Sorts productItemList in place and refreshes the adapter. "product_name" compares productRef
     * and "created_at" compares updateTime. ASC sorts ascending, and any other direction, DEFAULT
     * included, sorts descending. Any other option code leaves the order and the adapter
     * untouched.
     */
    override fun onSortConditionChanged(sortOption: SortOption, direction: SortDirection) {
        val optionCode = sortOption.code
        when (optionCode) {
            "product_name" -> {
                Collections.sort<ProductItem>(productItemList, object : Comparator<ProductItem> {
                    override fun compare(o1: ProductItem, o2: ProductItem): Int {
                        return if (SortDirection.ASC === direction) {
                            o1.productRef.compareTo(o2.productRef)
                        } else {
                            o2.productRef.compareTo(o1.productRef)
                        }
                    }
                })
                adapter?.notifyDataSetChanged()
            }
            "created_at" -> {

                Collections.sort(productItemList, object : Comparator<ProductItem> {
                    override fun compare(o1: ProductItem, o2: ProductItem): Int {
                        return if (SortDirection.ASC === direction) {
                            java.lang.Long.compare(o1.updateTime, o2.updateTime)
                        } else {
                            java.lang.Long.compare(o2.updateTime, o1.updateTime)
                        }
                    }
                })
                adapter?.notifyDataSetChanged()
            }
        }
    }

    override fun onFilterTimeChanged(dateProperty: DateProperty) {
    }

    override fun onViewModelChanged(viewModel: ViewModel) {
    }

    /**
     * Clears the stored preference of the same filter that refreshByFilter reads, once the base
     * class has finished its own teardown.
     */
    override fun onDestroy() {
        super.onDestroy()
        val filter = FilterManager.getInstance().getFilter(getFilterConfig().getFilterType(), getFilterConfig().getData())
        filter?.clearPreference()
    }
}
