/*
 * Reads a plugin's row from the local Realm database by name and turns its JSON settings into a
 * domain plugin object; both lookups close the Realm when done and return null when no row
 * matches.
 */
package com.solriro.zennelia.domainImpl.service.user

import com.google.gson.JsonObject
import com.solriro.zennelia.common.kotlinExtend.then
import com.solriro.zennelia.common.utils.JsonUtils
import com.solriro.zennelia.domain.model.part3.plugin.CustomerIntegralPlugin
import com.solriro.zennelia.domain.model.part3.plugin.Plugin
import com.solriro.zennelia.domain.model.part3.plugin.SwitchPlugin
import com.solriro.zennelia.domain.service.user.PluginService
import com.solriro.zennelia.domainImpl.db.PluginRealmObject
import com.solriro.zennelia.domainImpl.db.RealmDBManager

class PluginServiceImpl : PluginService {
    override fun <T : Plugin> findPlugin(pluginKey: String): T? {
        RealmDBManager.getInstance().realmInstance.use { realm ->
            val plugin = realm.where(PluginRealmObject::class.java)
                    .equalTo("name", pluginKey)
                    .findFirst()
                    ?: return null
            // Only a "status" of exactly 1 means on; 0, 2 or -1 all give false.
            val status = JsonUtils.fromJson(plugin.settingJson, JsonObject::class.java)
                    .get("status").asInt == 1
            // Always builds a SwitchPlugin; the cast to T is unchecked, so T must be a type that
            // SwitchPlugin fits.
            return SwitchPlugin(then(plugin.name, pluginKey), status) as T
        }
    }

    override fun findCustomerIntegralPlugin(pluginKey: String): CustomerIntegralPlugin? {
        RealmDBManager.getInstance().realmInstance.use { realm ->
            val plugin = realm.where(PluginRealmObject::class.java)
                    .equalTo("name", pluginKey)
                    .findFirst()
                    ?: return null
            val obj = JsonUtils.fromJson(plugin.settingJson, JsonObject::class.java)
            val status = obj
                    .get("status").asInt == 1
            // Settings such as {"status":1,"apply":{"integral":"0.5"}} give status true and an
            // integral of 0.5.
            val integralTip = obj.getAsJsonObject("apply").get("integral")
            // A missing or JSON-null "integral" yields null, just as a missing row does.
            if (integralTip != null && !integralTip.isJsonNull) {
                return CustomerIntegralPlugin(then(plugin.name, pluginKey), status, integralTip.asBigDecimal)
            }
            return null
        }
    }
}
