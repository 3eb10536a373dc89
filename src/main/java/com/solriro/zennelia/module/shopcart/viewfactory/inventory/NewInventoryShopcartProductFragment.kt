/*
 * Shows the inventory shopcart screen for one product: a product attribute header and, for
 * two-dimension products, a color banner, a color attribute view and a batch quantity bar, all
 * above a RecyclerView of SKUs. When the product changes, getCountMessage fetches the count
 * message through an Observable and picks a color, and doSelectColor loads that color's detail
 * into currentShopcartSkus. Separately, generateProductAllSkus gathers every color's SKUs into
 * allShopCartSkus for the product-level packing dialog. updateByAction reacts to presenter edits
 * by recounting or reloading. initRecyclerView must run before anything touches the header views,
 * because it assigns them.
 */
package com.solriro.zennelia.module.shopcart.viewfactory.inventory

import android.annotation.SuppressLint
import android.os.Bundle
import android.support.v7.app.AppCompatDialog
import android.support.v7.widget.LinearLayoutManager
import android.support.v7.widget.RecyclerView
import android.text.Html
import android.view.Gravity
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView

import butterknife.BindView

import com.solriro.zennelia.AppServiceManager
import com.solriro.zennelia.R
import com.solriro.zennelia.common.kotlinExtend.then
import com.solriro.zennelia.common.utils.DensityUtil
import com.solriro.zennelia.common.utils.StatusBarUtils
import com.solriro.zennelia.domain.bean.ShopColorCount
import com.solriro.zennelia.domain.model.part1.company.PrecisionAndStrategy
import com.solriro.zennelia.domain.model.part1.product.PriceDiscountCondition
import com.solriro.zennelia.domain.model.part1.product.Product
import com.solriro.zennelia.domain.model.part1.product.ProductDimension
import com.solriro.zennelia.domain.model.part1.product.PurchasePriceType
import com.solriro.zennelia.domain.model.part2.ShopCartAttribute
import com.solriro.zennelia.domain.model.part2.base.ClothingCountMessage
import com.solriro.zennelia.domain.model.part2.base.ShopcartClothColorDetail
import com.solriro.zennelia.domain.model.part2.base.ShopcartColor
import com.solriro.zennelia.domain.model.part2.base.ShopcartSku
import com.solriro.zennelia.domain.request.product.ProductOfIdParams
import com.solriro.zennelia.domain.service.shopcart.ModifyLevel
import com.solriro.zennelia.domain.service.shopcart.ModifyTargetType
import com.solriro.zennelia.domainImpl.service.UiConfigHelper
import com.solriro.zennelia.helper.rxClick
import com.solriro.zennelia.module.shopcart.base.ShopcartUtils
import com.solriro.zennelia.module.shopcart.clothing.ClothingBaseShopcartActivity
import com.solriro.zennelia.module.shopcart.clothing.ClothingBaseShopcartProductFragment
import com.solriro.zennelia.module.shopcart.clothing.InventoryClothingSkuAdapter
import com.solriro.zennelia.module.shopcart.clothing.choose.ClothingPacketDialog
import com.solriro.zennelia.module.shopcart.clothing.choose.ClothingPriceDialog
import com.solriro.zennelia.module.shopcart.clothing.presenter.InventoryShopcartPresenter
import com.solriro.zennelia.rxBus.RxUtils
import com.solriro.zennelia.ui.widget.base.AlphaStateImageView
import com.solriro.zennelia.ui.widget.base.StateButton
import com.solriro.zennelia.ui.widget.logic.shopcart.fabric.ShopCartFabricAttributeView
import com.solriro.zennelia.ui.widget.logic.shopcart.fabric.ShopColorBanner
import com.solriro.zennelia.utils.BigDecimalUtil
import com.solriro.zennelia.utils.PrecisionAndStrategyHelper

import io.reactivex.Observable
import io.reactivex.disposables.Disposable

import java.math.BigDecimal
import java.util.Arrays

/**
 * Fills the base clothing shopcart fragment's hooks for inventory counting. mColorId, mColorDetail
 * and currentShopcartSkus form the shared state between the async loaders and the views.
 */
class NewInventoryShopcartProductFragment : ClothingBaseShopcartProductFragment() {

    override fun getLayoutId(): Int =
        R.layout.fragment_shopcart_product_clothing_inventory

    override fun startRefresh() {
    }

    override fun endRefresh() {
    }

    override fun updateProductMsg() {
    }

    /**
     * Created in initRecyclerView. Every call goes through ?., so notifications that arrive before
     * the view exists do nothing.
     */
    private var mAdapter: InventoryClothingSkuAdapter? = null

    /**
     * -1 means no color has been chosen yet. It is set only in doSelectColor's subscriber, and it
     * is passed as the target id for color-level dialogs and batch updates.
     */
    internal var mColorId: Int = -1

    /* Store product Id to check whether the product changes*/
    private var mProductId: Long = -1

    @BindView(R.id.parent_layout)
    lateinit var parentLayout: LinearLayout

    lateinit var shopcartBanner: ShopColorBanner

    /**
     * Stays NONE until the first count message arrives; TWO switches the screen into per-color
     * mode.
     */
    private var productDimension = ProductDimension.NONE

    @BindView(com.solriro.duokexiao.R.id.recyclerView)
    lateinit var recyclerView: RecyclerView

    lateinit var colorAttributeView: ShopCartFabricAttributeView

    @BindView(R.id.attribute_view)
    lateinit var attributeView: ShopCartFabricAttributeView

    lateinit var btnEditProduct: StateButton

    /*当前显示的 SKU 列表*/
    internal var currentShopcartSkus: MutableList<ShopcartSku> = ArrayList()

    /**
     * Holds every SKU of the product across all colors. It is the input to the product-level
     * packing dialog.
     */
    private var allShopCartSkus: MutableList<ShopcartSku> = ArrayList()

    /*已选颜色信息*/
    private var mColorDetail: ShopcartClothColorDetail? = null

    /**
     * Kept so that each new color request can dispose the previous one.
     */
    private var selectColorDisposable: Disposable? = null

    /**
     * Kept so that a new all-SKU gather can cancel one still running.
     */
    private var allSkusDisposable: Disposable? = null

    /**
     * Three quantity precisions: a color subtotal (here), a single SKU (quantityPrecision) and the
     * product total (totalQuantityPrecision).
     */
    private val subTotalQuantityPrecision: PrecisionAndStrategy by lazy { PrecisionAndStrategyHelper.getQuantitySubTotalPrecision() }

    internal val quantityPrecision: PrecisionAndStrategy by lazy { PrecisionAndStrategyHelper.getQuantityPrecision() }

    private val totalQuantityPrecision: PrecisionAndStrategy by lazy { PrecisionAndStrategyHelper.getQuantityTotalPrecision() }

    lateinit var ivExplanation: ImageView

    lateinit var tvDimensionHint: TextView

    lateinit var simpleHintLayout: RelativeLayout

    lateinit var complexHintLayout: RelativeLayout

    /*是否开启多选*/
    internal var multiMode: Boolean = false

    lateinit var batchActionBar: RelativeLayout

    lateinit var batchMinus: AlphaStateImageView

    lateinit var batchNumber: TextView

    lateinit var batchMessage: TextView

    lateinit var batchPlus: AlphaStateImageView

    /*Whether all skus of the product have been loaded*/
    private var hasFinishedLoadAllSkus: Boolean = false

    /**
     * Records a unit click made before all SKUs were loaded. The gather's subscriber then opens
     * the dialog and clears this flag.
     */
    private var hasClickChangeUnit = false

    /**
     * Toggled by routeMoreAttribute. It chooses between the simple and complex hint layouts and
     * tells the adapter whether to show multi-stock rows.
     */
    private var multiStockMode = false

    /**
     * The last count message fetched, written inside getCountMessage's create block.
     * updateByAction reuses it to rebuild allShopCartSkus.
     */
    private var countMessage: ClothingCountMessage? = null

    /*======================================== Presentation interface ================================================*/

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        resetVisibility()
        initAttributeView()
        // Inflates the header and assigns the lateinit header views. Code that uses
        // shopcartBanner, batchActionBar or the hint views must run after this.
        initRecyclerView()
    }

    private fun initRecyclerView() {
        recyclerView.layoutManager = LinearLayoutManager(mContext).apply {
            isItemPrefetchEnabled = true
        }
        // The cast requires the presenter to be an InventoryShopcartPresenter; any other presenter
        // type throws ClassCastException here.
        mAdapter = InventoryClothingSkuAdapter(this@NewInventoryShopcartProductFragment, mPresenter as InventoryShopcartPresenter, currentShopcartSkus)
        // The header is added to the adapter as a header row, so its views are found here. Each !!
        // fails at once if the layout lacks the id.
        val headerView = layoutInflater.inflate(R.layout.layout_shopcart_clothing_product_header, null, false)
        shopcartBanner = headerView.findViewById(R.id.shopcartBanner)!!
        colorAttributeView = headerView.findViewById(R.id.shopcartColorAttribute)!!
        batchActionBar = headerView.findViewById(R.id.batch_actionbar)!!
        batchNumber = batchActionBar.findViewById(R.id.actionbar_count)!!
        batchMessage = batchActionBar.findViewById(R.id.actionbar_message)!!
        batchPlus = batchActionBar.findViewById(com.solriro.duokexiao.R.id.btn_add)!!
        batchMinus = batchActionBar.findViewById(com.solriro.duokexiao.R.id.btn_sub)!!
        tvDimensionHint = headerView.findViewById(R.id.tv_dimension_hint)!!
        simpleHintLayout = headerView.findViewById(R.id.simple_hint_layout)!!
        ivExplanation = headerView.findViewById(R.id.stock_explain)!!
        complexHintLayout = headerView.findViewById(R.id.complex_hint_layout)!!
        // Fixed label for the header's right column.
        headerView.findViewById<TextView>(R.id.tv_item_header_right)!!.text = "盘前"
        mAdapter?.addHeader(headerView)
        recyclerView.adapter = mAdapter
        // Set Attribute view
        initColorAttributeView()
        initBatchActionBar()
        initHintView()
        updateWhenHintModeChanged()
        (mContext as ClothingBaseShopcartActivity<*>).mViewpager.setSpecialChildView(shopcartBanner)
    }

    /*Hide the attribute view and list while no product is selected*/
    private fun resetVisibility() {
        // Hides the attribute view and list together while the presenter has no selected product.
        val visibility = if (mPresenter.selectedProduct == null) View.GONE else View.VISIBLE
        attributeView.visibility = visibility
        recyclerView.visibility = visibility
    }

    private fun initAttributeView() {
        attributeView.setOnUnitClickListener(View.OnClickListener {
            // If all SKUs are still loading, this shows progress and lets generateProductAllSkus
            // open the dialog when they arrive. Otherwise the dialog opens at once with the full
            // list.
            if (!hasFinishedLoadAllSkus) {
                hasClickChangeUnit = true
                showProgress(false)
            } else {
                hasClickChangeUnit = false
                // productId!! throws if the presenter has no product id.
                ClothingPacketDialog(mContext, ModifyLevel.ModifyLevelProduct, null, mPresenter.productId!!, mPresenter, allShopCartSkus).show()
            }

        })
        attributeView.setOnMoreClickListener(View.OnClickListener {
            routeMoreAttribute()
        })
    }

    private fun initColorAttributeView() {

        colorAttributeView.setOnPriceClickListener(View.OnClickListener {
            // Example: SKU prices 10, 10, 12 give true, so the dialog gets null. Prices all 10
            // give false, so the first SKU is passed. An empty list gives false and firstOrNull
            // yields null.
            val hasDifferentSkuPrice = currentShopcartSkus.isNotEmpty()
                    && currentShopcartSkus.any {
                currentShopcartSkus.first().price.compareTo(it.price) != 0
            }
            ClothingPriceDialog(mContext, ModifyLevel.ModifyLevelColor, mColorId.toLong(), mPresenter, if (hasDifferentSkuPrice) null else currentShopcartSkus.firstOrNull())
        })

        colorAttributeView.setOnUnitClickListener(View.OnClickListener {
            // Color-level packing edits use the loaded color detail's unit packing and SKUs; both
            // are null until doSelectColor has delivered a detail.
            ClothingPacketDialog(mContext, ModifyLevel.ModifyLevelColor, mColorDetail?.unitPacking, mColorId.toLong(), mPresenter, mColorDetail?.shopcartSkus).show()
        })

        colorAttributeView.setOnMoreClickListener(View.OnClickListener {
            routeMoreAttribute()
        })
    }

    private fun initBatchActionBar() {
        // Tapping the batch number toggles stock mode, the same as the "more" buttons do.
        batchNumber.rxClick { routeMoreAttribute() }
        // In multi mode the increase applies to all selected banner colors through
        // batchUpdateItem; otherwise it applies to the current color's SKUs only. onIncrease runs
        // in both modes.
        batchPlus.rxClick(100) {
            if (multiMode) {
                mPresenter.batchUpdateItem(null, ModifyTargetType.ModifyTypeIncreaseNumber, getSelectColorIds(), mColorId, currentShopcartSkus)
            } else {
                mPresenter.updateItem(null, ModifyTargetType.ModifyTypeIncreaseNumber, currentShopcartSkus)
            }
            onIncrease()
        }

        batchMinus.rxClick(100) {
            if (multiMode) {
                mPresenter.batchUpdateItem(null, ModifyTargetType.ModifyTypeDecreaseNumber, getSelectColorIds(), mColorId, currentShopcartSkus)
            } else {
                mPresenter.updateItem(null, ModifyTargetType.ModifyTypeDecreaseNumber, currentShopcartSkus)
            }
            onDecrease()
        }
    }

    override fun updateWhenProductChanged() {

        resetVisibility()

        // With no product, only the visibility reset above applies and nothing is loaded.
        if (mPresenter.selectedProduct == null) {
            return
        }

        getCountMessage { product, count ->
            val colors = count.shopcartColors.takeIf { it is MutableList }

            // The callback's product is the one captured when the request started, not necessarily
            // the presenter's current one.
            parentLayout.visibility = if (product == null) View.GONE else View.VISIBLE
            productDimension = count.dimension
            mAdapter?.updateProductDimension(productDimension)

            // In TWO mode with no colors, the banner, color view and batch bar keep their previous
            // state and no color is selected. generateProductAllSkus still runs below.
            if (count.dimension == ProductDimension.TWO) {
                if (!colors.isNullOrEmpty()) {
                    shopcartBanner.visibility = View.VISIBLE
                    colorAttributeView.visibility = View.VISIBLE
                    batchActionBar.visibility = View.VISIBLE
                    updateWhenSelectModeChanged()

                    val whetherChooseNew: Boolean
                    // A repeat of the same product keeps mColorId; a new product records its id
                    // and falls back to the first color. product!! throws if the count arrived
                    // with no product.
                    if (mProductId != -1L && mProductId == product!!.id) {
                        shopcartBanner.isEnabled = true
                        whetherChooseNew = false
                    } else {
                        mProductId = product!!.id
                        whetherChooseNew = true
                    }

                    val selectColorId = if (mColorId != -1 && !whetherChooseNew) {
                        mColorId
                    } else {
                        count.shopcartColors?.firstOrNull()?.colorId
                    }

                    // The banner is filled with the chosen color before the detail load, so the
                    // highlighted color matches what doSelectColor will show.
                    updateShopcartBanner(product, count, selectColorId)
                    doSelectColor(selectColorId)
                }
            } else {
                // Products that are not two-dimensional have no color level, so the count
                // message's own SKUs fill the list directly.
                batchActionBar.visibility = View.GONE
                shopcartBanner.visibility = View.GONE
                colorAttributeView.visibility = View.GONE
                updateRecyclerView(count.shopcartSkus)
            }

            // Runs in both branches, after the color selection has been started.
            generateProductAllSkus(product, count)
        }
    }

    private fun updateAfterGetProductData(product: Product?, count: ClothingCountMessage) {
        // Each time product data arrives, multi-select and multi-stock mode are dropped and the
        // hint views and attribute header are rebuilt.
        multiMode = false
        multiStockMode = false
        colorAttributeView.setMoreImageByStatus(multiStockMode)
        attributeView.setMoreImageByStatus(multiStockMode)
        updateWhenHintModeChanged()
        updateProductAttribute(product, count)
    }

    private fun generateProductAllSkus(product: Product?, count: ClothingCountMessage) {
        // Cleared first, so the list stays empty until the background gather delivers.
        allShopCartSkus.clear()
        if (ProductDimension.TWO == productDimension) {
            // Disposing the earlier gather stops a slower, older result from overwriting this one.
            allSkusDisposable?.dispose()
            hasFinishedLoadAllSkus = false
            // Queries one color detail at a time, in color order, inside the Observable scheduled
            // by RxUtils.applySchedulers. Colors with a null detail or null SKU list add nothing.
            allSkusDisposable = Observable.create<List<ShopcartSku>> {
                        val skus: MutableList<ShopcartSku> = ArrayList()
                        count.shopcartColors!!.forEach { color ->
                            val colorDetail = AppServiceManager.getInventoryClothingShopcartService().getShopcartColorDetail(mPresenter.shopcartId, mPresenter.productId, color.colorId)
                            if (colorDetail != null) {
                                val colorSkus = colorDetail.shopcartSkus
                                if (colorSkus != null) skus.addAll(colorSkus)
                            }
                        }
                        it.onNext(skus)
                        it.onComplete()
                    }.compose(RxUtils.applySchedulers()).subscribe { skus ->
                        allShopCartSkus.clear()
                        allShopCartSkus.addAll(skus)
                        hasFinishedLoadAllSkus = true
                        // Pairs with the showProgress call made when the unit was clicked during
                        // loading.
                        hideProgress()
                        if (hasClickChangeUnit) {
                            hasClickChangeUnit = false
                            ClothingPacketDialog(mContext, ModifyLevel.ModifyLevelProduct, null, mPresenter.productId!!, mPresenter, allShopCartSkus).show()
                        }
                    }
            // Added to the base class's disposables as well, so its teardown also covers this
            // gather.
            disposables.add(allSkusDisposable!!)
        } else {
            // Without colors, the count message already holds every SKU, so the list is filled
            // synchronously.
            val colorSkus = count.shopcartSkus
            if (colorSkus != null) {
                allShopCartSkus.addAll(colorSkus)
                hasFinishedLoadAllSkus = true
            }
        }
        // Runs at once, without waiting for the background gather.
        updateAfterGetProductData(product, count)

    }

    /**
     * Remark edits only redraw. Quantity edits recompute the totals, and in TWO mode also the
     * color subtotal, batch bar and banner. Sale, price and unit edits change SKU fields, so the
     * color detail and the all-SKU list are reloaded.
     */
    override fun updateByAction(batchAction: Boolean, targetType: ModifyTargetType) {
        when (targetType) {
            ModifyTargetType.ModifyTypeRemark -> {
                notifyDataSetChanged()
            }
            ModifyTargetType.ModifyTypeSetNumber,
            ModifyTargetType.ModifyTypeDecreaseNumber,
            ModifyTargetType.ModifyTypeIncreaseNumber -> {
                updateProductCountNumber()
                if (productDimension == ProductDimension.TWO) {
                    updateColorCountNumber()
                    updateBatchActionBar()
                    updateBanner()
                }
                notifyDataSetChanged()
            }
            ModifyTargetType.ModifyTypeSale,
            ModifyTargetType.ModifyTypePrice,
            ModifyTargetType.ModifyTypeUnit -> {
                if (productDimension == ProductDimension.TWO) {
                    doSelectColor(mColorId)
                }
                // Skipped when no count message has been fetched yet.
                if (countMessage != null) generateProductAllSkus(mPresenter.selectedProduct, countMessage!!)
                notifyDataSetChanged()
            }
            else -> {}
        }
    }

    /*======================================== Data processing ================================================*/

    override fun updateWhenLoadProductFailed() {
        // Hides every data view and drops the color state, so later count updates find no detail.
        batchActionBar.visibility = View.GONE
        shopcartBanner.visibility = View.GONE
        colorAttributeView.visibility = View.GONE
        recyclerView.visibility = View.GONE

        mColorDetail = null
        currentShopcartSkus.clear()
    }

    /**
     * Shows a quantity only when every current SKU equals the first one. Example: quantities 2, 2,
     * 2 show "2"; quantities 2, 3 show a blank. With no detail or no SKUs the text is also blank.
     */
    override fun updateBatchActionBar() {
        var count = ""
        val colorSkus = mColorDetail?.shopcartSkus
        if (!colorSkus.isNullOrEmpty()) {
            val firstSku = colorSkus!!.first()
            count = if (currentShopcartSkus.any { firstSku.quantity.compareTo(it.quantity) != 0 }) "" else
                BigDecimalUtil.bigDecimalToString(firstSku.quantity, quantityPrecision)
        }
        batchNumber.text = count
        // The count in the message is the color detail's count, or 0 when no detail is loaded.
        batchMessage.text = "一手(共 ${mColorDetail?.count ?: 0} 个尺码)"
    }

    private fun updateWhenSelectModeChanged() {
        updateShopcartBannerWhenModeChanged()
    }

    override fun updateProductCountNumber() {
        // Passes onlyCount = true, so the service is asked only for counts to refresh the product
        // total. This call also replaces countMessage.
        getCountMessage(0, true) { _, msg ->
            attributeView.countView.text = BigDecimalUtil.bigDecimalToString(msg.totalQuantity, totalQuantityPrecision)
        }
    }

    private fun updateProductAttribute(product: Product?, count: ClothingCountMessage) {
        // The image and item ref fall back to empty values for a null product, but the unit lookup
        // below still requires a non-null product.
        val imgUrl: String = product?.let { ShopcartUtils.getProductImage(it) } ?: ""
        val itemRef: String = product?.itemRef ?: ""
        val enableStockWarning: Boolean = product?.isStockWarning ?: false
        val unit = AppServiceManager.getInventoryClothingShopcartService().getUnit(product!!.id)

        val attribute = ShopCartFabricAttributeView.DefaultViewModel.Builder()
                .imageEnable(true)
                .imgUrl(imgUrl)
                .numberText(itemRef)
                .stockWarningEnable(enableStockWarning)
                .showMoreEnable(count.dimension != ProductDimension.TWO && UiConfigHelper.shopcartStockEnable)
                .placeHolder(R.mipmap.zennelia_default)
                .count(BigDecimalUtil.bigDecimalToString(count.totalQuantity, totalQuantityPrecision))
                .viewType(1)
                .showMoreEnable(false)
                .attributes(Arrays.asList(ShopCartAttribute.withAttributeAndTitle("单位: ", unit)))
                .build()
        attributeView.setViewModel(attribute)
        // Clears the count view's background after the view model is applied.
        attributeView.countView.setBackgroundColor(android.graphics.Color.TRANSPARENT)
    }

    override fun updateColorCountNumber() {
        // Recomputes the color subtotal from the visible SKUs. Example: 3 + 5 + 0 stores 8 in
        // mColorDetail.quantity. With no detail the text is formatted from null.
        if (mColorDetail != null) {
            var quantity = BigDecimal.ZERO
            currentShopcartSkus.forEach {
                quantity = quantity.add(it.quantity)
            }
            mColorDetail?.quantity = quantity
        }
        colorAttributeView.countView.text = BigDecimalUtil.bigDecimalToString(mColorDetail?.quantity, subTotalQuantityPrecision)
    }

    override fun updateColorAttribute() {
        // Hidden when there is nothing to describe; the view is never re-shown here, only by
        // updateWhenProductChanged.
        if (mColorDetail == null || currentShopcartSkus.isEmpty()) {
            colorAttributeView.visibility = View.GONE
            return
        }

        val skuPrice = currentShopcartSkus.first()
        var differentPrice = false

        for (sku in currentShopcartSkus) {
            if (skuPrice.price.compareTo(sku.price) != 0) {
                differentPrice = true
                break
            }
        }

        // The unit attribute joins the packing name with its formatted ratio. Example: a packing
        // named Box with ratio 12 shows "Box(x12)".
        val attribute = ShopCartFabricAttributeView.DefaultViewModel.Builder()
                .numberTitle("颜色")
                .numberText(mColorDetail?.name)
                .showMoreEnable(UiConfigHelper.shopcartStockEnable)
                .count(BigDecimalUtil.bigDecimalToString(mColorDetail?.quantity, subTotalQuantityPrecision))
                .viewType(2)
                .showMoreEnable(false)
                .attributes(
                        mutableListOf(
                                ShopCartAttribute.withAttributeAndTitle("单位",
                                        "${mColorDetail?.unitPacking?.name}(x${BigDecimalUtil.unitPackToStringByPrecision(mColorDetail?.unitPacking)})")
                        )
                )
                .build()
        colorAttributeView.setViewModel(attribute)
        colorAttributeView.countView.setBackgroundColor(android.graphics.Color.TRANSPARENT)
    }

    override fun updateWhenCurrentColorChanged() {
        // Reloads the detail for the color already held in mColorId.
        doSelectColor(mColorId)
    }

    private fun updateRecyclerView(skus: List<ShopcartSku>?) {
        // Clears and refills in place, keeping the list instance the adapter was given.
        currentShopcartSkus.clear()
        skus?.toMutableList()?.let {
            currentShopcartSkus.addAll(it)
        }
        mAdapter?.notifyDataSetChanged()
    }


    /*======================================成衣 多颜色 模块 ======================================= */

    private fun updateShopcartBannerWhenModeChanged() {
        shopcartBanner.setMultiMode(multiMode)
    }

    override fun updateBanner() {
        // In multi mode, one summary query covers all selected colors, and each summary is written
        // to the banner view with the same color id. In single mode, only the current view is
        // updated, and only when both quantity and storeQuantity are loaded.
        if (multiMode) {
            val selectViews = shopcartBanner.selectCountViews
            val count = AppServiceManager.getInventoryClothingShopcartService().getShopcartColorSummary(mPresenter.shopcartId, mPresenter.productId, getSelectColorIds())
            count.forEach { summary ->
                selectViews.forEach { view ->
                    if (summary.colorId != null && summary.colorId == view.shopColorCount.colorId) {
                        view.setCount(summary.quantity, summary.quantity)
                    }
                }
            }
        } else {
            if (mColorDetail != null && mColorDetail?.quantity != null && mColorDetail?.storeQuantity != null) {
                shopcartBanner.currentCountView.setCount(mColorDetail?.quantity, mColorDetail?.quantity)
            }
        }
    }

    internal fun getSelectColorIds(): List<Int> {
        // Deduplicates while keeping banner order. Example: views for colors 3, 5, 3 give [3, 5].
        // A null view list gives an empty list.
        val selectCountViews = shopcartBanner.selectCountViews
        val selectColorIds: MutableList<Int> = ArrayList()
        selectCountViews?.forEach {
            val id = it.shopColorCount.colorId
            if (!selectColorIds.contains(id)) selectColorIds.add(id)
        }
        return selectColorIds
    }


    private fun updateShopcartBanner(product: Product?, count: ClothingCountMessage, colorId: Int?) {
        // Clicking a banner item loads that color through doSelectColor, which also updates
        // mColorId.
        shopcartBanner.setData(getShopcartColorCounts(count.shopcartColors),
                5,
                mPresenter.productId,
                colorId,
                ShopColorBanner.RanksViewClickListener { countView ->
                    val data = countView.shopColorCount
                    doSelectColor(data.colorId)
                })
    }

    private fun getShopcartColorCounts(shopcartColors: List<ShopcartColor>?): List<List<ShopColorCount>>? {
        // Null for a null or empty list, not an empty page list.
        if (shopcartColors.isNullOrEmpty()) return null

        val result: MutableList<List<ShopColorCount>> = ArrayList()

        var current: MutableList<ShopColorCount>? = null
        shopcartColors!!.forEach { item ->
            if (current == null || current!!.size >= 10) {
                current = ArrayList()
                result.add(current!!)
            }
            if (current!!.size < 10) {
                // The color quantity fills both count fields of the entry.
                current!!.add(ShopColorCount(item.name, item.quantity, item.quantity, item.colorId then -1))
            }
        }
        return result
    }


    /**
     * 获取构建底部汇总视图的数据
     */
    @SuppressLint("CheckResult")
    private fun getCountMessage(
            throttleTime: Long = 0,
            onlyCount: Boolean = false,
            block: (product: Product?, count: ClothingCountMessage) -> Unit) {
        // Captured before the async call, so the block receives the product that was selected when
        // the request began.
        val product = mPresenter.selectedProduct
        disposables.add(Observable.create<Pair<Product?, ClothingCountMessage>> {
            // Every call stores its result in countMessage, including the count-only refreshes.
            val count = AppServiceManager.getInventoryClothingShopcartService().getShopcartProductCountMessage(mPresenter.shopcartId, mPresenter.productId, mPresenter.docType then 1, onlyCount)
            countMessage = count
            it.onNext(Pair(product, count))
            it.onComplete()
        }.compose(RxUtils.applySchedulers())
                .subscribe { pair ->
                    val product = pair.first
                    val count = pair.second
                    block(product, count)
                })
    }

    /**
     * Cancels any detail request still in flight, so a slow result for an earlier color can't
     * overwrite the color picked later. A null id does nothing. mColorId and mColorDetail are set
     * in the subscriber, before it rebuilds the list, attribute view and batch bar from them.
     */
    private fun doSelectColor(colorId: Int?, colorMessage: ClothingCountMessage? = null) {
        if (colorId == null) return
        // Disposed here, before a new request, as well as in onDetach.
        selectColorDisposable?.dispose()
        selectColorDisposable = Observable.create<Pair<Int, ShopcartClothColorDetail?>> {
            val detail = AppServiceManager.getInventoryClothingShopcartService().getShopcartColorDetail(mPresenter.shopcartId, mPresenter.productId, colorId)
            it.onNext(Pair(colorId, detail))
            it.onComplete()
        }.compose(RxUtils.applySchedulers()).subscribe {
            mColorId = it.first
            mColorDetail = it.second
            updateRecyclerView(it.second?.shopcartSkus)
            updateColorAttribute()
            updateBatchActionBar()
        }
    }

    private fun refreshFromNet() {
        val productId = mPresenter.productId
        if (productId == null) {
            endRefresh()
            return
        }

        val request = ProductOfIdParams(productId)
        if (PurchasePriceType.PurchaseHistory == PriceDiscountCondition().purchasePriceType) {
            request.supplierId = mPresenter.shopcartSetting.customerId
            request.historyEnable = true
        }

        updateProduct(request)
    }

    /**
     * Redraws the whole list, header included.
     */
    override fun notifyDataSetChanged() {
        mAdapter?.notifyDataSetChanged()
    }

    override fun notifyItemChanged(position: Int) {
        // Ignores the position and redraws the whole list.
        mAdapter?.notifyDataSetChanged()
    }

    override fun reload() {
        // Reruns the product load after 300 ms; view?. makes this do nothing once the view is
        // gone.
        view?.postDelayed({ updateWhenProductChanged() }, 300)
    }

    private fun initHintView() {
        // Shows the stock explanation as a full-width dialog anchored under the icon, which closes
        // itself after 3 seconds.
        ivExplanation.rxClick {
            val explainView = layoutInflater.inflate(R.layout.layout_shopcart_explain, null, false)
            val tvExplanation = explainView.findViewById<TextView>(R.id.tv_explanation)!!
            tvExplanation.text = Html.fromHtml(getString(R.string.shopcart_stock_explanation))
            val dialog = AppCompatDialog(mContext)
            dialog.setCanceledOnTouchOutside(true)
            dialog.setCancelable(true)
            dialog.setContentView(explainView)
            val window = dialog.window
            val attributes = window!!.attributes
            attributes.windowAnimations = R.style.dialogAlphaAnim
            val location = IntArray(2)
            ivExplanation.getLocationOnScreen(location)
            attributes.width = DensityUtil.getScreenW(mContext)
            attributes.gravity = Gravity.TOP or Gravity.LEFT
            // Show the explanation just below the icon
            attributes.x = location[0]
            // The icon's screen y includes the status bar, so its height is subtracted and 10 dp
            // added. Example: icon y 400 px, status bar 60 px, 10 dp = 30 px gives y = 370.
            attributes.y = location[1] - StatusBarUtils.getStatusBarHeight(mContext) + DensityUtil.dip2px(mContext, 10F)
            dialog.show()
            ivExplanation.postDelayed({ dialog.dismiss() }, 3000)
        }
    }

    private fun updateWhenHintModeChanged() {
        // The label and margins depend on the dimension. Example: TWO sets the label to "尺码" with
        // a 67 dp label margin and 6 dp hint margins; other dimensions use 70 dp and 3 dp. The
        // casts require those parent layout types.
        if (productDimension == ProductDimension.TWO){
            tvDimensionHint.text = "尺码"
            (tvDimensionHint.layoutParams as RelativeLayout.LayoutParams).leftMargin = DensityUtil.dip2px(mContext, 67F)
            (simpleHintLayout.layoutParams as LinearLayout.LayoutParams).leftMargin = DensityUtil.dip2px(mContext, 6F)
            (complexHintLayout.layoutParams as LinearLayout.LayoutParams).leftMargin = DensityUtil.dip2px(mContext, 6F)
        }else{
            tvDimensionHint.text = "颜色"
            (tvDimensionHint.layoutParams as RelativeLayout.LayoutParams).leftMargin = DensityUtil.dip2px(mContext, 70F)
            (simpleHintLayout.layoutParams as LinearLayout.LayoutParams).leftMargin = DensityUtil.dip2px(mContext, 3F)
            (complexHintLayout.layoutParams as LinearLayout.LayoutParams).leftMargin = DensityUtil.dip2px(mContext, 3F)
        }
        // Multi-stock mode shows the complex hint header in place of the simple one.
        if (multiStockMode) {
            simpleHintLayout.visibility = View.GONE
            complexHintLayout.visibility = View.VISIBLE
        } else {
            simpleHintLayout.visibility = View.VISIBLE
            complexHintLayout.visibility = View.GONE
        }
        // The adapter learns the mode before the redraw, so its rows match the header.
        mAdapter?.updateMultiStockEnable(multiStockMode)
        mAdapter?.notifyDataSetChanged()
    }

    private fun routeMoreAttribute() {
        // Shared by the "more" buttons and the batch number click.
        multiStockMode = !multiStockMode
        updateWhenHintModeChanged()
    }

    override fun onDetach() {
        super.onDetach()
        // The color request is not in disposables, so it is disposed here explicitly.
        selectColorDisposable?.dispose()
        selectColorDisposable = null
    }
}
