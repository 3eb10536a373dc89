/*
 * Supplies a new PriceDiscountCondition each time it is invoked, usable wherever a no-argument
 * condition factory is expected.
 */
package com.solriro.zennelia.domainImpl.service.shopcart

import com.solriro.zennelia.domain.model.part1.product.PriceDiscountCondition

internal object SaleClothingShopcartServiceImplUpdateWhenRelativeElementChangedInternalCondition : () -> PriceDiscountCondition {
    override fun invoke(): PriceDiscountCondition {

        return PriceDiscountCondition()
    }
}
