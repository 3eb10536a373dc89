/*
 * Holds a count and a BigDecimal quantity, both starting at zero.
 */
package com.solriro.zennelia.domain.model.part2.base

import java.math.BigDecimal

data class ShopcartColorCountMessage(
        var totalCount: Int = 0,
        var totalQuantity : BigDecimal = BigDecimal.ZERO
)
