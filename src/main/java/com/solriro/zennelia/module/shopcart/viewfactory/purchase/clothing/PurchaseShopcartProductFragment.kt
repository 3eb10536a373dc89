/*
 * Shows one product of a purchase cart for clothing and lets the user change its quantities, unit
 * and purchase price. updateWhenProductChanged loads a ClothingCountMessage through
 * getCountMessage. For a two-dimension product it fills the color banner and hands the chosen
 * color to doSelectColor, which loads that color's detail and then refreshes the banner, the batch
 * bar, the color header and the SKU list. For any other dimension it puts the product's SKUs
 * straight into the list. currentShopcartSkus is one list instance shared by the adapter, the
 * presenter calls and every refresh, so it is only ever refilled in place. The presenter reports
 * each edit back through updateByAction, which picks the views to refresh by the kind of change.
 */
package com.solriro.zennelia.module.shopcart.viewfactory.purchase.clothing

import android.content.Intent
import android.os.Bundle
import android.support.v4.content.ContextCompat
import android.support.v7.app.AppCompatDialog
import android.support.v7.widget.LinearLayoutManager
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
import com.solriro.zennelia.common.utils.ToastUtils
import com.solriro.zennelia.domain.bean.ShopColorCount
import com.solriro.zennelia.domain.model.part1.company.PrecisionAndStrategy
import com.solriro.zennelia.domain.model.part1.product.PriceDiscountCondition
import com.solriro.zennelia.domain.model.part1.product.Product
import com.solriro.zennelia.domain.model.part1.product.ProductDimension
import com.solriro.zennelia.domain.model.part1.product.PurchasePriceType
import com.solriro.zennelia.domain.model.part1.staff.permissions.PermissionsPath
import com.solriro.zennelia.domain.model.part2.ShopCartAttribute
import com.solriro.zennelia.domain.model.part2.base.ClothingCountMessage
import com.solriro.zennelia.domain.model.part2.base.ShopcartClothColorDetail
import com.solriro.zennelia.domain.model.part2.base.ShopcartColor
import com.solriro.zennelia.domain.model.part2.base.ShopcartSku
import com.solriro.zennelia.domain.request.product.ProductOfIdParams
import com.solriro.zennelia.domain.service.shopcart.ModifyLevel.ModifyLevelColor
import com.solriro.zennelia.domain.service.shopcart.ModifyLevel.ModifyLevelProduct
import com.solriro.zennelia.domain.service.shopcart.ModifyTargetType
import com.solriro.zennelia.domain.service.shopcart.ModifyTargetType.ModifyTypeDecreaseNumber
import com.solriro.zennelia.domain.service.shopcart.ModifyTargetType.ModifyTypeIncreaseNumber
import com.solriro.zennelia.domain.service.shopcart.ModifyTargetType.ModifyTypePrice
import com.solriro.zennelia.domain.service.shopcart.ModifyTargetType.ModifyTypeRemark
import com.solriro.zennelia.domain.service.shopcart.ModifyTargetType.ModifyTypeSale
import com.solriro.zennelia.domain.service.shopcart.ModifyTargetType.ModifyTypeSetNumber
import com.solriro.zennelia.domain.service.shopcart.ModifyTargetType.ModifyTypeUnit
import com.solriro.zennelia.domainImpl.service.UiConfigHelper
import com.solriro.zennelia.helper.rxClick
import com.solriro.zennelia.module.product.partedit.PartEditProductActivity
import com.solriro.zennelia.module.product.update.UpdateProductActivity
import com.solriro.zennelia.module.shopcart.base.ShopcartUtils
import com.solriro.zennelia.module.shopcart.clothing.ClothingBaseShopcartActivity
import com.solriro.zennelia.module.shopcart.clothing.ClothingBaseShopcartProductFragment
import com.solriro.zennelia.module.shopcart.clothing.PurchaseClothingSkuAdapter
import com.solriro.zennelia.module.shopcart.clothing.choose.ClothingPacketDialog
import com.solriro.zennelia.module.shopcart.clothing.choose.ClothingPriceDialog
import com.solriro.zennelia.module.shopcart.clothing.presenter.PurchaseShopcartPresenter
import com.solriro.zennelia.rxBus.RxUtils
import com.solriro.zennelia.ui.widget.base.AlphaStateImageView
import com.solriro.zennelia.ui.widget.base.EditProductHeadView
import com.solriro.zennelia.ui.widget.base.HiddenHeadRecyclerView
import com.solriro.zennelia.ui.widget.base.StateButton
import com.solriro.zennelia.ui.widget.logic.shopcart.fabric.ShopCartFabricAttributeView
import com.solriro.zennelia.ui.widget.logic.shopcart.fabric.ShopColorBanner
import com.solriro.zennelia.utils.BigDecimalUtil
import com.solriro.zennelia.utils.PrecisionAndStrategyHelper

import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable

import java.math.BigDecimal
import java.util.Arrays

/**
 * Most header views are created by code in initRecyclerView, not by binding, so anything that
 * touches them has to run after that method.
 */
class PurchaseShopcartProductFragment : ClothingBaseShopcartProductFragment() {

    /**
     * These lateinit views are assigned only in initRecyclerView from the inflated product header.
     * Reading one before that throws UninitializedPropertyAccessException.
     */
    lateinit var shopcartBanner: ShopColorBanner
    lateinit var colorAttributeView: ShopCartFabricAttributeView
    lateinit var batchActionBar: RelativeLayout
    lateinit var batchNumber: TextView
    lateinit var batchMessage: TextView
    lateinit var batchPlus: AlphaStateImageView
    lateinit var batchMinus: AlphaStateImageView
    lateinit var btnEditProduct: StateButton
    lateinit var complexHintLayout: RelativeLayout
    lateinit var simpleHintLayout: RelativeLayout
    lateinit var tvDimensionHint: TextView
    lateinit var ivExplanation: ImageView

    /**
     * Filled by ButterKnife from the fragment layout, unlike the header views above.
     */
    @BindView(R.id.btn_select_color_mode)
    lateinit var btnSelectMode: StateButton
    @BindView(R.id.parent_layout)
    lateinit var parentLayout: LinearLayout
    @BindView(R.id.attribute_view)
    lateinit var attributeView: ShopCartFabricAttributeView
    /**
     * The id comes from the com.solriro.duokexiao R class, not from this module's R.
     */
    @BindView(com.solriro.duokexiao.R.id.recyclerView)
    lateinit var recyclerView: HiddenHeadRecyclerView

    override fun getLayoutId(): Int = R.layout.fragment_shopcart_product_clothing_purchase

    /**
     * resetVisibility and initAttributeView use only bound views. initRecyclerView must run before
     * any method that touches the header views.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        resetVisibility()
        initAttributeView()
        initRecyclerView()

    }

    /**
     * Builds the adapter over the shared currentShopcartSkus list and adds two headers in order:
     * the edit-product head, which the list may hide, and then the inflated product header with
     * the banner, color header, batch bar and hint rows.
     */
    private fun initRecyclerView() {
        val linearLayoutManager = LinearLayoutManager(mContext)
        linearLayoutManager.isItemPrefetchEnabled = true
        recyclerView.layoutManager = linearLayoutManager
        // The cast throws ClassCastException unless the presenter is a PurchaseShopcartPresenter.
        mAdapter = PurchaseClothingSkuAdapter(this, (mPresenter as PurchaseShopcartPresenter), currentShopcartSkus)
        var editProductHeadView = EditProductHeadView(mContext)
        editProductHeadView.editButton.rxClick {
            // With no product id it only shows a toast. Otherwise the MANAGE_ITEM_UPDATE
            // permission picks the full update screen, and the partial edit screen is the
            // fallback.
            if (mPresenter.productId == null) {
                ToastUtils.showShort(mContext, "没有待编辑商品！")
            } else {
                val intent = if (AppServiceManager.getPermissionsService().isEnabledPermissions(PermissionsPath.MANAGE_ITEM_UPDATE)) Intent(mContext, UpdateProductActivity::class.java)
                else Intent(mContext, PartEditProductActivity::class.java)
                intent.putExtra("SHOPCART_EDIT_PRODUCT", true)
                intent.putExtra("PRODUCT_ID", mPresenter.productId!!)
                startActivity(intent)
            }
        }
        mAdapter?.addHeader(editProductHeadView)
        recyclerView.setHiddenView(editProductHeadView)
        var headerView = layoutInflater.inflate(R.layout.layout_shopcart_clothing_product_header, null, false)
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
        mAdapter?.addHeader(headerView)
        recyclerView.adapter = mAdapter
        // These initializers attach listeners to the header views assigned just above, so they
        // cannot move earlier.
        initColorAttributeView()
        initBatchActionBar()
        initHintView()
        updateWhenHintModeChanged()
        (mContext as ClothingBaseShopcartActivity<*>).apply {
            mViewpager.setSpecialChildView(shopcartBanner)
        }
    }

    /**
     * All three views follow attributeView: GONE while no product is selected, otherwise VISIBLE.
     */
    private fun resetVisibility() {
        attributeView.visibility = if (null == mPresenter.selectedProduct) View.GONE else View.VISIBLE
        btnSelectMode.visibility = attributeView.visibility
        recyclerView.visibility = attributeView.visibility
    }

    /**
     * 初始化商品头部的价格、单位、库存点击事件
     */
    private fun initAttributeView() {
        // A price counts as different when compareTo is non-zero, so 10.0 and 10.00 match. For
        // prices 10, 10.00 and 12 the dialog gets null instead of a preset SKU. On an empty list
        // any returns false without calling first(), and firstOrNull yields null.
        attributeView.setOnPriceClickListener {
            val hasDifferentPrice = currentShopcartSkus.any { sku ->
                currentShopcartSkus.first().price.compareTo(sku.price) != 0
            }
            ClothingPriceDialog(mContext, ModifyLevelProduct, mPresenter.productId!!, mPresenter, if (hasDifferentPrice) null else currentShopcartSkus.firstOrNull())
        }
        attributeView.setOnUnitClickListener {

            // Opens the unit dialog at product level, so no current unit packing is passed.
            ClothingPacketDialog(mContext, ModifyLevelProduct, null, mPresenter.productId!!, mPresenter).show()
        }
        // Switches between the simple and the complex stock hint rows. The SKU rows follow through
        // updateWhenHintModeChanged.
        attributeView.setOnMoreClickListener {
            multiStockMode = !multiStockMode
            updateWhenHintModeChanged()
        }
        // Switches multi-color selection. This changes which presenter call the batch plus and
        // minus buttons make.
        btnSelectMode.rxClick {
            multiMode = !multiMode
            updateWhenSelectModeChanged()
        }
    }

    /**
     * 初始化"选择色码"的头部
     */
    private fun initColorAttributeView() {
        colorAttributeView.setOnPriceClickListener {
            val hasDifferentPrice = currentShopcartSkus.any { sku ->
                currentShopcartSkus.first().price.compareTo(sku.price) != 0
            }
            // Same price check as the product header, but aimed at the current color. mColorId is
            // still -1 until a color has been selected.
            ClothingPriceDialog(mContext, ModifyLevelColor, mColorId.toLong(), mPresenter, if (hasDifferentPrice) null else currentShopcartSkus.firstOrNull())
        }
        colorAttributeView.setOnUnitClickListener {
            // Passes the current color's unit packing so the dialog can start from it. It is null
            // while no color detail is loaded.
            val dialog = ClothingPacketDialog(mContext, ModifyLevelColor, mColorDetail?.unitPacking, mColorId.toLong(), mPresenter)
            dialog.show()
        }
        colorAttributeView.setOnMoreClickListener {
            multiStockMode = !multiStockMode
            updateWhenHintModeChanged()
        }
    }

    /**
     * 初始化"一手"
     */
    private fun initBatchActionBar() {
        // Clicks on the quantity text go to InitBatchActionBarAction, which gets this fragment.
        batchNumber.rxClick(block = InitBatchActionBarAction(this))
        batchPlus.rxClick(100L) {
            // In multi-color mode the increase covers every color selected in the banner.
            // Otherwise it covers only the SKUs of the current color. onIncrease runs after the
            // presenter call is issued.
            if (multiMode) {
                mPresenter.batchUpdateItem(null, ModifyTypeIncreaseNumber, getSelectColorIds(), mColorId, currentShopcartSkus)
            } else {
                mPresenter.updateItem(null, ModifyTypeIncreaseNumber, currentShopcartSkus)
            }
            onIncrease()
        }
        batchMinus.rxClick(100L) {
            // Mirror of the plus button: the selected colors in multi-color mode, otherwise only
            // the current SKUs.
            if (multiMode) {
                mPresenter.batchUpdateItem(null, ModifyTypeDecreaseNumber, getSelectColorIds(), mColorId, currentShopcartSkus)
            } else {
                mPresenter.updateItem(null, ModifyTypeDecreaseNumber, currentShopcartSkus)
            }
            onDecrease()
        }
    }

    /**
     * Does nothing past the visibility reset when no product is selected. The rest runs in the
     * getCountMessage callback.
     */
    override fun updateWhenProductChanged() {
        resetVisibility()
        if (mPresenter.selectedProduct == null) return
        getCountMessage { product, message ->
            parentLayout.visibility = if (product != null) View.VISIBLE else View.GONE
            productDimension = message.dimension
            mAdapter?.updateProductDimension(productDimension)
            // If a two-dimension product has a null or empty color list, none of this branch runs.
            // Its views keep their earlier visibility and the list is not refilled.
            if (message.dimension == ProductDimension.TWO) { // 二维商品
                message.shopcartColors?.takeIf { it.isNotEmpty() }?.let {
                    shopcartBanner.visibility = View.VISIBLE
                    colorAttributeView.visibility = View.VISIBLE
                    btnSelectMode.visibility = View.VISIBLE
                    batchActionBar.visibility = View.VISIBLE
                    updateWhenSelectModeChanged()
                    var shouldLoadColorDetail = false
                    // mProductId remembers the product whose banner was last filled. -1 means
                    // none. A new product forces the first color to be selected again.
                    if (mProductId == -1L || mProductId != product!!.id) {
                        mProductId = product!!.id
                        shouldLoadColorDetail = true
                        // The banner is disabled when it is first filled for a product with more
                        // than 10 colors, else enabled. Any later refresh of the same product
                        // enables it again.
                        if (it.size > 10) { // 颜色超过10个时禁用色块栏
                            shopcartBanner.setEnabled(false)
                        } else {
                            shopcartBanner.setEnabled(true)
                        }
                    } else {
                        shopcartBanner.setEnabled(true)
                    }
                    // Example: after showing product A with color 7, loading product B whose first
                    // color is 3 selects 3. A refresh of A keeps 7.
                    val selectedColorId = if (mColorId == -1 || shouldLoadColorDetail) it.firstOrNull()?.colorId else mColorId
                    updateShopcartBanner(product, message, selectedColorId)
                    doSelectColor(selectedColorId)
                }
            } else {
                // Products that are not two-dimensional have no colors, so the color views are
                // hidden and the product's own SKUs fill the list.
                batchActionBar.visibility = View.GONE
                shopcartBanner.visibility = View.GONE
                colorAttributeView.visibility = View.GONE
                btnSelectMode.visibility = View.GONE
                updateRecyclerView(message.shopcartSkus)
            }
            // Each load turns both modes off and resets the "more" icons and hint rows to match.
            multiMode = false
            multiStockMode = false
            colorAttributeView.setMoreImageByStatus(multiStockMode)
            attributeView.setMoreImageByStatus(multiStockMode)
            updateWhenHintModeChanged()
            updateProductAttribute(product, message)
        }
    }

    /**
     * Stops any color-detail load still running so that its callback cannot touch views after
     * detach.
     */
    override fun onDetach() {
        super.onDetach()
        selectColorDisposable?.dispose()
        selectColorDisposable = null
    }

    override fun updateProductMsg() {

    }

    /**
     * Quantity edits refresh the totals, and for two-dimension products also the color total,
     * batch bar and banner counts. Price, discount and unit edits refresh only the color header.
     * Remark edits only redraw the rows.
     */
    override fun updateByAction(batchAction: Boolean, targetType: ModifyTargetType) = when (targetType) {
        ModifyTypeRemark -> notifyDataSetChanged()
        ModifyTypeIncreaseNumber, ModifyTypeDecreaseNumber, ModifyTypeSetNumber -> {
            updateProductCountNumber()
            if (productDimension == ProductDimension.TWO) {
                updateColorCountNumber()
                updateBatchActionBar()
                updateBanner()
            }
            notifyDataSetChanged()
        }
        ModifyTypePrice, ModifyTypeSale, ModifyTypeUnit -> {
            if (productDimension == ProductDimension.TWO) {
                updateColorAttribute()
            }
            notifyDataSetChanged()
        }
        else -> {
        }
    }

    /**
     * Hides everything that depends on a loaded product and drops the current color detail and
     * SKUs.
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
     * Shows a shared quantity only when every current SKU equals the first SKU of the color
     * detail. Quantities 2, 2, 2 show "2", while 2 and 3 leave the field empty. The message uses
     * the color's size count, or 0 without a detail.
     */
    override fun updateBatchActionBar() {
        var countString = ""
        // 所有尺码数量相同时显示一手数量
        mColorDetail?.shopcartSkus?.let {
            if (it.isNotEmpty()) {
                val count = it.first()
                val showCount = currentShopcartSkus.any { sku ->
                    count.quantity.compareTo(sku.quantity) != 0
                }
                countString = if (showCount) "" else BigDecimalUtil.bigDecimalToString(count.quantity, quantityPrecision)
            }
        }
        batchNumber.setText(countString)
        batchMessage.setText("一手(共 ${mColorDetail?.count?.toString() ?: "0"} 个尺码)")
    }

    /**
     * In multi mode the button uses white text on a primary background. Otherwise it uses dark
     * text on a light background. The banner is switched after either style.
     */
    private fun updateWhenSelectModeChanged() {
        if (multiMode) {
            val color = ContextCompat.getColor(mContext, R.color.white)
            btnSelectMode.setStateTextColor(color, color, color)
            btnSelectMode.setNormalBackgroundColor(ContextCompat.getColor(mContext, R.color.primary_pressed))
            btnSelectMode.setPressedBackgroundColor(ContextCompat.getColor(mContext, R.color.primary_normal))
        } else {
            val color = ContextCompat.getColor(mContext, R.color.black33)
            btnSelectMode.setStateTextColor(color, color, color)
            btnSelectMode.setNormalBackgroundColor(ContextCompat.getColor(mContext, R.color.whiteEF4))
            btnSelectMode.setPressedBackgroundColor(ContextCompat.getColor(mContext, R.color.grayC6))
        }
        updateShopcartBannerWhenModeChanged()
    }

    /**
     * Takes the synchronous onlyCount path, so the service is called on the caller's thread and
     * only the text update is posted to the UI thread.
     */
    override fun updateProductCountNumber() = getCountMessage(onlyCount = true) { _, message ->
        attributeView.countView.text = BigDecimalUtil.bigDecimalToString(message.totalQuantity, totalQuantityPrecision)
    }

    /**
     * Builds the product header. The price title carries the first SKU's price only for
     * ProductDimension.NONE. The "more" icon appears only for products that are not
     * two-dimensional, and only when UiConfigHelper.shopcartStockEnable is on.
     */
    private fun updateProductAttribute(product: Product?, countMessage: ClothingCountMessage) {
        val useQuantity: String? = product?.let { ShopcartUtils.getProductImage(it) } ?: ""
        val numberText: String = product?.itemRef ?: ""
        //商品库存是否预警
        val stockWarningEnable: Boolean = product?.isStockWarning ?: false
        val priceString = if (ProductDimension.NONE == productDimension) "修改进货价:" +
                BigDecimalUtil.bigDecimalToString(countMessage.shopcartSkus?.get(0)?.price, PrecisionAndStrategyHelper.getPricePrecision())
        else "修改进货价"
        var viewModel = ShopCartFabricAttributeView.DefaultViewModel.Builder()
                .imageEnable(true)
                .imgUrl(useQuantity)
                .numberText(numberText)
                .stockWarningEnable(stockWarningEnable)
                .showMoreEnable(countMessage.dimension != ProductDimension.TWO && UiConfigHelper.shopcartStockEnable)
                .placeHolder(R.mipmap.zennelia_default) // 设置占位图
                .count(BigDecimalUtil.bigDecimalToString(countMessage.totalQuantity, totalQuantityPrecision))
                .viewType(1)
                .attributes(Arrays.asList(ShopCartAttribute.withTitle("修改单位"), null, ShopCartAttribute.withTitle(priceString))).build()
        attributeView.setViewModel(viewModel)
        // A color value of 0 is fully transparent, which clears the count background.
        attributeView.countView.setBackgroundColor(0)
    }

    /**
     * Recomputes the color total from the current SKUs, for example 2 + 3 + 1 = 6, or ZERO for an
     * empty list. The result is written back into mColorDetail.quantity.
     */
    override fun updateColorCountNumber() {
        mColorDetail?.let {
            it.quantity = currentShopcartSkus.fold(BigDecimal.ZERO) { acc, shopSku -> acc.add((shopSku.quantity)) }
        }
        colorAttributeView.countView.text = BigDecimalUtil.bigDecimalToString(mColorDetail?.quantity, subTotalQuantityPrecision)
    }

    override fun updateColorAttribute() {
        when {
            // Only hides the view here. It becomes VISIBLE again only in updateWhenProductChanged.
            mColorDetail == null || currentShopcartSkus.isEmpty() -> colorAttributeView.visibility = View.GONE
            else -> currentShopcartSkus[0].let { shopcartSku ->
                val hasDifferentPrice = currentShopcartSkus.any {
                    // Compares each price with the first SKU's price. Any difference shows "-"
                    // instead of a single price.
                    shopcartSku.price.compareTo(it.price) != 0
                }
                var viewModel = ShopCartFabricAttributeView.DefaultViewModel.Builder()
                        .numberTitle("颜色")
                        .numberText(mColorDetail?.name)
                        .showMoreEnable(UiConfigHelper.shopcartStockEnable)
                        .count(BigDecimalUtil.bigDecimalToString(mColorDetail?.quantity, subTotalQuantityPrecision))
                        .viewType(2)
                        .attributes(mutableListOf(ShopCartAttribute.withAttributeAndTitle("单位", "${mColorDetail?.unitPacking?.name}(x${BigDecimalUtil.unitPackToStringByPrecision(mColorDetail?.unitPacking)})"),
                                null,
                                ShopCartAttribute.withAttributeAndTitle("进货价", if (hasDifferentPrice) "-" else BigDecimalUtil.bigDecimalToString(shopcartSku.price, PrecisionAndStrategy.PRECISION_PRICE))))
                        .build()
                colorAttributeView.setViewModel(viewModel)
                colorAttributeView.countView.setBackgroundColor(0)
            }
        }
    }

    /**
     * Reloads the detail for mColorId as it stands, including -1 when no color was ever chosen.
     */
    override fun updateWhenCurrentColorChanged() {
        doSelectColor(mColorId)
    }

    /**
     * Refills the shared list in place so that the adapter, which holds the same instance, sees
     * the new SKUs. A null argument leaves the list empty.
     */
    internal fun updateRecyclerView(shopcartSkus: List<ShopcartSku>?) {
        currentShopcartSkus.clear()
        shopcartSkus?.let { currentShopcartSkus.addAll(shopcartSkus.toMutableList()) }
        mAdapter?.notifyDataSetChanged()
    }

    private fun updateShopcartBannerWhenModeChanged() {
        shopcartBanner.setMultiMode(multiMode)
    }

    /**
     * In multi-color mode it fetches summaries for all selected colors and updates each matching
     * banner view. This loops over colors times views. Otherwise only the current color's view is
     * updated, and only when both quantity and storeQuantity are non-null. Quantity is passed for
     * both count arguments.
     */
    override fun updateBanner(){
        if (multiMode) {
            val selectCountViews = shopcartBanner.selectCountViews
            AppServiceManager.getPurchaseClothingShopcartService().getShopcartColorSummary(mPresenter.shopcartId, mPresenter.productId, getSelectColorIds()).forEach { color ->
                selectCountViews.forEach { view ->
                    if (color.colorId == view.shopColorCount.colorId) {
                        view.setCount(color.quantity, color.quantity)
                    }
                }
            }
        } else {
            // 单色模式下只更新当前颜色的数量
            mColorDetail?.let { colorDetail ->
                if (colorDetail.quantity != null && colorDetail.storeQuantity != null) {
                    shopcartBanner.getCurrentCountView()?.setCount(colorDetail.quantity
                            , colorDetail.quantity)
                }
            }
        }
    }

    /**
     * Collects the distinct color ids of the selected banner views in their order and skips null
     * ids. It returns an empty list when there is no selection.
     */
    internal fun getSelectColorIds(): List<Int> {
        return mutableListOf<Int>().apply {
            shopcartBanner.selectCountViews?.forEach {
                it.shopColorCount.colorId?.let { colorId ->
                    if (!contains(colorId)) add(colorId)
                }
            }
        }
    }

    /**
     * Tapping a color in the banner goes back through doSelectColor, the same path as the initial
     * selection.
     */
    private fun updateShopcartBanner(product: Product?, countMessage: ClothingCountMessage, colorId: Int?) {
        shopcartBanner.setData(getShopcartColorCounts(countMessage.shopcartColors), 5, mPresenter.productId, colorId) {
            doSelectColor(it.shopColorCount.colorId)
        }
    }

    /**
     * 将[shopcartColors]按每十个分组,每组传递到数据源部分
     */
    private fun getShopcartColorCounts(shopcartColors: List<ShopcartColor>?): List<MutableList<ShopColorCount>>? {
        // Returns null for a null or empty list. Otherwise it splits the colors into pages of at
        // most ten, so 23 colors become pages of 10, 10 and 3.
        if (shopcartColors.isNullOrEmpty()) return null
        var rankList: MutableList<MutableList<ShopColorCount>> = ArrayList()
        var currentCounts: MutableList<ShopColorCount>? = null
        shopcartColors.forEach { shopcartColor ->
            if (currentCounts == null || currentCounts!!.size >= 10) {
                currentCounts = mutableListOf()
                rankList.add(currentCounts!!)
            }
            if (currentCounts!!.size < 10) {
                currentCounts!!.add(ShopColorCount(shopcartColor.name, shopcartColor.quantity, shopcartColor.quantity, then(shopcartColor.colorId, -1)))
            }
        }
        return rankList
    }

    /**
     * 查询商品数量消息,
     * [throttleTime] 节流时间
     * [onlyCount] 是否只查询数量,默认两个都查
     */
    private fun getCountMessage(throttleTime: Long = 0L, onlyCount: Boolean = false, block: (Product?, ClothingCountMessage) -> Unit) {
        // The selected product is captured before the load, so the callback receives it even if
        // the selection changes meanwhile. The onlyCount path calls the service directly, runs
        // block only while an activity is attached, and throws if the service returns null. The
        // full path wraps the service call in an Observable with RxUtils.applySchedulers and keeps
        // the subscription in disposables.
        val product = mPresenter.selectedProduct
        if (onlyCount) {
            var countMessage: ClothingCountMessage? = AppServiceManager.getPurchaseClothingShopcartService().getShopcartProductCountMessage(mPresenter.shopcartId, mPresenter.productId, then(mPresenter.docType, 1), true)
            activity?.runOnUiThread {
                block.invoke(product, countMessage!!)
            }
            return
        }
        var disposable = Observable.create<Pair<Product?, ClothingCountMessage>> {
            var countMessage = AppServiceManager.getPurchaseClothingShopcartService().getShopcartProductCountMessage(mPresenter.shopcartId, mPresenter.productId, then(mPresenter.docType, 1), false)
            it.onNext(Pair(product, countMessage))
            it.onComplete()
        }.compose(RxUtils.applySchedulers()).subscribe { it ->
            block.invoke(it.first, it.second)
        }
        disposables.add(disposable)
    }

    /**
     * Holds the latest color-detail load so that each new selection can cancel the previous one.
     */
    private var selectColorDisposable: Disposable? = null

    private fun doSelectColor(colorId: Int?) {
        if (colorId == null) return
        selectColorDisposable?.dispose()
        // mColorId and mColorDetail are set before onNext, so the update calls below read the new
        // color. Both subscribeOn and observeOn use the main thread, so the service call runs on
        // the main thread.
        selectColorDisposable = Observable.create<Pair<Int?, ShopcartClothColorDetail?>> {
            val colorDetail = AppServiceManager.getPurchaseClothingShopcartService().getShopcartColorDetail(mPresenter.shopcartId, mPresenter.productId, colorId)
            mColorId = colorId
            mColorDetail = colorDetail
            it.onNext(Pair(mColorId, colorDetail))
            it.onComplete()
        }.subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe {
                   // updateRecyclerView runs last, so the earlier calls still see the SKUs that
                   // were in currentShopcartSkus before this color was loaded.
                   updateBanner()
                    updateBatchActionBar()
                    updateColorAttribute()
                    updateRecyclerView(mColorDetail?.shopcartSkus)
                }

    }

    /**
     * Without a product id it only ends the refresh. When the purchase price type is
     * PurchaseHistory, the request also carries the cart's customer id as supplier and asks for
     * history.
     */
    private fun refreshFromNet() {
        val productId = mPresenter.productId
        if (productId == null) {
            endRefresh()
            return
        }
        val productOfIdParams = ProductOfIdParams(productId)
        if (PriceDiscountCondition().purchasePriceType == PurchasePriceType.PurchaseHistory) {
            productOfIdParams.supplierId = mPresenter.shopcartSetting.customerId
            productOfIdParams.historyEnable = true
        }
        updateProduct(productOfIdParams)
    }

    override fun notifyDataSetChanged() {
        mAdapter?.notifyDataSetChanged()
    }

    /**
     * Ignores position and redraws every row.
     */
    override fun notifyItemChanged(position: Int) {
        mAdapter?.notifyDataSetChanged()
    }

    override fun reload() {
        // Runs the full product reload 300 ms later, and only while the fragment still has a view.
        view?.postDelayed({ updateWhenProductChanged() }, 300)
    }

    override fun startRefresh() {
        refreshFromNet()
    }

    /**
     * Empty, so ending a refresh has no visible effect in this fragment.
     */
    override fun endRefresh() {
    }

    private var mAdapter: PurchaseClothingSkuAdapter? = null
    /**
     * -1 means no product's banner has been filled yet.
     */
    private var mProductId: Long = -1
    internal var multiMode = false // 是否是选择颜色的多选模式
    private var mColorDetail: ShopcartClothColorDetail? = null
    /**
     * -1 means no color has been selected. It is set only inside doSelectColor.
     */
    internal var mColorId: Int = -1
    // 默认商品维度
    private var productDimension: ProductDimension = ProductDimension.NONE
    private var multiStockMode = false
    /**
     * The adapter and the presenter calls use this same instance, so replace its contents and
     * never the reference.
     */
    internal var currentShopcartSkus: MutableList<ShopcartSku> = mutableListOf()

    /**
     * Each precision is read from PrecisionAndStrategyHelper once, on first use, and kept for the
     * life of the fragment.
     */
    private val subTotalQuantityPrecision: PrecisionAndStrategy by lazy {
        PrecisionAndStrategyHelper.getQuantitySubTotalPrecision()
    }

    internal val quantityPrecision: PrecisionAndStrategy by lazy {
        PrecisionAndStrategyHelper.getQuantityPrecision()
    }

    private val totalQuantityPrecision: PrecisionAndStrategy by lazy {
        PrecisionAndStrategyHelper.getQuantityTotalPrecision()
    }

    /**
     * Shows the stock explanation as a full-width dialog placed at the icon's screen position and
     * dismisses it after 3000 ms.
     */
    private fun initHintView() {
        ivExplanation.rxClick {
            var explainView = layoutInflater.inflate(R.layout.layout_shopcart_explain, null, false)
            var tvExplanation: TextView = explainView.findViewById<View>(R.id.tv_explanation) as TextView
            tvExplanation.text = Html.fromHtml(getString(R.string.shopcart_stock_explanation))
            var explainDialog = AppCompatDialog(mContext)
            explainDialog.setCanceledOnTouchOutside(true)
            explainDialog.setCancelable(true)
            explainDialog.setContentView(explainView)
            val attrs = explainDialog.window!!.attributes
            attrs.windowAnimations = R.style.dialogAlphaAnim
            var point = IntArray(2)
            ivExplanation.getLocationOnScreen(point)
            attrs.width = DensityUtil.getScreenW(mContext)
            attrs.gravity = Gravity.TOP or Gravity.LEFT
            attrs.x = point[0] //设置坐标
            // Example: icon at y 300 px, status bar 72 px and 10 dp equal to 30 px give y 258.
            attrs.y = point[1] - StatusBarUtils.getStatusBarHeight(mContext) + DensityUtil.dip2px(mContext, 10f)
            explainDialog.show()
            ivExplanation.postDelayed({ explainDialog.dismiss() }, 3000)
        }
    }

    /**
     * Two-dimension products label the rows by size and use margins of 67 and 6 dp. Other products
     * label them by color and use 70 and 3 dp. multiStockMode picks the complex or the simple hint
     * row and is passed to the adapter before the redraw.
     */
    private fun updateWhenHintModeChanged() {
        if (productDimension == ProductDimension.TWO) {
            tvDimensionHint.text = "尺码"
            var params = tvDimensionHint.layoutParams as RelativeLayout.LayoutParams
            params.leftMargin = DensityUtil.dip2px(mContext, 67f)
            var simpleParams = simpleHintLayout.layoutParams as LinearLayout.LayoutParams
            simpleParams.leftMargin = DensityUtil.dip2px(mContext, 6f)
            var complexParams = complexHintLayout.layoutParams as LinearLayout.LayoutParams
            complexParams.leftMargin = DensityUtil.dip2px(mContext, 6f)
        } else {
            tvDimensionHint.text = "颜色"
            var params = tvDimensionHint.layoutParams as RelativeLayout.LayoutParams
            params.leftMargin = DensityUtil.dip2px(mContext, 70f)
            var simpleParams = simpleHintLayout.layoutParams as LinearLayout.LayoutParams
            simpleParams.leftMargin = DensityUtil.dip2px(mContext, 3f)
            var complexParams = complexHintLayout.layoutParams as LinearLayout.LayoutParams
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
}
