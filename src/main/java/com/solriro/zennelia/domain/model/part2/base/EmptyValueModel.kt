/*
 * Pairs an empty value, zero by default, with its EmptyType and orientation code.
 */
package com.solriro.zennelia.domain.model.part2.base

import java.math.BigDecimal

class EmptyValueModel(
    var orientationType:Int,
    var emptyValue: BigDecimal = BigDecimal.ZERO,
    var emptyType:EmptyType)
