/*
 * Holds direct references to the views of one purchase SKU row in a RecyclerView, so binding code
 * can set them without repeated lookups. Each view is found once, when the holder is built. Every
 * field uses findViewById followed by !!, so if the inflated row layout lacks any of these ids,
 * the constructor throws NullPointerException and the row is never created.
 */
package com.solriro.zennelia.module.shopcart.clothing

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

/**
 * contentView is the inflated row. It is passed on to RecyclerView.ViewHolder as itemView and is
 * the only view searched for the ids below.
 */
class PurchaseSkuViewHolder(contentView: View) : RecyclerView.ViewHolder(contentView) {
    //左边部分
    val itemLayout: LinearLayout = contentView.findViewById(R.id.shopcart_sku_item_layout)!!
    //右边部分
    val actionLayout: RelativeLayout = contentView.findViewById(R.id.action_layout)!!
    //数量
    val tvNumber: AutofitTextView = contentView.findViewById(R.id.actionLayout_count)!!
    //备注
    val tvMessage: TextView = contentView.findViewById(R.id.actionLayout_message)!!
    //库存
    val tvActionStoreQuantity: TextView = contentView.findViewById(R.id.actionLayout_store)!!
    //加号
    val btnAdd: AlphaStateImageView = contentView.findViewById(R.id.btn_add)!!
    //减号
    val btnSub: AlphaStateImageView = contentView.findViewById(R.id.btn_sub)!!
    //键盘展开标记
    val expendMark: ImageView = contentView.findViewById(R.id.item_expend_mark)!!
    //标签容器
    val flexBoxLayout: FrameLayout = contentView.findViewById(R.id.flexbox_layout)!!
    //单位
    val flexBoxUnit: TextView = contentView.findViewById(R.id.flexbox_unit)!!
    //分割线
    val flexboxLine: View = contentView.findViewById(R.id.flexbox_line)!!
    //标签
    val flexBoxTag: TextView = contentView.findViewById(R.id.flexbox_tag)!!
    //金额
    val flexBoxPrice: TextView = contentView.findViewById(R.id.flexbox_price)!!
    //备注
    val flexBoxRemark: TextView = contentView.findViewById(R.id.flexbox_remark)!!
    //库存
    val stockLayout: LinearLayout = contentView.findViewById(R.id.stock_layout)!!
    /**
     * These five TextViews hold separate stock counts for the stock section. The holder only
     * references them and leaves their text to the binding code.
     */
    val tvStockPreSale: TextView = contentView.findViewById(R.id.tv_stock_preSale)!!
    val tvStockPreBuy: TextView = contentView.findViewById(R.id.tv_stock_preBuy)!!
    val tvStockOnway: TextView = contentView.findViewById(R.id.tv_stock_onWay)!!
    val tvStockSold: TextView = contentView.findViewById(R.id.tv_stock_sold)!!
    val tvStockStore: TextView = contentView.findViewById(R.id.tv_stock_store)!!
}
