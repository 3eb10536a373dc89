/*
 * Manages pending orders: reads the current or all pending orders, parks the open cart, restores a
 * pending order into a cart, removes one, and reports pending details.
 */
package com.solriro.zennelia.domain.service.shopcart

import com.solriro.zennelia.domain.model.part3.order.pending.PendingOrder

interface IShopcartPendingService {
    fun getCurrentPending():PendingOrder?

    /**
     * 当前界面cardId将内容整体转移到挂单列表中，挂单结束后自动恢复到列表页面
     */
    fun pendingShopcart()

    /**
     * 如果已有某个购物车被打开，转移原购物车数据至挂单列表，并将挂单中的数据写入新的购物车
     * @cardId：转移到的opened cardId
     */
    fun recoveryOrderByPending(cardId: String?)
    fun removePendingOrder(cardId: String?)

    fun getAllPending():MutableList<PendingOrder>?
    fun getPendingMessage():HashMap<String,String?>
}
