/*
 * Gson adapter for purchase product lines. It writes the tree depth as item_depth next to the
 * reflected fields, and on read uses it to pick the child type: depth 2 means SKU children,
 * anything else means middle children.
 */
package com.solriro.zennelia.application.session.shoppingcart.purchase;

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

public class PurchaseProductLineItemHelper implements JsonSerializer<PurchaseProductLineItem>,
        JsonDeserializer<PurchaseProductLineItem> {


    /**
     * A plain Gson with no adapters, so the inner toJsonTree and fromJson calls do not loop back
     * into this adapter.
     */
    final Gson gson = new Gson();

    @Override
    public JsonElement serialize(PurchaseProductLineItem src, Type typeOfSrc, JsonSerializationContext context) {
        JsonObject jsonObject = gson.toJsonTree(src).getAsJsonObject();
        jsonObject.addProperty("item_depth", src.depth());


        return jsonObject;
    }

    @Override
    public PurchaseProductLineItem deserialize(JsonElement json, Type typeOfT,
                                               JsonDeserializationContext context) throws JsonParseException {

        JsonObject jsonObject = json.getAsJsonObject();

        // Reading requires the item_depth field; JSON without it fails here.
        int depth = jsonObject.get("item_depth").getAsInt();
        // A concrete TypeToken lets Gson rebuild the children as the right line class instead of
        // generic maps.
        if (depth == 2) {
            return gson.fromJson(
                    json,
                    new TypeToken<PurchaseProductLineItem<PurchaseSkuLineItem>>() {
                    }.getType());
        } else {
            return gson.fromJson(
                    json,
                    new TypeToken<PurchaseProductLineItem<PurchaseMiddleLineItem>>() {
                    }.getType());
        }
    }
}
