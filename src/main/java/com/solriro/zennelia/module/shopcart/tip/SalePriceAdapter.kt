/*
 * Renders each ProductFilter as one list cell. The cell's root LinearLayout is filled with stacked
 * RecyclerBelowPriceView rows that show the product ref, color names and size names. The base
 * adapter gets the cell layout from getLayoutId and the holder from getHolder, then calls
 * getItemView to bind. Holders are reused, so getItemView first empties the holder's root, passing
 * each old row to recyclerItemBin, and then builds new rows from the item's color and size lists.
 */
package com.solriro.zennelia.module.shopcart.tip

import android.content.Context
import android.support.v7.widget.RecyclerView
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.LinearLayout

import butterknife.BindView
import butterknife.ButterKnife

import com.solriro.zennelia.R
import com.solriro.zennelia.domain.model.part3.order.tip.ProductFilter
import com.solriro.zennelia.module.base.MRecyclerBaseAdapter
import com.solriro.zennelia.ui.widget.logic.RecyclerBin

class SalePriceAdapter(mContext: Context, list: List<ProductFilter>?) : MRecyclerBaseAdapter<ProductFilter, SalePriceAdapter.ViewHolder>(mContext, list) {
    /**
     * Row factory: makeView builds a new RecyclerBelowPriceView with full parent width and its own
     * content height, because rows stack vertically in llRoot; used rows are handed back through
     * Recycling.
     */
    private var recyclerItemBin: RecyclerBin = object : RecyclerBin() {
        override fun makeView(): RecyclerBelowPriceView {
            val view = RecyclerBelowPriceView(mContext)
            view.layoutParams = FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
            return view
        }
    }

    /**
     * 释放ViewHolder中的状态详情
     * @param holder ViewHolder
     */
    private fun recyclerItemView(holder: SalePriceAdapter.ViewHolder) {
        // The child count is read before the loop, and removal happens only afterwards in one
        // removeAllViews call, so indices stay valid while each row is passed to Recycling;
        // children of other types are simply removed.
        val childCount = holder.llRoot.childCount
        (0..childCount - 1).forEach { i ->
            if (holder.llRoot.getChildAt(i) is RecyclerBelowPriceView) {
                recyclerItemBin.Recycling(holder.llRoot.getChildAt(i))
            }
        }
        holder.llRoot.removeAllViews()
    }

    /**
     * Builds one row per size, or one row per color when that color has no sizes, or a single
     * ref-only row when there are no colors; only the first row shows the ref. Example: Red (sizes
     * S, M) and Blue (no sizes) give three rows: ref, Red, S; then M alone; then Blue alone in the
     * second column.
     */
    override fun getItemView(holder: ViewHolder, item: ProductFilter, position: Int) {
        // Clears the rows left from whatever item this reused holder showed before; without this,
        // rows would pile up across binds.
        recyclerItemView(holder)
        val colorFilters = item.colorFilters
        if (colorFilters == null || colorFilters.isEmpty()) {
            val view: RecyclerBelowPriceView = recyclerItemBin.makeView() as RecyclerBelowPriceView
            view.refTextView.text = "货号：${item.productRef}"
            view.refTextView.visibility = View.VISIBLE
            // INVISIBLE rather than GONE keeps the blank columns' space, so text lines up with the
            // columns of other rows.
            view.firstAttrTextView.visibility = View.INVISIBLE
            view.secondAttrTextView.visibility = View.INVISIBLE
            view.lineView.visibility = View.GONE
            holder.llRoot.addView(view)
        } else {
            val colorCount = item.colorFilters!!.size
            (0..colorCount - 1).forEach { i ->
                val colorItem = item.colorFilters!![i]
                val sizeFilters = colorItem.sizeFilter
                if (sizeFilters == null || sizeFilters.isEmpty()) {
                    val view: RecyclerBelowPriceView
                    // A color without sizes puts its name in the second column, where size names
                    // normally go, and leaves the first column blank.
                    if (i == 0) {
                        // 第一行展示货号和第一层级
                        view = recyclerItemBin.makeView() as RecyclerBelowPriceView
                        view.refTextView.text = "货号：${item.productRef}"
                        view.secondAttrTextView.text = colorItem.colorName
                        view.refTextView.visibility = View.VISIBLE
                        view.firstAttrTextView.visibility = View.INVISIBLE
                        view.secondAttrTextView.visibility = View.VISIBLE
                        view.lineView.visibility = View.GONE
                    } else {
                        // 其他行展示第一层级
                        view = recyclerItemBin.makeView() as RecyclerBelowPriceView
                        view.secondAttrTextView.text = colorItem.colorName
                        view.refTextView.visibility = View.INVISIBLE
                        view.firstAttrTextView.visibility = View.INVISIBLE
                        view.secondAttrTextView.visibility = View.VISIBLE
                        view.lineView.visibility = View.GONE
                    }
                    holder.llRoot.addView(view)
                } else {
                    val sizeCount = colorItem.sizeFilter!!.size
                    (0..sizeCount - 1).forEach { j ->
                        val sizeItem = colorItem.sizeFilter!![j]
                        val view: RecyclerBelowPriceView
                        // The first size of the first color carries the ref, the first size of a
                        // later color shows the color name plus a separator, and the remaining
                        // sizes show only the size name.
                        if (j == 0 && i == 0) {
                            // 第一行展示货号和第一层级
                            view = recyclerItemBin.makeView() as RecyclerBelowPriceView
                            view.refTextView.text = "货号：${item.productRef}"
                            view.firstAttrTextView.text = colorItem.colorName
                            view.secondAttrTextView.text = sizeItem.sizeName
                            view.refTextView.visibility = View.VISIBLE
                            view.firstAttrTextView.visibility = View.VISIBLE
                            view.secondAttrTextView.visibility = View.VISIBLE
                            view.lineView.visibility = View.GONE
                        } else if (j == 0) {
                            // 其他行展示第一层级
                            view = recyclerItemBin.makeView() as RecyclerBelowPriceView
                            view.firstAttrTextView.text = colorItem.colorName
                            view.secondAttrTextView.text = sizeItem.sizeName
                            view.refTextView.visibility = View.INVISIBLE
                            view.firstAttrTextView.visibility = View.VISIBLE
                            view.secondAttrTextView.visibility = View.VISIBLE
                            // The line shows only on the first row of the second and later color
                            // groups, marking where a new color starts.
                            view.lineView.visibility = View.VISIBLE
                        } else {
                            view = recyclerItemBin.makeView() as RecyclerBelowPriceView
                            view.secondAttrTextView.text = sizeItem.sizeName
                            view.refTextView.visibility = View.INVISIBLE
                            view.firstAttrTextView.visibility = View.INVISIBLE
                            view.secondAttrTextView.visibility = View.VISIBLE
                            view.lineView.visibility = View.GONE
                        }
                        holder.llRoot.addView(view)
                    }
                }
            }
        }
    }

    override fun getLayoutId(): Int = R.layout.item_shopcart_tip_pirce_below

    override fun getHolder(convertView: View): ViewHolder = ViewHolder(convertView)

    /**
     * Holder exposing the cell's root container; ButterKnife fills llRoot in init, so it can be
     * used as soon as the holder is built.
     */
    class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        /**
         * 根布局
         */
        @BindView(R.id.llRoot)
        lateinit var llRoot: LinearLayout

        init {
            ButterKnife.bind(this, itemView)
        }
    }
}
