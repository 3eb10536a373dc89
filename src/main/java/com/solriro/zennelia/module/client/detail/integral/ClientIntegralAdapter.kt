/*
 * Binds each IntegralData entry to a row of item_client_integral_detail through the
 * MRecyclerBaseAdapter hooks. getLayoutId supplies the row layout, getHolder wraps it in
 * ViewHolder, getItemView fills it and onItemClick handles taps. The list it receives is the
 * activity's own mutable list, so the activity's clear-and-refill updates show up here.
 */
package com.solriro.zennelia.module.client.detail.integral

import android.content.Context
import android.content.Intent
import android.support.v4.content.ContextCompat
import android.support.v7.widget.RecyclerView
import android.view.View
import android.widget.TextView

import com.solriro.zennelia.R
import com.solriro.zennelia.common.utils.DateUtils
import com.solriro.zennelia.domain.model.part1.client.IntegralData
import com.solriro.zennelia.module.base.MRecyclerBaseAdapter
import com.solriro.zennelia.module.order.detail.sale.SaleOrderDetailActivity

import java.math.BigInteger

class ClientIntegralAdapter(val context: Context, integralDataList: List<IntegralData>) :
        MRecyclerBaseAdapter<IntegralData, ClientIntegralAdapter.ViewHolder>(context, integralDataList) {

    override fun getItemView(holder: ViewHolder, item: IntegralData, position: Int) {
        holder.name.text = item.name
        holder.orderNum.text = item.orderNumber
        holder.value.text = item.value
        // The value string is parsed as a whole number: "15" and "0" get the integral colour and
        // "-20" gets black, while text that is not an integer, such as "1.5", makes BigInteger
        // throw NumberFormatException.
        if (BigInteger(item.value) >= BigInteger.ZERO) {
            holder.value.setTextColor(ContextCompat.getColor(mContext, R.color.integral_value_background))
        } else {
            holder.value.setTextColor(ContextCompat.getColor(mContext, R.color.black))
        }
        // A number of "42" is shown as "#B42".
        holder.integralNumber.text = "#B" + item.number
        holder.createTime.text = DateUtils.customerFormatDate(DateUtils.dateStringToDate(item.createdAt))
    }

    override fun onItemClick(holder: ViewHolder, item: IntegralData, position: Int) {
        // operations 5 and 6 don't open the sale order detail
        if (item.operation != 5 && 6 != item.operation) {
            val intent = Intent(mContext, SaleOrderDetailActivity::class.java)
            // Rows that do open the detail pass documentId as the sale order id.
            intent.putExtra("ORDER_ID", item.documentId)
            mContext.startActivity(intent)
        }
    }

    override fun getHolder(convertView: View): ViewHolder {
        return ViewHolder(convertView)
    }

    override fun getLayoutId(): Int {
        return R.layout.item_client_integral_detail
    }

    class ViewHolder(contentView: View) : RecyclerView.ViewHolder(contentView) {
        /**
         * Each lookup is asserted non-null, so a row layout missing any of these ids fails with a
         * NullPointerException when the holder is built.
         */
        val name: TextView = contentView.findViewById(R.id.name)!!
        val orderNum: TextView = contentView.findViewById(R.id.order_num)!!
        val value: TextView = contentView.findViewById(R.id.value)!!
        val integralNumber: TextView = contentView.findViewById(R.id.integral_number)!!
        val createTime: TextView = contentView.findViewById(R.id.create_time)!!
    }
}
