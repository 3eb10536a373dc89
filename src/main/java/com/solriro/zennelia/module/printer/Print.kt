/*
 * Holds one printer record as Gson reads it from JSON, each field bound by @SerializedName to the
 * key of the same name.
 */
package com.solriro.zennelia.module.printer

import com.google.gson.annotations.SerializedName

/**
 * gmtPrinted, relatedId and relatedPrinters are typed Any, so Gson fills them with whatever shape
 * the JSON holds there: a map, list, string, number, boolean or null.
 */
data class Print(
    @SerializedName("gmtModified")
    val gmtModified: String,
    @SerializedName("gmtPrinted")
    val gmtPrinted: Any,
    @SerializedName("id")
    val id: Int,
    @SerializedName("machineType")
    val machineType: String,
    @SerializedName("name")
    val name: String,
    @SerializedName("online")
    val online: Boolean,
    @SerializedName("pic")
    val pic: String,
    @SerializedName("psSign")
    val psSign: String,
    @SerializedName("relatedId")
    val relatedId: Any,
    @SerializedName("relatedPrinters")
    val relatedPrinters: Any,
    @SerializedName("shopId")
    val shopId: List<String>,
    @SerializedName("sn")
    val sn: String,
    @SerializedName("state")
    val state: String,
    @SerializedName("type")
    val type: String,
    @SerializedName("typeName")
    val typeName: String,
    @SerializedName("typePic")
    val typePic: String
)
