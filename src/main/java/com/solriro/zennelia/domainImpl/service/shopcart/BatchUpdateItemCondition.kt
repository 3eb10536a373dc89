/*
 * Supplies a freshly constructed PriceDiscountCondition each time it is invoked, as a no-argument
 * factory.
 */
package com.solriro.zennelia.domainImpl.service.shopcart

import com.solriro.zennelia.domain.model.part1.product.PriceDiscountCondition

internal object BatchUpdateItemCondition : () -> PriceDiscountCondition {
    override fun invoke(): PriceDiscountCondition {
        return PriceDiscountCondition()
    }
}
