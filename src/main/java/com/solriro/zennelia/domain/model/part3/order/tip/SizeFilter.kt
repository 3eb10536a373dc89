/*
 * Describes one size within a filter: its name, optional total quantity and unit, plus skuId and
 * check data passed up to BaseFilter.
 */
package com.solriro.zennelia.domain.model.part3.order.tip

import com.solriro.zennelia.domain.response.SaleOrderBillCheckSku
import java.math.BigDecimal

data class SizeFilter(
    val sizeName: String?,
    val sizeTotalQuantity: BigDecimal? = null,
    val sizeUnitId: Long? = null,
    val sizeUnit: String? = null,
    override val skuId: Long? = null,//最终具体商品的skuId
    override val skuCheckFilter: SaleOrderBillCheckSku? = null
) : BaseFilter(skuId,skuCheckFilter)
