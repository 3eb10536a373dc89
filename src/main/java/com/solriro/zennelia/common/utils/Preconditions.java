package com.solriro.zennelia.common.utils;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

/**
 * Null-safe reads of the backend's JSON. An included relation comes as {"name": {"data": ...}}; each getter answers
 * null where the path is missing, JSON null or of another kind.
 */
public final class Preconditions {
    private Preconditions() {
    }

    /** True when the element is present and not JSON null. */
    public static boolean checkJsonElement(JsonElement element) {
        return element != null && !element.isJsonNull();
    }

    public static boolean checkIsJsonObject(JsonElement element, String key) {
        return getJsonObject(element, key) != null;
    }

    public static <T> T nullCheck(T value, T defaultValue) {
        return value != null ? value : defaultValue;
    }

    public static boolean equals(Object a, Object b) {
        return a == null ? b == null : a.equals(b);
    }

    public static JsonElement getJsonElement(JsonElement element, String key) {
        if (element == null || !element.isJsonObject()) return null;
        JsonElement value = element.getAsJsonObject().get(key);
        return checkJsonElement(value) ? value : null;
    }

    public static JsonObject getJsonObject(JsonElement element, String key) {
        JsonElement value = getJsonElement(element, key);
        return value != null && value.isJsonObject() ? value.getAsJsonObject() : null;
    }

    public static JsonArray getJsonArray(JsonElement element, String key) {
        JsonElement value = getJsonElement(element, key);
        return value != null && value.isJsonArray() ? value.getAsJsonArray() : null;
    }

    /** element[key][target] as an object. */
    public static JsonObject getTargetJsonObject(JsonElement element, String key, String target) {
        return getJsonObject(getJsonObject(element, key), target);
    }

    /** element[key][target] as an array. */
    public static JsonArray getTargetJsonArray(JsonElement element, String key, String target) {
        return getJsonArray(getJsonObject(element, key), target);
    }

    /** The included object element[key].data. */
    public static JsonObject getDataJsonObject(JsonElement element, String key) {
        return getTargetJsonObject(element, key, "data");
    }

    /** The included list element[key].data. */
    public static JsonArray getDataJsonArray(JsonElement element, String key) {
        return getTargetJsonArray(element, key, "data");
    }

    /** The index-th object of the list element[key], given plain or included ({"data": [...]}). */
    public static JsonObject getTargetJsonObjectFromArray(JsonElement element, String key, int index) {
        JsonArray array = getJsonArray(element, key);
        if (array == null) array = getDataJsonArray(element, key);
        if (array == null || index < 0 || index >= array.size() || !array.get(index).isJsonObject()) return null;
        return array.get(index).getAsJsonObject();
    }
}
