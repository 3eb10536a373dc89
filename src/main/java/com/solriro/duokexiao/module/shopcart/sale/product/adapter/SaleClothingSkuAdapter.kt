/*
 * Binds one sku row of the clothing sale cart. It shows the quantity, name and stock, and sends
 * add, subtract and typed quantities to the presenter's updateItem. It also opens sku-level
 * dialogs for tag, unit, discount, remark and price. A row is expanded when expandSkuIds holds its
 * sku/mark key or when any attribute differs from its default; collapsed rows return before the
 * detail fields are filled. Inherited state from BaseClothingSkuAdapter (productDimension, the
 * precisions, multiStockEnable, condition) decides the layout, the formatting and whether negative
 * quantities are allowed.
 */
package com.solriro.duokexiao.module.shopcart.sale.product.adapter

import android.view.View

import com.solriro.zennelia.common.kotlinExtend.then
import com.solriro.zennelia.common.utils.DensityUtil
import com.solriro.zennelia.domain.model.part1.product.ProductDimension
import com.solriro.zennelia.domain.model.part2.base.ShopcartSku
import com.solriro.zennelia.domain.model.part2.sales.ItemMark
import com.solriro.zennelia.domain.service.shopcart.ModifyLevel
import com.solriro.zennelia.domain.service.shopcart.ModifyTargetType
import com.solriro.zennelia.helper.rxClick
import com.solriro.zennelia.module.shopcart.base.ShopcartUtils
import com.solriro.zennelia.module.shopcart.clothing.choose.ClothingAttributeDialog
import com.solriro.zennelia.module.shopcart.clothing.choose.ClothingDiscountDialog
import com.solriro.zennelia.module.shopcart.clothing.choose.ClothingNumberDialog
import com.solriro.zennelia.module.shopcart.clothing.choose.ClothingPacketDialog
import com.solriro.zennelia.module.shopcart.clothing.choose.ClothingPriceDialog
import com.solriro.zennelia.module.shopcart.clothing.presenter.SaleShopcartPresenter
import com.solriro.zennelia.ui.widget.logic.attachview.AttachKeyBoardViewEditorAdapter
import com.solriro.zennelia.utils.BigDecimalUtil
import com.solriro.duokexiao.R
import com.solriro.duokexiao.module.shopcart.extend.negativeNumberEnable
import com.solriro.duokexiao.module.shopcart.sale.product.MiniBaseSaleClothingProductFragment

import java.math.BigDecimal

/**
 * The fragment serves two roles: its mContext goes to the base adapter, and it receives
 * onIncrease/onDecrease after each button step.
 */
class SaleClothingSkuAdapter(var context: MiniBaseSaleClothingProductFragment, var mPresenter: SaleShopcartPresenter, list: MutableList<ShopcartSku>?) : BaseClothingSkuAdapter<SaleSkuViewHolder>(context.mContext, list) {


    override fun getHolder(convertView: View): SaleSkuViewHolder {
        return SaleSkuViewHolder(convertView)
    }

    override fun getLayoutId(): Int = R.layout.item_shopcart_sku_clothing_sale


    /**
     * Binding is skipped entirely when either the item or the holder is null, so a null row keeps
     * whatever the recycled view showed.
     */
    override fun getItemView(holder: SaleSkuViewHolder?, item: ShopcartSku?, position: Int) {
        item
                ?: return

        holder
                ?: return

        // Rows for any dimension other than TWO get a 3dp top padding and a 60dp action area; TWO
        // rows get 6dp and 48dp. Both branches show flexBoxUnit, though its click and text are set
        // only when the row is expanded.
        if (productDimension != ProductDimension.TWO) {
            holder.itemLayout.setPadding(holder.itemLayout.paddingLeft, DensityUtil.dip2px(mContext, 3f), holder.itemLayout.paddingRight, holder.itemLayout.paddingBottom)
            //凭两个尺寸，设置不同的actionlayout高度
            holder.actionLayout.layoutParams.height = DensityUtil.dip2px(mContext, 60f)
            holder.flexBoxUnit.visibility = View.VISIBLE
        } else {
            holder.itemLayout.setPadding(holder.itemLayout.paddingLeft, DensityUtil.dip2px(mContext, 6f), holder.itemLayout.paddingRight, holder.itemLayout.paddingBottom)

            holder.actionLayout.layoutParams.height = DensityUtil.dip2px(mContext, 48f)
            holder.flexBoxUnit.visibility = View.VISIBLE
        }

        //数量
        holder.tvNumber.text = BigDecimalUtil.bigDecimalToString(item.quantity, quantityPrecision)
        holder.tvMessage.text = item.name

        // 库存
        holder.tvActionStoreQuantity.text = if (multiStockEnable) "" else BigDecimalUtil.bigDecimalToString(item.storeQuantity, stockPrecision)

        // 点击加
        holder.btnAdd.rxClick(100L) {
            // No value is passed, only the increase type and this single item; the fragment is
            // notified after the presenter call.
            mPresenter.updateItem(null, ModifyTargetType.ModifyTypeIncreaseNumber, listOf(item))
            context.onIncrease()
        }

        // 点击减
        holder.btnSub.rxClick(100L) {
            //检查是否可以负数
            val enable = condition.negativeNumberEnable(mPresenter)
            // With negatives disabled, a quantity below one blocks the step; for example, 0.5 or 0
            // does nothing and the fragment is not notified.
            if (enable || item.quantity >= BigDecimal.ONE) {
                mPresenter.updateItem(null, ModifyTargetType.ModifyTypeDecreaseNumber, listOf(item))
                context.onDecrease()
            }
        }

        // 绑定输入数量
        holder.tvNumber.rxClick {
            ClothingNumberDialog(mContext, mPresenter, object : AttachKeyBoardViewEditorAdapter() {
                override fun onConfirmClick(content: String?): String {
                    content?.let {
                        if (it.isNotEmpty()) {
                            // The typed text is parsed at quantityPrecision, and item.quantity is
                            // passed as the second argument to the parser.
                            val newValue = BigDecimalUtil.stringToBigDecimal(it, item.quantity, quantityPrecision)
                            //检查是否可以负数
                            val enable = condition.negativeNumberEnable(mPresenter)
                            // Unlike the subtract button, this accepts exactly zero when negatives
                            // are disabled, because the check is >= 0 rather than >= 1.
                            if (enable || newValue >= BigDecimal.ZERO) {
                                mPresenter.updateItem(newValue, ModifyTargetType.ModifyTypeSetNumber, listOf(item))
                            }
                        }
                    }
                    // The parent's result is returned whether or not the update was applied.
                    return super.onConfirmClick(content)
                }
            }, holder.tvNumber.text.toString())
        }

        // 库存
        if (multiStockEnable) {
            // In multi-stock mode the single stock field above is blanked, and this layout shows
            // five separate figures instead.
            holder.stockLayout.visibility = View.VISIBLE
            holder.tvStockPreSale.text = BigDecimalUtil.bigDecimalToString(item.preSaleQuantity, stockPrecision)
            holder.tvStockPreBuy.text = BigDecimalUtil.bigDecimalToString(item.preBuyQuantity, stockPrecision)
            holder.tvStockSold.text = BigDecimalUtil.bigDecimalToString(item.soldQuantity, stockPrecision)
            holder.tvStockOnway.text = BigDecimalUtil.bigDecimalToString(item.onWayQuantity, stockPrecision)
            holder.tvStockStore.text = BigDecimalUtil.bigDecimalToString(item.storeQuantity, stockPrecision)
        } else {
            holder.stockLayout.visibility = View.GONE
        }

        // 是否有修改
        val tagChanged = item.tag != null && item.tag != ItemMark.EMPTY
        // compareTo ignores scale, so a sale of 1.00 still counts as unchanged, while 0.9 marks
        // the row as discounted.
        val saleChanged = item.sale.compareTo(BigDecimal.ONE) != 0
        val priceChanged = item.priceChanged
        val remarkChanged = !item.remark.isNullOrEmpty()
        // A unit change only forces expansion when the dimension is not TWO.
        val packageCondition = item.unitChanged && productDimension != ProductDimension.TWO

        // 是否展开
        val isExpand = expandSkuIds.containsKey(makeItemKey(skuId = item.skuId, markId = item.tag?.id)) ||
                tagChanged || saleChanged || priceChanged || remarkChanged || packageCondition

        // 显示或隐藏展开项
        holder.flexBoxLayout.visibility = if (isExpand) View.VISIBLE else View.GONE
        // The divider line follows the same visibility as the flex box.
        holder.flexboxLine.visibility = if (isExpand) View.VISIBLE else View.GONE
        // 改变展开图标
        holder.expendMark.setImageResource(if (isExpand) R.mipmap.arrow_up else R.mipmap.arrow_down)
        // 点击展开
        holder.actionLayout.rxClick {
            // 展开和收起
            dealExpandCollapse(item.skuId, item.tag?.id, position, isExpand)
        }

        // The expand click handler is attached before this return, so a collapsed row can still be
        // opened. The isExpand value captured at bind time is what dealExpandCollapse receives.
        if (!isExpand) {
            //不展开数据款式，则不展示数据
            return
        }

        // 标签
        updateStyle(holder.flexBoxTag, tagChanged, "标签：", item.tag?.name ?: "无")
        // The tag dialog works at sku level on a one-item list, so only this row's sku is edited.
        holder.flexBoxTag.rxClick {
            // 数据属性修改弹窗
            ClothingAttributeDialog(mContext, ModifyLevel.ModifyLevelSku, listOf(item), mPresenter).show()
        }


        // 单位
        updateStyle(holder.flexBoxUnit, item.unitChanged, "单位：", item.unitPacking?.name + "(x" + BigDecimalUtil.unitPackToStringByPrecision(item.unitPacking) + ")")

        // The packing dialog gets the current unitPacking and skuId so it can start from the sku's
        // existing unit.
        holder.flexBoxUnit.rxClick {
            ClothingPacketDialog(mContext, ModifyLevel.ModifyLevelSku, item.unitPacking, item.skuId, mPresenter, listOf(item)).show()
        }

        // For NONE the discount box is hidden, but it is still styled and clickable below, so its
        // state stays consistent if it is shown later.
        if (productDimension == ProductDimension.NONE) {
            holder.flexBoxSale.visibility = View.GONE
        } else {
            holder.flexBoxSale.visibility = View.VISIBLE
        }

        // 折扣
        updateStyle(holder.flexBoxSale, saleChanged, "折扣：", ShopcartUtils.getDiscountTitle(item.sale, "无"))

        // The current sale is passed as a discount string with an empty fallback, whereas the
        // title above uses "无" as its fallback.
        holder.flexBoxSale.rxClick {
            ClothingDiscountDialog(mContext, ModifyLevel.ModifyLevelSku, item.skuId, mPresenter, item, ShopcartUtils.getDiscountString(item.sale, "")).show()
        }

        // 备注内容
        updateStyle(holder.flexBoxRemark, remarkChanged, "备注：", if (remarkChanged) item.remark.then("无") else "无")

        // The remark click handling comes from the base adapter, which also receives the position.
        dealWithRemark(holder.flexBoxRemark, item, position, mPresenter)


        // The price box follows the same NONE rule as the discount box.
        if (productDimension == ProductDimension.NONE) {
            holder.flexBoxPrice.visibility = View.GONE
        } else {
            holder.flexBoxPrice.visibility = View.VISIBLE
        }
        // 价格
        updateStyle(holder.flexBoxPrice, priceChanged, "单价：", BigDecimalUtil.bigDecimalToString(item.price, pricePrecision))

        holder.flexBoxPrice.rxClick {
            ClothingPriceDialog(mContext, ModifyLevel.ModifyLevelSku, item.skuId, mPresenter, item)
        }
    }

}
