/*
 * Gson adapter that writes a SaleProductLineItem with an extra item_depth property, and reads it
 * back choosing the child type from that depth.
 */
package com.solriro.zennelia.application.session.shoppingcart.sale;

import com.google.gson.Gson;
import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParseException;
import com.google.gson.JsonSerializationContext;
import com.google.gson.JsonSerializer;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;

public class SaleProductLineItemHelper implements JsonSerializer<SaleProductLineItem>, JsonDeserializer<SaleProductLineItem> {

    final Gson gson = new Gson();

    @Override
    public JsonElement serialize(SaleProductLineItem src, Type typeOfSrc, JsonSerializationContext context) {
        // A separate default Gson, not the context, does the reflective work, so this adapter is
        // not called again for the same object.
        JsonObject jsonObject = gson.toJsonTree(src).getAsJsonObject();
        jsonObject.addProperty("item_depth", src.depth());
        return jsonObject;
    }

    @Override
    public SaleProductLineItem deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context)
            throws JsonParseException {
        JsonObject jsonObject = json.getAsJsonObject();
        // item_depth must be present. Depth 2 means the children are SKU items, and any other
        // value maps to middle items. The TypeToken carries the generic child type that erasure
        // would otherwise lose.
        int depth = jsonObject.get("item_depth").getAsInt();
        if (depth == 2) {
            return gson.fromJson(json, new TypeToken<SaleProductLineItem<SaleSkuLineItem>>() {
            }.getType());
        } else {
            return gson.fromJson(json, new TypeToken<SaleProductLineItem<SaleMiddleLineItem>>() {
            }.getType());
        }
    }

}
