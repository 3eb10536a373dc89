/*
 * Supplies a new default PriceDiscountCondition each time it is called.
 */
package com.solriro.zennelia.domainImpl.service.shopcart

import com.solriro.zennelia.domain.model.part1.product.PriceDiscountCondition

internal val DefaultPriceDiscountCondition = { PriceDiscountCondition() }
