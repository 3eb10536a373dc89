/*
 * Base adapter for clothing cart SKU rows that keeps the expand or collapse state of each row,
 * opens a remark-editing dialog and colours label text depending on whether a value changed.
 * Subclasses supply the view holders and call dealExpandCollapse and dealWithRemark from their
 * binding code. Expand state lives in expandSkuIds, keyed by makeItemKey, with lastExpandSkuId
 * tracking the previously toggled key. Each toggle redraws the whole list, while a saved remark
 * redraws only its own row. Precision values and the global dimension and multi-stock flags are
 * shared settings that subclasses read while binding.
 */
package com.solriro.zennelia.module.shopcart.clothing

import android.content.Context
import android.graphics.Color
import android.support.v4.content.ContextCompat
import android.support.v7.app.AlertDialog
import android.support.v7.widget.RecyclerView
import android.view.View
import android.widget.TextView

import com.solriro.zennelia.R
import com.solriro.zennelia.common.utils.SpanUtils
import com.solriro.zennelia.common.utils.SystemUtils
import com.solriro.zennelia.domain.model.part1.product.PriceDiscountCondition
import com.solriro.zennelia.domain.model.part1.product.ProductDimension
import com.solriro.zennelia.domain.model.part2.base.ShopcartSku
import com.solriro.zennelia.domain.service.shopcart.ModifyTargetType
import com.solriro.zennelia.helper.rxClick
import com.solriro.zennelia.module.base.BaseHeadFooterAdapter
import com.solriro.zennelia.module.shopcart.clothing.presenter.IClothingShopcartPresenter
import com.solriro.zennelia.ui.widget.logic.RemarkView
import com.solriro.zennelia.utils.PrecisionAndStrategyHelper

abstract class BaseClothingSkuAdapter<VH : RecyclerView.ViewHolder>(context: Context, list: List<ShopcartSku>?) : BaseHeadFooterAdapter<ShopcartSku, VH>(context, list) {

    init {
        setDealClick(false)
    }

    /**
     * Each precision value is read from PrecisionAndStrategyHelper on first access and then cached
     * for the life of this adapter.
     */
    val quantityPrecision by lazy { PrecisionAndStrategyHelper.getQuantityPrecision() }
    val stockPrecision by lazy { PrecisionAndStrategyHelper.getStockPrecision() }
    val pricePrecision by lazy { PrecisionAndStrategyHelper.getPricePrecision() }
    val condition by lazy { PriceDiscountCondition() }
    /**
     * Holds the makeItemKey string of the last toggled row, not a raw skuId.
     */
    protected var lastExpandSkuId: String? = null
    protected var lastExpendItemPosition: Int = 0
    var multiStockEnable: Boolean = false
    var productDimension: ProductDimension = ProductDimension.NONE              //全局商品尺寸属性

    fun updateMultiStockEnable(enable: Boolean) {
        multiStockEnable = enable
    }

    fun updateProductDimension(productDimension: ProductDimension) {
        this.productDimension = productDimension
    }

    /**
     * 由 skuId 和 markId 拼成展开状态的 key
     */
    fun makeItemKey(skuId: Long?, markId: Long?)  = "${skuId}_$markId"

    protected val NO_MARK: Long = -1L
    /**
     * Maps an item key to the hasChanged flag given when that row was expanded. A key being
     * present means the row is expanded.
     */
    protected var expandSkuIds: MutableMap<String, Boolean> = HashMap()

    /**
     * A null skuId or markId becomes the text "null" in the key, so such rows still get a key of
     * their own, for example "null_-1".
     */
    protected fun dealExpandCollapse(skuId: Long?, markId: Long?, position: Int, hasChanged: Boolean) {
        val itemKey = makeItemKey(skuId, markId)
        val containsKey = expandSkuIds.containsKey(itemKey)

        // Collapses the previously toggled row if it was expanded with hasChanged false. Rows
        // expanded with hasChanged true stay open.
        if (expandSkuIds.containsKey(lastExpandSkuId)) {
            val lastChanged = expandSkuIds.get(lastExpandSkuId)
            if (!lastChanged!!) {
                expandSkuIds.remove(lastExpandSkuId)
            }
        }

        // Uses containsKey as read before the step above. Tapping row "12_-1" while it is open and
        // unchanged closes it. If it was open with hasChanged true, it stays open and its entry is
        // not updated.
        if (containsKey && !hasChanged ) {
            expandSkuIds.remove(itemKey)
        } else {
            if (!containsKey) {
                expandSkuIds.put(itemKey, hasChanged)
            }
        }
        lastExpendItemPosition = position
        lastExpandSkuId = itemKey
        // Rebuilds every row, because both the previous row and the current row may have changed
        // state.
        notifyDataSetChanged()
    }

    protected fun dealWithRemark(clickHolder: View, shopcartSku: ShopcartSku, position: Int, presenter: IClothingShopcartPresenter,holder:RecyclerView.ViewHolder) {
        clickHolder.rxClick {
            when {
                else -> {
                    val view = RemarkView(mContext)
                    view.setHint("请输入备注")
                    view.setContent(shopcartSku.remark)
                    AlertDialog.Builder(mContext)
                            .setTitle("修改备注")
                            .setView(view)
                            .setPositiveButton(R.string.confirm) { dialog, which ->
                                presenter.updateItem(view.content, ModifyTargetType.ModifyTypeRemark, listOf(shopcartSku))
                                // Uses the holder's current adapterPosition rather than the
                                // position argument, so the redraw targets the row where it sits
                                // now.
                                notifyItemChanged(holder.adapterPosition)
                            }
                            .setNegativeButton(R.string.cancel, null)
                            .show()
                    // Runs after show() so the dialog's edit field exists on screen when the
                    // keyboard is requested.
                    SystemUtils.showKeyBoardWidthDelay(view.editText)
                }
            }
        }
    }

    /**
     * 调整文字样式
     */
    fun updateStyle(view: TextView, changed: Boolean, title: String, content: String) {
        // Changed values pass two fixed red shades to SpanUtils. Unchanged values pass the black99
        // and black33 resource colours.
        if (changed) {
            view.text = SpanUtils.setForeground(
                    title + content, content, Color.parseColor("#FF8585"),
                    Color.parseColor("#B21313")
            )
        } else {
            view.text = SpanUtils.setForeground(
                    title + content, content, ContextCompat.getColor(mContext, R.color.black99),
                    ContextCompat.getColor(mContext, R.color.black33)
            )

        }
    }
}
