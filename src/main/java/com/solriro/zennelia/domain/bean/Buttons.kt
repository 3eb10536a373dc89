/*
 * Nullable name and type for one entry in the buttons list of BannerItem.
 */
package com.solriro.zennelia.domain.bean

data class Buttons(
    val name: String?,
    val type: String?
)
