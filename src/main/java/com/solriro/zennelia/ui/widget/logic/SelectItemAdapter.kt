/*
 * Shows AllPriceBean or String items as selectable rows and tracks one selected position. A click
 * rebinds the old and new rows, and getItemView then paints the selected row in the blue style and
 * the rest in the white style. When enableHint is set, unselected price rows mask their price with
 * asterisks, so a price appears only on the selected row.
 */
package com.solriro.zennelia.ui.widget.logic

import android.content.Context
import android.graphics.Color
import android.support.v7.widget.RecyclerView
import android.view.View
import android.widget.TextView

import com.solriro.zennelia.R
import com.solriro.zennelia.domain.bean.AllPriceBean
import com.solriro.zennelia.module.base.MRecyclerBaseAdapter

import java.math.BigDecimal

class SelectItemAdapter(mContext: Context, list: List<Any>, enableHint : Boolean) : MRecyclerBaseAdapter<Any, SelectItemAdapter.ViewHolder>(mContext, list) {

    /**
     * -1 means nothing has been selected yet.
     */
    var selectItem: Int = -1
    var enableHint = false

    init {
        this.enableHint = enableHint
    }


    /**
     * Notifies the previous selection before moving it and the new one after, so only those two
     * rows rebind and restyle.
     */
    override fun onItemClick(holder: SelectItemAdapter.ViewHolder, item: Any, position: Int) {
        notifyItemChanged(selectItem)
        this.selectItem = position
        notifyItemChanged(selectItem)
    }

    override fun getHolder(convertView: View): SelectItemAdapter.ViewHolder {
        return ViewHolder(convertView)
    }

    override fun getItemView(holder: SelectItemAdapter.ViewHolder, item: Any, position: Int) {
        if (item is AllPriceBean) {

            var saleAdjustText = ""
            // Example: sale -0.05 negates to 0.05, times 100 gives 5.00, producing the
            // downward-adjust suffix with 5.00%; a sale of exactly zero adds no suffix.
            if (item.sale < BigDecimal.ZERO) {
                saleAdjustText  = ",并下调 ${(item.sale.negate()*100.toBigDecimal()).toPlainString()}%"
            }else if(item.sale > BigDecimal.ZERO){
                saleAdjustText  = ",并上浮 ${(item.sale*100.toBigDecimal()).toPlainString()}%"
            }

            if (selectItem == position) {
                textViewToBlue(holder.mTvName)
                holder.mTvName.text = "${item.name}: 零售价 ${item.price} $saleAdjustText"
            } else {
                textViewToWhite(holder.mTvName)
                // Masks only the price text; the item name stays visible on every row.
                if(enableHint){
                    holder.mTvName.text = "${item.name}: ********"
                }else{
                    holder.mTvName.text = "${item.name}: 零售价 ${item.price} $saleAdjustText"
                }
            }

        } else if (item is String) {
            // String rows always show their full text; only their colours follow the selection.
            holder.mTvName.text = item
            if (selectItem == position) {
                textViewToBlue(holder.mTvName)
            } else {
                textViewToWhite(holder.mTvName)
            }

        }
    }

    override fun getLayoutId(): Int {
        return R.layout.text_attribute
    }

    /**
     * Looks up tv_name once per holder in the text_attribute layout.
     */
    class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        lateinit var mTvName: TextView

        init {
            mTvName = itemView.findViewById<View>(R.id.tv_name) as TextView
        }
    }

    /**
     * Unselected style: white background drawable with grey text.
     */
    private fun textViewToWhite(textView: TextView) {
        textView.setBackgroundResource(R.drawable.multiple_dialog_text_white_bg)
        textView.setTextColor(Color.parseColor("#979797"))
    }

    private fun textViewToBlue(textView: TextView) {
        textView.setBackgroundResource(R.drawable.multiple_dialog_text_bule_bg)
        textView.setTextColor(Color.parseColor("#ffffff"))
    }


}
