/*
 * Extends the shared product message with the mutable list of sale SKU requests placed in the
 * cart.
 */
package com.solriro.zennelia.domain.model.part2.base

import com.solriro.zennelia.domain.request.SaleSkuRequest

data class SaleShopcartProductMessage(
    val shopcartSkuList: MutableList<SaleSkuRequest>
) : BaseShopcartProductMessage() {
}
