/*
 * Yields a new default PriceDiscountCondition on every invoke, so callers never share one
 * instance.
 */
package com.solriro.zennelia.domainImpl.service.shopcart

import com.solriro.zennelia.domain.model.part1.product.PriceDiscountCondition

internal object ShopcartSkuListCondition : Function0<PriceDiscountCondition>{
    override fun invoke()= PriceDiscountCondition()
}
