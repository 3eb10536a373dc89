/*
 * Gson model pairing the printers and templates lists from one JSON object.
 */
package com.solriro.zennelia.module.printer

import com.google.gson.annotations.SerializedName

data class PrintTemplate(
    @SerializedName("printers")
    val printers: List<Print>,
    @SerializedName("templates")
    val templates: List<Template>
)
