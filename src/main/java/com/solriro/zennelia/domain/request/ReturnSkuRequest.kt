/*
 * Identifies one returned item by item id and SKU id, both nullable.
 */
package com.solriro.zennelia.domain.request

data class ReturnSkuRequest(
    val item_id: Long?,
    val sku_id: Long?,
)
