/*
 * Clears either the whole cart or only the products with the given IDs.
 */
package com.solriro.zennelia.module.shopcart.base

interface IShopcartClear {
    /**
     * 清空订单
     */
    fun clearShopcartAction()

    /**
     * 清空部分货品
     */
    fun clearShopcartProductAction(productIds: List<Long>)
}
