/*
 * Callbacks for refreshing one list row or the whole list.
 */
package com.solriro.zennelia.module.shopcart.base

interface AdapterEnable {
    /**
     * 刷新部分
     */
    fun notifyItemChanged(position: Int)

    /**
     * 刷新全部
     */
    fun notifyDataSetChanged()
}
