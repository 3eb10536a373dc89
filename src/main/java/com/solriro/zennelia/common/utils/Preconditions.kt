/*
 * Provides null-tolerant helpers, mostly for walking Gson JSON trees. Most JSON getters follow the
 * same path: reject a null or JsonNull container with checkJsonElement, read the key, check that
 * the child exists and has the wanted shape, then return it or null instead of throwing. The
 * two-level readers apply this to a first key and then to a second, and the data variants fix the
 * second key to "data". The meta helpers chain these readers to pull values from a response's meta
 * section.
 */
package com.solriro.zennelia.common.utils

import com.google.gson.JsonArray
import com.google.gson.JsonElement
import com.google.gson.JsonObject

object Preconditions {
    /**
     * 泛型版的判空 如果vale为null则返回valueWhenNull, 否则返回value
     *
     * @param value
     * @param valueWhenNull
     * @param <T>
     * @return
     */
    @JvmStatic
    fun <T> nullCheck(value: T?, valueWhenNull: T): T {
        // A non-null value is returned unchanged; for example, nullCheck(null, 0) gives 0 and
        // nullCheck(5, 0) gives 5.
        return if (value == null) valueWhenNull else value
    }

    /**
     * 用于判断两个数是否相同, 包括基本类型与对应的Integer类型之间的比较
     * @param n1
     * @param n2
     * @return
     */
    @JvmStatic
    fun equals(n1: Number?, n2: Number?): Boolean {
        // Two nulls count as equal, and one null never equals a number; otherwise Kotlin == calls
        // equals on the boxed values, so an Int 1 and a Long 1L compare unequal.
        return n1 == null && n2 == null
                || n1 != null && n2 != null && n1 == n2
    }

    /**
     * 安全获取List的size方法
     *
     * @param list List列表
     * @return list.size(), list为null时返回0
     */
    @JvmStatic
    fun getSafeSize(list: List<*>?): Int {
        return list?.size ?: 0
    }

    /**
     * 判断JsonElement节点是否存在空指针
     *
     * @param element
     * @return
     */
    @JvmStatic
    fun checkJsonElement(element: JsonElement?): Boolean {
        // Gson returns Java null for a missing key but a JsonNull node for an explicit null such
        // as {"a": null}, so both cases give false here.
        return element != null && !element.isJsonNull
    }

    /**
     * 安全获取Json数据
     * 如果异常, 则返回null
     *
     * @param jsonObject
     * @param key
     * @return
     */
    @JvmStatic
    fun getJsonElement(jsonObject: JsonObject, key: String): JsonElement? {
        if (!checkJsonElement(jsonObject)) {
            return null
        }
        // This may be Java null or JsonNull; the check below turns both into null.
        val jsonElement = jsonObject.get(key)
        return if (!checkJsonElement(jsonElement)) {
            null
        } else jsonElement
    }

    /**
     * 判断数据
     * @param object
     * @param key
     * @return
     */
    @JvmStatic
    fun checkIsJsonObject(`object`: JsonObject, key: String): Boolean {
        if (!checkJsonElement(`object`)) {
            return false
        }
        val jsonElement = `object`.get(key)
        return if (checkJsonElement(jsonElement)) {
            // True only when the value is an object; arrays, primitives, and missing or null keys
            // give false.
            jsonElement.isJsonObject
        } else false
    }

    /**
     * 安全获取JsonObject
     *
     * @param object
     * @param key
     * @return
     */
    @JvmStatic
    fun getJsonObject(`object`: JsonObject, key: String): JsonObject? {
        if (!checkJsonElement(`object`)) {
            return null
        }
        val jsonElement = `object`.get(key)
        return if (checkJsonElement(jsonElement)) {
            if (jsonElement.isJsonObject) {
                // Pairs with checkIsJsonObject, returning the object that check would accept, or
                // null otherwise.
                jsonElement.asJsonObject
            } else null
        } else null

    }

    /**
     * 安全获取data JsonObject
     *
     * @param jsonObject
     * @param key
     * @return
     */
    @JvmStatic
    fun getDataJsonObject(jsonObject: JsonObject, key: String): JsonObject? {
        // Reads jsonObject[key]["data"]; for example, {"result":{"data":{"id":1}}} with key
        // "result" gives {"id":1}.
        return getTargetJsonObject(jsonObject, key, "data")
    }

    /**
     * 安全获取两层目标的JsonObject
     *
     * @param jsonObject 原始JsonObject
     * @param firstKey   第一层Name
     * @param secondKey  第二层Name
     * @return
     */
    @JvmStatic
    fun getTargetJsonObject(jsonObject: JsonObject, firstKey: String, secondKey: String): JsonObject? {
        if (!checkJsonElement(jsonObject)) {
            return null
        }
        val jsonElement1 = jsonObject.get(firstKey)
        if (checkJsonElement(jsonElement1)) {
            if (jsonElement1.isJsonObject) {
                // The second key is read only when the first value is an object; a first-level
                // array or primitive falls through to the final null.
                val jsonElement2 = jsonElement1.asJsonObject.get(secondKey)
                return if (checkJsonElement(jsonElement2)) {
                    if (jsonElement2.isJsonObject) {
                        jsonElement2.asJsonObject
                    } else null
                } else null
            }
        }
        // Reached when the first key is missing, is null, or is not an object.
        return null
    }

    /**
     * 安全从key 获取位置为index 的 JsonObject
     *
     * @param jsonObject
     * @param key
     * @param index
     * @return
     */
    @JvmStatic
    fun getTargetJsonObjectFromArray(jsonObject: JsonObject?, key: String, index: Int): JsonObject? {
        if (!checkJsonElement(jsonObject)) {
            return null
        }
        // This cannot be null here, because checkJsonElement has already rejected null.
        var jsonElement = jsonObject!!
                .get(key)
        return if (checkJsonElement(jsonElement)) {
            if (jsonElement.isJsonArray) {
                // The index must be below the array size; for example, with size 2, index 1 reads
                // the second element and index 2 returns null.
                if (jsonElement.asJsonArray.size() > index) {
                    // Reuses the variable for the array element, which then gets the same null and
                    // object checks.
                    jsonElement = jsonElement.asJsonArray.get(index)
                    if (checkJsonElement(jsonElement)) {
                        if (jsonElement.isJsonObject) {
                            jsonElement.asJsonObject
                        } else null
                    } else null
                } else {
                    null
                }
            } else null
        } else null
    }

    /**
     * 判断
     * @param object
     * @param key
     * @return
     */
    @JvmStatic
    fun checkIsJsonArray(`object`: JsonObject, key: String): Boolean {
        if (!checkJsonElement(`object`)) {
            return false
        }
        val jsonElement = `object`.get(key)
        return if (checkJsonElement(jsonElement)) {
            // True only when the value is an array; objects, primitives, and missing or null keys
            // give false.
            jsonElement.isJsonArray
        } else false
    }

    /**
     * // 安全获取JsonArray
     * @param object
     * @param key
     * @return
     */
    @JvmStatic
    fun getJsonArray(`object`: JsonObject, key: String): JsonArray? {
        if (!checkJsonElement(`object`)) {
            return null
        }
        val jsonElement = `object`.get(key)
        return if (checkJsonElement(jsonElement)) {
            if (jsonElement.isJsonArray) {
                jsonElement.asJsonArray
            } else null
        } else null
    }

    // 安全获取data JsonArray
    @JvmStatic
    fun getDataJsonArray(jsonObject: JsonObject, key: String): JsonArray? {
        // Reads jsonObject[key]["data"] as an array, giving null if either level is absent or has
        // the wrong shape.
        return getTargetJsonArray(jsonObject, key, "data")
    }

    // 安全获取两层目标的JsonArray
    @JvmStatic
    fun getTargetJsonArray(jsonObject: JsonObject, firstKey: String, secondKey: String): JsonArray? {
        if (!checkJsonElement(jsonObject)) {
            return null
        }
        val jsonElement1 = jsonObject.get(firstKey)
        if (checkJsonElement(jsonElement1)) {
            if (jsonElement1.isJsonObject) {
                val jsonElement2 = jsonElement1.asJsonObject.get(secondKey)
                return if (checkJsonElement(jsonElement2)) {
                    if (jsonElement2.isJsonArray) {
                        jsonElement2.asJsonArray
                    } else null
                } else null
            }
        }
        // Reached when the first key is missing, is null, or is not an object.
        return null
    }

    /**
     * 从CommonRep的 Json 中获取Layout
     *
     * @param jsonObject
     * @return
     */
    @JvmStatic
    fun getMetaLayoutsJsonObject(jsonObject: JsonObject): JsonObject? {
        // Reads meta.layouts[0]; if meta is absent, getJsonObject gives null, which
        // getTargetJsonObjectFromArray accepts and turns into null.
        return getTargetJsonObjectFromArray(getJsonObject(jsonObject, "meta"), "layouts", 0)
    }


    /**
     * 从CommonRep的 Json 中获取Meta View
     *
     * @param jsonObject
     * @return
     */
    @JvmStatic
    fun getMetaViewJsonObject(jsonObject: JsonObject): JsonArray? {
        // Walks meta, view and groups and keeps only the first group; each level is forced with
        // !!, so this presumes they are all present.
        val groupJsonObject = getJsonArray(getJsonObject(getJsonObject(jsonObject, "meta")!!, "view")!!, "groups")?.get(0)!!.asJsonObject // 只取第一个
        val options = getJsonArray(groupJsonObject, "options")
        val result = JsonArray()
        // Collects only each option's value field; for example, options
        // [{"key":"a","value":"A"},{"key":"b","value":"B"}] give ["A","B"].
        for (jsonElement in options!!) {
            // If an option has no value, get returns null, and Gson's JsonArray.add stores that as
            // JsonNull.
            result.add(jsonElement.asJsonObject.get("value")) // key为单独的key, value为单独值
        }
        return result
    }
}
