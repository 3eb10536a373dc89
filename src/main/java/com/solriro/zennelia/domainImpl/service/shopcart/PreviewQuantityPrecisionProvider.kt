/*
 * Zero-argument provider that asks PrecisionAndStrategyHelper for the quantity precision each time
 * it is invoked; the result may be null, so callers must handle that case.
 */
package com.solriro.zennelia.domainImpl.service.shopcart

import com.solriro.zennelia.domain.model.part1.company.PrecisionAndStrategy
import com.solriro.zennelia.utils.PrecisionAndStrategyHelper

/**
 *  预览数量精度 提供者
 */
internal object PreviewQuantityPrecisionProvider : Function0<PrecisionAndStrategy?> {
    override fun invoke(): PrecisionAndStrategy? {
        return PrecisionAndStrategyHelper.getQuantityPrecision()
    }
}
