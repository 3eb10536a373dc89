/*
 * Supplies a fresh GlobalModify built from the stored cardId and productId each time the function
 * is invoked.
 */
package com.solriro.zennelia.domainImpl.service.shopcart

import com.solriro.zennelia.domain.model.part2.base.GlobalModify

/**
 * 以 cardId 和 productId 创建 GlobalModify，其余参数取默认值
 */
internal class GlobalModifyProvider(
    private val cardId: String,
    private val productId: Long?
) : () -> GlobalModify {
    override fun invoke(): GlobalModify = GlobalModify(cardId, productId)
}
