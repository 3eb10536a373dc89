/*
 * Loads UI configuration for a ConfigPath from a bundled JSON asset, flattens it into a list of
 * keyed show/hide permission items, and caches the result per path name. getConfigTypeItem maps
 * each known path to its asset file, getAndParseJson reads and parses it, and parseSection and
 * parsePermissionItem build keys by prefixing the path name (and section key) onto each item key.
 * findConfigPermission then scans a loaded item's flat list for the entry whose key equals a
 * path's names, so it needs a ConfigTypeItem obtained first through getConfigTypeItem.
 */
package com.solriro.zennelia.domainImpl.service

import android.content.Context
import android.text.TextUtils

import com.google.gson.JsonObject
import com.solriro.zennelia.common.utils.JsonUtils
import com.solriro.zennelia.domain.model.part3.uiconfig.ConfigPath
import com.solriro.zennelia.domain.model.part3.uiconfig.ConfigPaths
import com.solriro.zennelia.domain.model.part3.uiconfig.ConfigPermissionItem
import com.solriro.zennelia.domain.model.part3.uiconfig.ConfigSectionItem
import com.solriro.zennelia.domain.model.part3.uiconfig.ConfigTypeItem
import com.solriro.zennelia.domain.service.UiConfigService

import java.io.BufferedReader
import java.io.InputStreamReader

class UIConfigServiceImpl(val context: Context) : UiConfigService {


    /**
     * Cache keyed by path.names; only non-null results are stored, so a path matching no branch
     * recomputes to null on every call.
     */
    var map: HashMap<String, ConfigTypeItem> = HashMap()
    override fun getConfigTypeItem(path: ConfigPath): ConfigTypeItem? {
        val key = path.names
        if (map.containsKey(key)) {
            return map[key]
        }
        var configTypeItem: ConfigTypeItem? = null
        // Paths are compared with ==, which in Kotlin calls equals; a path matching none of these
        // branches leaves the result null.
        if (path == ConfigPaths.PAYMENT_ORDER) {
            configTypeItem = getAndParseJson(path, "支付订单.json")
        } else if (path == ConfigPaths.BILL_ORDER_TYPE) {
            configTypeItem = getAndParseJson(path, "选择单据类型.json")
        } else if (path == ConfigPaths.SALE_ORDER_SETTING) {
            configTypeItem = getAndParseJson(path, "销售单设置.json")
        } else if (path == ConfigPaths.INVENTORY_ORDER_SETTING) {
            configTypeItem = getAndParseJson(path, "盘点单设置.json")
        } else if (path == ConfigPaths.PURCHASE_ORDER_SETTING) {
            configTypeItem = getAndParseJson(path, "进货单设置.json")
        } else if (path == ConfigPaths.SALE_SETTLE_WAY) {
            configTypeItem = getAndParseJson(path, "销售结算方式.json")
        } else if (path == ConfigPaths.PURCHASE_SETTLE_WAY) {
            configTypeItem = getAndParseJson(path, "进货结算方式.json")
        } else if (path == ConfigPaths.SALE_TYPE) {
            configTypeItem = getAndParseJson(path, "店铺销售类型.json")
        } else if (path == ConfigPaths.MAIN_MORE) {
            configTypeItem = getAndParseJson(path, "更多.json")
        } else if (path == ConfigPaths.ADDRESS_SETTING) {
            configTypeItem = getAndParseJson(path, "多地址管理.json")
        } else if (path == ConfigPaths.ORDER_LIST_SETTING) {
            configTypeItem = getAndParseJson(path, "单据列表.json")
        } else if (path == ConfigPaths.STOCK_SETTING) {
            configTypeItem = getAndParseJson(path, "6大库存.json")
        }
        if (configTypeItem != null) {
            map.put(key, configTypeItem)
        }
        return configTypeItem
    }

    private fun getAndParseJson(path: ConfigPath, fileName: String): ConfigTypeItem? {
        context.assets.open(fileName)?.use {
            val builder = StringBuilder()
            val reader = BufferedReader(InputStreamReader(it, "UTF-8"))
            // readLine returns null at end of stream, and TextUtils.isEmpty treats null and empty
            // lines alike, so neither is appended; lines are joined with no separator.
            do {
                val line = reader.readLine()
                if (!TextUtils.isEmpty(line)) {
                    builder.append(line)
                }
            } while (line != null)
            val jsonObject = JsonUtils.fromJson(builder.toString(), JsonObject::class.java)
            val item = ConfigTypeItem(path)
            // A sections layout yields, per section, one entry for the section itself followed by
            // its items, all in one flat list.
            if (jsonObject.has("sessions")) {
                val arrays = jsonObject.getAsJsonArray("sessions")
                val sectionItems: MutableList<ConfigSectionItem> = ArrayList()
                arrays.forEach { jsonElement ->
                    val parseSection = parseSection(path.names, jsonElement as JsonObject)
                    sectionItems.add(parseSection)
                }

                val permissionItems: MutableList<ConfigPermissionItem> = ArrayList()
                sectionItems.forEach {
                    // Example: names "sale" and sessionKey "Print" give the section key
                    // "salePrint", and an item "Logo" inside it becomes "salePrintLogo".
                    val key = path.names + it.sessionKey
                    val show = it.show
                    permissionItems.add(ConfigPermissionItem(key, show))
                    // Every section needs an items array, since its list is dereferenced with !!
                    // here.
                    permissionItems.addAll(it.items!!)
                }
                item.items = permissionItems
            }

            // When both arrays exist, this top-level list replaces the sections-derived list set
            // above.
            if (jsonObject.has("items")) {
                val arrays = jsonObject.getAsJsonArray("items")
                val permissionItems: MutableList<ConfigPermissionItem> = ArrayList()
                arrays.forEach { jsonElement ->
                    permissionItems.add(parsePermissionItem(path.names, jsonElement as JsonObject))
                }

                item.items = permissionItems
            }

            return item
        }
        return null
    }

    private fun parseSection(preStr: String, jsonObject: JsonObject): ConfigSectionItem {
        // Each section object must carry both sessionKey and show, or reading them fails.
        val item = ConfigSectionItem(jsonObject["sessionKey"].asString, jsonObject["show"].asBoolean)
        if (jsonObject.has("items")) {
            val arrays = jsonObject.getAsJsonArray("items")
            val permissionItems: MutableList<ConfigPermissionItem> = ArrayList()
            arrays.forEach { jsonElement ->
                permissionItems.add(parsePermissionItem(preStr + item.sessionKey, jsonElement as JsonObject))
            }

            item.items = permissionItems
        }
        return item
    }

    private fun parsePermissionItem(preStr: String, jsonObject: JsonObject): ConfigPermissionItem {
        return ConfigPermissionItem(preStr + jsonObject.get("itemKey").asString, jsonObject.get("show").asBoolean)
    }

    /**
     * Linear scan returning the first entry whose full prefixed key equals path.names; the item's
     * list must be non-null.
     */
    override fun findConfigPermission(configTypeItem: ConfigTypeItem, path: ConfigPath): ConfigPermissionItem? {
        configTypeItem.items!!.forEach {
            if (it.key == path.names) {
                return@findConfigPermission it
            }
        }
        return null
    }
}
