/*
 * Open holder for a cart's total price, which defaults to zero.
 */
package com.solriro.zennelia.domain.model.part2.base

import java.math.BigDecimal

open class BaseShopcartPayMessage(var totalPrice: BigDecimal = BigDecimal.ZERO)
