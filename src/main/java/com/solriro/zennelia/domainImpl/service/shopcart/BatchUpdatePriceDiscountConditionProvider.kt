/*
 * Stateless singleton that returns a newly constructed default PriceDiscountCondition each time it
 * is invoked.
 */
package com.solriro.zennelia.domainImpl.service.shopcart

import com.solriro.zennelia.domain.model.part1.product.PriceDiscountCondition

private object BatchUpdatePriceDiscountConditionProvider : () -> PriceDiscountCondition {
    override fun invoke(): PriceDiscountCondition = PriceDiscountCondition()
}
