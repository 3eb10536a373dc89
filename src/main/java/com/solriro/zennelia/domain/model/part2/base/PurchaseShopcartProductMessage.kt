/*
 * Extends the shared product message with a mutable list of purchase SKU requests held by the
 * cart.
 */
package com.solriro.zennelia.domain.model.part2.base

import com.solriro.zennelia.domain.request.PurchaseSkuRequest

data class PurchaseShopcartProductMessage(
    //商品属性
    val shopcartSkuList: MutableList<PurchaseSkuRequest>
) : BaseShopcartProductMessage() {
}
