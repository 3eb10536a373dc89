/*
 * Describes one product for tip filtering: id, reference, optional total quantity and unit, nested
 * color filters, and sku fields passed up to the BaseFilter constructor.
 */
package com.solriro.zennelia.domain.model.part3.order.tip

import com.solriro.zennelia.domain.response.SaleOrderBillCheckSku
import java.math.BigDecimal

data class ProductFilter(
    val productId: Long?,
    val productRef:String?,
    val productTotalQuantity: BigDecimal? = null,
    val productUnitId: Long? = null,
    val productUnit: String?=null,
    val colorFilters: List<ColorFilter>? =null,
    override val skuId: Long?=null,
    override val skuCheckFilter: SaleOrderBillCheckSku? = null
) : BaseFilter(skuId,skuCheckFilter)
