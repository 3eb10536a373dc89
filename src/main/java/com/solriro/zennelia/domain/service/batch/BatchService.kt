package com.solriro.zennelia.domain.service.batch

import com.solriro.zennelia.domain.model.part3.page.filter.FilterGroup

/**
 * Exposed as MutableList, so callers may add or remove filter groups in place.
 */
interface BatchService {

    val commodityBatch: MutableList<FilterGroup>

    val commodityClientBatch: MutableList<FilterGroup>

    val commodityClientSupplierBatch: MutableList<FilterGroup>

    val batchViewReceiptsWaterFilter: MutableList<FilterGroup>

    val batchViewReceiptsSaleFilter: MutableList<FilterGroup>

    val batchViewReceiptsStockFilter: MutableList<FilterGroup>
}
