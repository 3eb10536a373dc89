/*
 * Zero-argument factory that builds a new default PriceDiscountCondition on every call, so no two
 * callers share one instance.
 */
package com.solriro.zennelia.domainImpl.service.shopcart

import com.solriro.zennelia.domain.model.part1.product.PriceDiscountCondition

/**
 *  价格折扣 提供者
 */
internal object PriceDiscountConditionInitializer : Function0<PriceDiscountCondition> {
    override fun invoke(): PriceDiscountCondition {
        return PriceDiscountCondition()
    }
}
