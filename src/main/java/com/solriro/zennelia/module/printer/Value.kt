/*
 * Gson model of one entry in a template's value array, with each property bound to the JSON key
 * named in its annotation.
 */
package com.solriro.zennelia.module.printer

import com.google.gson.annotations.SerializedName

/**
 * The machineTypeName, shopIds and templateItem properties are typed Any, so Gson fills them with
 * whatever JSON shape arrives: objects as maps, arrays as lists and numbers as Double.
 */
data class Value(
    @SerializedName("copyNameCount")
    val copyNameCount: Int,
    @SerializedName("copyNameOnOff")
    val copyNameOnOff: Boolean,
    @SerializedName("id")
    val id: Int,
    @SerializedName("isVisual")
    val isVisual: Boolean,
    @SerializedName("machineType")
    val machineType: String,
    @SerializedName("machineTypeName")
    val machineTypeName: Any,
    @SerializedName("name")
    val name: String,
    @SerializedName("ownerId")
    val ownerId: String,
    @SerializedName("shopIds")
    val shopIds: Any,
    @SerializedName("shopOnoff")
    val shopOnoff: Boolean,
    @SerializedName("templateId")
    val templateId: Int,
    @SerializedName("templateItem")
    val templateItem: Any,
    @SerializedName("templateSize")
    val templateSize: String,
    @SerializedName("templateTypeId")
    val templateTypeId: Int,
    @SerializedName("versionType")
    val versionType: String
)
