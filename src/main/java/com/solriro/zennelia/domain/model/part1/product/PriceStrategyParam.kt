/*
 * Mutable holder of the keys a price strategy query needs; productId is the only non-nullable
 * field.
 */
package com.solriro.zennelia.domain.model.part1.product

import java.math.BigDecimal

data class PriceStrategyParam(
    var clientId: Long?,
    var clientLevel: Long?,
    var productId: Long,
    var unitId: Long?,
    var shopId: Long?,
    var colorId: Int?,
    var quantityRangeGroupId: Long? = null,
    var quantity: BigDecimal? = null,
    var product: Product? = null
)
