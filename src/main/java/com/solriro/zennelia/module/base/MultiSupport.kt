/*
 * Per-type layout and type lookup that MultiBaseAdapter uses for its rows.
 */
package com.solriro.zennelia.module.base

interface MultiSupport<out T> {
    fun getLayoutId(viewType: Int): Int

    /**
     * 必须要大于0
     */
    fun getViewTypeCount(): Int

    fun getItemType(position: Int, item: @UnsafeVariance T): Int

}
