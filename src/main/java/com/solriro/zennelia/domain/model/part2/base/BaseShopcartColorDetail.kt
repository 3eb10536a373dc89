/*
 * Open per-color cart line: quantities and price start at zero, sale at one and name at "unknown";
 * colorId and unitPacking stay null until set.
 */
package com.solriro.zennelia.domain.model.part2.base

import com.solriro.zennelia.domain.model.part1.product.UnitPacking
import java.math.BigDecimal

open class BaseShopcartColorDetail(
    var colorId: Int? = null,
    var name: String = "unknown",
    var quantity: BigDecimal = BigDecimal.ZERO,
    var storeQuantity: BigDecimal = BigDecimal.ZERO,
    var count: Int = 0,
    var price: BigDecimal = BigDecimal.ZERO,
    var sale: BigDecimal = BigDecimal.ONE,
    var unitPacking: UnitPacking? = null,
    var tagLock: Boolean = false
)
