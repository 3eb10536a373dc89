/*
 * Holds the views of one shop-cart SKU row, looked up once when the holder is built so binding
 * code reuses them. The fields fall into three groups: the row and its action bar (count, message,
 * stock, add/subtract buttons, expand marker), a tag strip (unit, tag, sale, price, remark), and
 * the five multi-stock fields. The IDs come from com.solriro.zennelia.R, not the app's own R.
 */
package com.solriro.duokexiao.module.shopcart.sale.product.adapter

import android.support.v7.widget.RecyclerView
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView

import com.solriro.zennelia.R
import com.solriro.zennelia.ui.widget.base.AlphaStateImageView
import com.solriro.zennelia.ui.widget.base.autofitTextView.AutofitTextView

class SaleSkuViewHolder(contentView: View) : RecyclerView.ViewHolder(contentView) {
    /**
     * findViewById returns null when the inflated layout lacks the ID, so any of these fields can
     * hold null at runtime despite the non-null look.
     */
    val itemLayout = contentView.findViewById<LinearLayout>(R.id.shopcart_sku_item_layout)
    val actionLayout = contentView.findViewById<RelativeLayout>(R.id.action_layout)
    /**
     * AutofitTextView is used for the count, presumably so that long quantities fit the action
     * bar.
     */
    val tvNumber = contentView.findViewById<AutofitTextView>(R.id.actionLayout_count)
    //操作栏的信息
    val tvMessage = contentView.findViewById<TextView>(R.id.actionLayout_message)
    val tvActionStoreQuantity = contentView.findViewById<TextView>(R.id.actionLayout_store)
    val btnAdd = contentView.findViewById<AlphaStateImageView>(R.id.btn_add)
    val btnSub = contentView.findViewById<AlphaStateImageView>(R.id.btn_sub)
    val expendMark = contentView.findViewById<ImageView>(R.id.item_expend_mark)
    //标签
    val flexBoxLayout = contentView.findViewById<FrameLayout>(R.id.flexbox_layout)
    val flexboxLine = contentView.findViewById<View>(R.id.flexbox_line)
    val flexBoxUnit = contentView.findViewById<TextView>(R.id.flexbox_unit)
    val flexBoxTag = contentView.findViewById<TextView>(R.id.flexbox_tag)
    val flexBoxSale = contentView.findViewById<TextView>(R.id.flexbox_sale)
    val flexBoxPrice = contentView.findViewById<TextView>(R.id.flexbox_price)
    val flexBoxRemark = contentView.findViewById<TextView>(R.id.flexbox_remark)
    //开通多库存添加的五个库存
    val stockLayout = contentView.findViewById<LinearLayout>(R.id.stock_layout)
    val tvStockPreSale = contentView.findViewById<TextView>(R.id.tv_stock_preSale)
    val tvStockPreBuy = contentView.findViewById<TextView>(R.id.tv_stock_preBuy)
    val tvStockOnway = contentView.findViewById<TextView>(R.id.tv_stock_onWay)
    val tvStockSold = contentView.findViewById<TextView>(R.id.tv_stock_sold)
    val tvStockStore = contentView.findViewById<TextView>(R.id.tv_stock_store)
}
