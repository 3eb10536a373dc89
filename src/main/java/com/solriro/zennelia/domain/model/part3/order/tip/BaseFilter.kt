/*
 * Open base class that pairs an optional SKU id with an optional SaleOrderBillCheckSku.
 */
package com.solriro.zennelia.domain.model.part3.order.tip

import com.solriro.zennelia.domain.response.SaleOrderBillCheckSku

open class BaseFilter(
    open val skuId: Long?,
    open val skuCheckFilter: SaleOrderBillCheckSku?
)
