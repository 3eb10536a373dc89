package com.solriro.zennelia.domain.model.part1.product

import java.math.BigDecimal

/**
 * 折扣.
 */
data class Discount(
        //折扣, 类似0.9代表9折
        var value: BigDecimal = BigDecimal.ONE,
)
