/*
 * Builds a new GlobalModify from the captured card and product ids, either of which may be null,
 * on every call.
 */
package com.solriro.zennelia.domainImpl.service.shopcart

import com.solriro.zennelia.domain.model.part2.base.GlobalModify

private class BatchUpdateGlobalModifyProvider(private val cardId: String?, private val productId: Long?) : () -> GlobalModify {
    override fun invoke(): GlobalModify = GlobalModify(cardId, productId)
}
