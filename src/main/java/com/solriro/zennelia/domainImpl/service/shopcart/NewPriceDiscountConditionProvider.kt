/*
 * Singleton function object that returns a newly constructed default PriceDiscountCondition on
 * every call.
 */
package com.solriro.zennelia.domainImpl.service.shopcart

import com.solriro.zennelia.domain.model.part1.product.PriceDiscountCondition

/**
 * 创建新的 PriceDiscountCondition
 */
internal object NewPriceDiscountConditionProvider : () -> PriceDiscountCondition {
    override fun invoke(): PriceDiscountCondition = PriceDiscountCondition()
}
