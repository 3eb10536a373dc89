/*
 * Pairs a key with a visibility flag that starts as shown and can be changed.
 */
package com.solriro.zennelia.domain.model.part3.uiconfig

data class ConfigPermissionItem(val key: String, var show: Boolean = true)
