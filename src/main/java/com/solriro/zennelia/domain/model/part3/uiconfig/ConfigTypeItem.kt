/*
 * Pairs a ConfigPath with a nullable list of permission items; because ConfigPath defines no
 * equals, equality checks compare it by reference.
 */
package com.solriro.zennelia.domain.model.part3.uiconfig

data class ConfigTypeItem(
    val configPath: ConfigPath,
    var items: List<ConfigPermissionItem>? = null
)
