/*
 * Binds each row of the purchase clothing cart to a ShopcartSku: it sizes the row by product
 * dimension, shows quantity, name and stock figures, and routes every edit to
 * PurchaseShopcartPresenter. The plus and minus buttons send an increase or decrease and then
 * notify the fragment, while tapping the quantity opens a number dialog that sends a set-number
 * update. The detail area below the row expands when the user toggled it open or when the SKU has
 * a tag, a changed price, a remark, or a changed unit on a product that is not two-dimensional.
 * Only expanded rows get their tag, unit, remark and price chips styled and wired to dialogs.
 */
package com.solriro.zennelia.module.shopcart.clothing

import android.view.View

import com.solriro.zennelia.R
import com.solriro.zennelia.common.kotlinExtend.then
import com.solriro.zennelia.common.utils.DensityUtil
import com.solriro.zennelia.domain.model.part1.product.ProductDimension
import com.solriro.zennelia.domain.model.part2.base.ShopcartSku
import com.solriro.zennelia.domain.model.part2.sales.ItemMark
import com.solriro.zennelia.domain.service.shopcart.ModifyLevel
import com.solriro.zennelia.domain.service.shopcart.ModifyTargetType
import com.solriro.zennelia.helper.rxClick
import com.solriro.zennelia.module.shopcart.clothing.choose.ClothingAttributeDialog
import com.solriro.zennelia.module.shopcart.clothing.choose.ClothingNumberDialog
import com.solriro.zennelia.module.shopcart.clothing.choose.ClothingPacketDialog
import com.solriro.zennelia.module.shopcart.clothing.choose.ClothingPriceDialog
import com.solriro.zennelia.module.shopcart.clothing.presenter.PurchaseShopcartPresenter
import com.solriro.zennelia.module.shopcart.viewfactory.purchase.clothing.PurchaseShopcartProductFragment
import com.solriro.zennelia.ui.widget.logic.attachview.AttachKeyBoardViewEditorAdapter
import com.solriro.zennelia.utils.BigDecimalUtil

/**
 * The fragment supplies mContext to the base adapter and also receives onIncrease and onDecrease
 * calls, so it must outlive the rows this adapter binds.
 */
class PurchaseClothingSkuAdapter(context: PurchaseShopcartProductFragment,
                                 var mPresenter: PurchaseShopcartPresenter,
                                 list: List<ShopcartSku>?) : BaseClothingSkuAdapter<PurchaseSkuViewHolder>(context.mContext, list) {
    var context: PurchaseShopcartProductFragment = context


    override fun getHolder(convertView: View): PurchaseSkuViewHolder {
        return PurchaseSkuViewHolder(convertView)
    }

    /**
     * A null item or holder returns before anything is set, so the recycled view keeps whatever it
     * showed before.
     */
    override fun getItemView(holder: PurchaseSkuViewHolder?, item: ShopcartSku?, position: Int) {
        val data = item ?: return
        if (holder == null) return
        // Other dimensions get 3dp of top padding, a 60dp action bar and a visible unit chip.
        // Two-dimension products get 6dp, 48dp and a hidden unit chip.
        if (productDimension != ProductDimension.TWO) {
            holder.itemLayout.setPadding(holder.itemLayout.paddingLeft, DensityUtil.dip2px(mContext, 3f), holder.itemLayout.paddingRight, holder.itemLayout.paddingBottom)
            holder?.actionLayout?.layoutParams?.height = DensityUtil.dip2px(mContext, 60f)
            holder?.flexBoxUnit?.visibility = View.VISIBLE
        } else {
            holder.itemLayout.setPadding(holder.itemLayout.paddingLeft, DensityUtil.dip2px(mContext, 6f), holder.itemLayout.paddingRight, holder.itemLayout.paddingBottom)
            holder?.actionLayout?.layoutParams?.height = DensityUtil.dip2px(mContext, 48f)
            holder?.flexBoxUnit?.visibility = View.GONE
        }
        holder?.tvNumber?.text = BigDecimalUtil.bigDecimalToString(data.quantity, quantityPrecision)
        holder?.tvMessage?.text = data.name
        // With multi-stock on, this single store figure is blanked because the stock layout below
        // shows all five quantities instead.
        holder?.tvActionStoreQuantity?.text = if (multiStockEnable) "" else BigDecimalUtil.bigDecimalToString(data.storeQuantity, stockPrecision)
        //添加事件
        holder?.btnAdd?.rxClick(100) {
            // The item is wrapped in a one-element list because updateItem takes a list of SKUs; a
            // null quantity is passed since the increase needs no target value.
            mPresenter.updateItem(null, ModifyTargetType.ModifyTypeIncreaseNumber, listOf(item))
            context.onIncrease()
        }
        holder?.btnSub?.rxClick(100) {
            mPresenter.updateItem(null, ModifyTargetType.ModifyTypeDecreaseNumber, listOf(item))
            context.onDecrease()
        }
        holder?.tvNumber?.rxClick {
            ClothingNumberDialog(mContext, mPresenter, object : AttachKeyBoardViewEditorAdapter() {
                override fun onConfirmClick(content: String?): String {
                    // Null or empty input skips the update, but the confirm still falls through to
                    // the base handler.
                    if (!(content.isNullOrEmpty() ?: false)) {
                        val number = BigDecimalUtil.stringToBigDecimal(content, item.quantity, quantityPrecision)
                        with(mPresenter) { updateItem(number, ModifyTargetType.ModifyTypeSetNumber, listOf(item)) }

                    }
                    return super.onConfirmClick(content)
                }
            }, holder.tvNumber.text.toString())
        }
        // Every stock figure is formatted with stockPrecision, so all five align at the same
        // number of decimals.
        if (multiStockEnable) {
            holder?.stockLayout?.visibility = View.VISIBLE
            holder?.tvStockPreSale?.text = BigDecimalUtil.bigDecimalToString(item.preSaleQuantity, stockPrecision)
            holder?.tvStockPreBuy?.text = BigDecimalUtil.bigDecimalToString(item.preBuyQuantity, stockPrecision)
            holder?.tvStockSold?.text = BigDecimalUtil.bigDecimalToString(item.soldQuantity, stockPrecision)
            holder?.tvStockOnway?.text = BigDecimalUtil.bigDecimalToString(item.onWayQuantity, stockPrecision)
            holder?.tvStockStore?.text = BigDecimalUtil.bigDecimalToString(item.storeQuantity, stockPrecision)
        } else {
            holder?.stockLayout?.visibility = View.GONE
        }
        //是否展开
        val mark = data.tag
        val itemMarkEnable = mark != null && !mark.equals(ItemMark.EMPTY)
        val priceChanged = data.priceChanged
        val remarkEnable = false == data.remark.isNullOrEmpty()
        val itemId = data.skuId
        val unitPackId = data.tag?.id
        // The key is built from both skuId and the tag id, so one SKU carrying two different tags
        // expands and collapses as two separate rows.
        val key = makeItemKey(itemId, unitPackId)
        //单位变化情况
        val shopcartSkuUnitChanged = data.unitChanged && productDimension != ProductDimension.TWO
        // A stored key forces the row open; otherwise any one of the four flags opens it. For
        // example, a row with no tag, an unchanged price, an empty remark and only a changed unit
        // on a two-dimension product stays collapsed, because the unit flag was cleared above.
        val expandState = if (expandSkuIds.containsKey(key)) true else itemMarkEnable || priceChanged || remarkEnable || shopcartSkuUnitChanged
        holder?.flexBoxLayout?.visibility = if (expandState) View.VISIBLE else View.GONE
        holder?.flexboxLine?.visibility = if (expandState) View.VISIBLE else View.GONE
        holder?.expendMark?.setImageResource(if (expandState) R.mipmap.arrow_up else R.mipmap.arrow_down)
        holder?.actionLayout?.rxClick {
            // The state shown at bind time is passed along, not a value read again at click time.
            dealExpandCollapse(data.skuId, data.tag?.id, position, expandState)
        }
        // Collapsed rows stop here, so their chips are neither restyled nor given new listeners.
        if (!expandState) return
        val flexBoxTag = holder?.flexBoxTag!!
        updateStyle(flexBoxTag, itemMarkEnable, "标签：", data.tag?.name ?: "无")
        flexBoxTag.rxClick {
            ClothingAttributeDialog(mContext, ModifyLevel.ModifyLevelSku, listOf(item), mPresenter).show()
        }
        val flexBoxUnit = holder.flexBoxUnit
        // The label reads as the packing name followed by "(x" and the packing amount formatted by
        // BigDecimalUtil.
        updateStyle(flexBoxUnit, data.unitChanged, "单位：", data.unitPacking?.name + "(x" + BigDecimalUtil.unitPackToStringByPrecision(item.unitPacking) + ")")
        flexBoxUnit.rxClick {
            ClothingPacketDialog(mContext, ModifyLevel.ModifyLevelSku, item.unitPacking, item.skuId, mPresenter, listOf(item)).show()
        }
        //remark
        val flexBoxRemark = holder.flexBoxRemark
        updateStyle(flexBoxRemark, remarkEnable, "备注：", if (remarkEnable) data.remark.then("无") else "无")
        dealWithRemark(flexBoxRemark, data, position, mPresenter, holder)
        //price
        val flexBoxPrice = holder.flexBoxPrice
        val price = BigDecimalUtil.bigDecimalToString(item.price, pricePrecision)
        updateStyle(flexBoxPrice, priceChanged, "单价：", price)
        // The price chip passes the whole SKU along with its id, unlike the tag and unit chips,
        // which pass it as a list.
        flexBoxPrice.rxClick {
            ClothingPriceDialog(mContext, ModifyLevel.ModifyLevelSku, item.skuId, mPresenter, data)
        }

    }

    override fun getLayoutId(): Int {
        return R.layout.item_shopcart_sku_clothing_purchase
    }


}
