/*
 * Immutable record of one SalePriceType with its name, price, sale amount and client level.
 */
package com.solriro.zennelia.domain.bean

import com.solriro.zennelia.domain.model.part1.product.SalePriceType
import java.math.BigDecimal

data class AllPriceBean(
    val type: SalePriceType,
    val name: String,
    val price: BigDecimal,
    val sale: BigDecimal,
    val clientLevel: Int
)
