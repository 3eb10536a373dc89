/*
 * Shows one selected product of a sale clothing shopcart: a product attribute view at the top, and
 * below it a list of sku rows whose header holds a color banner, a color attribute view, a batch
 * plus/minus bar and stock hint rows. When the presenter reports a product change,
 * updateWhenProductChanged loads a ClothingCountMessage off the UI thread. For two-dimension
 * products it then builds the banner pages and calls doSelectColor, which loads the chosen color's
 * detail and refills the rows, the color attribute view and the batch bar in that order. Other
 * products get their skus listed directly. Edits go through the presenter and come back through
 * updateByAction, which either reloads everything or only refreshes counts. The fields shared
 * across these steps are currentShopcartSkus, mColorId, mColorDetail, productDimension, multiMode
 * and multiStockMode.
 */
package com.solriro.zennelia.module.shopcart.viewfactory.sale.clothing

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
import android.widget.Toast

import butterknife.BindView

import com.solriro.zennelia.AppServiceManager
import com.solriro.zennelia.R
import com.solriro.zennelia.common.kotlinExtend.then
import com.solriro.zennelia.common.utils.DensityUtil
import com.solriro.zennelia.common.utils.L
import com.solriro.zennelia.common.utils.StatusBarUtils
import com.solriro.zennelia.domain.bean.ShopCartColorMessage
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
import com.solriro.zennelia.domain.model.part2.sales.ItemMark
import com.solriro.zennelia.domain.request.product.ProductOfIdParams
import com.solriro.zennelia.domain.service.shopcart.ModifyLevel
import com.solriro.zennelia.domain.service.shopcart.ModifyTargetType
import com.solriro.zennelia.domainImpl.service.GlobalHelper
import com.solriro.zennelia.domainImpl.service.UiConfigHelper
import com.solriro.zennelia.helper.rxClick
import com.solriro.zennelia.module.shopcart.base.ShopcartUtils
import com.solriro.zennelia.module.shopcart.clothing.ClothingBaseShopcartActivity
import com.solriro.zennelia.module.shopcart.clothing.ClothingBaseShopcartProductFragment
import com.solriro.zennelia.module.shopcart.clothing.SaleClothingSkuAdapter
import com.solriro.zennelia.module.shopcart.clothing.choose.ClothingAttributeDialog
import com.solriro.zennelia.module.shopcart.clothing.choose.ClothingDiscountDialog
import com.solriro.zennelia.module.shopcart.clothing.choose.ClothingPacketDialog
import com.solriro.zennelia.module.shopcart.clothing.choose.ClothingPriceDialog
import com.solriro.zennelia.module.shopcart.clothing.presenter.SaleShopcartPresenter
import com.solriro.zennelia.module.shopcart.viewfactory.sale.history.SaleHistoryDialogFragment
import com.solriro.zennelia.module.shopcart.viewfactory.sale.history.SkuSaleHistoryActivity
import com.solriro.zennelia.rxBus.RxUtils
import com.solriro.zennelia.ui.widget.base.AlphaStateImageView
import com.solriro.zennelia.ui.widget.base.StateButton
import com.solriro.zennelia.ui.widget.logic.shopcart.fabric.ShopCartFabricAttributeView
import com.solriro.zennelia.ui.widget.logic.shopcart.fabric.ShopColorBanner
import com.solriro.zennelia.ui.widget.logic.shopcart.fabric.ShopColorCountView
import com.solriro.zennelia.utils.BigDecimalUtil
import com.solriro.zennelia.utils.PrecisionAndStrategyHelper

import io.reactivex.Observable
import io.reactivex.disposables.Disposable

import java.math.BigDecimal

/**
 * Extends ClothingBaseShopcartProductFragment and fills in its update hooks. The mContext,
 * mPresenter and disposables used throughout come from that base.
 */
class SaleShopcartProductFragment : ClothingBaseShopcartProductFragment() {

    /**
     * Built in initRecyclerView from this fragment, the presenter cast to SaleShopcartPresenter,
     * and currentShopcartSkus. It is null until onViewCreated reaches that point, hence the ?.
     * calls throughout.
     */
    internal var mAdapter: SaleClothingSkuAdapter? = null
    @BindView(com.solriro.duokexiao.R.id.recyclerView)
    lateinit var recyclerView: RecyclerView
    /**
     * Id of the color whose sizes are listed; -1 means none is chosen yet, and
     * updateWhenProductChanged then falls back to the first color. It is assigned only inside
     * doSelectColor, just before that color's rows are shown.
     */
    internal var mColorId = -1
    /**
     * Detail of the selected color, loaded by doSelectColor. The unit row, color name, batch bar
     * size count and banner count all read it, and a failed product load sets it back to null.
     */
    private var mColorDetail: ShopcartClothColorDetail? = null
    /**
     * Rows shown by the adapter. This same instance was passed to the adapter's constructor, so
     * updateRecyclerView clears and refills it instead of assigning a new list.
     */
    internal var currentShopcartSkus: MutableList<ShopcartSku> = mutableListOf()
    /**
     * Id of the product whose color was last picked automatically. Comparing it with the loaded
     * product tells a newly chosen product (jump to the first color) from a reload of the same one
     * (keep mColorId).
     */
    private var mProductId: Long = -1
    /**
     * Taken from each full count message. Whether it is NONE, ONE or TWO decides which header
     * parts show, which sale history screen opens and how the hint row is laid out.
     */
    private var productDimension: ProductDimension = ProductDimension.NONE

    @BindView(R.id.btn_select_color_mode)
    lateinit var btnSelectMode: StateButton
    @BindView(R.id.attribute_view)
    lateinit var attributeView: ShopCartFabricAttributeView
    @BindView(R.id.parent_layout)
    lateinit var parentLayout: LinearLayout
    /**
     * True while the banner lets several colors be picked; plus and minus then act on every
     * selected color through batchUpdateItem. It is reset to false on each product load.
     */
    internal var multiMode = false
        get() = field

    /**
     * These header views are found in initRecyclerView, so they can be touched only after
     * onViewCreated has run it.
     */
    lateinit var shopcartBanner: ShopColorBanner
    lateinit var colorAttributeView: ShopCartFabricAttributeView
    lateinit var batchActionBar: RelativeLayout
    lateinit var batchNumber: TextView
    lateinit var batchMessage: TextView
    lateinit var batchPlus: AlphaStateImageView
    lateinit var batchMinus: AlphaStateImageView


    /**
     * Precision for the selected color's subtotal on the color attribute view. All three
     * precisions are fetched on first use and kept for the fragment's life.
     */
    private val subTotalQuantityPrecision: PrecisionAndStrategy by lazy {
        PrecisionAndStrategyHelper.getQuantitySubTotalPrecision()
    }

    /**
     * Precision for a single quantity, used for the batch bar's number.
     */
    internal val quantityPrecision: PrecisionAndStrategy by lazy {
        PrecisionAndStrategyHelper.getQuantityPrecision()
    }

    /**
     * Precision for the whole product's total on the product attribute view.
     */
    private val totalQuantityPrecision: PrecisionAndStrategy by lazy {
        PrecisionAndStrategyHelper.getQuantityTotalPrecision()
    }


    /**
     * Toggled by the "more" button of either attribute view. It switches the hint row between its
     * simple and complex layouts and tells the adapter whether to show per-row stock. It is
     * cleared on each product load.
     */
    private var multiStockMode = false

    /**
     * Name and id of each color, or of the single attribute for one-dimension products.
     * generateColorIdList rebuilds it on every full count load, and it is handed to the sale
     * history dialog.
     */
    private val shopCartMessageList: ArrayList<ShopCartColorMessage> = ArrayList()


    override fun getLayoutId(): Int {
        return R.layout.fragment_shopcart_product_clothing_sale
    }

    /**
     * The order matters: resetVisibility and initAttributeView use the bound views, and
     * initRecyclerView must run before anything reads the header views or mAdapter.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        resetVisibility()
        initAttributeView()
        initRecyclerView()
    }

    private fun initRecyclerView() {
        recyclerView.layoutManager = LinearLayoutManager(mContext).apply {
            isItemPrefetchEnabled = true
        }
        // The presenter is cast without a check, so this fragment only works with a
        // SaleShopcartPresenter.
        mAdapter = SaleClothingSkuAdapter(this, mPresenter as SaleShopcartPresenter, currentShopcartSkus)
        mAdapter?.setOnSaleClothingSkuAdapterListener(object : SaleClothingSkuAdapter.OnSaleClothingSkuAdapterListener {
            override fun onShowSaleHistoryClick(skuId: Long, colorId: Long) {
                // Products with no dimension open the full-screen history for the sku. Others open
                // a dialog that receives the list of colors in shopCartMessageList. For
                // two-dimension products the dialog starts on the color selected in the banner
                // (mColorId), not on the colorId the row reported.
                if (ProductDimension.NONE == productDimension) {
                    SkuSaleHistoryActivity.getInstance(mContext, SkuSaleHistoryActivity.Data(mPresenter.shopcartSetting.customerId!!, skuId, mPresenter.selectedProduct?.itemRef, "——"))
                } else {
                    val history = SaleHistoryDialogFragment.getInstance(
                            SaleHistoryDialogFragment.Data(mPresenter.selectedProduct?.itemRef, skuId, if (ProductDimension.TWO == productDimension) mColorId.toLong() else colorId, mPresenter.shopcartSetting.customerId!!, mPresenter.selectedProduct?.id!!, shopCartMessageList))
                    history?.show(fragmentManager, "")
                }
            }

        })
        // The banner, color attribute view, batch bar and hint rows live in one header inflated
        // here and added to the adapter, so they scroll with the sku rows. Each lateinit header
        // field is assigned below, before the init calls that use it.
        val headerView = layoutInflater.inflate(R.layout.layout_shopcart_clothing_product_header, null, false)
        shopcartBanner = headerView.findViewById(R.id.shopcartBanner)!!
        colorAttributeView = headerView.findViewById(R.id.shopcartColorAttribute)!!
        batchActionBar = headerView.findViewById(R.id.batch_actionbar)!!

        batchNumber = batchActionBar.findViewById<View>(R.id.actionbar_count) as TextView
        batchMessage = batchActionBar.findViewById<View>(R.id.actionbar_message) as TextView
        batchPlus = batchActionBar.findViewById<View>(com.solriro.duokexiao.R.id.btn_add) as AlphaStateImageView
        batchMinus = batchActionBar.findViewById<View>(com.solriro.duokexiao.R.id.btn_sub) as AlphaStateImageView
        tvDimensionHint = headerView.findViewById<View>(R.id.tv_dimension_hint) as TextView
        simpleHintLayout = headerView.findViewById(R.id.simple_hint_layout)!!

        ivExplanation = headerView.findViewById<View>(R.id.stock_explain) as ImageView
        complexHintLayout = headerView.findViewById(R.id.complex_hint_layout)!!

        mAdapter?.addHeader(headerView)
        recyclerView.adapter = mAdapter
        // These calls need the header fields found above. updateWhenHintModeChanged also applies
        // the layout for the initial NONE dimension until a product loads.
        initColorAttributeView()
        initBatchActionBar()
        initHintView()
        updateWhenHintModeChanged()


        // 防止滑动冲突
        (mContext as ClothingBaseShopcartActivity<*>).mViewpager.setSpecialChildView(shopcartBanner)
    }

    private fun resetVisibility() {
        // With no product selected, the mode button, the product attribute view and the list are
        // all hidden. This runs again at the start of each product load.
        val visibility = if (mPresenter.selectedProduct == null) View.GONE else View.VISIBLE
        btnSelectMode.visibility = visibility
        attributeView.visibility = visibility
        recyclerView.visibility = visibility
    }


    private fun initAttributeView() {
        attributeView.setOnPriceClickListener {
            // `all` compares each price with the first one using compareTo, so 10.0 and 10.00
            // count as equal. Only when every price matches is the first sku handed to the dialog;
            // with mixed prices it receives null.
            val allPriceEquals = currentShopcartSkus.all { currentShopcartSkus[0].price.compareTo(it.price) == 0 }
            ClothingPriceDialog(mContext, ModifyLevel.ModifyLevelProduct, mPresenter.productId!!, mPresenter, if (allPriceEquals) currentShopcartSkus[0] else null)
        }

        attributeView.setOnUnitClickListener {
            // The product-level unit change takes its current packing from mColorDetail, so that
            // packing is null until a color has been loaded.
            ClothingPacketDialog(mContext, ModifyLevel.ModifyLevelProduct, mColorDetail?.unitPacking, mPresenter.productId!!, mPresenter).show()
        }

        attributeView.setOnDiscountClickListener {
            // Same equality check, applied to the discount. When every discount matches, the first
            // sku and its discount text go to the dialog; otherwise it gets null and an empty
            // string.
            val allSaleEquals = currentShopcartSkus.all { currentShopcartSkus[0].sale.compareTo(it.sale) == 0 }
            ClothingDiscountDialog(mContext, ModifyLevel.ModifyLevelProduct, mPresenter.productId!!, mPresenter, if (allSaleEquals) currentShopcartSkus[0] else null, if (allSaleEquals) ShopcartUtils.getDiscountString(currentShopcartSkus[0].sale, "") else "").show()
        }

        // 设置多尺码控制
        attributeView.setOnMoreClickListener {
            // Both attribute views share this flag, so the button on either one flips the same
            // state.
            multiStockMode = !multiStockMode
            updateWhenHintModeChanged()
        }

        // 多选模式、单选模式按钮
        btnSelectMode.rxClick {
            // Only the flag and the button colors change here; updateWhenSelectModeChanged passes
            // the new mode on to the banner.
            multiMode = !multiMode
            updateWhenSelectModeChanged()
        }

    }


    /**
     * Same dialogs as initAttributeView, but at ModifyLevelColor and keyed by mColorId, so they
     * act on the selected color's skus only.
     */
    private fun initColorAttributeView() {

        colorAttributeView.setOnPriceClickListener {
            val allPriceEquals = currentShopcartSkus.all { currentShopcartSkus[0].price.compareTo(it.price) == 0 }
            ClothingPriceDialog(mContext, ModifyLevel.ModifyLevelColor, mColorId.toLong(), mPresenter, if (allPriceEquals) currentShopcartSkus[0] else null)
        }

        colorAttributeView.setOnUnitClickListener {
            ClothingPacketDialog(mContext, ModifyLevel.ModifyLevelColor, mColorDetail?.unitPacking, mColorId.toLong(), mPresenter).show()
        }

        colorAttributeView.setOnDiscountClickListener {
            val allSaleEquals = currentShopcartSkus.all { currentShopcartSkus[0].sale.compareTo(it.sale) == 0 }
            // Unlike the product level, no sku is passed here. The discount text is passed only
            // when every listed sku shares one discount.
            ClothingDiscountDialog(mContext, ModifyLevel.ModifyLevelColor, mColorId.toLong(), mPresenter, null, if (allSaleEquals) ShopcartUtils.getDiscountString(currentShopcartSkus[0].sale, "") else "").show()
        }
        colorAttributeView.setOnMoreClickListener {
            multiStockMode = !multiStockMode
            updateWhenHintModeChanged()
        }

        colorAttributeView.setOnTagClickListener {
            // When the company config turns on automatic item tags, tags cannot be edited by hand:
            // a toast is shown and no dialog opens.
            if (AppServiceManager.getUserInfoService().getCompanyConfigInfo().isEnableAutoDocdetailtag) {
                Toast.makeText(activity, "已开启自动商品标签,不可修改", Toast.LENGTH_SHORT).show()
                return@setOnTagClickListener
            }
            // The dialog receives currentShopcartSkus and productDimension, that is, the rows of
            // the selected color.
            ClothingAttributeDialog(mContext, ModifyLevel.ModifyLevelColor, currentShopcartSkus, mPresenter, productDimension).show()
        }

        colorAttributeView.setOnRemarkClickListener(RemarkClickListener(this))
    }

    // <editor-fold defaultstate="collapsed" desc="批量操作方法区域">
    private fun initBatchActionBar() {
        batchNumber.rxClick(block = NumberDialogOpener(this))

        batchPlus.rxClick(100, block = {
            if (multiMode) {
                // In multi mode the increase is sent with the ids from getSelectColorIds, mColorId
                // and the listed skus. In single mode only the listed skus are sent to updateItem.
                mPresenter.batchUpdateItem(null, ModifyTargetType.ModifyTypeIncreaseNumber, getSelectColorIds(), mColorId, currentShopcartSkus)
            } else {
                mPresenter.updateItem(null, ModifyTargetType.ModifyTypeIncreaseNumber, currentShopcartSkus)
            }
            onIncrease()
        })

        batchMinus.rxClick(100, block = {
            if (multiMode) {
                // Decrease follows the same split between multi and single mode as the plus button
                // above.
                mPresenter.batchUpdateItem(null, ModifyTargetType.ModifyTypeDecreaseNumber, getSelectColorIds(), mColorId, currentShopcartSkus)
            } else {
                mPresenter.updateItem(null, ModifyTargetType.ModifyTypeDecreaseNumber, currentShopcartSkus)
            }
            onDecrease()
        })
    }

    /**
     * Full refresh of the header for the selected product. getCountMessage loads the count message
     * off the UI thread, and the callback lays out the header. Two-dimension products with colors
     * get the banner, color attribute view, mode button and batch bar, and their rows come from
     * doSelectColor. Other products hide those parts and list the message's skus directly. Both
     * modes are reset and the product attribute view is rebuilt at the end.
     */
    override fun updateWhenProductChanged() {
        resetVisibility()
        if (mPresenter.selectedProduct == null) return
        getCountMessage { product, countMessage ->
            val shopcartColors = countMessage.shopcartColors as? MutableList<ShopcartColor>
            // The product passed to the callback was read from mPresenter.selectedProduct when the
            // load started.
            parentLayout.visibility = if (product != null) View.VISIBLE else View.GONE
            productDimension = countMessage.dimension
            mAdapter?.updateProductDimension(productDimension)
            if (countMessage.dimension == ProductDimension.TWO) {
                // A two-dimension product with no colors leaves the color header and the rows as
                // they were.
                if (!shopcartColors.isNullOrEmpty()) {
                    shopcartBanner.visibility = View.VISIBLE
                    colorAttributeView.visibility = View.VISIBLE
                    btnSelectMode.visibility = View.VISIBLE
                    batchActionBar.visibility = View.VISIBLE

                    updateWhenSelectModeChanged()
                    var shouldDoSelectColor = false
                    // Example: on the first load (mProductId -1) or for a different product id,
                    // the first color is selected. If the same product is reloaded after a price
                    // edit while mColorId is 7, the selection stays on 7 and the banner is
                    // re-enabled.
                    if (mProductId == -1L || mProductId != product!!.id) {
                        mProductId = product!!.id
                        shouldDoSelectColor = true
                    } else {
                        shopcartBanner.isEnabled = true
                    }
                    // firstOrNull yields null for an empty list, and doSelectColor does nothing
                    // with null.
                    val targetColor = if (mColorId == -1 || shouldDoSelectColor) {
                        shopcartColors?.firstOrNull()?.colorId
                    } else {
                        mColorId
                    }
                    // The banner is rebuilt first, with targetColor as its initial color, before
                    // doSelectColor loads that color's rows.
                    updateShopcartBanner(product, countMessage, targetColor)
                    doSelectColor(targetColor)
                }
            } else {
                batchActionBar.visibility = View.GONE
                shopcartBanner.visibility = View.GONE
                colorAttributeView.visibility = View.GONE
                btnSelectMode.visibility = View.GONE
                updateRecyclerView(countMessage.shopcartSkus)
            }
            // Each load returns to single selection and the simple hint layout. Both attribute
            // views get their "more" icon reset before the hint layout is redrawn.
            multiMode = false
            multiStockMode = false
            colorAttributeView.setMoreImageByStatus(multiStockMode)
            attributeView.setMoreImageByStatus(multiStockMode)
            updateWhenHintModeChanged()
            // 设置商品的规格
            updateProductAttribute(product, countMessage)
        }
    }

    /**
     * Hides the whole header and the list, and drops the selected color's detail and rows.
     */
    override fun updateWhenLoadProductFailed() {
        batchActionBar.visibility = View.GONE
        shopcartBanner.visibility = View.GONE
        colorAttributeView.visibility = View.GONE
        btnSelectMode.visibility = View.GONE
        recyclerView.visibility = View.GONE

        mColorDetail = null
        currentShopcartSkus.clear()
    }

    /**
     * Called after the presenter applies an edit. Tag, remark, discount, price and unit edits
     * reload everything through updateWhenProductChanged. Quantity edits only refresh counts: the
     * product total, then for two-dimension products the color subtotal, batch bar and banner,
     * then the rows. Any other type changes nothing here.
     */
    override fun updateByAction(batchAction: Boolean, targetType: ModifyTargetType) {
        when (targetType) {
            ModifyTargetType.ModifyTypeTag -> {
                updateWhenProductChanged()
            }

            ModifyTargetType.ModifyTypeIncreaseNumber,
            ModifyTargetType.ModifyTypeDecreaseNumber, ModifyTargetType.ModifyTypeSetNumber -> {
                updateProductCountNumber()
                if (productDimension == ProductDimension.TWO) {
                    // The color subtotal is summed from currentShopcartSkus into mColorDetail, so
                    // it must run before updateBanner, which reads mColorDetail's quantity in
                    // single mode.
                    updateColorCountNumber()
                    updateBatchActionBar()
                    updateBanner()
                }
                notifyDataSetChanged()
            }
            ModifyTargetType.ModifyTypeRemark, ModifyTargetType.ModifyTypeSale,
            ModifyTargetType.ModifyTypePrice, ModifyTargetType.ModifyTypeUnit -> {
                updateWhenProductChanged()
            }

            else -> {
            }
        }
    }

    /**
     * Shows a shared quantity only when every listed sku holds the same amount as the first sku of
     * mColorDetail; otherwise the number is blank. Example: 2, 2, 2 shows "2" formatted with
     * quantityPrecision, while 2, 3 shows "". The message shows mColorDetail's size count, or 0
     * when no color is loaded.
     */
    override fun updateBatchActionBar() {
        val skus = mColorDetail?.shopcartSkus
        var quantityText: String? = ""
        if (!skus.isNullOrEmpty()) {
            val data = skus[0]
            val allSameQuantity = currentShopcartSkus.all { data.quantity.compareTo(it.quantity) == 0 }
            quantityText = if (allSameQuantity) {
                BigDecimalUtil.bigDecimalToString(data.quantity, quantityPrecision)
            } else {
                ""
            }
        }
        batchNumber.text = quantityText
        batchMessage.text = "一手(共 ${mColorDetail?.count ?: 0} 个尺码)"
    }

    /**
     * Multi mode uses white text on the pressed primary color so the button reads as on; single
     * mode uses dark text on a light background. The banner is told the mode at the end.
     */
    private fun updateWhenSelectModeChanged() {
        if (multiMode) {
            val stateColor = ContextCompat.getColor(mContext, R.color.white)
            btnSelectMode.setStateTextColor(stateColor, stateColor, stateColor)
            btnSelectMode.setNormalBackgroundColor(ContextCompat.getColor(mContext, R.color.primary_pressed))
            btnSelectMode.setPressedBackgroundColor(ContextCompat.getColor(mContext, R.color.primary_normal))
        } else {
            val stateColor = ContextCompat.getColor(mContext, R.color.black33)
            btnSelectMode.setStateTextColor(stateColor, stateColor, stateColor)
            btnSelectMode.setNormalBackgroundColor(ContextCompat.getColor(mContext, R.color.whiteEF4))
            btnSelectMode.setPressedBackgroundColor(ContextCompat.getColor(mContext, R.color.grayC6))
        }
        updateShopcartBannerWhenModeChanged()
    }
    // </editor-fold>

    override fun updateProductCountNumber() {
        // With onlyCount the color list is not rebuilt, and the count is read on the calling
        // thread rather than through an observable.
        getCountMessage(onlyCount = true) { _, countMessage ->
            if (BigDecimal.ONE.compareTo(countMessage.totalQuantity) == 0) {
                // compareTo makes 1 and 1.00 count alike. A total that becomes exactly one (for
                // example 0 → 1) records the product as added to the shopcart; 1 → 2 or 0 → 3
                // records nothing.
                AppServiceManager.getProductService().recordProductAddIntoShopCart(mPresenter.productId!!)
            }
            attributeView.getCountView().text = BigDecimalUtil.bigDecimalToString(countMessage.totalQuantity, totalQuantityPrecision)
        }
    }

    override fun updateProductMsg() {
        // Rebuilds only the product attribute view, from a fresh full load.
        getCountMessage { product, countMessage ->
            updateProductAttribute(product, countMessage)
        }
    }


    /**
     * Builds the product attribute view model from the first sku, the message's total and lock
     * flags, and the presenter's product id and order type.
     */
    private fun updateProductAttribute(product: Product?, countMessage: ClothingCountMessage) {
        val firstSku = countMessage.shopcartSkus?.first()
        // The unit text is the packing name followed by its multiplier, as "name(xN)".
        val unitContent = "${firstSku?.unitPacking?.name}(x${BigDecimalUtil.unitPackToStringByPrecision(firstSku?.unitPacking)})"
        val hasDifPrice = countMessage.shopcartSkus?.any {
            firstSku?.price?.compareTo(it.price) != 0
        }
        val hasDifUnit = countMessage.shopcartSkus?.any {
            unitContent != "${it.unitPacking?.name}(x${BigDecimalUtil.unitPackToStringByPrecision(it.unitPacking)})"
        }
        val hasDifSale = countMessage.shopcartSkus?.any {
            firstSku?.sale?.compareTo(it.sale) != 0
        }

        // A missing product gives an empty image url and name and no stock warning.
        val imageUrl = product?.let { ShopcartUtils.getProductImage(it) } ?: ""

        val name = product?.itemRef ?: ""
        val stockWarning = product?.isStockWarning ?: false

        // Products with no dimension have one price, which is shown inline at price precision;
        // others show only the title.
        val unitChoiceRight = if (ProductDimension.NONE == productDimension) {
            "修改单价:${BigDecimalUtil.bigDecimalToString(countMessage.shopcartSkus?.get(0)?.price, PrecisionAndStrategyHelper.getPricePrecision())}"
        } else {
            "修改单价"
        }

        val attributes = listOf(ShopCartAttribute.withTitle("修改单位"), ShopCartAttribute.withTitle("修改折扣"), ShopCartAttribute.withTitle(unitChoiceRight))

        val attributeViewModel = ShopCartFabricAttributeView.DefaultViewModel.Builder()
                .imageEnable(true)
                .imgUrl(imageUrl)
                .numberText(name)
                .stockWarningEnable(stockWarning)
                .showMoreEnable(countMessage.dimension != ProductDimension.TWO && UiConfigHelper.shopcartStockEnable)
                .placeHolder(R.mipmap.zennelia_default)
                .count(BigDecimalUtil.bigDecimalToString(countMessage.totalQuantity, totalQuantityPrecision))
                .viewType(1)
                .setUnitLockVisible(countMessage.unitLock)
                .setSaleLockVisible(countMessage.saleLock)
                .setPriceLockVisible(countMessage.priceLock)
                .attributes(attributes)
                .setProductId(mPresenter.productId)
                .setOrderType(mPresenter.orderType)
                .build()

        attributeView.setViewModel(attributeViewModel)

        attributeView.getCountView().setBackgroundColor(Color.TRANSPARENT)
    }


    /**
     * Builds the range text "(x<min>~x<max>)" from the skus with the smallest and largest packing
     * number, compared as Int; a sku without a packing counts as 1. Example: with packings of 6
     * and 12, the 6 sku goes on the left and the 12 sku on the right.
     */
    private fun getUnitIntervalValue(mutableList: MutableList<ShopcartSku>): String {

        val maxPriceData = mutableList.maxBy { it.unitPacking?.number?.toInt() ?: 1 }
        val minPriceData = mutableList.minBy { it.unitPacking?.number?.toInt() ?: 1 }

        return "(x${BigDecimalUtil.unitPackToStringByPrecision(minPriceData?.unitPacking)}~x${BigDecimalUtil.unitPackToStringByPrecision(maxPriceData?.unitPacking)})"


    }

    override fun updateColorCountNumber() {
        // 用界面的值去计算总数
        mColorDetail?.let {
            // The subtotal is the sum of the absolute quantities of the listed rows, so negative
            // quantities still add to it: 2, -1 and 3 give 6. The result is written into
            // mColorDetail.
            var colorQuantity = BigDecimal.ZERO
            for (item in currentShopcartSkus.listIterator()) {
                colorQuantity += item.quantity.abs()
            }
            it.quantity = colorQuantity
        }

        colorAttributeView.getCountView().text = BigDecimalUtil.bigDecimalToString(mColorDetail?.quantity, subTotalQuantityPrecision)
    }

    override fun updateColorAttribute() {
        // If no color is loaded or there are no rows, the color attribute view is hidden and
        // nothing else is built.
        if (mColorDetail == null || currentShopcartSkus.isEmpty()) {
            colorAttributeView.visibility = View.GONE
            return
        }
        val data = currentShopcartSkus[0]
        var saleContent = ""
        val hasDifSale = currentShopcartSkus.any { data.sale.compareTo(it.sale) != 0 }
        var remark = ""

        val filter = currentShopcartSkus.filter { !it.remark.isNullOrEmpty() }
        if (filter.isNotEmpty()) {
            val first = filter.first()
            val hasDifRemark = filter.any { first.remark != it.remark }
            remark = if (hasDifRemark) {
                getRemarkValue()
            } else {
                first.remark!!
            }
        }

        val tagFilter = currentShopcartSkus.filter { it.tag != null && it.tag != ItemMark.EMPTY }
        val firstTag = if (tagFilter.isNotEmpty()) tagFilter.first() else null
        if (firstTag != null) {
            tagFilter.any { firstTag.tag?.id != it.tag?.id }
        }
        var priceContent = ""
        // A dash replaces the price when any row differs from the first. For example, 10, 10, 12
        // shows "-", while 10, 10 shows 10 at price precision.
        val hasDifPrice = currentShopcartSkus.any { currentShopcartSkus[0].price.compareTo(it.price) != 0 }
        priceContent = if (hasDifPrice) "-" else BigDecimalUtil.bigDecimalToString(data.price, PrecisionAndStrategy.PRECISION_PRICE)

        var unitContent = ""
        val hasDifUnit = currentShopcartSkus.any { currentShopcartSkus[0].unitPacking?.id != it.unitPacking?.id }
        if (hasDifUnit) {
            unitContent = getUnitIntervalValue(currentShopcartSkus)
        } else {
            unitContent = "${data.unitPacking?.name}(x${BigDecimalUtil.unitPackToStringByPrecision(data.unitPacking)})"
        }

        // The discount follows the same rule: a dash when discounts are mixed, otherwise the title
        // from getDiscountTitle, with "无" passed as its second argument.
        saleContent = if (hasDifSale) "-" else ShopcartUtils.getDiscountTitle(data.sale, "无")

        // The unit row is taken from mColorDetail's packing, not from the rows.
        val attributes = mutableListOf(ShopCartAttribute.withAttributeAndTitle("单位", "${mColorDetail?.unitPacking?.name}(x${BigDecimalUtil.unitPackToStringByPrecision(mColorDetail?.unitPacking)})"),
                ShopCartAttribute.withAttributeAndTitle("折扣", saleContent),
                ShopCartAttribute.withAttributeAndTitle("单价", priceContent)
        )

        val colorAttributeViewModel = ShopCartFabricAttributeView.DefaultViewModel.Builder()
                .numberTitle("颜色")
                .numberText(mColorDetail?.name)
                .showMoreEnable(UiConfigHelper.shopcartStockEnable)
                .count(BigDecimalUtil.bigDecimalToString(mColorDetail?.quantity, subTotalQuantityPrecision))
                .viewType(2)
                .attributes(attributes)
                .setTagLogVisible(mColorDetail?.tagLock ?: false)
                .setOrderType(mPresenter.orderType)
                .build()
        colorAttributeView.setViewModel(colorAttributeViewModel)

        colorAttributeView.getCountView().setBackgroundColor(Color.TRANSPARENT)
    }

    private fun getRemarkValue(): String {
        // Takes the first row whose remark is neither empty nor "无" and appends "等". A null remark
        // passes that filter and yields just "等".
        return "${currentShopcartSkus.filter { !(it.remark == "" || it.remark == "无") }[0].remark ?: ""}等"
    }

    private fun getTagValue(): String {
        return "${currentShopcartSkus.filter { it.tag?.name != "无" }[0].tag?.name ?: ""}等"
    }

    private fun getPriceIntervalValue(currentShopcartSkus: MutableList<ShopcartSku>): String {
        val maxPriceData = currentShopcartSkus.maxBy { it.price }
        val minPriceData = currentShopcartSkus.minBy { it.price }
        return "${BigDecimalUtil.bigDecimalToString(minPriceData?.price, PrecisionAndStrategy.PRECISION_PRICE)}-${BigDecimalUtil.bigDecimalToString(maxPriceData?.price, PrecisionAndStrategy.PRECISION_PRICE)}"
    }

    private fun getSaleIntervalValue(currentShopcartSkus: MutableList<ShopcartSku>): String {
        val maxPriceData = currentShopcartSkus.maxBy { it.sale }
        val minPriceData = currentShopcartSkus.minBy { it.sale }
        return "${ShopcartUtils.getDiscountTitle(minPriceData?.sale, "无折扣")}-${ShopcartUtils.getDiscountTitle(maxPriceData?.sale, "无折扣")}"
    }

    override fun updateWhenCurrentColorChanged() {
        // Reloads the selected color's detail and rows without changing the selection.
        doSelectColor(mColorId)
    }


    internal fun updateRecyclerView(shopcartSkus: List<ShopcartSku>?) {
        // The list is cleared first, so a null argument leaves no rows; the rows are copied in
        // rather than keeping the caller's list.
        currentShopcartSkus.clear()
        if (shopcartSkus != null) {
            currentShopcartSkus.addAll(shopcartSkus.toMutableList())
        }
        mAdapter?.notifyDataSetChanged()
    }

    private fun updateShopcartBannerWhenModeChanged() {
        shopcartBanner.setMultiMode(multiMode)
    }

    // <editor-fold defaultstate="collapsed" desc="颜色码的BANNER相关代码">
    override fun updateBanner() {
        // In multi mode, each selected color's count view is updated from one summary of all
        // selected colors, matched by colorId. In single mode, only the current color's view gets
        // mColorDetail's quantity and stock, and only when both are non-null.
        if (multiMode) {
            val colorCountViews = shopcartBanner.getSelectCountViews()
            val statistics = AppServiceManager.getSaleClothingShopcartService().getShopcartColorSummary(mPresenter.shopcartId, mPresenter.productId, getSelectColorIds())
            statistics.forEach { data ->
                colorCountViews.forEach { view ->
                    if (data.colorId == view.getShopColorCount().colorId) {
                        // The absolute value is shown, matching how updateColorCountNumber sums
                        // the rows.
                        view.setCount(data.quantity.abs(), data.storeQuantity)
                    }
                }

            }
        } else {
            val count = mColorDetail
            if (shopcartBanner.getCurrentCountView() != null && count != null) {
                if (count.quantity != null && count.storeQuantity != null) {
                    shopcartBanner.getCurrentCountView().setCount(count.quantity, count.storeQuantity)
                }
            }
        }
    }

    /**
     * Collects the color ids of the banner's selected count views in order, skipping repeats. It
     * returns an empty list when nothing is selected.
     */
    internal fun getSelectColorIds(): MutableList<Int> {
        val views = shopcartBanner.getSelectCountViews()
        val mutableListOf = mutableListOf<Int>()

        if (views != null) {
            for (view in views) {
                val id = view.getShopColorCount().colorId
                if (!mutableListOf.contains(id)) {
                    mutableListOf.add(id)
                }
            }
        }

        return mutableListOf
    }

    private fun updateShopcartBanner(product: Product?, countMessage: ClothingCountMessage, targetColor: Int?) {
        // getShopcartColorCounts splits the colors into pages of ten. Tapping any count view loads
        // that color through doSelectColor.
        shopcartBanner.setData(getShopcartColorCounts(countMessage.shopcartColors), 5, mPresenter.productId, targetColor, object : ShopColorBanner.RanksViewClickListener {
            override fun onClick(view: ShopColorCountView) {
                doSelectColor(view.shopColorCount.colorId)
            }
        })
    }

    /**
     * Splits the colors into pages of at most ten for the banner; null or empty input gives null.
     * Example: 23 colors give pages of 10, 10 and 3.
     */
    private fun getShopcartColorCounts(shopcartColors: List<ShopcartColor>?): List<List<ShopColorCount>>? {
        if (shopcartColors == null || shopcartColors.isEmpty()) {
            return null
        }
        val pages: MutableList<MutableList<ShopColorCount>> = mutableListOf()
        var shopColorCounts: MutableList<ShopColorCount>? = null
        for (shopcartColor in shopcartColors) {
            // A new page is started before the first color and after every tenth one.
            if (shopColorCounts == null || shopColorCounts.size >= 10) {
                shopColorCounts = mutableListOf()
                pages.add(shopColorCounts)
            }
            if (shopColorCounts.size < 10) {
                shopColorCounts.add(ShopColorCount(shopcartColor.name, shopcartColor.quantity, shopcartColor.storeQuantity, shopcartColor.colorId.then(-1)))
            }
        }
        return pages
    }

    /**
     * Fills shopCartMessageList for the history dialog. Two-dimension products get every color;
     * one-dimension products get the first sku's name and first attribute id. Any other product
     * leaves the list empty.
     */
    private fun generateColorIdList(countMessage: ClothingCountMessage) {
        shopCartMessageList.clear()
        if (ProductDimension.TWO == countMessage.dimension) {
            if (countMessage.shopcartColors != null) {
                for (item in countMessage.shopcartColors!!.listIterator()) {
                    shopCartMessageList.add(ShopCartColorMessage(item.name, item.colorId!!.toLong()))
                }
            }
        } else if (ProductDimension.ONE == countMessage.dimension && countMessage.shopcartSkus != null) {
            shopCartMessageList.add(ShopCartColorMessage(countMessage.shopcartSkus!!.get(0).name, countMessage.shopcartSkus!!.get(0).attributeIds!!.get(0).toLong()))
        }
    }


    /**
     * Loads the selected product's count message and passes it, with the product, to block on the
     * UI thread. The product is read from the presenter before the load, so block sees it as it
     * was when the call was made.
     */
    internal fun getCountMessage(throttleTime: Long = 0, onlyCount: Boolean = false, block: (Product?, ClothingCountMessage) -> Unit) {
        val product = mPresenter.selectedProduct
        if (onlyCount) {
            // The service call runs on the current thread, and block is skipped if the fragment
            // has no activity.
            val countMessage = AppServiceManager.getSaleClothingShopcartService().getShopcartProductCountMessage(mPresenter.shopcartId, mPresenter.productId, mPresenter.docType.then(1), true)
            activity?.runOnUiThread {
                block.invoke(product, countMessage)
            }
        } else {
            // The full load runs inside the observable so RxUtils.applySchedulers can schedule it;
            // generateColorIdList also runs there, before block. The subscription is added to
            // disposables with the fragment's others.
            val d = Observable.create<Pair<Product?, ClothingCountMessage>> {
                val countMessage = AppServiceManager.getSaleClothingShopcartService().getShopcartProductCountMessage(mPresenter.shopcartId, mPresenter.productId, mPresenter.docType.then(1), false)
                generateColorIdList(countMessage)
                it.onNext(Pair(product, countMessage))
                it.onComplete()
            }.compose(RxUtils.applySchedulers<Pair<Product?, ClothingCountMessage>>())
                    .subscribe { result ->
                        block.invoke(result.first, result.second)
                    }
            disposables.add(d)
        }
    }

    /**
     * Subscription for the latest color load. doSelectColor disposes it before starting another,
     * so an earlier load cannot deliver after a newer tap.
     */
    private var selectColorDisposable: Disposable? = null
        get() = field


    private fun doSelectColor(colorId: Int?) {
        colorId?.let { c ->
            selectColorDisposable?.dispose()
            // The detail is fetched and mColorId and mColorDetail are set before emitting, so when
            // the subscriber runs they match the rows it is about to show. Both subscribeOn and
            // observeOn use the Android main thread.
            selectColorDisposable = Observable.create<Pair<Int, ShopcartClothColorDetail?>> { e ->
                val detail = AppServiceManager.getSaleClothingShopcartService().getShopcartColorDetail(mPresenter.shopcartId, mPresenter.productId, c)
                mColorId = c
                mColorDetail = detail
                e.onNext(Pair(mColorId, detail))
                e.onComplete()
            }
                    .subscribeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                    .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                    .subscribe {
                        // Rows are filled first because updateColorAttribute and
                        // updateBatchActionBar both read currentShopcartSkus.
                        updateRecyclerView(it.second?.shopcartSkus)
                        updateColorAttribute()
                        updateBatchActionBar()
                    }
        }
    }
    // </editor-fold>

    // <editor-fold defaultstate="collapsed" desc="多尺码控制区域">
    lateinit var simpleHintLayout: RelativeLayout
    /**
     * The hint views come from the list header and are found in initRecyclerView.
     */
    lateinit var ivExplanation: ImageView
    lateinit var complexHintLayout: RelativeLayout
    lateinit var tvDimensionHint: TextView

    private fun initHintView() {
        // Tapping the info icon shows a help dialog with the text of
        // R.string.shopcart_stock_explanation, as wide as the screen. Its top is the icon's screen
        // y minus the status bar height plus 10dp. Example: icon at 400px, status bar 60px, 10dp =
        // 30px puts the dialog at 370px. It closes after 3000 ms, or on a touch outside.
        ivExplanation.rxClick {
            val contentView = layoutInflater.inflate(R.layout.layout_shopcart_explain, null, false)
            val tvExplanation = contentView.findViewById<View>(R.id.tv_explanation) as TextView
            tvExplanation.text = Html.fromHtml(getString(R.string.shopcart_stock_explanation))

            val alertDialog = AppCompatDialog(mContext)
            alertDialog.setCanceledOnTouchOutside(true)
            alertDialog.setCancelable(true)
            alertDialog.setContentView(contentView)
            val dialogWindow = alertDialog.window
            val lp = dialogWindow!!.attributes
            lp.windowAnimations = R.style.dialogAlphaAnim  // 添加动画
            val location = IntArray(2)
            ivExplanation.getLocationOnScreen(location)
            lp.width = DensityUtil.getScreenW(mContext)
            lp.gravity = Gravity.TOP or Gravity.LEFT
            lp.x = location[0]
            lp.y = location[1] - StatusBarUtils.getStatusBarHeight(mContext) + DensityUtil.dip2px(mContext, 10f)
            alertDialog.show()

            ivExplanation.postDelayed({
                alertDialog.dismiss()
            }, 3000)
        }
    }

    /**
     * Two-dimension rows list sizes and others list colors, so the hint label and margins follow
     * productDimension. multiStockMode picks the complex or simple hint row, and the adapter is
     * told the mode and redrawn.
     */
    private fun updateWhenHintModeChanged() {
        if (productDimension == ProductDimension.TWO) {
            tvDimensionHint.text = "尺码"
            val layoutParams = tvDimensionHint.layoutParams as RelativeLayout.LayoutParams
            layoutParams.leftMargin = DensityUtil.dip2px(mContext, 67f)
            val simpleParams = (simpleHintLayout.layoutParams as LinearLayout.LayoutParams)
            simpleParams.leftMargin = DensityUtil.dip2px(mContext, 6f)

            val complexParams = (complexHintLayout.layoutParams as LinearLayout.LayoutParams)
            complexParams.leftMargin = DensityUtil.dip2px(mContext, 6f)
        } else {
            tvDimensionHint.text = "颜色"
            val layoutParams = tvDimensionHint.layoutParams as RelativeLayout.LayoutParams
            layoutParams.leftMargin = DensityUtil.dip2px(mContext, 70f)
            val simpleParams = (simpleHintLayout.layoutParams as LinearLayout.LayoutParams)
            simpleParams.leftMargin = DensityUtil.dip2px(mContext, 3f)

            val complexParams = (complexHintLayout.layoutParams as LinearLayout.LayoutParams)
            complexParams.leftMargin = DensityUtil.dip2px(mContext, 3f)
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
    // </editor-fold>


    override fun notifyDataSetChanged() {
        mAdapter?.notifyDataSetChanged()
    }

    /**
     * The position is ignored, and every row is redrawn.
     */
    override fun notifyItemChanged(position: Int) {
        mAdapter?.notifyDataSetChanged()
    }

    override fun startRefresh() {
        // GlobalHelper.supplements is cleared before the product is reloaded from the network.
        GlobalHelper.supplements = null
        refreshFromNet()
    }

    override fun reload() {
        // Both calls start 300 ms later, one after the other without waiting; nothing happens if
        // the fragment has no view.
        view?.postDelayed({
            updateWhenProductChanged()
            updateShopcartAllProductPrice()
        }, 300)
    }

    private fun updateShopcartAllProductPrice() {
        // Recalculates prices for the whole shopcart through the scheduled observable. It then
        // asks the activity listener to update the total and the order preview listener to reload.
        disposables.add(Observable.create<Any> {
            AppServiceManager.getSaleClothingShopcartService().updateShopcartProductPrice(mPresenter.shopcartId, mPresenter.docType.then(1))
            it.onNext(Any())
            it.onComplete()
        }.compose(RxUtils.applySchedulers<Any>()).subscribe {
            L.e("zennelia -->", "update price")
            mPresenter.activityListener?.updateTotalPrice()
            mPresenter.orderPreviewListener?.reload()
        })
    }

    override fun endRefresh() {
    }

    private fun refreshFromNet() {
        // With no product id the refresh ends at once. Otherwise it builds ProductOfIdParams, adds
        // the customer id and the history flag when the price condition's type is SaleHistory, and
        // passes the params to updateProduct.
        val productId = mPresenter.productId
        if (productId == null) {
            endRefresh()
        } else {
            val params = ProductOfIdParams(productId)
            val priceDiscountCondition = PriceDiscountCondition()
            if (priceDiscountCondition.salePriceType == SalePriceType.SaleHistory) {
                params.customerId = mPresenter.shopcartSetting.customerId
                params.historyEnable = true
            }
            // A customer id of 1L is not copied here, so only the history branch above can set
            // params.customerId for it; null or any other id is copied in.
            if (mPresenter.shopcartSetting.customerId == null || mPresenter.shopcartSetting.customerId!! != 1L) {
                params.customerId = mPresenter.shopcartSetting.customerId
            }

            updateProduct(params)
        }
    }
}
