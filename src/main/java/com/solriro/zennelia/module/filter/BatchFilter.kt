/*
 * Builds the filter groups for the batch-button screens. create() picks one batch-service query by
 * the filterType given at construction and hands the raw groups to generateFilterGroups from
 * BaseFilter. Several type codes share one query: the stock receipt code and both settlement codes
 * all use the stock receipts filter.
 */
package com.solriro.zennelia.module.filter

import com.solriro.zennelia.AppServiceManager
import com.solriro.zennelia.domain.model.part3.page.filter.FilterGroup as RawFilterGroup

/**
 * 批量按钮筛选器
 */
class BatchFilter<T : IFilterParameter>(filterType: Int) : BaseFilter<T>(filterType) {
    override fun create() {
        // If filterType matches no branch, rawList stays null and null is what
        // generateFilterGroups receives.
        var rawList: List<RawFilterGroup>? = null
        when (filterType) {
            //商品批量筛选条件
            BatchFilterManager.COMMODITY_BATCH_FILTRATE_SALE,
            BatchFilterManager.COMMODITY_BATCH_FILTRATE_PURCHASE -> {
                rawList = AppServiceManager.getBatchService().getCommodityBatch()
            }
            //商品批量往来客户
            BatchFilterManager.COMMODITY_BATCH_CLIENT_CUSTOMER -> {
                rawList=  AppServiceManager.getBatchService().getCommodityClientBatch()
            }
            BatchFilterManager.COMMODITY_BATCH_CLIENT_SUPPLIER -> {
                rawList=AppServiceManager.getBatchService().getCommodityClientSupplierBatch()
            }
            //批量凭证销售。
            BatchFilterManager.COMMODITY_BATCH_RECEIPTS_SALE -> {
                rawList=AppServiceManager.getBatchService().getBatchViewReceiptsSaleFilter()
            }
            //批量凭证入库、批量凭证结算
            BatchFilterManager.COMMODITY_BATCH_RECEIPTS_RECEIPT,
            BatchFilterManager.COMMODITY_BATCH_SETTLEMENT_SALE,
            BatchFilterManager.COMMODITY_BATCH_SETTLEMENT_PURCHASE-> {
                rawList=AppServiceManager.getBatchService().getBatchViewReceiptsStockFilter()
            }
            //水单批量财务
            BatchFilterManager.COMMODITY_BATCH_WATER_RECEIPT->{
                rawList=AppServiceManager.getBatchService().getBatchViewReceiptsWaterFilter()
            }
        }
        // Runs after the when, so it always gets the list chosen for this filterType.
        generateFilterGroups(rawList)
    }

    override fun getFilterParameter(): IFilterParameter {
        // A new CommonFilterParameter is returned on each call.
        return CommonFilterParameter()
    }



    override fun getTag(): String {
        // The type code comes first, so filters of different types get distinct tags; for example,
        // type 1006 gives "1006BatchFilter".
        return "$filterType${this::class.java.simpleName}"
    }



    override fun getTitle(): String {
        return "批量按钮"
    }

}
