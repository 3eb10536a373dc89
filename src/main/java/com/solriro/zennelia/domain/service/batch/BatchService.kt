/*
 * Supplies filter-group lists for batch commodity views (plain, client, and client with supplier)
 * and for batch receipt views of water, sale and stock, each returned as a mutable list.
 */
package com.solriro.zennelia.domain.service.batch

import com.solriro.zennelia.domain.model.part3.page.filter.FilterGroup

interface BatchService {

    fun getCommodityBatch(): MutableList<FilterGroup>

    fun getCommodityClientBatch(): MutableList<FilterGroup>

    fun getCommodityClientSupplierBatch(): MutableList<FilterGroup>

    fun getBatchViewReceiptsWaterFilter(): MutableList<FilterGroup>

    fun getBatchViewReceiptsSaleFilter(): MutableList<FilterGroup>

    fun getBatchViewReceiptsStockFilter(): MutableList<FilterGroup>
}
