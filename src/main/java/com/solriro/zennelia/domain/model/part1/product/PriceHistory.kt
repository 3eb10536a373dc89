/*
 * Records one price set at a modify level under a pricing strategy, with nullable ids.
 */
package com.solriro.zennelia.domain.model.part1.product

import com.solriro.zennelia.domain.service.shopcart.ModifyLevel
import java.math.BigDecimal

data class PriceHistory(
    val id: Long?, val type: ModifyLevel, val price: BigDecimal = BigDecimal.ZERO,
    val priceModel: ProductPriceStrategyType, val priceModelId: Long?
)
