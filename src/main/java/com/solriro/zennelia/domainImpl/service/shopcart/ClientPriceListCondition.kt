/*
 * Supplies a new default PriceDiscountCondition every time it is invoked, acting as a no-argument
 * factory function.
 */
package com.solriro.zennelia.domainImpl.service.shopcart

import com.solriro.zennelia.domain.model.part1.product.PriceDiscountCondition

internal object ClientPriceListCondition: () -> PriceDiscountCondition {
  override fun invoke(): PriceDiscountCondition {
    return PriceDiscountCondition()
  }
}
