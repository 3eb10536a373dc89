/*
 * Supplies the filter groups for the batch views by passing each call straight through to
 * View_FilterManager and returning its MutableList as given. The class keeps no state and does no
 * caching.
 */
package com.solriro.zennelia.domainImpl.service.batch

import com.solriro.zennelia.domain.model.part3.page.filter.FilterGroup
import com.solriro.zennelia.domain.service.batch.BatchService
import com.solriro.zennelia.domainImpl.service.layout.View_FilterManager

internal class BatchServiceImpl : BatchService {
    override fun getBatchViewReceiptsStockFilter(): MutableList<FilterGroup> {
        return View_FilterManager.getBatchViewReceiptsStockFilter()
    }

    override fun getBatchViewReceiptsWaterFilter(): MutableList<FilterGroup> {
        return View_FilterManager.getBatchViewReceiptsWaterFilter()
    }

    override fun getBatchViewReceiptsSaleFilter(): MutableList<FilterGroup> {
        return View_FilterManager.getBatchViewReceiptsSaleFilter()
    }

    /**
     * The three Commodity methods map to the client-supplier, client and plain batch view filters,
     * in that order.
     */
    override fun getCommodityClientSupplierBatch(): MutableList<FilterGroup> {
        return View_FilterManager.getBatchViewClientSupplierFilter()
    }

    override fun getCommodityClientBatch(): MutableList<FilterGroup> {
        return View_FilterManager.getBatchViewClientFilter()
    }

    override fun getCommodityBatch(): MutableList<FilterGroup> {
        return View_FilterManager.getBatchViewFilter()
    }

}
