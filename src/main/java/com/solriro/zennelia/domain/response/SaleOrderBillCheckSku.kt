/*
 * One SKU line of a sale check reply, read by Gson, which maps each snake_case JSON key to its
 * property through SerializedName.
 */
package com.solriro.zennelia.domain.response

import com.google.gson.annotations.SerializedName

data class SaleOrderBillCheckSku(
        @SerializedName("sku_id") val skuId: String,
        @SerializedName("return_num") val returnNum: Double,
        @SerializedName("is_supplement") val supplementEnable: Boolean,
        @SerializedName("sold_num") val soldNum: Double,
        @SerializedName("min_num") val minNum: Double,
        @SerializedName("warning_date") val warningDate: String,
        @SerializedName("purchase_price") val purchasePrice: Double) : OrderBillCheckSku()
