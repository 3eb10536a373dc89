package com.solriro.zennelia.common.utils;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.solriro.zennelia.common.gsonConverter.GsonFactory;

import java.lang.reflect.Type;
import java.util.Map;

/**
 * JSON helpers over one shared Gson. Kotlin reads the instance as JsonUtils.gson, Java as getGson().
 */
public class JsonUtils {

    public static final Gson gson = GsonFactory.createGson();

    public static Gson getGson() {
        return gson;
    }

    public static String toJson(Object object) {
        return gson.toJson(object);
    }

    public static String mapToJson(Map<?, ?> map) {
        return gson.toJson(map);
    }

    public static <T> T fromJson(String json, Class<T> clazz) {
        return gson.fromJson(json, clazz);
    }

    public static <T> T fromJson(String json, Type type) {
        return gson.fromJson(json, type);
    }

    public static <T> T fromJson(JsonElement json, Class<T> clazz) {
        return gson.fromJson(json, clazz);
    }

    public static <T> T fromJson(JsonElement json, Type type) {
        return gson.fromJson(json, type);
    }

    /**
     * The member of jsonObject named key, or null when it is absent or JSON null.
     */
    public static JsonElement getCheckedJsonElement(JsonObject jsonObject, String key) {
        if (jsonObject == null || !jsonObject.has(key)) {
            return null;
        }
        JsonElement element = jsonObject.get(key);
        return element == null || element.isJsonNull() ? null : element;
    }

    /**
     * The backend wraps a resource as {"data": ...}: this returns what "data" holds, or the element
     * itself when it has no "data" member.
     */
    @SuppressWarnings("unchecked")
    public static <T extends JsonElement> T clearFiledOfData(JsonElement element) {
        if (element != null && element.isJsonObject() && element.getAsJsonObject().has("data")) {
            return (T) element.getAsJsonObject().get("data");
        }
        return (T) element;
    }

    public static <T> T clearFiledOfData(JsonElement element, Class<T> clazz) {
        JsonElement data = clearFiledOfData(element);
        return data == null || data.isJsonNull() ? null : gson.fromJson(data, clazz);
    }
}
