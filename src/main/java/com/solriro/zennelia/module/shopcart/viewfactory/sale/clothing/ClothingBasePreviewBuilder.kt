/*
 * Builds read-only preview tables for the colours and sizes of one clothing product on an order.
 * builderData chooses a layout from the order type and the orientation and fold flags. The chosen
 * builder fills a list of TableItem cells, each with a grid position and a row and column span,
 * and gives it to a TableView along with a row count and a column count. The vertical layouts use
 * a 38-column grid with the header in row 0 and data from row 1. Each builder clears the caller's
 * viewList before adding its views, so the list ends up holding only the new preview.
 */
package com.solriro.zennelia.module.shopcart.viewfactory.sale.clothing

import android.content.Context
import android.support.v4.content.ContextCompat
import android.text.SpannableStringBuilder
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView

import com.solriro.zennelia.R
import com.solriro.zennelia.common.kotlinExtend.then
import com.solriro.zennelia.common.utils.DensityUtil
import com.solriro.zennelia.common.utils.SpanUtils
import com.solriro.zennelia.domain.model.part3.order.OrderType
import com.solriro.zennelia.domain.model.part3.order.preview.ColorClothingItem
import com.solriro.zennelia.domain.model.part3.order.preview.ProductItem
import com.solriro.zennelia.ui.widget.logic.tableview.CircleItem
import com.solriro.zennelia.ui.widget.logic.tableview.TableItem
import com.solriro.zennelia.ui.widget.logic.tableview.TableView
import com.solriro.zennelia.utils.BigDecimalUtil
import com.solriro.zennelia.utils.PrecisionAndStrategyHelper

import java.math.BigDecimal

/**
 * Has no fields, so calls share no state; each call creates its own LinearLayout and TableView
 * instances.
 */
object ClothingBasePreviewBuilder {
    /**
     * 构建预览布局
     */
    fun builderData(mContext: Context, orderType: OrderType, isHorizontal: Boolean, isFold: Boolean
                    , productItem : ProductItem, viewList: MutableList<View>) {
        // The container and the table are created before the branch is chosen and passed to most
        // builders. horizontalExpendTableView ignores them and creates one TableView per colour.
        val layoutColor = createLayoutColor(mContext)
        val tableView = createTableView(mContext)
        // Inventory orders ignore both flags, and their builder handles an empty colour list
        // itself. This check must stay ahead of colorItems!![0] below, which throws when the list
        // is null or empty.
        if(OrderType.Inventory == orderType){
            inventoryVerticalExtendTableView(mContext, viewList, productItem, tableView, layoutColor)
            return
        }
        //不带尺码的模板，可以直接使用该模板显示
        if (productItem.colorItems!![0] is ColorClothingItem) {
            val colorClothingItem = productItem.colorItems!![0] as ColorClothingItem
            if(colorClothingItem.skuItems.isEmpty()) {//此时是不带尺码的 处理方式同纵向折叠
                tableViewHasColorNotSize(mContext, orderType, viewList, productItem, tableView, layoutColor)
            }else{
                // The four branches cover every combination of the two booleans. Horizontal-fold
                // produces exactly the same table as vertical-fold.
                if (isHorizontal && isFold) {//横向折叠
                    horizontalFoldTableView(mContext, orderType, viewList, productItem, tableView, layoutColor)
                } else if (isHorizontal && !isFold) {//横向展开
                    horizontalExpendTableView(mContext, orderType, viewList, productItem)
                } else if (!isHorizontal && isFold) {//纵向折叠
                    verticalFoldTableView(mContext, orderType, viewList, productItem, tableView, layoutColor)
                } else if (!isHorizontal && !isFold) {//纵向展开
                    verticalExtendTableView(mContext, orderType, viewList, productItem, tableView, layoutColor)
                }
            }
        }
    }

    /**
     * Vertical, full-width wrapper that holds a single TableView. Builders call removeAllViews on
     * it before adding the table, so tables do not stack up in it.
     */
    private fun createLayoutColor(mContext: Context): LinearLayout {
        // 创建linearLayout
        val layoutColor = LinearLayout(mContext)
        layoutColor.orientation = LinearLayout.VERTICAL
        layoutColor.layoutParams = LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        return layoutColor
    }

    /**
     * Full-width, wrap-content table whose block height is 25dp, converted to pixels through
     * DensityUtil for the current screen density.
     */
    private fun createTableView(mContext: Context): TableView {
        // 创建tableview
        val tableView = TableView(mContext)
        tableView.layoutParams = LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        tableView.setBlockHeight(DensityUtil.dip2px(mContext, 25f))
        return tableView
    }

    /**
     * 不带尺码时构建预览用的纵向列表
     */
    private fun tableViewHasColorNotSize(mContext: Context, orderType: OrderType, viewList: MutableList<View>,
                                         productItem : ProductItem, tableView: TableView, layoutColor: LinearLayout) {
        // Both clears happen before any early return below, so an early exit leaves the caller
        // with an empty viewList.
        layoutColor.removeAllViews()
        viewList.clear()
        //表格最总显示的数据
        val list = ArrayList<TableItem>()
        //表头所在行
        val xmPosition = 0
        //颜色
        if (orderType == OrderType.Sale){
            // For Sale, the spans 11, 10 and 6 fill columns 0–26. For Purchase, 15 and 12 also end
            // at column 26. Either way the shared price column starts at 27, and the quantity
            // column (33 plus 5) ends exactly at the 38 columns passed to setData.
            list.add(tableItemBuilder(mContext, 0, xmPosition, 1, 11, textGravity = 4, text = "颜色"))
            list.add(tableItemBuilder(mContext, 11, xmPosition, 1, 10, textGravity = 6, text = "单位"))
            list.add(tableItemBuilder(mContext, 21, xmPosition, 1, 6, textColor = ContextCompat.getColor(mContext, R.color.red_pressed), textGravity = 6, text = "折扣"))
        }else if (orderType == OrderType.Purchase){
            list.add(tableItemBuilder(mContext, 0, xmPosition, 1, 15, textGravity = 4, text = "颜色"))
            list.add(tableItemBuilder(mContext, 15, xmPosition, 1, 12, textGravity = 6, text = "单位"))
        }
        //折后价 占6列 16%
        list.add(tableItemBuilder(mContext, 27, xmPosition, 1, 6, textGravity = 6, text = "折后价"))
        //总数
        list.add(tableItemBuilder(mContext, 33, xmPosition, 1, 5, textGravity = 6, text = "数量"))
        // Declared outside the loop. An entry that is not a ColorClothingItem keeps the last one
        // seen, so its row is filled from that earlier colour. The method returns early only if no
        // ColorClothingItem has appeared yet.
        var colorClothingItem: ColorClothingItem? = null
        for (i in productItem.colorItems!!.indices) {
            if (productItem.colorItems!![i] is ColorClothingItem) {
                colorClothingItem = productItem.colorItems!![i] as ColorClothingItem
            }

            if (colorClothingItem == null){
                return
            }
            if (orderType == OrderType.Sale){
                // Row = header row 0 + i + 1, so the third colour (i = 2) lands on row 3.
                val colorPosition = xmPosition + i + 1
                // Marker flags for the colour cell: 1 is added when the tag is non-empty and 2
                // when the remark is non-empty. Both, one or neither may be present.
                val circleList = ArrayList<Int>()
                if (!TextUtils.isEmpty(colorClothingItem.tag)) {
                    circleList.add(1)
                }
                if (!TextUtils.isEmpty(colorClothingItem.remark)) {
                    circleList.add(2)
                }
                list.add(tableItemBuilder(mContext, 0, colorPosition, 1, 11, textGravity = 4, text = colorClothingItem.colorName, circleItem = CircleItem(2, circleList)))
                list.add(tableItemBuilder(mContext, 11, colorPosition, 1, 10, textGravity = 3, text = colorClothingItem.unit))
                list.add(tableItemBuilder(mContext, 21, colorPosition, 1, 6, textColor = ContextCompat.getColor(mContext, R.color.red_pressed), textGravity = 6, text = colorClothingItem.disCountMsg))
            }else if (orderType == OrderType.Purchase){
                val colorPosition = xmPosition + i + 1
                list.add(tableItemBuilder(mContext, 0, colorPosition, 1, 15, textGravity = 4, text = colorClothingItem.colorName))
                list.add(tableItemBuilder(mContext, 15, colorPosition, 1, 12, textGravity = 3, text = colorClothingItem.unit))
            }
            // The price and quantity cells are added for every order type. For a type other than
            // Sale or Purchase, these two columns are the only cells in the row.
            list.add(tableItemBuilder(mContext, 27, xmPosition + i + 1, 1, 6, textGravity = 6, text = colorClothingItem.disCountPrice))
            list.add(tableItemBuilder(mContext, 33, xmPosition + i + 1, 1, 5, textGravity = 6, text = colorClothingItem.subSizeNum))
        }
        // Row count is one per colour plus the header; for example, 3 colours give 4 rows of 38
        // columns.
        tableView.setData(list, productItem.colorItems!!.size + 1, 38)

        layoutColor.addView(tableView)
        viewList.add(layoutColor)
    }

    /**
     * 横向折叠列表
     */
    private fun horizontalFoldTableView(mContext: Context, orderType: OrderType, viewList: MutableList<View>,
                                        productItem: ProductItem, tableView: TableView, layoutColor: LinearLayout) {
        // Delegates with the same arguments, so both folded orientations render the same
        // colour-per-row table.
        verticalFoldTableView(mContext, orderType, viewList, productItem, tableView, layoutColor)
    }

    /**
     * 横向展开列表
     */
    private fun horizontalExpendTableView(mContext: Context, orderType: OrderType, viewList: MutableList<View>, productItem: ProductItem) {
        // Each colour becomes its own inflated card, appended straight to viewList; no shared
        // LinearLayout is used.
        viewList.clear()
        for (i in productItem.colorItems!!.indices) {
            // Stops at the first entry that is not a ColorClothingItem, keeping the cards already
            // added for earlier colours.
            if (productItem.colorItems!![i] !is ColorClothingItem) return
            val colorClothingItem = productItem.colorItems!![i] as ColorClothingItem
            val commonView = LayoutInflater.from(mContext).inflate(R.layout.layout_itemcolor_common, null)
            val colorLinearLayout = commonView as LinearLayout
            colorLinearLayout.orientation = LinearLayout.VERTICAL
            colorLinearLayout.layoutParams = LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
            // The non-null assertions require layout_itemcolor_common to contain all five ids; a
            // missing id throws here.
            val colorAttrTextView = commonView.findViewById<TextView>(R.id.tv_color_attr_color)!!
            val colorPriceTextView = commonView.findViewById<TextView>(R.id.tv_color_attr_price)!!
            val subtotalPriceView = commonView.findViewById<TextView>(R.id.tv_color_subtotal_price)!!
            val subtotalUnitView = commonView.findViewById<TextView>(R.id.tv_color_subtotal_unit)!!
            val vatsTableLayout = commonView.findViewById<LinearLayout>(R.id.ll_vats_table)!!
            val simpleColor  = String.format("颜色：%s", colorClothingItem.colorName)
            colorAttrTextView.text = SpanUtils.setForeground(
                    simpleColor,
                    "颜色：",
                    ContextCompat.getColor(mContext, R.color.black33),
                    ContextCompat.getColor(mContext, R.color.black99)
            )

            val currentPrice = SpannableStringBuilder()
            // format and priceText must stay in step, because priceText is the literal label
            // prefix inside format and is passed to SpanUtils alongside the full text. Other order
            // types get a bare "%s" with an empty prefix.
            val format = when(orderType){
                OrderType.Sale -> "折后价：%s"
                OrderType.Purchase -> "单价：%s"
                else -> "%s"
            }
            val priceText = when(orderType){
                OrderType.Sale -> "折后价："
                OrderType.Purchase -> "单价："
                else -> ""
            }
            // The price shown on the card comes from the first sku only. Every colour must have at
            // least one sku item, although builderData checks only the first colour.
            val priceLabel = String.format(format, colorClothingItem.skuItems[0].disCountPrice)
            currentPrice.append(SpanUtils.setForeground(priceLabel, priceText,
                    ContextCompat.getColor(mContext, R.color.black33),
                    ContextCompat.getColor(mContext, R.color.black99)
            ))
            val disCountMsg = colorClothingItem.skuItems[0].disCountMsg
            // The red discount suffix is appended only for Sale orders and only when the first sku
            // carries a discount message.
            if (!TextUtils.isEmpty(disCountMsg) && OrderType.Sale == orderType){
                val discountLabel = String.format(" (折扣：%s)", disCountMsg)
                currentPrice.append(SpanUtils.setForeground(discountLabel, "",
                        ContextCompat.getColor(mContext, R.color.red_pressed),
                        ContextCompat.getColor(mContext, R.color.black99)
                ))
            }
            colorPriceTextView.text = currentPrice
            subtotalPriceView.text = String.format("小计：%s", colorClothingItem.subPrice)
            subtotalUnitView.text = colorClothingItem.subQuantity
            //表格最总显示的数据
            val list = ArrayList<TableItem>()
            for (j in colorClothingItem.skuItems.indices) {

                val skuItem = colorClothingItem.skuItems[j]
                val shippingSize = skuItem.component1() // 尺码
                val sizeUnit = skuItem.component2() // 单位
                val skuQuantity = skuItem.component3() // 数量

                val circleList = ArrayList<Int>()
                val tag = skuItem.component7()

                if (!TextUtils.isEmpty(tag)) {
                    circleList.add(1)
                }
                val remark = skuItem.component6()
                if (!TextUtils.isEmpty(remark)) {
                    circleList.add(2)
                }
                //实际要展示的列数
                val axisX = j % 7
                //实际要展示的行数
                val axisY = 0 + j / 7 * 2

                val sizeItem = tableItemBuilder(mContext, axisX, axisY, 1, 1, text = shippingSize, circleItem = CircleItem(1, circleList))
                val quantityItem = tableItemBuilder(mContext, axisX, axisY + 1, 1, 1, text = skuQuantity)
                list.add(sizeItem)
                list.add(quantityItem)
            }
            // Pads the last partial row with blank cell pairs so every column is filled. With 9
            // skus the remainder is 2, so 5 blank pairs go into columns 2–6 on rows 2 and 3 (9 / 7
            // * 2 = 2).
            val remaindar = colorClothingItem.skuItems.size % 7
            if (remaindar != 0) {
                val count = 7 - remaindar
                for (j in 0 until count) {
                    //实际要展示的列数
                    val axisX = (j + remaindar) % 7
                    //实际要展示的行数
                    val axisY = colorClothingItem.skuItems.size / 7 * 2
                    val blankSizeItem = tableItemBuilder(mContext, axisX, 0 + axisY, 1, 1, text = "")
                    val blankQuantityItem = tableItemBuilder(mContext, axisX, 1 + axisY, 1, 1, text = "")
                    list.add(blankSizeItem)
                    list.add(blankQuantityItem)
                }
            }

            //一行显示7个，计算，行数 * 2
            val skuColumnSize = Math.ceil(colorClothingItem.skuItems.size.toDouble() / 7).toInt()
            val skuSize = skuColumnSize * 2

            // A fresh 7-column table per colour, placed inside that colour's card.
            val tableViewVats = createTableView(mContext)
            tableViewVats.setData(list, skuSize, 7)
            vatsTableLayout.addView(tableViewVats)
            viewList.add(commonView)
        }
    }

    /**
     * 纵向折叠的方式
     */
    private fun verticalFoldTableView(mContext: Context, orderType: OrderType, viewList: MutableList<View>,
                                      productItem: ProductItem,  tableView: TableView, layoutColor: LinearLayout) {
        // Resets the shared container so the table is added exactly once.
        layoutColor.removeAllViews()
        viewList.clear()
        //表格最总显示的数据
        val list = ArrayList<TableItem>()
        //表头所在行
        val xmPosition = 0
        //颜色
        if (orderType == OrderType.Sale){
            // For Sale, the spans 10, 6 and 6 end at column 21. For Purchase, 15 and 7 also end
            // there. Price then sits at 22, column 28 at 28 and column 33 at 33, for a total width
            // of 38.
            list.add(tableItemBuilder(mContext, 0, xmPosition, 1, 10, textGravity = 4, text = "颜色"))
            list.add(tableItemBuilder(mContext, 10, xmPosition, 1, 6, textGravity = 6, text = "单位"))
            list.add(tableItemBuilder(mContext, 16, xmPosition, 1, 6, textColor = ContextCompat.getColor(mContext, R.color.red_pressed), textGravity = 6, text = "折扣"))
        }else if (orderType == OrderType.Purchase){
            list.add(tableItemBuilder(mContext, 0, xmPosition, 1, 15, textGravity = 4, text = "颜色"))
            list.add(tableItemBuilder(mContext, 15, xmPosition, 1, 7, textGravity = 6, text = "单位"))
        }
        // The three header labels change with the order type, but the data cells under columns 28
        // and 33 are always sizeCategoryNum and subSizeNum. For example, column 28 is headed "尺码"
        // for Sale and "小计" for Purchase. Other order types get blank headers.
        val priceText = when(orderType){
            OrderType.Sale -> "折后价"
            OrderType.Purchase -> "单价"
            else -> ""
        }
        val sizeText = when(orderType){
            OrderType.Sale -> "尺码"
            OrderType.Purchase -> "小计"
            else -> ""
        }
        val qtyText = when(orderType){
            OrderType.Sale -> "小计"
            OrderType.Purchase -> "数量"
            else -> ""
        }
        //价格列
        list.add(tableItemBuilder(mContext, 22, xmPosition, 1, 6, textGravity = 6, text = priceText))
        list.add(tableItemBuilder(mContext, 28, xmPosition, 1, 5, textGravity = 6, text = sizeText))
        list.add(tableItemBuilder(mContext, 33, xmPosition, 1, 5, textGravity = 6, text = qtyText))
        var colorClothingItem: ColorClothingItem? = null
        for (i in productItem.colorItems!!.indices) {
            if (productItem.colorItems!![i] is ColorClothingItem) {
                colorClothingItem = productItem.colorItems!![i] as ColorClothingItem
            }
            if (colorClothingItem == null) {
                return
            }
            if (orderType == OrderType.Sale){
                val colorPosition = xmPosition + i + 1
                val circleList = ArrayList<Int>()
                var hasTag = false
                var hasRemark = false
                // Marks the colour cell if any size has a tag or a remark. The scan stops as soon
                // as both have been found.
                for (skuItem in colorClothingItem.skuItems) {
                    if (!TextUtils.isEmpty(skuItem.tag)) {
                        hasTag = true
                    }
                    if (!TextUtils.isEmpty(skuItem.remark)) {
                        hasRemark = true
                    }
                    if (hasTag && hasRemark) {
                        break
                    }
                }
                if (hasTag) {
                    circleList.add(1)
                }
                if (hasRemark) {
                    circleList.add(2)
                }
                list.add(tableItemBuilder(mContext, 0, colorPosition, 1, 10, textGravity = 4, text = colorClothingItem.colorName, circleItem = CircleItem(2, circleList)))
                list.add(tableItemBuilder(mContext, 10, colorPosition, 1, 6, textGravity = 3, text = colorClothingItem.unit))
                // In the folded view, one discount and one price per colour are taken from the
                // first sku. A colour with no skus leaves columns 16–27 empty on its row.
                if (!colorClothingItem.skuItems.isEmpty()) {
                    val disCountMsg = colorClothingItem.skuItems[0].disCountMsg
                    val disCountPrice = colorClothingItem.skuItems[0].disCountPrice
                    list.add(tableItemBuilder(mContext, 16, colorPosition, 1, 6, textColor = ContextCompat.getColor(mContext, R.color.red_pressed), textGravity = 6, text = disCountMsg))
                    list.add(tableItemBuilder(mContext, 22, colorPosition, 1, 6, textGravity = 6, text = disCountPrice))
                }
            }else{
                val colorPosition = xmPosition + i + 1
                list.add(tableItemBuilder(mContext, 0, colorPosition, 1, 15, textGravity = 4, text = colorClothingItem.colorName))
                list.add(tableItemBuilder(mContext, 15, colorPosition, 1, 7, textGravity = 3, text = colorClothingItem.unit))
                if (!colorClothingItem.skuItems.isEmpty()) {
                    val disCountPrice = colorClothingItem.skuItems[0].disCountPrice
                    list.add(tableItemBuilder(mContext, 22, colorPosition, 1, 6, textGravity = 6, text = disCountPrice))
                }
            }
            list.add(tableItemBuilder(mContext, 28, xmPosition + i + 1, 1, 5, textGravity = 6, text = colorClothingItem.sizeCategoryNum))
            list.add(tableItemBuilder(mContext, 33, xmPosition + i + 1, 1, 5, textGravity = 6, text = colorClothingItem.subSizeNum))
        }
        // One row per colour plus the header, matching the colorPosition values used above.
        tableView.setData(list, productItem.colorItems!!.size + 1, 38)

        layoutColor.addView(tableView)
        viewList.add(layoutColor)
    }
    /**
     * 纵向展开
     */
    private fun verticalExtendTableView(mContext: Context, orderType: OrderType, viewList: MutableList<View>,
                                        productItem : ProductItem, tableView: TableView, layoutColor: LinearLayout) {
        // Resets the shared container and the caller's list before the table is rebuilt.
        layoutColor.removeAllViews()
        viewList.clear()
        //表格最总显示的数据
        val list = ArrayList<TableItem>()
        // For Sale, the spans 6, 4 and 6 end at column 15. For Purchase, 10 and 6 also end there.
        // Price, subtotal, size and quantity then take columns 16, 22, 28 and 33, for 38 columns
        // in all.
        if (orderType == OrderType.Sale){
            list.add(tableItemBuilder(mContext, 0, 0, 1, 6, textGravity = 4, text = "颜色"))
            list.add(tableItemBuilder(mContext, 6, 0, 1, 4, textGravity = 6, text = "单位"))
            list.add(tableItemBuilder(mContext, 10, 0, 1, 6, textColor = ContextCompat.getColor(mContext, R.color.red_pressed), textGravity = 6, text = "折扣"))
        }else if (orderType == OrderType.Purchase){
            list.add(tableItemBuilder(mContext, 0, 0, 1, 10, textGravity = 4, text = "颜色"))
            list.add(tableItemBuilder(mContext, 10, 0, 1, 6, textGravity = 6, text = "单位"))
        }
        val priceText = when(orderType){
            OrderType.Sale -> "折后价"
            OrderType.Purchase -> "单价"
            else -> ""
        }
        // 折后价或单价，根据单据类型
        list.add(tableItemBuilder(mContext, 16, 0, 1, 6, textGravity = 6, text = priceText))
        // 小计列
        list.add(tableItemBuilder(mContext, 22, 0, 1, 6, textGravity = 6, text = "小计"))
        //尺码列
        list.add(tableItemBuilder(mContext, 28, 0, 1, 5, textGravity = 6, text = "尺码"))
        //数量列
        list.add(tableItemBuilder(mContext, 33, 0, 1, 5, textGravity = 6, text = "数量"))
        var colorClothingItem: ColorClothingItem? = null
        //当前颜色的起始行，表头占第0行
        var rowPosition = 1
        // Both flags are set to true only once, before the loop. After any colour turns one to
        // false, every later colour also renders that column per size rather than as one merged
        // cell.
        var compareUnitResult = true
        var comparePriceResult = true
        for (i in productItem.colorItems!!.indices) {
            if (productItem.colorItems!![i] is ColorClothingItem) {
                colorClothingItem = productItem.colorItems!![i] as ColorClothingItem
            }
            if (colorClothingItem == null) {
                return
            }
            if (orderType == OrderType.Sale){
                //*************************颜色列******************************//
                list.add(tableItemBuilder(mContext, 0, rowPosition, colorClothingItem.skuItems.size, 6, textGravity = 1, text = colorClothingItem.colorName))
                //*************************单位列******************************//
                for (skuItem in colorClothingItem.skuItems) {
                    // Compares each size's unit, passed through the then extension with "",
                    // against the colour-level unit. Any difference switches the unit column to
                    // per-size cells.
                    if (skuItem.sizeUnit.then("") != colorClothingItem.unit) {
                        compareUnitResult = false //等于真表示，尺码下，单位都是一致的，否则单位与尺码单位不一致
                    }
                }
                // A single unit cell spanning every size row of the colour.
                if (compareUnitResult) {
                    //各尺码单位一致时，合并显示颜色单位
                    list.add(tableItemBuilder(mContext, 6, rowPosition, colorClothingItem.skuItems.size, 4, textGravity = 3, text = colorClothingItem.unit))
                }
                //***********************折后价*********************************//
                if (!colorClothingItem.skuItems.isEmpty()) {
                    val disCountMsg = colorClothingItem.skuItems[0].disCountMsg
                    val disCountPrice = colorClothingItem.skuItems[0].disCountPrice
                    // component4 and component5 are the discount message and discounted price, as
                    // named in the size loop below. The price column is merged only if every size
                    // matches the first size on both.
                    for (skuItem in colorClothingItem.skuItems) {
                        if (skuItem.component4() != disCountMsg || skuItem.component5() != disCountPrice) {
                            comparePriceResult = false//等于为真表示该颜色下，各尺码下折扣与折后价一致
                        }
                    }
                    if (comparePriceResult) {
                        list.add(tableItemBuilder(mContext, 10, rowPosition, colorClothingItem.skuItems.size, 6, textColor = ContextCompat.getColor(mContext, R.color.red_pressed), textGravity = 3, text = disCountMsg))
                        list.add(tableItemBuilder(mContext, 16, rowPosition, colorClothingItem.skuItems.size, 6, textGravity = 3, text = disCountPrice))
                    }
                }
            }else{
                // For Purchase, the unit is always merged and compareUnitResult is never cleared,
                // so no per-size unit cells appear. Only the price is checked for uniformity.
                if (orderType == OrderType.Purchase){
                    //*************************颜色列******************************//
                    list.add(tableItemBuilder(mContext, 0, rowPosition, colorClothingItem.skuItems.size, 10, textGravity = 1, text = colorClothingItem.colorName))
                    list.add(tableItemBuilder(mContext, 10, rowPosition, colorClothingItem.skuItems.size, 6, textGravity = 3, text = colorClothingItem.unit))
                    if (!colorClothingItem.skuItems.isEmpty()) {
                        val disCountPrice = colorClothingItem.skuItems[0].disCountPrice
                        for (skuItem in colorClothingItem.skuItems) {
                            if (skuItem.component5() != disCountPrice) {
                                comparePriceResult = false
                            }
                        }
                        if (comparePriceResult) {
                            list.add(tableItemBuilder(mContext, 16, rowPosition, colorClothingItem.skuItems.size, 6, textGravity = 3, text = disCountPrice))
                        }
                    }
                }
            }
            //***************************小计列***************************//
            list.add(tableItemBuilder(mContext, 22, rowPosition, colorClothingItem.skuItems.size, 6, textGravity = 3, text = colorClothingItem.subSizeNum))
            //***************************尺码和数量列***************************//
            for ((index, skuItem) in colorClothingItem.skuItems.withIndex()) {
                val shippingSize = skuItem.component1() // 尺码
                val sizeUnit = skuItem.component2() // 单位
                val skuQuantity = skuItem.component3() // 数量
                val disCountMsg = skuItem.component4() // 折扣
                val disCountPrice = skuItem.component5() // 折后价
                val remark = skuItem.component6() // 备注
                val tag = skuItem.component7() // 标签

                // Absolute grid row for this size: the colour's first row plus the size index.
                val axisY = index + rowPosition
                // Fills column 6 row by row only when the merged unit cell was skipped, so the two
                // never overlap.
                if (!compareUnitResult) { //次规格单位不相同时，展示对应单位在尺码下
                    list.add(tableItemBuilder(mContext, 6, axisY, 1, 4, textGravity = 3, text = sizeUnit))
                }
                // When prices differ, Sale shows both discount and price per size, while other
                // types show only the price in column 16.
                if (!comparePriceResult) {//折后价不一致时，在各尺码下显示
                    if (orderType == OrderType.Sale){
                        list.add(tableItemBuilder(mContext, 10, axisY, 1, 6, textColor = ContextCompat.getColor(mContext, R.color.red_pressed), textGravity = 6, text = disCountMsg))
                        list.add(tableItemBuilder(mContext, 16, axisY, 1, 6, textGravity = 6, text = disCountPrice))
                    }else{
                        list.add(tableItemBuilder(mContext, 16, axisY, 1, 6, textGravity = 6, text = disCountPrice))
                    }
                }
                val circleList = ArrayList<Int>()
                if (!TextUtils.isEmpty(tag)) {
                    circleList.add(1)
                }
                if (!TextUtils.isEmpty(remark)) {
                    circleList.add(2)
                }
                list.add(tableItemBuilder(mContext, 28, axisY, 1, 5, textGravity = 6, text = shippingSize, circleItem = CircleItem(1, circleList)))
                list.add(tableItemBuilder(mContext, 33, axisY, 1, 5, textGravity = 6, text = skuQuantity))
            }
            // Moves to the first row of the next colour. A colour with no skus adds no rows.
            rowPosition += colorClothingItem.skuItems.size
        }

        // The accumulated rowPosition already counts the header row, so it is passed directly as
        // the total number of rows.
        tableView.setData(list, rowPosition, 38)
        layoutColor.addView(tableView)
        viewList.add(layoutColor)
    }

    private fun inventoryVerticalExtendTableView(mContext: Context, viewList: MutableList<View>,
                                                 productItem: ProductItem, tableView: TableView, layoutColor: LinearLayout){
        // 盘点部分
        // 需要兼容三种情况：
        // 1.无尺码
        // 2.仅尺码
        // 3.有颜色有尺码
        layoutColor.removeAllViews()
        // Clears before anything can return early, so a failed colour lookup leaves the caller
        // with an empty viewList.
        viewList.clear()
        //表格最总显示的数据
        val list = ArrayList<TableItem>()
        // Exactly one flag is set. An empty colorItems means no properties. A first colour with no
        // skus means one row per colour. Otherwise one row per size is used. A null colorItems
        // fails the first test and then throws at colorItems!![0].
        var isNoProperty = false
        var isSizeOnly = false
        var isColorAndSize = false
        if (productItem.colorItems != null && productItem.colorItems!!.size == 0) { //颜色属性都不存在
            isNoProperty = true
        } else {
            // Requires the first entry to be a ColorClothingItem; any other type throws a
            // ClassCastException here.
            val colorClothingItem = productItem.colorItems!![0] as ColorClothingItem
            if (colorClothingItem.skuItems.isEmpty()) {
                isSizeOnly = true
            } else {
                isColorAndSize = true
            }
        }
        // Each header variant adds up to 38 columns. Colour and size: 5 × 5 + 6 + 7. Size only: 6
        // × 4 + 7 + 7. No property: 7 × 4 + 10.
        if (isColorAndSize) { //颜色 | 单位 | 尺码 | 盘前 | 盘后 | 盈(亏)数 | 盈(亏)价值
            list.add(tableItemBuilder(mContext, 0, 0, 1, 5, textGravity = 4, text = "颜色"))
            list.add(tableItemBuilder(mContext, 5, 0, 1, 5, textGravity = 6, text = "单位"))
            list.add(tableItemBuilder(mContext, 10, 0, 1, 5, textGravity = 6, text = "尺码"))
            list.add(tableItemBuilder(mContext, 15, 0, 1, 5, textGravity = 6, text = "盘前"))
            list.add(tableItemBuilder(mContext, 20, 0, 1, 5, textGravity = 6, text = "盘后"))
            list.add(tableItemBuilder(mContext, 25, 0, 1, 6, textGravity = 6, text = "盈(亏)数"))
            list.add(tableItemBuilder(mContext, 31, 0, 1, 7, textGravity = 6, text = "盈(亏)价值"))
        } else if (isSizeOnly) {
            //颜色 | 单位 | 盘前 | 盘后 | 盈(亏)数 | 盈(亏)价值
            list.add(tableItemBuilder(mContext, 0, 0, 1, 6, textGravity = 4, text = "颜色"))
            list.add(tableItemBuilder(mContext, 6, 0, 1, 6, textGravity = 6, text = "单位"))
            list.add(tableItemBuilder(mContext, 12, 0, 1, 6, textGravity = 6, text = "盘前"))
            list.add(tableItemBuilder(mContext, 18, 0, 1, 6, textGravity = 6, text = "盘后"))
            list.add(tableItemBuilder(mContext, 24, 0, 1, 7, textGravity = 6, text = "盈(亏)数"))
            list.add(tableItemBuilder(mContext, 31, 0, 1, 7, textGravity = 6, text = "盈(亏)价值"))
        } else if (isNoProperty) { //无颜色仅显示 单位 | 盘前 | 盘后 | 盈(亏)数 | 盈(亏)价值
            list.add(tableItemBuilder(mContext, 0, 0, 1, 7, textGravity = 6, text = "单位"))
            list.add(tableItemBuilder(mContext, 7, 0, 1, 7, textGravity = 6, text = "盘前"))
            list.add(tableItemBuilder(mContext, 14, 0, 1, 7, textGravity = 6, text = "盘后"))
            list.add(tableItemBuilder(mContext, 21, 0, 1, 7, textGravity = 6, text = "盈(亏)数"))
            list.add(tableItemBuilder(mContext, 28, 0, 1, 10, textGravity = 6, text = "盈(亏)价值"))
        }
        //行坐标，最终为表格总行数
        var axisY = 1
        var colorClothingItem: ColorClothingItem? = null
        // With no colour list, the single data row is read from the product-level quantities and
        // money.
        if (isNoProperty) { //都不存在时只有一行
            list.add(tableItemBuilder(mContext, 0, axisY, 1, 7, textGravity = 3, text = productItem.unit))
            list.add(tableItemBuilder(mContext, 7, axisY, 1, 7, textGravity = 3, text = productItem.beforeQuantity))
            list.add(tableItemBuilder(mContext, 14, axisY, 1, 7, textGravity = 3, text = productItem.afterQuantity))
            // differenceQuantity must be non-null. Its sign picks the text colour through
            // getInventoryColor.
            list.add(tableItemBuilder(mContext,
                    21,
                    axisY, 1, 7, textColor = getInventoryColor(mContext, productItem.differenceQuantity!!),
                    textGravity = 3,
                    text = productItem.differenceQuantity))
            val differenceMoney: String?
            val inventoryColor = getInventoryColor(mContext, productItem.differenceMoney!!)
            differenceMoney = if ("-" == productItem.differenceMoney) {
                productItem.differenceMoney
            } else {
                val disStrMoney = if (productItem.differenceMoney == null || productItem.differenceMoney!!.isEmpty()) "0" else productItem.differenceMoney
                BigDecimalUtil.bigDecimalToString(BigDecimal.valueOf(disStrMoney!!.toDouble()), PrecisionAndStrategyHelper.getPricePrecision())
            }
            list.add(tableItemBuilder(mContext,
                    28,
                    axisY, 1, 10, textColor = inventoryColor,
                    textGravity = 3,
                    text = differenceMoney))
            // Header row plus one data row.
            axisY = 2
        }
        // Row count is known up front: one row per colour plus the header; for example, 4 colours
        // give 5.
        if (isSizeOnly) { //每个颜色占一行
            axisY = productItem.colorItems!!.size + 1
            for (i in productItem.colorItems!!.indices) {
                if (productItem.colorItems!![i] is ColorClothingItem) {
                    colorClothingItem = productItem.colorItems!![i] as ColorClothingItem
                }
                if (colorClothingItem == null) {
                    return
                }
                val rowPosition = i + 1
                list.add(tableItemBuilder(mContext, 0, rowPosition, 1, 6, textGravity = 1, text = colorClothingItem.colorName))
                // The unit cell is added once, on the first colour's row, spanning every colour
                // row and showing the first colour's unit.
                if (i == 0) {
                    //单位合并显示在所有颜色行
                    list.add(tableItemBuilder(mContext, 6, rowPosition, productItem.colorItems!!.size, 6, textGravity = 3, text = colorClothingItem.unit))
                }
                list.add(tableItemBuilder(mContext, 12, rowPosition, 1, 6, textGravity = 3, text = colorClothingItem.beforeQuantity))
                list.add(tableItemBuilder(mContext, 18, rowPosition, 1, 6, textGravity = 3, text = colorClothingItem.afterQuantity))
                list.add(tableItemBuilder(mContext,
                        24, rowPosition, 1, 7, textColor = getInventoryColor(mContext, colorClothingItem.differenceQuantity!!),
                        textGravity = 3,
                        text = colorClothingItem.differenceQuantity))
                val differenceMoney: String?
                val inventoryColor = getInventoryColor(mContext, colorClothingItem.differenceMoney!!)
                // Same rule as the product-level money: "-" passes through, empty becomes "0", and
                // other values are parsed and formatted to the price precision.
                differenceMoney = if ("-" == colorClothingItem.differenceMoney) {
                    colorClothingItem.differenceMoney
                } else {
                    val disStrMoney = if (colorClothingItem.differenceMoney == null || colorClothingItem.differenceMoney!!.isEmpty()) "0" else colorClothingItem.differenceMoney
                    BigDecimalUtil.bigDecimalToString(BigDecimal.valueOf(disStrMoney!!.toDouble()), PrecisionAndStrategyHelper.getPricePrecision())
                }
                list.add(tableItemBuilder(mContext,
                        31, rowPosition, 1, 7, textColor = inventoryColor,
                        textGravity = 3,
                        text = differenceMoney))
            }
        }
        // One row per size, with axisY starting at 1 and advancing once per sku across all
        // colours.
        if (isColorAndSize) { //以颜色容器获取显示内容
            for (i in productItem.colorItems!!.indices) {
                if (productItem.colorItems!![i] is ColorClothingItem) {
                    colorClothingItem = productItem.colorItems!![i] as ColorClothingItem
                }
                if (colorClothingItem == null) {
                    return
                }
                for (j in colorClothingItem.skuItems.indices) {
                    val skuItem = colorClothingItem.skuItems[j]
                    // The colour and unit cells are added at the first size of each colour and
                    // span all of that colour's size rows, so they are written once per colour.
                    if (j == 0) {
                        //*************************颜色列与单位列，跨该颜色下所有尺码行******************************//
                        list.add(tableItemBuilder(mContext, 0, axisY, colorClothingItem.skuItems.size, 5, textGravity = 1, text = colorClothingItem.colorName))
                        list.add(tableItemBuilder(mContext, 5, axisY, colorClothingItem.skuItems.size, 5, textGravity = 3, text = colorClothingItem.unit))
                    }
                    list.add(tableItemBuilder(mContext, 10, axisY, 1, 5, textGravity = 3, text = skuItem.sizeName))
                    list.add(tableItemBuilder(mContext, 15, axisY, 1, 5, textGravity = 3, text = skuItem.beforeQuantity))
                    list.add(tableItemBuilder(mContext, 20, axisY, 1, 5, textGravity = 3, text = skuItem.afterQuantity))
                    list.add(tableItemBuilder(mContext,
                            25, axisY, 1, 6, textColor = getInventoryColor(mContext, skuItem.differenceQuantity!!),
                            textGravity = 3,
                            text = skuItem.differenceQuantity))
                    val differenceMoney: String?
                    val inventoryColor = getInventoryColor(mContext, skuItem.differenceMoney!!)
                    // Per-size money uses the same "-", empty and parse handling as the other two
                    // inventory layouts.
                    differenceMoney = if ("-" == skuItem.differenceMoney) {
                        skuItem.differenceMoney
                    } else {
                        val disStrMoney = if (skuItem.differenceMoney == null || skuItem.differenceMoney!!.isEmpty()) "0" else skuItem.differenceMoney
                        BigDecimalUtil.bigDecimalToString(BigDecimal.valueOf(disStrMoney!!.toDouble()), PrecisionAndStrategyHelper.getPricePrecision())
                    }
                    list.add(tableItemBuilder(mContext,
                            31, axisY, 1, 7, textColor = inventoryColor,
                            textGravity = 3,
                            text = differenceMoney))
                    // Advancing only per sku means a colour with no sku items takes no rows.
                    axisY++
                }
            }
        }

        // axisY now counts the header plus every data row that was written.
        tableView.setData(list, axisY, 38)
        layoutColor.addView(tableView)
        viewList.add(layoutColor)
    }
    /**
     * Picks a text colour from the sign of a numeric string. Positive gives green4FBE3A, zero
     * gives black33 and negative gives red_pressed. Empty or unparseable text falls back to
     * black33; for example, "-3" gives red and "-" fails to parse and gives black33. The else
     * branch catches NaN, for which every comparison is false.
     */
    private fun getInventoryColor(mContext: Context, price: String): Int {
        var color = ContextCompat.getColor(mContext, R.color.black33)
        if (!TextUtils.isEmpty(price)) {
            try {
                val disCountPrice = java.lang.Double.parseDouble(price)
                color = when {
                    disCountPrice > 0 -> ContextCompat.getColor(mContext, R.color.green4FBE3A)
                    disCountPrice == 0.0 -> ContextCompat.getColor(mContext, R.color.black33)
                    disCountPrice < 0 -> ContextCompat.getColor(mContext, R.color.red_pressed)
                    else -> color
                }
                return color
            } catch (e: NumberFormatException) {
                return ContextCompat.getColor(mContext, R.color.black33)
            }
        }
        return color
    }

    /**
     * 构建一个 表格item
     *
     * @param axisX       x
     * @param axisY       y
     * @param rowNum      占n行
     * @param columnNum   占n列
     * @param textGravity TableView 自定义的对齐取值
     * @param text        显示内容
     */
    private fun tableItemBuilder(context: Context, axisX: Int, axisY: Int, rowNum: Int, columnNum: Int, textSize: Int = DensityUtil.dip2px(context, 13f), textColor : Int = ContextCompat.getColor(context, R.color.black33)
                                 , textGravity : Int = 5, text: String?, circleItem: CircleItem? = null): TableItem {
        // Forwards every argument to TableItem.Builder. By default, text is 13dp converted to
        // pixels, coloured black33, with gravity value 5 and no circle markers.
        return TableItem.Builder()
                .setAxisX(axisX)
                .setAxisY(axisY)
                .setRowNum(rowNum)
                .setColumnNum(columnNum)
                .setTextSize(textSize)
                .setTextColor(textColor)
                .setTextGravity(textGravity)
                .setText(text)
                .setCircleItem(circleItem)
                .create()
    }
}
