/*
 * Binds one inventory-count SKU row for each ShopcartSku, sizing it by product dimension and
 * formatting the count, name and stock figures with the adapter's quantity and stock precision.
 * The plus and minus buttons and the number dialog all send changes through
 * InventoryShopcartPresenter.updateItem. The owning fragment is then told about increments and
 * decrements. The per-store stock columns appear only when multiStockEnable is set, and the single
 * store column is blanked in that mode.
 */
package com.solriro.zennelia.module.shopcart.clothing

import android.view.View
import com.solriro.zennelia.R
import com.solriro.zennelia.common.utils.DensityUtil
import com.solriro.zennelia.domain.model.part1.product.ProductDimension
import com.solriro.zennelia.domain.model.part2.base.ShopcartSku
import com.solriro.zennelia.domain.model.part2.sales.ItemMark
import com.solriro.zennelia.domain.service.shopcart.ModifyTargetType
import com.solriro.zennelia.helper.rxClick
import com.solriro.zennelia.module.shopcart.clothing.choose.ClothingNumberDialog
import com.solriro.zennelia.module.shopcart.clothing.presenter.InventoryShopcartPresenter
import com.solriro.zennelia.module.shopcart.viewfactory.inventory.NewInventoryShopcartProductFragment
import com.solriro.zennelia.ui.widget.logic.attachview.AttachKeyBoardViewEditorAdapter
import com.solriro.zennelia.utils.BigDecimalUtil

/**
 * The fragment supplies mContext to the base adapter and is also kept in context, so the click
 * handlers can call its onIncrease and onDecrease.
 */
class InventoryClothingSkuAdapter(
    context: NewInventoryShopcartProductFragment,
    var mPresenter: InventoryShopcartPresenter,
    list: MutableList<ShopcartSku>?
) : BaseClothingSkuAdapter<InventorySkuViewHolder>(context.mContext, list) {

    var context = context

    override fun getHolder(convertView: View): InventorySkuViewHolder =
        InventorySkuViewHolder(convertView)

    override fun getLayoutId(): Int =
        R.layout.item_shopcart_sku_clothing_inventory

    override fun getItemView(holder: InventorySkuViewHolder?, item: ShopcartSku?, position: Int) {
        item ?: return
        holder ?: return

        // Any dimension other than TWO gets a 3dp top padding, a 60dp action row and a visible
        // unit chip. TWO gets 6dp and 48dp, and hides the unit.
        if (productDimension != ProductDimension.TWO) {
            holder.itemLayout.run {
                setPadding(paddingLeft, DensityUtil.dip2px(mContext, 3f), paddingRight, paddingBottom)
            }
            holder.actionLayout.run {
                layoutParams.height = DensityUtil.dip2px(mContext, 60f)
            }
            holder.flexBoxUnit.visibility = View.VISIBLE

        } else {
            holder.itemLayout.run {
                setPadding(paddingLeft, DensityUtil.dip2px(mContext, 6f), paddingRight, paddingBottom)
            }
            holder.actionLayout.run {
                layoutParams.height = DensityUtil.dip2px(mContext, 48f)
            }
            holder.flexBoxUnit.visibility = View.GONE
        }

        // The count text is reset from item.quantity on each bind, so a recycled row never keeps
        // another SKU's number.
        holder.tvNumber.text = BigDecimalUtil.bigDecimalToString(item.quantity, quantityPrecision)

        holder.tvMessage.text = item!!.name

        // Branch order matters: multi-store wins over blind mode. A blind count in multi-store
        // mode therefore shows empty text, not a dash, and the store quantity shows only when
        // neither flag holds.
        holder.tvActionStoreQuantity.text = //多店盘点时不展示库存
            when {
                multiStockEnable -> ""
                mPresenter.isBlind -> "-"
                else -> BigDecimalUtil.bigDecimalToString(item.storeQuantity, stockPrecision)
            }

        // The count passed is null, so the size of the step is left to the presenter. The fragment
        // is notified only after updateItem returns.
        holder.btnAdd.rxClick(100) {
            mPresenter.updateItem(null, ModifyTargetType.ModifyTypeIncreaseNumber, listOf(item))
            context.onIncrease()
        }

        // Mirrors the add button with the decrease type and onDecrease. No lower bound on the
        // quantity is checked here.
        holder.btnSub.rxClick(100) {
            mPresenter.updateItem(null, ModifyTargetType.ModifyTypeDecreaseNumber, listOf(item))
            context.onDecrease()
        }

        // 数量编辑弹框
        holder.tvNumber.rxClick {
            // The editor adapter is built on each click and captures this row's item, so a confirm
            // updates the SKU that was bound when the dialog opened.
            val attachAdapter = object : AttachKeyBoardViewEditorAdapter() {
                override fun onConfirmClick(content: String?): String {
                    // Null or empty input leaves the quantity untouched but still reaches the base
                    // confirm below.
                    if (!content.isNullOrEmpty()) {
                        //修改sku数量
                        val count = BigDecimalUtil.stringToBigDecimal(
                            content,
                            item.quantity,
                            quantityPrecision
                        )
                        // The parsed value is sent as an absolute count with ModifyTypeSetNumber,
                        // unlike the null counts the buttons pass. Parsing gets item.quantity as
                        // its second argument.
                        mPresenter.updateItem(
                            count,
                            ModifyTargetType.ModifyTypeSetNumber,
                            listOf(item)
                        )
                    }
                    // Both branches return whatever the base adapter returns for the same content.
                    return super.onConfirmClick(content)
                }

            }
            // The dialog starts from the shown text, which is the quantity at quantityPrecision.
            ClothingNumberDialog(mContext, mPresenter, attachAdapter, holder.tvNumber.text.toString())
        }

        // Every figure here uses stockPrecision rather than quantityPrecision. The else branch
        // must hide the layout because a recycled row may still be VISIBLE from an earlier bind.
        if (multiStockEnable) {
            holder.stockLayout.visibility = View.VISIBLE;
            holder.tvStockPreSale.text = BigDecimalUtil.bigDecimalToString(item.preSaleQuantity, stockPrecision);
            holder.tvStockPreBuy.text = BigDecimalUtil.bigDecimalToString(item.preBuyQuantity, stockPrecision);
            holder.tvStockSold.text = BigDecimalUtil.bigDecimalToString(item.soldQuantity, stockPrecision);
            holder.tvStockOnway.text = BigDecimalUtil.bigDecimalToString(item.onWayQuantity, stockPrecision);
            holder.tvStockStore.text = BigDecimalUtil.bigDecimalToString(item.storeQuantity, stockPrecision);
        } else {
            holder.stockLayout.visibility = View.GONE
        }

        if (item.tag != null) {
            val hasMark = item.tag != ItemMark.EMPTY
        }
        if (item.priceChanged) {
        }
        if (!item.remark.isNullOrEmpty()) {
        }

        val itemKey = makeItemKey(item.skuId, item.tag?.id)
        if (item.unitChanged) {
            productDimension == ProductDimension.TWO
        }


        // These two views are hidden on each bind that gets past the null checks, whichever
        // dimension branch ran.
        holder.flexboxLine.visibility = View.GONE
        holder.expendMark.visibility = View.GONE
    }
}
