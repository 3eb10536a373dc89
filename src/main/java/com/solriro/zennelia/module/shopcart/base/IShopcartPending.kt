package com.solriro.zennelia.module.shopcart.base

import com.solriro.zennelia.domain.model.part3.order.pending.PendingOrder

/**
 * Each pending action takes a nullable card number, so implementations must accept null. The
 * pending list may also be null.
 */
interface IShopcartPending {

    val pendingList: MutableList<PendingOrder>?

    val currentPending: PendingOrder?

    fun existState(): Boolean

    /**
     * 挂单
     *
     * @param cardId 挂单卡号（可选）
     */
    fun pendingOrderAction(cardId: String?)

    /**
     * 根据挂单ID回收挂单（弹起挂单处理）
     *
     * @param cardId 挂单卡号
     */
    fun recoveryOrderByPendingAction(cardId: String?)

    /**
     * 根据ID删除挂单
     *
     * @param cardId 挂单卡号
     */
    fun removePendingOrderAction(cardId: String?)
}
