/*
 * Declares lookups of quantity ranges: one range by id, or every range in a group by group id,
 * both marked FastServiceRunMode.
 */
package com.solriro.zennelia.domain.service.product

import com.solriro.zennelia.domain.model.part1.product.QuantityRange
import com.solriro.zennelia.domain.service.FastServiceRunMode

interface QuantityRangeService {
    /**
     * 获取数量区间中的任意一条目
     */
    @FastServiceRunMode
    fun quantityRangeOfId(id: Long): QuantityRange

    /**
     * 获取数量区间组中的所有数量区间
     */
    @FastServiceRunMode
    fun quantityRangesOfGroupId(groupId: Long): List<QuantityRange>
}
