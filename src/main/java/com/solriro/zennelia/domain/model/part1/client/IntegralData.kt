/*
 * Holds one points record decoded by Gson, whose SerializedName annotations map snake_case JSON
 * keys onto camelCase properties.
 */
package com.solriro.zennelia.domain.model.part1.client

import com.google.gson.annotations.SerializedName

/**
 * operation takes one of the INTEGRAL_* codes; value and every timestamp stay unparsed strings.
 */
data class IntegralData(
   val id: Long,
   val number: String,
   val value: String,
   val operation: Int,
   @SerializedName("customer_id")
   val customerId: Long,
   @SerializedName("document_id")
   val documentId: Long,
   @SerializedName("created_at")
   val createdAt: String,
   @SerializedName("updated_at")
   val updatedAt: String,
   @SerializedName("deleted_at")
   val deletedAt: String,
   @SerializedName("order_number")
   val orderNumber: String,
   val name: String
)
