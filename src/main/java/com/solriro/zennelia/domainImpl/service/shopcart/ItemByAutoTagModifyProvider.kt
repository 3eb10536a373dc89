/*
 * Builds a GlobalModify from the cardId and productId of the enclosing auto-tag transaction.
 */
package com.solriro.zennelia.domainImpl.service.shopcart

import com.solriro.zennelia.domain.model.part2.base.GlobalModify

/**
 * 以外层事务的 cardId 和 productId 创建 GlobalModify
 */
internal class ItemByAutoTagModifyProvider(
    private val outer: SaleClothingShopcartServiceImplUpdateItemByAutoTagTransaction
) : () -> GlobalModify {
    /**
     * The outer fields are read on each call, not captured when the provider is constructed.
     */
    override fun invoke(): GlobalModify = GlobalModify(outer.cardId, outer.productId)
}
