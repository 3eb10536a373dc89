/*
 * Returns a newly constructed default PriceDiscountCondition each time it is invoked, as a
 * no-argument factory function.
 */
package com.solriro.zennelia.domainImpl.service.shopcart

import com.solriro.zennelia.domain.model.part1.product.PriceDiscountCondition

internal object ShopcartProductMessageCondition: () -> PriceDiscountCondition {
  override fun invoke(): PriceDiscountCondition {
    return PriceDiscountCondition()
  }
}
