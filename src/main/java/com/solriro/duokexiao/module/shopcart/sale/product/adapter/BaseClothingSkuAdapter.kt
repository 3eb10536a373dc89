/*
 * Shared base for the shop-cart SKU list adapters. It lazily caches the precision settings and
 * tracks which rows are expanded in a map keyed by skuId_markId. It also opens a remark-editing
 * dialog that writes through the presenter, and colours title/content labels. Subclasses call
 * dealExpandCollapse from their click handlers. That method refreshes the whole list with
 * notifyDataSetChanged, so any binding that reads expandSkuIds sees the new state.
 */
package com.solriro.duokexiao.module.shopcart.sale.product.adapter

import android.content.Context
import android.graphics.Color
import android.support.v4.content.ContextCompat
import android.support.v7.app.AlertDialog
import android.support.v7.widget.RecyclerView
import android.view.View
import android.widget.TextView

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
import com.solriro.duokexiao.R

abstract class BaseClothingSkuAdapter<VH : RecyclerView.ViewHolder>(context: Context, list: MutableList<ShopcartSku>?)
    : BaseHeadFooterAdapter<ShopcartSku, VH>(context, list) {

    init {
        setDealClick(false)
    }

    /**
     * Each precision is fetched from PrecisionAndStrategyHelper once, on first access, and reused
     * for the adapter's lifetime, so a later settings change is not seen by this instance.
     */
    val quantityPrecision by lazy {
        PrecisionAndStrategyHelper.getQuantityPrecision()
    }

    val stockPrecision by lazy {
        PrecisionAndStrategyHelper.getStockPrecision()
    }

    val pricePrecision by lazy {
        PrecisionAndStrategyHelper.getPricePrecision()
    }

    val condition by lazy {
        PriceDiscountCondition()
    }

    //上次点击展开项的position和skuId
    protected var lastExpandSkuId: String? = null
    /**
     * Written by dealExpandCollapse on every click; nothing in this class reads it.
     */
    protected var lastExpendItemPosition: Int = 0
    var multiStockEnable : Boolean = false
    var productDimension : ProductDimension = ProductDimension.NONE

    /**
     * Neither setter notifies the adapter, so rows already bound keep their old look until the
     * next rebind.
     */
    fun updateMultiStockEnable(enable : Boolean){
        multiStockEnable = enable
    }

    fun updateProductDimension(productDimension: ProductDimension){
        this.productDimension = productDimension
    }

    protected val NO_MARK = -1L //没有markId的Sku
    /**
     * A key being present means the row is expanded; the value is the hasChanged flag from the
     * click that added it, and false entries are dropped on the next click of any row.
     */
    protected var expandSkuIds: MutableMap<String, Boolean> = HashMap() //产品id_markId
    /**
     * %s renders null as the text null, so skuId 12 with markId -1 gives 12_-1 and two nulls give
     * null_null.
     */
    fun makeItemKey(skuId: Long?, markId: Long?): String = String.format("%s_%s", skuId, markId)

    //只允许一个item展开，点击一个item，则上次展开的item则收起。保存每个item展开的状态，notifyDataSetChanged之后能回显
    protected fun dealExpandCollapse(skuId: Long?, markId: Long?, position: Int, hasChanged: Boolean) {
        val itemKey = makeItemKey(skuId, markId)
        // Read before the pruning below: with {A:false}, clicking A again prunes A there and then
        // finds nothing to toggle, leaving the map empty and the row collapsed.
        val isNowExpend = expandSkuIds.containsKey(itemKey)

        //上次点击批次列表项删除，上次点击项收起/展开
        if (expandSkuIds.containsKey(lastExpandSkuId) && !expandSkuIds.get(lastExpandSkuId)!!) {
            expandSkuIds.remove(lastExpandSkuId)
        }

        // A row that is already open with hasChanged=true is left as it is.
        if (isNowExpend && !hasChanged){
            expandSkuIds.remove(itemKey)
        }else if (!isNowExpend){
            expandSkuIds.put(itemKey, hasChanged)
        }
        lastExpendItemPosition = position
        lastExpandSkuId = itemKey
        // Full refresh, because both the previous and the clicked row may change.
        notifyDataSetChanged()
    }

    /*
    * 备注
    * */
    protected fun dealWithRemark(clickHolder: View, shopcartSku: ShopcartSku, position: Int, presenter: IClothingShopcartPresenter) {
        // The dialog is prefilled with the current remark, and only the positive button sends the
        // new text, for this single SKU.
        clickHolder.rxClick {
            val remarkView = RemarkView(mContext)
            remarkView.setHint("请输入备注")
            remarkView.setContent(shopcartSku.remark)
            AlertDialog.Builder(mContext)
                    .setTitle("修改备注")
                    .setView(remarkView)
                    .setPositiveButton(R.string.confirm) { dialog, which ->
                        presenter.updateItem( remarkView.getContent(), ModifyTargetType.ModifyTypeRemark, listOf(shopcartSku))
                        // Uses the position captured when this click was bound.
                        notifyItemChanged(position)
                    }
                    .setNegativeButton(R.string.cancel, null)
                    .show()
            // Runs right after show() so the remark field receives the keyboard once the dialog is
            // up.
            SystemUtils.showKeyBoardWidthDelay(remarkView.getEditText())
        }
    }

    //样式为后面红色前面黑色
    fun updateStyle(view: TextView, changed: Boolean, title: String, content: String) {
        // The full text is title + content, with content passed to SpanUtils along with two
        // colours: fixed hex colours when changed, otherwise the black99/black33 colour resources.
        if (changed) {
            view.text = SpanUtils.setForeground(title + content, content, Color.parseColor("#FF8585"), Color.parseColor("#B21313"))
        } else {
            view.text = SpanUtils.setForeground(title + content, content, ContextCompat.getColor(mContext, R.color.black99), ContextCompat.getColor(mContext, R.color.black33))
        }
    }

}
