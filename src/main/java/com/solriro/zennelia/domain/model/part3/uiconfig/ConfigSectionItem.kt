/*
 * Section key with a visibility flag and an optional, nullable list of permission items.
 */
package com.solriro.zennelia.domain.model.part3.uiconfig

data class ConfigSectionItem(
    val sessionKey: String,
    var show: Boolean = true,
    var items: List<ConfigPermissionItem>? = null
)
