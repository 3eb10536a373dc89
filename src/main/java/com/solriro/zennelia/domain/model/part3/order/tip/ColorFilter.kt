/*
 * Colour entry with optional total quantity, unit and nested size filters; its SKU fields override
 * those of BaseFilter and are passed to its constructor.
 */
package com.solriro.zennelia.domain.model.part3.order.tip

import com.solriro.zennelia.domain.response.SaleOrderBillCheckSku
import java.math.BigDecimal

/**
 * Only colorName lacks a default.
 */
data class ColorFilter(
    val colorName: String?,
    val colorTotalQuantity: BigDecimal? = null,
    val colorUnitId: Long? = null,
    val colorUnit: String? = null,
    val sizeFilter: List<SizeFilter>? = null,
    override val skuId: Long? = null,
    override val skuCheckFilter: SaleOrderBillCheckSku? = null
) : BaseFilter(skuId, skuCheckFilter)
