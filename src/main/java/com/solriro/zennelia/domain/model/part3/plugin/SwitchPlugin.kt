/*
 * Plugin that adds only a read-only enable flag to its key.
 */
package com.solriro.zennelia.domain.model.part3.plugin

class SwitchPlugin(key: String, val enable: Boolean) : Plugin(key)
