/*
 * Shows one product of a mini sale clothing cart and lets the user edit it. The screen has a top
 * attribute view for the whole product, a list header with a color banner and color-level price
 * and discount, and a list of SKU rows. After setup in onActivityCreated, updateWhenProductChanged
 * loads a count message through getCountMessage; for two-dimension products it then builds the
 * color banner and selects a color with doSelectColor, otherwise it fills the SKU list directly.
 * currentShopcartSkus is the list the adapter draws, so it is only changed in place, while
 * mColorId and mColorDetail hold the selected color. Change notifications arrive through
 * updateByAction and the other overridden callbacks, which refresh counts, banner and rows
 * according to the kind of change; the header views exist only after initRecyclerView has run.
 */
package com.solriro.duokexiao.module.shopcart.sale.product

import android.graphics.Color
import android.os.Bundle
import android.support.v4.content.ContextCompat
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
import com.solriro.zennelia.bean.PriceSyncParams
import com.solriro.zennelia.common.kotlinExtend.then
import com.solriro.zennelia.common.utils.DensityUtil
import com.solriro.zennelia.common.utils.SpanUtils
import com.solriro.zennelia.common.utils.StatusBarUtils
import com.solriro.zennelia.domain.bean.ShopColorCount
import com.solriro.zennelia.domain.model.part1.company.PrecisionAndStrategy
import com.solriro.zennelia.domain.model.part1.product.PriceDiscountCondition
import com.solriro.zennelia.domain.model.part1.product.Product
import com.solriro.zennelia.domain.model.part1.product.ProductDimension
import com.solriro.zennelia.domain.model.part1.product.SalePriceType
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
import com.solriro.zennelia.module.shopcart.clothing.choose.ClothingDiscountDialog
import com.solriro.zennelia.module.shopcart.clothing.choose.ClothingPacketDialog
import com.solriro.zennelia.module.shopcart.clothing.choose.ClothingPriceDialog
import com.solriro.zennelia.module.shopcart.mini.MiniShopcartActionManager
import com.solriro.zennelia.rxBus.RxUtils
import com.solriro.zennelia.ui.widget.base.ToolbarCompat
import com.solriro.zennelia.ui.widget.logic.shopcart.fabric.ShopCartFabricAttributeView
import com.solriro.zennelia.ui.widget.logic.shopcart.fabric.ShopColorBanner
import com.solriro.zennelia.ui.widget.logic.shopcart.fabric.ShopColorCountView
import com.solriro.zennelia.utils.BigDecimalUtil
import com.solriro.zennelia.utils.PrecisionAndStrategyHelper
import com.solriro.duokexiao.R
import com.solriro.duokexiao.module.shopcart.sale.preview.widget.ShopCartSummaryLayout
import com.solriro.duokexiao.module.shopcart.sale.product.adapter.SaleClothingSkuAdapter

import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import io.reactivex.subjects.PublishSubject

import java.math.BigDecimal
import java.util.Arrays
import java.util.concurrent.TimeUnit

/**
 * Builds on MiniBaseSaleClothingProductFragment and uses its inherited mPresenter, mContext,
 * disposables and updateProduct. The fragment renders whatever product and shopcart the presenter
 * currently points at.
 */
class MiniSaleClothingProductFragment : MiniBaseSaleClothingProductFragment() {
    companion object {
        /**
         * Stores the type under "From_Type", where onActivityCreated reads it back. A type of 0
         * finishes the hosting activity, so callers pass a nonzero value. Type 1 gives the
         * search-result toolbar; any other nonzero value gives the edit-product toolbar.
         */
        fun getInstance(type: Int): MiniSaleClothingProductFragment {
            val fragment = MiniSaleClothingProductFragment()
            val bundle = Bundle()
            bundle.putInt("From_Type", type)
            fragment.arguments = bundle
            return fragment
        }
    }

    /**
     * Bound by ButterKnife from the fragment layout, so these views are ready before
     * onActivityCreated uses them.
     */
    @BindView(R.id.toolBar)
    lateinit var toolBar: ToolbarCompat
    @BindView(R.id.summary)
    lateinit var summary: ShopCartSummaryLayout
    @BindView(R.id.parent_layout)
    lateinit var parentLayout: RelativeLayout
    @BindView(R.id.attribute_view)
    lateinit var attributeView: ShopCartFabricAttributeView
    @BindView(R.id.recyclerView)
    lateinit var recyclerView: RecyclerView

    /**
     * These header views are looked up in initRecyclerView from the inflated list header. Reading
     * any of them before that call throws, because they are lateinit.
     */
    lateinit var shopcartBanner: ShopColorBanner
    lateinit var llColorAttr: LinearLayout
    lateinit var discount: TextView
    lateinit var price: TextView
    lateinit var tvDimensionHint: TextView
    lateinit var simpleHintLayout: RelativeLayout
    lateinit var ivExplanation: ImageView
    lateinit var complexHintLayout: RelativeLayout

    /**
     * Created with a reference to currentShopcartSkus, so the rows reflect whatever that list
     * holds when the adapter is notified.
     */
    private var mAdapter: SaleClothingSkuAdapter? = null

    /**
     * Copied from the "From_Type" argument. It decides the toolbar title and what the left toolbar
     * button does.
     */
    var type: Int = 0

    /**
     * Chooses, in updateBanner, between refreshing every selected color from a shopcart summary
     * and refreshing only the current color's count view. It is reset to false on every product
     * change.
     */
    private var multiMode: Boolean = false
    /**
     * Toggled by the attribute view's more button. It picks the complex or the simple hint layout
     * and is passed to the adapter for its rows.
     */
    private var multiStockMode: Boolean = false
    /**
     * Created in initTotalPriceSubject; updateTotalPrice pushes into it, and a debounce collapses
     * bursts of requests.
     */
    private var updateTotalPriceSubject: PublishSubject<Any>? = null
    /**
     * Holds -1 until doSelectColor stores a real color id. Color-level dialogs use it as their
     * target id.
     */
    private var mColorId: Int = -1
    private var mColorDetail: ShopcartClothColorDetail? = null
    /**
     * Holds the id of the product whose banner was last built, or -1 before the first one. A
     * different id means a product switch, which discards mColorId and selects the first color
     * instead.
     */
    private var mProductId = -1L
    /**
     * TWO means the product has colors and sizes, so rows are shown per selected color. Any other
     * value shows the count message's SKUs directly.
     */
    private var productDimension: ProductDimension? = ProductDimension.NONE
    /**
     * Kept apart from the shared disposables so that each new color load can cancel the previous
     * one.
     */
    private var selectColorDisposable: Disposable? = null
    /**
     * Owned by this fragment and shared with the adapter. It is cleared and refilled rather than
     * replaced, so the adapter never holds a stale list.
     */
    private var currentShopcartSkus: MutableList<ShopcartSku> = mutableListOf()

    @JvmField
    var isFirstNotChangeProduct = true

    /**
     * Subtotal, per-row and total quantities each use their own precision setting.
     */
    private val subTotalQuantityPrecision: PrecisionAndStrategy by lazy(SubTotalQuantityPrecisionSupplier)

    private val quantityPrecision: PrecisionAndStrategy by lazy(QuantityPrecisionSupplier)

    /**
     * Used for the product-wide quantity shown in the attribute view's count.
     */
    private val totalQuantityPrecision: PrecisionAndStrategy by lazy(TotalQuantityPrecisionSupplier)

    override fun getLayoutId(): Int = R.layout.fragment_mini_shopcart_sale_product

    /**
     * Reads the type first; a type of 0 finishes the activity, but the remaining setup still runs
     * because there is no return. The subject is created before updateTotalPrice, and
     * initRecyclerView runs before updateWhenProductChanged, because the later steps touch the
     * header views it looks up.
     */
    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        type = arguments?.getInt("From_Type", 0) ?: 0
        if (type == 0) {
            activity?.finish()
        }
        initTotalPriceSubject()
        initToolBar()
        resetVisibility()
        initAttributeView()
        initRecyclerView()
        updateWhenProductChanged()
        updateTotalPrice()
        startRefresh()
    }


    /**
     * Debounce passes on only the last request after 150 ms of quiet. For example, three calls 50
     * ms apart produce a single TotalPriceConsumer call 150 ms after the third. In RxJava,
     * debounce without a scheduler emits on the computation scheduler, so the consumer does not
     * run on the main thread.
     */
    private fun initTotalPriceSubject() {
        updateTotalPriceSubject = PublishSubject.create()
        val subscribe = updateTotalPriceSubject!!
                .subscribeOn(Schedulers.io())
                .debounce(150, TimeUnit.MILLISECONDS)
                .subscribe(TotalPriceConsumer(this))
        // Registered in the shared container so that this subscription is disposed together with
        // the fragment's other subscriptions.
        disposables.add(subscribe)
    }

    /**
     * With type 1 the title reads "search results", the left button reads "continue adding" and
     * closes the activity. Otherwise the title reads "edit product", the left text is empty, and
     * the button returns to the cart preview through MiniShopcartActionManager.
     */
    private fun initToolBar() {
        toolBar.setToolbarStyle(1007)
        toolBar.setTitle(if (type == 1) "搜索结果" else "修改商品")
        toolBar.setLeftText(if (type == 1) "继续添加" else "")
        toolBar.setOnLeftClickListener {
            if (type == 1) {
                activity?.finish()
            } else {
                MiniShopcartActionManager.productBackPreview()
            }
        }
    }

    /**
     * Inflates the list header with no parent and binds the header fields from it. It then
     * attaches the header and adapter, and only afterwards wires the color-level listeners and
     * hint views, which need those fields. Finally it applies the current hint mode.
     */
    private fun initRecyclerView() {
        val layoutManager = LinearLayoutManager(mContext).apply {
            this.isItemPrefetchEnabled = true
        }
        recyclerView.layoutManager = layoutManager
        mAdapter = SaleClothingSkuAdapter(this, mPresenter, currentShopcartSkus)
        val header: View = layoutInflater.inflate(R.layout.layout_mini_shopcart_clothing_product_header, null, false)
        shopcartBanner = header.findViewById(R.id.shopcartBanner)
        llColorAttr = header.findViewById(R.id.ll_color_attr)
        discount = header.findViewById(R.id.discount)
        price = header.findViewById(R.id.price)
        tvDimensionHint = header.findViewById(R.id.tv_dimension_hint)
        simpleHintLayout = header.findViewById(R.id.simple_hint_layout)
        ivExplanation = header.findViewById(R.id.stock_explain)
        complexHintLayout = header.findViewById(R.id.complex_hint_layout)
        mAdapter?.addHeader(header)
        recyclerView.adapter = mAdapter
        initColorAttributeView()
        initHintView()
        updateWhenHintModeChanged()
    }



    /**
     * Hides both the attribute view and the SKU list while the presenter has no selected product,
     * and shows them otherwise.
     */
    private fun resetVisibility() {
        val isEmpty = mPresenter.selectedProduct == null
        val visibility = if (isEmpty) View.GONE else View.VISIBLE
        attributeView.visibility = visibility
        recyclerView.visibility = visibility
    }


    /**
     * These listeners edit the whole product, passing ModifyLevelProduct and the presenter's
     * product id, which must be non-null because of the !!.
     */
    private fun initAttributeView() {
        attributeView.setOnPriceClickListener(View.OnClickListener {
            // On an empty list, any never runs its lambda, so first() is not reached and
            // shopcartSku becomes null. compareTo ignores scale, so prices of 10.0 and 10.00 count
            // as the same, and that shared SKU is handed to the dialog.
            val isNotAllSame = currentShopcartSkus.any { currentShopcartSkus.first().price.compareTo(it.price) != 0 }
            val shopcartSku = if (isNotAllSame) null else currentShopcartSkus.firstOrNull()
            ClothingPriceDialog(mContext, ModifyLevel.ModifyLevelProduct, mPresenter.productId!!, mPresenter, shopcartSku)
        })

        attributeView.setOnUnitClickListener(View.OnClickListener {
            ClothingPacketDialog(mContext, ModifyLevel.ModifyLevelProduct, null, mPresenter.productId!!, mPresenter).show()
        })

        attributeView.setOnDiscountClickListener(View.OnClickListener {
            // The discount title is empty when the SKUs' discounts differ or when there are no
            // SKUs. Otherwise it is built from the first SKU's sale value.
            val isNotAllSame = currentShopcartSkus.any { currentShopcartSkus.first().sale.compareTo(it.sale) != 0 }
            val discountTitle = if (isNotAllSame) "" else currentShopcartSkus.firstOrNull()?.let { ShopcartUtils.getDiscountString(it.sale, "") } ?: ""
            ClothingDiscountDialog(mContext, ModifyLevel.ModifyLevelProduct, mPresenter.productId!!, mPresenter, null, discountTitle).show()
        })

        // Flips between the simple and complex stock hint and reapplies the header layout and the
        // adapter's mode.
        attributeView.setOnMoreClickListener(View.OnClickListener {
            multiStockMode = !multiStockMode
            updateWhenHintModeChanged()
        })
    }


    /**
     * These are the color-level twins of the attribute listeners. They pass ModifyLevelColor and
     * mColorId as a Long, so they apply to the currently selected color.
     */
    private fun initColorAttributeView() {
        price.setOnClickListener {
            val isNotAllSame = currentShopcartSkus.any { currentShopcartSkus.first().price.compareTo(it.price) != 0 }
            val shopcartSku = if (isNotAllSame) null else currentShopcartSkus.firstOrNull()
            ClothingPriceDialog(mContext, ModifyLevel.ModifyLevelColor, mColorId.toLong(), mPresenter, shopcartSku)
        }

        discount.setOnClickListener {
            val isNotAllSame = currentShopcartSkus.any { currentShopcartSkus.first().sale.compareTo(it.sale) != 0 }
            val discountTitle = if (isNotAllSame) "" else currentShopcartSkus.firstOrNull()?.let { ShopcartUtils.getDiscountString(it.sale, "") } ?: ""
            ClothingDiscountDialog(mContext, ModifyLevel.ModifyLevelColor, mColorId.toLong(), mPresenter, null, discountTitle).show()
        }
    }

    /**
     * 更新商品信息
     * 这里作为一个回调，来响应数据的变化
     */
    override fun updateWhenProductChanged() {
        // Hides the views first, and stops when no product is selected. The count message is
        // loaded without blocking, and the whole layout is rebuilt in the callback.
        resetVisibility()
        mPresenter.selectedProduct ?: return
        getCountMessage { product, countMessage ->
            val colors: List<ShopcartColor>? = countMessage.shopcartColors as? MutableList
            parentLayout.visibility = if (product == null) View.GONE else View.VISIBLE
            productDimension = countMessage.dimension
            mAdapter?.updateProductDimension(countMessage.dimension)
            if (countMessage.dimension == ProductDimension.TWO) {
                if (colors != null && colors.isNotEmpty()) {
                    shopcartBanner.visibility = View.VISIBLE
                    llColorAttr.visibility = View.VISIBLE
                    updateWhenSelectModeChanged()
                    var needNotToSave = false
                    // The same product as last time keeps the banner enabled and keeps mColorId. A
                    // new product records its id, which must be non-null here, and disables the
                    // banner when it has more than 10 colors; for example, 12 colors disable it
                    // and 10 keep it enabled.
                    if (mProductId != -1L && mProductId == product?.id) {
                        shopcartBanner.isEnabled = true
                    } else {
                        needNotToSave = true
                        mProductId = product?.id!!
                        if (colors.size > 10) {
                            shopcartBanner.isEnabled = false
                        } else {
                            shopcartBanner.isEnabled = true
                        }
                    }
                    // Reuses the previous color only when one was selected and the product did not
                    // change; otherwise it takes the first color's id, which may be null, in which
                    // case doSelectColor does nothing.
                    val colorId: Int?
                    if (mColorId != -1 && !needNotToSave) {
                        colorId = mColorId
                    } else {
                        colorId = countMessage.shopcartColors?.firstOrNull()?.colorId
                    }
                    updateShopcartBanner(product, countMessage, colorId)
                    doSelectColor(colorId)
                }
            } else {
                shopcartBanner.visibility = View.GONE
                llColorAttr.visibility = View.GONE
                updateRecyclerView(countMessage.shopcartSkus)
            }
            // Every product change returns to single-color mode and the simple stock hint before
            // the header and attribute view are redrawn.
            multiMode = false
            multiStockMode = false
            attributeView.setMoreImageByStatus(multiStockMode)
            updateWhenHintModeChanged()
            updateProductAttribute(product, countMessage)
        }
    }

    /**
     * Clears the selected color detail and empties the shared SKU list in place. The adapter is
     * not notified here.
     */
    override fun updateWhenLoadProductFailed() {
        shopcartBanner.visibility = View.GONE
        recyclerView.visibility = View.GONE
        mColorDetail = null
        currentShopcartSkus.clear()
    }

    /**
     * 更新数据变化
     */
    override fun updateByAction(batchAction: Boolean, targetType: ModifyTargetType) {
        // Chooses which parts to refresh from the kind of change. Quantity changes recompute
        // totals, tag changes reload colors, price, discount and unit changes refresh the header,
        // and remark changes only redraw rows.
        when (targetType) {
            ModifyTargetType.ModifyTypeSetNumber,
            ModifyTargetType.ModifyTypeIncreaseNumber,
            ModifyTargetType.ModifyTypeDecreaseNumber -> {
                //修改尺码或者是颜色
                updateProductCountNumber()
                // For products with colors, the color subtotal is recomputed before updateBanner,
                // because updateBanner reads mColorDetail's quantity when it sets the current
                // color's count.
                if (productDimension == ProductDimension.TWO) {
                    updateColorCountNumber()
                    updateBatchActionBar()
                    updateBanner()
                }
                notifyDataSetChanged()
            }
            // With colors, only the selected color's SKUs are reloaded. Without colors, the whole
            // product view is rebuilt.
            ModifyTargetType.ModifyTypeTag -> {
                //修改了颜色
                if (productDimension == ProductDimension.TWO) {
                    doSelectColor(mColorId)
                } else {
                    updateWhenProductChanged()
                }
            }
            ModifyTargetType.ModifyTypePrice,
            ModifyTargetType.ModifyTypeSale,
            ModifyTargetType.ModifyTypeUnit -> {
                if (productDimension == ProductDimension.TWO) {
                    updateColorAttribute()
                    notifyDataSetChanged()
                } else {
                    notifyDataSetChanged()
                }
            }
            ModifyTargetType.ModifyTypeRemark -> {
                notifyDataSetChanged()
            }
            else -> {
            }
        }
    }


    /**
     * 刷新尺码模式的数量等
     */
    override fun updateProductCountNumber() {
        // Takes the onlyCount path, so the count message is fetched synchronously on the calling
        // thread. The product total is then shown with the total-quantity precision.
        getCountMessage(onlyCount = true) { _, countMessage ->
            val countView = attributeView.countView
            countView.setText(BigDecimalUtil.bigDecimalToString(countMessage.totalQuantity, totalQuantityPrecision))
        }
    }

    /**
     * The first SKU's price and discount represent the product in the summary. Without a product,
     * the image URL and name fall back to empty strings. "More" is offered only for products
     * without the color dimension, and only when shopcart stock display is enabled.
     */
    private fun updateProductAttribute(product: Product?, countMessage: ClothingCountMessage) {
        val productImage = product?.let { ShopcartUtils.getProductImage(it) } ?: ""
        val productName = product?.itemRef ?: ""
        val stockWarning = product?.isStockWarning ?: false
        val str = "单价：" + BigDecimalUtil.bigDecimalToString(countMessage.shopcartSkus?.get(0)?.price, PrecisionAndStrategyHelper.getPricePrecision())
        val priceString = SpanUtils.setForeground(str, "单价：", ContextCompat.getColor(mContext, R.color.black), ContextCompat.getColor(mContext,R.color.black99))
        val discount ="折扣：" + ShopcartUtils.getDiscountTitle(countMessage.shopcartSkus?.get(0)?.sale, "无")
        val discountString = SpanUtils.setForeground(discount, "折扣：", ContextCompat.getColor(mContext, R.color.black), ContextCompat.getColor(mContext,R.color.black99))
        val attributeViewModel = ShopCartFabricAttributeView.DefaultViewModel.Builder()
                .imageEnable(true)
                .imgUrl(productImage)
                .numberText(productName)
                .stockWarningEnable(stockWarning)
                .showMoreEnable(countMessage.dimension != ProductDimension.TWO && UiConfigHelper.shopcartStockEnable)
                .placeHolder(R.mipmap.zennelia_default)
                .count(BigDecimalUtil.bigDecimalToString(countMessage.totalQuantity, totalQuantityPrecision))
                .viewType(1)
                .attributes(Arrays.asList(
                        ShopCartAttribute.withTitle("修改单位"),
                        ShopCartAttribute.withTitle(discountString.toString()),
                        ShopCartAttribute.withTitle(priceString.toString())))
                .build()

        // After the view model is applied, the spans are set directly on the discount and price
        // views so that their label colors are kept. The unit view is hidden and the count
        // background is cleared.
        attributeView.setViewModel(attributeViewModel)
        attributeView.discountView.text = discountString
        attributeView.priceView.text = priceString
        attributeView.unitView.visibility = View.GONE
        attributeView.countView.setBackgroundColor(Color.TRANSPARENT)
    }


    /**
     * 重新计算颜色下的所有SKU的数量之和
     *
     */
    override fun updateColorCountNumber() {
        // Sums the quantities in currentShopcartSkus into the selected color's quantity; for
        // example, 2 and 3.5 give 5.5, and an empty list gives zero. Nothing happens when no color
        // detail is loaded.
        mColorDetail?.run {
            var totalQuantity = BigDecimal.ZERO
            currentShopcartSkus.forEach {
                totalQuantity = totalQuantity.add(it.quantity)
            }
            quantity = totalQuantity
        }
    }

    /**
     * Works only when a color detail is loaded and it has SKUs. When the SKUs disagree, a "-" is
     * shown instead of a value; for example, discounts of 0.8, 0.8 and 0.9 make
     * isDifferentDiscount true, so "-" is shown.
     */
    override fun updateColorAttribute() {
        mColorDetail?.run {
            if (currentShopcartSkus.isNotEmpty()) {
                val onlyOne = currentShopcartSkus.first()
                //颜色的商品的折扣与单价是否都是相同的
                val isDifferentDiscount = currentShopcartSkus
                        .any { onlyOne.sale.compareTo(it.sale) != 0 }

                val isDifferentPrice = currentShopcartSkus
                        .any { onlyOne.price.compareTo(it.price) != 0 }

                val attributeViewModel = ShopCartFabricAttributeView.DefaultViewModel.Builder()
                        .numberText(name)
                        .showMoreEnable(UiConfigHelper.shopcartStockEnable)
                        .count(BigDecimalUtil.bigDecimalToString(quantity, subTotalQuantityPrecision))
                        .viewType(2)
                        .attributes(mutableListOf(ShopCartAttribute.withAttributeAndTitle("单位", "${unitPacking?.name}(x${BigDecimalUtil.unitPackToStringByPrecision(unitPacking)})"),
                                ShopCartAttribute.withAttributeAndTitle("折扣", if (isDifferentDiscount) "-" else ShopcartUtils.getDiscountTitle(onlyOne.sale, "无")),
                                ShopCartAttribute.withAttributeAndTitle("单价", if (isDifferentPrice) "-" else BigDecimalUtil.bigDecimalToString(onlyOne.price, PrecisionAndStrategy.PRECISION_PRICE))))
                        .build()

                val discountStr = "折扣：" + ShopcartUtils.getDiscountTitle(onlyOne.sale, "无")
                val priceStr = "单价：" + BigDecimalUtil.bigDecimalToString(onlyOne.price, PrecisionAndStrategy.PRECISION_PRICE)

                discount.text = if (isDifferentDiscount) "-" else SpanUtils.setForeground(discountStr, "折扣：", ContextCompat.getColor(mContext, R.color.black33), ContextCompat.getColor(mContext,R.color.black99))
                // Qualified with this@ so that it reaches the fragment's price TextView from
                // inside the run block, whose receiver is the color detail.
                this@MiniSaleClothingProductFragment.price.text = if (isDifferentPrice) "-" else SpanUtils.setForeground(priceStr, "单价：", ContextCompat.getColor(mContext, R.color.black33), ContextCompat.getColor(mContext,R.color.black99))
            }
        }
    }

    /**
     * Reloads the SKUs of the color already selected, using the stored mColorId.
     */
    override fun updateWhenCurrentColorChanged() {
        doSelectColor(mColorId)
    }

    private fun updateWhenSelectModeChanged() {
    }

    /**
     * Replaces the contents of the shared list in place and redraws the rows. A null argument
     * leaves the list empty.
     */
    fun updateRecyclerView(shopcartSkus: List<ShopcartSku>?) {
        currentShopcartSkus.clear()
        shopcartSkus?.toMutableList()?.run { currentShopcartSkus.addAll(this) }
        mAdapter?.notifyDataSetChanged()
    }

    private fun updateShopcartBannerWhenModeChanged() {
        shopcartBanner.setMultiMode(multiMode)
    }

    /**
     * In multi mode, one summary call covers all selected colors, and each summary is matched by
     * colorId to its count views. Otherwise only the current count view is set, and only when both
     * the quantity and the store quantity of the color detail are present.
     */
    override fun updateBanner() {
        if (multiMode) {
            val selectCountViews = shopcartBanner.selectCountViews
            val shopcartColorSummary = AppServiceManager.getSaleClothingShopcartService()
                    .getShopcartColorSummary(mPresenter.shopcartId, mPresenter.productId, getSelectColorIds())
            shopcartColorSummary.forEach { summary ->
                selectCountViews.forEach { selectCountView ->
                    if (summary.colorId == selectCountView.shopColorCount.colorId) {
                        selectCountView.setCount(summary.quantity, summary.storeQuantity)
                    }
                }
            }
        } else {
            mColorDetail?.run {
                if (quantity != null && storeQuantity != null) {
                    val currentCountView = shopcartBanner.currentCountView
                    currentCountView.setCount(quantity, storeQuantity)
                }
            }
        }
    }

    /**
     * Collects the color ids of the banner's selected views without duplicates, keeping the
     * first-seen order. A null collection gives an empty list.
     */
    private fun getSelectColorIds(): List<Int> {
        val selectCountViews: Collection<ShopColorCountView>? = shopcartBanner.selectCountViews
        val colorIdList: MutableList<Int> = ArrayList()
        selectCountViews?.forEach {
            val shopColorCount = it.shopColorCount
            val colorId = shopColorCount.colorId
            if (!colorIdList.contains(colorId)) {
                colorIdList.add(colorId)
            }
        }
        return colorIdList
    }

    private fun updateShopcartBanner(product: Product?, countMessage: ClothingCountMessage, targetColor: Int?) {
        // Tapping a color in the banner loads that color through doSelectColor, which cancels any
        // color load still pending.
        shopcartBanner.setData(getShopcartColorCounts(countMessage.shopcartColors), 5, mPresenter.productId, targetColor, ShopColorBanner.RanksViewClickListener { rankViewTag ->
            val colorCount = rankViewTag.shopColorCount
            doSelectColor(colorCount.colorId)
        })
    }

    /**
     * Splits the colors into pages of at most 10 entries; for example, 23 colors become pages of
     * 10, 10 and 3. A new page starts when the current one is full. A null or empty input returns
     * null.
     */
    private fun getShopcartColorCounts(shopcartColors: List<ShopcartColor>?): List<List<ShopColorCount>>? {
        if (shopcartColors == null || shopcartColors.isEmpty()) {
            return null
        }
        val countLists: MutableList<List<ShopColorCount>> = ArrayList()
        var countList: MutableList<ShopColorCount>? = null
        shopcartColors.forEach {
            if (countList == null || countList!!.size >= 10) {
                countList = ArrayList()
                countLists.add(countList!!)
            }
            if (countList!!.size < 10) {
                countList!!.add(ShopColorCount(it.name, it.quantity, it.storeQuantity, then(it.colorId, -1)))
            }
        }
        return countLists
    }

    /**
     * 获取数据，应用最新的数据状态
     */
    private fun getCountMessage(throttleTime: Long = 0, onlyCount: Boolean = false, block: (product: Product?, countMessage: ClothingCountMessage) -> Unit) {
        // The product is read once, before loading, and the same value is passed to the block
        // together with the count message. throttleTime is accepted here but not read.
        val product = mPresenter.selectedProduct
        if (onlyCount) {
            // Fetched synchronously; the block is then posted to the UI thread. When the fragment
            // has no activity, the block never runs.
            val countMessage = AppServiceManager.getSaleClothingShopcartService().getShopcartProductCountMessage(mPresenter.shopcartId, mPresenter.productId, then(mPresenter.docType, 1), true)
            activity?.runOnUiThread(CountMessageRunnable(block, product, countMessage))
        } else {
            // The full count message is loaded inside the observable, then delivered through
            // CountMessageConsumer. The subscription is kept in the shared disposables.
            val subscribe = Observable.create<Pair<Product?, ClothingCountMessage>> {
                val countMessage = AppServiceManager.getSaleClothingShopcartService()
                        .getShopcartProductCountMessage(mPresenter.shopcartId, mPresenter.productId, then(mPresenter.docType, 1), false)
                it.onNext(Pair(product, countMessage))
                it.onComplete()
            }
                    .compose(RxUtils.applySchedulers())
                    .subscribe(CountMessageConsumer(this, block))
            disposables.add(subscribe)
        }
    }

    /**
     * 选则颜色，获得ColorItem的信息，加载Sku
     */
    private fun doSelectColor(colorId: Int?) {
        // A null color id does nothing. Any earlier color load is disposed first, so a slower
        // previous result cannot overwrite the new selection.
        if (colorId != null) {
            selectColorDisposable?.dispose()
            selectColorDisposable = Observable
                    .create<Pair<Int?, ShopcartClothColorDetail?>> {
                        val colorDetail = AppServiceManager.getSaleClothingShopcartService()
                                .getShopcartColorDetail(mPresenter.shopcartId, mPresenter.productId, colorId)
                        // mColorId and mColorDetail are stored before emitting, so they already
                        // describe the new color when SelectColorConsumer receives the pair. Both
                        // scheduling steps use the main thread, so the service call runs there
                        // too.
                        mColorId = colorId
                        mColorDetail = colorDetail
                        it.onNext(Pair(mColorId, mColorDetail))
                        it.onComplete()
                    }
                    .subscribeOn(AndroidSchedulers.mainThread())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(SelectColorConsumer(this))
        }
    }

    /**
     * Without a product id, it ends the refresh and returns. When a new PriceDiscountCondition
     * reports SaleHistory pricing, the request also carries the shopcart's customer id and asks
     * for history prices.
     */
    private fun refreshFromNet() {
        val productId = mPresenter.productId ?: run {
            endRefresh()
            return
        }
        val params = ProductOfIdParams(productId)
        val condition = PriceDiscountCondition()
        if (condition.salePriceType == SalePriceType.SaleHistory) {
            params.customerId = mPresenter.shopcartSetting.customerId
            params.historyEnable = true
        }
        updateProduct(params)
    }

    override fun notifyDataSetChanged() {
        mAdapter?.notifyDataSetChanged()
    }

    /**
     * Redraws every row, whatever position is given.
     */
    override fun notifyItemChanged(position: Int) {
        mAdapter?.notifyDataSetChanged()
    }

    /**
     * Rebuilds the product view after 300 ms. When the fragment has no view, nothing is scheduled.
     */
    override fun reload() {
        view?.postDelayed({ updateWhenProductChanged() }, 300)
    }

    override fun startRefresh() {
        refreshFromNet()
    }

    override fun endRefresh() {
    }


    /**
     * Only queues a request on the debounced subject. Before initTotalPriceSubject has run, the
     * subject is null and the call is dropped.
     */
    override fun updateTotalPrice() {
        updateTotalPriceSubject?.onNext(Any())
    }

    override fun showChangeRecordPriceDialog(hashMap: HashMap<String, String>) {
        TODO("not implemented")
    }


    /**
     * Returns silently unless both the card id and the request's SKU ids are present. The
     * callback's disposable is added to the shared disposables after subscribing.
     */
    override fun priceSync(params: PriceSyncParams) {
        if (params.cardId == null || params.request.sku_ids == null) {
            return
        }
        val priceSyncCallback = PriceSyncCallback(this, params, this)
        AppServiceManager.getProductService().priceHistory(params.request)
                .compose(RxUtils.applySchedulers())
                .subscribe(priceSyncCallback)
        disposables.add(priceSyncCallback.disposable)
    }

    override fun switchNewCustomerPrice() {
        TODO("not implemented")
    }

    override fun updateProductMsg() {
        TODO("not implemented")
    }

    /**
     * 初始化点击事件
     */
    private fun initHintView() {
        ivExplanation.rxClick {
            val contentView = layoutInflater.inflate(R.layout.layout_shopcart_explain, null, false)
            val tvExplain = contentView.findViewById<TextView>(R.id.tv_explanation)
            tvExplain.text = Html.fromHtml(getString(R.string.shopcart_stock_explanation))
            val popView = AppCompatDialog(mContext)
            popView.setCanceledOnTouchOutside(true)
            popView.setCancelable(true)
            popView.setContentView(contentView)
            val window = popView.window
            val lp = window!!.attributes
            lp.windowAnimations = R.style.dialogAlphaAnim
            val locations = IntArray(2)
            ivExplanation.getLocationOnScreen(locations)
            lp.width = DensityUtil.getScreenW(mContext)
            lp.gravity = Gravity.LEFT or Gravity.TOP
            lp.x = locations[0]
            lp.y = locations[1] - StatusBarUtils.getStatusBarHeight(mContext) + DensityUtil.dip2px(mContext, 10f)
            popView.show()
            ivExplanation.postDelayed(HintDismissRunnable(popView), 3000)
        }
    }

    /**
     * Products with colors label the column "size", with a 67 dp margin and 6 dp margins for the
     * hint layouts. Other products label it "color", with 70 dp and 3 dp. The stock mode then
     * picks the hint layout, and the adapter is told and redrawn.
     */
    private fun updateWhenHintModeChanged() {
        if (productDimension == ProductDimension.TWO) {
            tvDimensionHint.text = "尺码"
            (tvDimensionHint.layoutParams as RelativeLayout.LayoutParams).leftMargin = DensityUtil.dip2px(mContext, 67F)
            (simpleHintLayout.layoutParams as LinearLayout.LayoutParams).leftMargin = DensityUtil.dip2px(mContext, 6F)
            (complexHintLayout.layoutParams as LinearLayout.LayoutParams).leftMargin = DensityUtil.dip2px(mContext, 6F)
        } else {
            tvDimensionHint.text = "颜色"
            (tvDimensionHint.layoutParams as RelativeLayout.LayoutParams).leftMargin = DensityUtil.dip2px(mContext, 70F)
            (simpleHintLayout.layoutParams as LinearLayout.LayoutParams).leftMargin = DensityUtil.dip2px(mContext, 3F)
            (complexHintLayout.layoutParams as LinearLayout.LayoutParams).leftMargin = DensityUtil.dip2px(mContext, 3F)
        }
        if (multiStockMode) {
            simpleHintLayout.visibility = View.GONE
            complexHintLayout.visibility = View.VISIBLE
        } else {
            simpleHintLayout.visibility = View.VISIBLE
            complexHintLayout.visibility = View.GONE
        }
        mAdapter?.updateMultiStockEnable(multiStockMode)
        mAdapter?.notifyDataSetChanged()
    }

    /**
     * Disposes the color load here, because selectColorDisposable is not in the shared disposables
     * container.
     */
    override fun onDetach() {
        super.onDetach()
        selectColorDisposable?.dispose()
        selectColorDisposable = null
    }

    override fun updateBatchActionBar() {

    }
}
