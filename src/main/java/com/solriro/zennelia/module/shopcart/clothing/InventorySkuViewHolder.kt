/*
 * Holds the views of one inventory SKU row, each looked up once when the holder is created, for
 * InventoryClothingSkuAdapter to fill during binding. Each lookup ends in !!, so a layout missing
 * any of these ids throws while the holder is being built rather than later in getItemView. All
 * the ids must exist in the layout the adapter returns from getLayoutId.
 */
package com.solriro.zennelia.module.shopcart.clothing

import android.support.v7.widget.RecyclerView
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import com.solriro.zennelia.R
import com.solriro.zennelia.ui.widget.base.AlphaStateImageView
import com.solriro.zennelia.ui.widget.base.autofitTextView.AutofitTextView

/**
 * Sets no text, visibility or listeners itself; the adapter decides all of them on each bind.
 */
class InventorySkuViewHolder(contentView: View) : RecyclerView.ViewHolder(contentView) {

    val itemLayout: LinearLayout = contentView.findViewById(R.id.shopcart_sku_item_layout)!!

    val actionLayout: RelativeLayout = contentView.findViewById(R.id.action_layout)!!
    /**
     * Also the click target that opens the quantity dialog, and its current text is the dialog's
     * starting value.
     */
    val tvNumber: AutofitTextView = contentView.findViewById(R.id.actionLayout_count)!!
    val tvMessage: TextView = contentView.findViewById(R.id.actionLayout_message)!!
    /**
     * Shows empty text, a dash or the store quantity, depending on multi-store and blind mode.
     */
    val tvActionStoreQuantity: TextView = contentView.findViewById(R.id.actionLayout_store)!!
    val btnAdd: AlphaStateImageView = contentView.findViewById(R.id.btn_add)!!
    val btnSub: AlphaStateImageView = contentView.findViewById(R.id.btn_sub)!!
    //展开按钮
    val expendMark: ImageView = contentView.findViewById(R.id.item_expend_mark)!!
    //单位
    val flexBoxUnit: TextView = contentView.findViewById(R.id.flexbox_unit)!!
    //分割线
    val flexboxLine: View = contentView.findViewById(R.id.flexbox_line)!!
    //标签
    val flexBoxTag: TextView = contentView.findViewById(R.id.flexbox_tag)!!
    //改价标识
    val flexBoxPrice: TextView = contentView.findViewById(R.id.flexbox_price)!!
    //备注
    val flexBoxRemark: TextView = contentView.findViewById(R.id.flexbox_remark)!!

    //多店商品库存
    val stockLayout: LinearLayout = contentView.findViewById(R.id.stock_layout)!!

    /**
     * The five stock fields are filled only in multi-store mode; otherwise their parent
     * stockLayout is hidden.
     */
    val tvStockPreSale:TextView = contentView.findViewById(R.id.tv_stock_preSale)!!

    val tvStockPreBuy:TextView = contentView.findViewById(R.id.tv_stock_preBuy)!!

    val tvStockOnway:TextView = contentView.findViewById(R.id.tv_stock_onWay)!!

    val tvStockSold:TextView = contentView.findViewById(R.id.tv_stock_sold)!!

    val tvStockStore:TextView = contentView.findViewById(R.id.tv_stock_store)!!


}
