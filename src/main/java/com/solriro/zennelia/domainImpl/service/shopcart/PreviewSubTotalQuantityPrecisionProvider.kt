/*
 * Zero-argument provider that asks PrecisionAndStrategyHelper for the quantity sub-total precision
 * on every call; the result may be null, so callers must handle a missing precision and strategy.
 */
package com.solriro.zennelia.domainImpl.service.shopcart

import com.solriro.zennelia.domain.model.part1.company.PrecisionAndStrategy
import com.solriro.zennelia.utils.PrecisionAndStrategyHelper

/**
 *  预览子项总数量精度提供者
 */
internal object PreviewSubTotalQuantityPrecisionProvider : Function0<PrecisionAndStrategy?>{
    override fun invoke(): PrecisionAndStrategy? {
        return PrecisionAndStrategyHelper.getQuantitySubTotalPrecision()
    }
}
