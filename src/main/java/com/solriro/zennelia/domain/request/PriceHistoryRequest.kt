/*
 * Holds nullable sku ids plus optional ids; productId's backing field is marked transient.
 */
package com.solriro.zennelia.domain.request

data class PriceHistoryRequest(
    var sku_ids: List<Long>?,
    @Transient
    var productId: Long?=null,

    var customer_id: Long? = null,
    var supplier_id: Long? = null,

    )
