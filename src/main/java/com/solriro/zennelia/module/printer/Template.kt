/*
 * Gson model of a named printer template whose JSON value array becomes Value entries.
 */
package com.solriro.zennelia.module.printer

import com.google.gson.annotations.SerializedName

data class Template(
    @SerializedName("name")
    val name: String,
    @SerializedName("templateTypeId")
    val templateTypeId: Int,
    @SerializedName("value")
    val value: List<Value>
)
