/*
 * Holds a price amount that defaults to zero, plus an optional price type and sale.
 */
package com.solriro.zennelia.domain.model.part1.product

import java.math.BigDecimal

data class Price(
    var value: BigDecimal = BigDecimal.ZERO,
    var priceType: PriceType? = null,
    var sale: BigDecimal? = null
)
