/*
 * Open base for quantity counts: every quantity starts at zero as a BigDecimal, shopcart colors
 * start null, and all three lock flags start false.
 */
package com.solriro.zennelia.domain.model.part2.base

import java.math.BigDecimal

/**
 * ClothingCountMessage extends this with no arguments, so it takes every default.
 */
open class BaseCountMessage(
    var totalQuantity: BigDecimal = BigDecimal.ZERO,
    var onWayQuantity: BigDecimal = BigDecimal.ZERO,
    var storeQuantity: BigDecimal = BigDecimal.ZERO,
    var soldQuantity: BigDecimal = BigDecimal.ZERO,
    var preBuyQuantity: BigDecimal = BigDecimal.ZERO,
    var preSaleQuantity: BigDecimal = BigDecimal.ZERO,

    var shopcartColors: List<ShopcartColor>? = null,

    var unitLock: Boolean = false,

    var priceLock: Boolean = false,
    var saleLock: Boolean = false
)
