/*
 * Request body carrying customer and warehouse ids, sent under snake_case keys through
 * SerializedName, and a mutable list of Sku.
 */
package com.solriro.zennelia.domain.response

import com.google.gson.annotations.SerializedName
import com.solriro.zennelia.domain.request.BaseRequest

class SaleOrderBillCheckRequest(
        @SerializedName("customer_id")
        val customerId: Long,
        @SerializedName("warehouse_id")
        val warehouseId: Long,
        var skus: MutableList<Sku>) :BaseRequest()
