/*
 * Converts inventory product line items to and from JSON, writing the item depth so the generic
 * child type can be restored on load. Both directions use the Gson from JsonUtils rather than the
 * context Gson passes in.
 */
package com.solriro.zennelia.application.session.shoppingcart.inventory;

import com.google.gson.Gson;
import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParseException;
import com.google.gson.JsonSerializationContext;
import com.google.gson.JsonSerializer;
import com.google.gson.reflect.TypeToken;
import com.solriro.zennelia.common.utils.JsonUtils;

import java.lang.reflect.Type;

public class InventoryProductLineItemHelper implements JsonSerializer<InventoryProductLineItem>, JsonDeserializer<InventoryProductLineItem> {

    /**
     * One converter serves both directions; its configuration comes from JsonUtils.
     */
    final Gson gson = JsonUtils.getGson();

    @Override
    public JsonElement serialize(InventoryProductLineItem src, Type typeOfSrc, JsonSerializationContext context) {
        final JsonObject jsonObject = gson.toJsonTree(src).getAsJsonObject();
        // Gson erases T at runtime, so without this property deserialize could not tell SKU
        // children from middle children.
        jsonObject.addProperty("item_depth", src.depth());
        return jsonObject;
    }

    @Override
    public InventoryProductLineItem deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context) throws JsonParseException {
        // The stored depth decides the concrete child type: depth 2 holds SKU items directly, otherwise middle items
        final int depth = json.getAsJsonObject().get("item_depth").getAsInt();
        if (depth == 2) return gson.fromJson(json, new TypeToken<InventoryProductLineItem<InventorySkuLineItem>>() {
        }.getType());
        else
            return gson.fromJson(json, new TypeToken<InventoryProductLineItem<InventoryMiddleLineItem>>() {
            }.getType());
    }
}
