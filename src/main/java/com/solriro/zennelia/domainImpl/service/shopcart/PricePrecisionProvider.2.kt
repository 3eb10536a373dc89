package com.solriro.zennelia.domainImpl.service.shopcart

import com.solriro.zennelia.domain.model.part1.company.PrecisionAndStrategy
import com.solriro.zennelia.utils.PrecisionAndStrategyHelper

/**
 * 获取价格精度
 */
internal object PricePrecisionProvider : () -> PrecisionAndStrategy {
    /**
     * The precision is read on each call, not cached at construction.
     */
    override fun invoke(): PrecisionAndStrategy = PrecisionAndStrategyHelper.getPricePrecision()
}
