/*
 * Binds each cart SKU row of a clothing sale cart: it sizes the row by product dimension and fills
 * quantity, stock and an optional detail area from the ShopcartSku. Every edit (plus, minus, typed
 * number, tag, unit, discount, price, tag removal) goes to the presenter's updateItem with a
 * ModifyTargetType and a one-item list, while the fragment and an optional listener get side
 * notifications. Stock wording is driven by company config read at each bind, and the per-item
 * showStock flag is flipped in place by taps. Whether the detail area shows depends on
 * expandSkuIds, keyed by makeItemKey, or on any non-default field of the item.
 */
package com.solriro.zennelia.module.shopcart.clothing

import android.content.DialogInterface
import android.view.View
import com.solriro.zennelia.AppServiceManager
import com.solriro.zennelia.R
import com.solriro.zennelia.common.kotlinExtend.then
import com.solriro.zennelia.common.utils.DensityUtil
import com.solriro.zennelia.common.utils.ToastUtils
import com.solriro.zennelia.domain.model.part1.product.ProductDimension
import com.solriro.zennelia.domain.model.part2.base.ShopcartSku
import com.solriro.zennelia.domain.model.part2.sales.ItemMark
import com.solriro.zennelia.domain.service.shopcart.ModifyLevel
import com.solriro.zennelia.domain.service.shopcart.ModifyTargetType
import com.solriro.zennelia.helper.AlertDialogHelper
import com.solriro.zennelia.helper.rxClick
import com.solriro.zennelia.module.shopcart.base.ShopcartUtils
import com.solriro.zennelia.module.shopcart.base.negativeNumberEnable
import com.solriro.zennelia.module.shopcart.clothing.choose.ClothingAttributeDialog
import com.solriro.zennelia.module.shopcart.clothing.choose.ClothingDiscountDialog
import com.solriro.zennelia.module.shopcart.clothing.choose.ClothingNumberDialog
import com.solriro.zennelia.module.shopcart.clothing.choose.ClothingPacketDialog
import com.solriro.zennelia.module.shopcart.clothing.choose.ClothingPriceDialog
import com.solriro.zennelia.module.shopcart.clothing.presenter.SaleShopcartPresenter
import com.solriro.zennelia.module.shopcart.viewfactory.sale.clothing.SaleShopcartProductFragment
import com.solriro.zennelia.ui.widget.logic.attachview.AttachKeyBoardViewEditorAdapter
import com.solriro.zennelia.utils.BigDecimalUtil
import java.math.BigDecimal

class SaleClothingSkuAdapter(var context: SaleShopcartProductFragment, var mPresenter: SaleShopcartPresenter, list: List<ShopcartSku>?)
    : BaseClothingSkuAdapter<SaleSkuViewHolder>(context.mContext, list) {
    /**
     * Null holder or item leaves the row untouched; all click handlers below capture this item, so
     * rebinding the row replaces them.
     */
    override fun getItemView(holder: SaleSkuViewHolder?, item: ShopcartSku?, position: Int) {
        item ?: return
        holder ?: return
        // suffix of the delete confirmation message, depends on the product dimension
        var deleteTagSub = ""
        // With neither dimension the suffix stays empty, so the delete prompt shows only the tag
        // name.
        if (productDimension == ProductDimension.TWO) {
            deleteTagSub = "尺码"
        } else if (productDimension == ProductDimension.ONE) {
            deleteTagSub = "颜色"
        }
        val paddingLeft = holder.itemLayout.paddingLeft
        val showTagLock: Boolean
        val paddingTop: Int
        // Two-dimension rows get a 6dp top padding and a 48dp action bar and never show the tag
        // lock; every other dimension gets 3dp, 60dp and the item's own tagLock.
        if (productDimension == ProductDimension.TWO) {
            paddingTop = DensityUtil.dip2px(mContext, 6f)
            holder.actionLayout.layoutParams.height = DensityUtil.dip2px(mContext, 48f)
            showTagLock = false
        } else {
            paddingTop = DensityUtil.dip2px(mContext, 3f)
            showTagLock = item.tagLock
            holder.actionLayout.layoutParams.height = DensityUtil.dip2px(mContext, 60f)
        }
        // Only the top padding changes; left, right and bottom keep the values the layout already
        // has.
        holder.itemLayout.setPadding(paddingLeft, paddingTop, holder.itemLayout.paddingRight, holder.itemLayout.paddingBottom)

        holder.tvNumber.text = BigDecimalUtil.bigDecimalToString(item.quantity, quantityPrecision)
        holder.tvMessage.text = item.name

        //隐藏库存开启时设置默认数据
        val isEnableHideStock = AppServiceManager.getUserInfoService().getCompanyConfigInfo().isEnableHideStock
        // When hidden stock is on, the exact count is never shown: a positive storeQuantity shows
        // "有货", zero or less "无货", and showStock is reset so later taps start from the hidden
        // state.
        if (isEnableHideStock) {
            item.showStock = false
            holder.tvActionStoreQuantity.text = if (item.storeQuantity!! > BigDecimal.ZERO) "有货" else "无货"
        } else {
            item.showStock = true
            // With multiple stocks enabled the figures go to stockLayout instead, so this text is
            // blank and the view is hidden just below.
            holder.tvActionStoreQuantity.text = if (multiStockEnable) "" else BigDecimalUtil.bigDecimalToString(item.storeQuantity, stockPrecision)
        }

        holder.tvActionStoreQuantity.visibility = if (multiStockEnable) View.GONE else View.VISIBLE
        holder.tvActionStoreQuantity.setOnClickListener {
            // Config is read again at tap time, so a change to hidden stock after binding still
            // blocks the toggle.
            if (AppServiceManager.getUserInfoService().getCompanyConfigInfo().isEnableHideStock) return@setOnClickListener

            // The toggle is stored on the item itself, so it survives scrolling until the next
            // bind resets it from config.
            item.showStock = !item.showStock
            if (item.showStock) {
                holder.tvActionStoreQuantity.text = if (multiStockEnable) "" else BigDecimalUtil.bigDecimalToString(item.storeQuantity, stockPrecision)
            } else {
                holder.tvActionStoreQuantity.text = if (item.storeQuantity!! > BigDecimal.ZERO) "有货" else "无货"
            }
        }

        // Clicks are throttled to 100ms so fast tapping cannot fire several increases at once.
        holder.btnAdd.rxClick(100) {
            mPresenter.updateItem(null, ModifyTargetType.ModifyTypeIncreaseNumber, listOf(item))
            context.onIncrease()
        }
        holder.btnSub.rxClick(100) {
            // Without negative numbers, decreasing needs a quantity of at least 1; for example 0.5
            // fails the check and nothing happens, while 1 passes.
            if (negativeNumberEnable(condition, mPresenter) || item.quantity >= BigDecimal.ONE) {
                mPresenter.updateItem(null, ModifyTargetType.ModifyTypeDecreaseNumber, listOf(item))
                context.onDecrease()
            }
        }
        holder.tvNumber.rxClick {
            ClothingNumberDialog(mContext, mPresenter, object : AttachKeyBoardViewEditorAdapter() {
                override fun onConfirmClick(content: String?): String {
                    if (!content.isNullOrEmpty()) {
                        // The typed text is parsed with the current quantity and the quantity
                        // precision; empty input sends nothing.
                        val num = BigDecimalUtil.stringToBigDecimal(content, item.quantity, quantityPrecision)
                        if (negativeNumberEnable(condition, mPresenter) || num >= BigDecimal.ZERO) {
                            // A return-tagged item only accepts a negative quantity here; zero or
                            // positive input shows a toast instead of updating.
                            if (item.tag == ItemMark.GOODS_RETURN_ITEMMARK && num >= BigDecimal.ZERO) {
                                ToastUtils.showShort(mContext, "自动设置属性开启后退货商品数量不能为正数!")
                            } else {
                                mPresenter.updateItem(num, ModifyTargetType.ModifyTypeSetNumber, listOf(item))
                            }
                        }
                    }
                    return super.onConfirmClick(content)
                }
            }, holder.tvNumber.text.toString())
        }
        if (multiStockEnable) {
            holder.stockLayout.visibility = View.VISIBLE
            holder.tvStockPreSale.text = BigDecimalUtil.bigDecimalToString(item.preSaleQuantity, stockPrecision)
            holder.tvStockPreBuy.text = BigDecimalUtil.bigDecimalToString(item.preBuyQuantity, stockPrecision)
            holder.tvStockSold.text = BigDecimalUtil.bigDecimalToString(item.soldQuantity, stockPrecision)
            holder.tvStockOnway.text = BigDecimalUtil.bigDecimalToString(item.onWayQuantity, stockPrecision)
            holder.tvStockStore.text = BigDecimalUtil.bigDecimalToString(item.storeQuantity, stockPrecision)
        } else {
            holder.stockLayout.visibility = View.GONE
        }
        val isShowTag = item.tag != null && item.tag != ItemMark.EMPTY
        // compareTo ignores scale, so a sale of 1.00 counts as no discount, while 0.9 marks the
        // row as discounted.
        val isShowSale = item.sale!!.compareTo(BigDecimal.ONE) != 0
        val isShowPrice = item.priceChanged
        val isShowRemark = !item.remark.isNullOrEmpty()
        val isShowUnit = item.unitChanged
        // The key joins skuId with the tag id, so the same SKU under two tags expands and
        // collapses separately.
        val key = makeItemKey(item.skuId, item.tag?.id)
        // A row stays open whenever any field differs from its default, even if the user never
        // expanded it.
        val showMore = expandSkuIds.containsKey(key) || isShowTag || isShowSale || isShowPrice || isShowRemark || isShowUnit

        holder.flexBoxLayout.visibility = if (showMore) View.VISIBLE else View.GONE
        holder.flexboxLine.visibility = if (showMore) View.VISIBLE else View.GONE
        holder.expendMark.setImageResource(if (showMore) R.mipmap.arrow_up else R.mipmap.arrow_down)
        // The current showMore is passed so dealExpandCollapse can flip this row's state.
        holder.actionLayout.rxClick {
            dealExpandCollapse(item.skuId, item.tag?.id, position, showMore)
        }

        // Collapsed rows skip binding the detail views and their click handlers.
        if (!showMore) {
            return
        }
        holder.flexTagLock.visibility = if (showTagLock) View.VISIBLE else View.GONE
        updateStyle(holder.flexBoxTag, isShowTag, "标签：", item.tag?.name ?: "")
        holder.flexBoxTag.rxClick {
            // With auto tagging on, the tag cannot be edited from the row and only a toast is
            // shown.
            val autoDocDetailTag = AppServiceManager.getUserInfoService().getCompanyConfigInfo().isEnableAutoDocdetailtag
            if (autoDocDetailTag) {
                ToastUtils.showShort(mContext, "已开启自动商品标签,不可修改")
            } else {
                ClothingAttributeDialog(mContext, ModifyLevel.ModifyLevelSku, listOf(item), mPresenter, productDimension).show()
            }
        }
        // The label reads as unit name plus "(x" and the pack size formatted at its precision.
        updateStyle(holder.flexBoxUnit, isShowUnit, "单位：", item.unitPacking?.name + "(x" + BigDecimalUtil.unitPackToStringByPrecision(item.unitPacking) + ")")
        holder.flexBoxUnit.rxClick {
            ClothingPacketDialog(mContext, ModifyLevel.ModifyLevelSku, item.unitPacking, item.skuId, mPresenter, listOf(item)).show()
        }
        updateStyle(holder.flexBoxSale, isShowSale, "折扣：", ShopcartUtils.getDiscountTitle(item.sale, "无"))
        holder.flexBoxSale.rxClick {
            // The discount dialog is seeded with the current sale as text, empty when there is no
            // discount.
            ClothingDiscountDialog(mContext, ModifyLevel.ModifyLevelSku, item.skuId!!, mPresenter, item, ShopcartUtils.getDiscountString(item.sale, "")).show()
        }
        updateStyle(holder.flexBoxRemark, isShowRemark, "备注：", if (isShowRemark) item.remark.then("无") else "无")
        dealWithRemark(holder.flexBoxRemark, item, position, mPresenter, holder)
        updateStyle(holder.flexBoxPrice, isShowPrice, "单价：", BigDecimalUtil.bigDecimalToString(item.price, pricePrecision))
        holder.flexBoxPrice.rxClick {
            ClothingPriceDialog(mContext, ModifyLevel.ModifyLevelSku, item.skuId, mPresenter, item)
        }
        val customerId = mPresenter.shopcartSetting.customerId
        // Sale history is hidden only when the cart's customerId equals 1; a null customer still
        // shows it.
        holder.flexBoxSaleHistory.visibility = if (customerId != null && customerId.toInt() == 1) View.GONE else View.VISIBLE
        holder.flexBoxSaleHistory.rxClick {
            // The first attribute id is passed as the color, falling back to 0 when the item has
            // none.
            var colorId = 0L
            if (!item.attributeIds.isNullOrEmpty()) {
                colorId = item.attributeIds!![0]
            }
            // Nothing happens if no listener has been set.
            listener?.onShowSaleHistoryClick(item.skuId!!, colorId)
        }
        val onlyTagDetail = AppServiceManager.getUserInfoService().getCompanyConfigInfo().isEnableOnlyDocdetailtag
        val isDeletable = item.tag != null && item.tag != ItemMark.EMPTY
        holder.flexBoxDeleteTag.visibility = View.GONE
        holder.flexBoxDeleteTag.setOnClickListener {
            AlertDialogHelper.showDefaultAlertDialog(mContext, "",
                    "确定删除${item.tag?.name ?: ""}$deleteTagSub", "取消", null, "删除", DialogInterface.OnClickListener { _, _ ->
                if (item.tag == ItemMark.REPLENISHMENT_ITEMMARK) {
                    mPresenter.updateItem(BigDecimal.ZERO, ModifyTargetType.ModifyTypeSetNumber, listOf(item))
                } else {
                    item.quantity = BigDecimal.ZERO
                    mPresenter.updateItem(ItemMark.EMPTY, ModifyTargetType.ModifyTypeTag, listOf(item))
                }
            })
        }
    }

    /**
     * Wraps the inflated row view in the sale-specific holder that getItemView binds.
     */
    override fun getHolder(convertView: View): SaleSkuViewHolder {
        return SaleSkuViewHolder(convertView)
    }

    /**
     * Receives the sale-history taps from rows; stays null until the setter is called.
     */
    var listener: OnSaleClothingSkuAdapterListener? = null
    fun setOnSaleClothingSkuAdapterListener(listener: OnSaleClothingSkuAdapterListener) {
        this.listener = listener
    }

    /**
     * Callback the host implements to open sale history for a SKU and the color taken from its
     * first attribute.
     */
    interface OnSaleClothingSkuAdapterListener {
        fun onShowSaleHistoryClick(skuId: Long, colorId: Long)
    }

    /**
     * Row layout inflated for each SKU in the sale clothing cart.
     */
    override fun getLayoutId() = R.layout.item_shopcart_sku_clothing_sale
}
