/*
 * Builds a new GlobalModify from the cardId and productId of the given UpdateItemRealmTransaction,
 * read when invoked rather than when this provider is constructed.
 */
package com.solriro.zennelia.domainImpl.service.shopcart

import com.solriro.zennelia.domain.model.part2.base.GlobalModify

internal class UpdateItemGlobalModifyProvider(private val outer: UpdateItemRealmTransaction) : Function0<GlobalModify> {
    override fun invoke(): GlobalModify {
        return GlobalModify(
                outer.cardId,
                outer.productId
        )
    }
}
