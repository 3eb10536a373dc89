package com.solriro.zennelia.domain.response

/**
 * The reply of the pre-order check of a sale (salesorders/skus/check): one entry per SKU.
 */
class SaleOrderBillCheckSkuList(
        val saleOrderBillCheckSku: List<SaleOrderBillCheckSku>
)
