/*
 * Looks up plugins by key, either as the customer-integral kind or as any requested Plugin
 * subtype; both lookups may return null.
 */
package com.solriro.zennelia.domain.service.user

import com.solriro.zennelia.domain.model.part3.plugin.CustomerIntegralPlugin
import com.solriro.zennelia.domain.model.part3.plugin.Plugin

interface PluginService {
    fun findCustomerIntegralPlugin(pluginKey: String): CustomerIntegralPlugin?
    fun <T : Plugin> findPlugin(pluginKey: String): T?
}
