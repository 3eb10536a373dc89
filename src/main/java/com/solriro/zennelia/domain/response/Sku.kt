/*
 * Pairs a SKU id with a quantity; the JSON key sku_id fills skuId, and both values may be null.
 */
package com.solriro.zennelia.domain.response

import com.google.gson.annotations.SerializedName

class Sku(
        @SerializedName("sku_id")
        var skuId: Long?,
        var num: String?
)
