/*
 * Gson serializer and deserializer for transfer product line items. They carry the tree depth in
 * the JSON so the right child type can be restored. serialize writes an item_depth property next
 * to the normal fields; deserialize reads it back and picks the generic type with SKU children for
 * depth 2, or with middle children for any other depth.
 */
package com.solriro.zennelia.application.session.shoppingcart.transfer;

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

public class TransferProductLineItemHelper implements JsonSerializer<TransferProductLineItem>, JsonDeserializer<TransferProductLineItem> {

    final Gson gson = JsonUtils.getGson();

    @Override
    public JsonElement serialize(TransferProductLineItem productLineItem, Type type, JsonSerializationContext jsonSerializationContext) {
        // The tree comes from the shared Gson, not from the passed context; the depth is then
        // added to the resulting object.
        JsonElement jsonTree = gson.toJsonTree(productLineItem);
        JsonObject jsonObject = jsonTree.getAsJsonObject();
        // 把层级字段传递下去
        jsonObject.addProperty("item_depth", productLineItem.depth());
        return jsonObject;
    }

    @Override
    public TransferProductLineItem deserialize(JsonElement jsonElement, Type type, JsonDeserializationContext jsonDeserializationContext) throws JsonParseException {
        // 层级等于 2 (ProductLineItem-->SkuLineItem) ,否则就是 3 (ProductLineItem-->MiddleLineItem-->SkuLineItem)
        int depth = jsonElement.getAsJsonObject().get("item_depth").getAsInt();

        // Any depth other than 2, for example 3, is read as product, then middle item, then SKU.
        if(depth == 2){
            // The anonymous TypeToken subclass keeps the generic argument at runtime, so Gson
            // builds children of the matching class.
            return gson.fromJson(jsonElement, new TypeToken<TransferProductLineItem<TransferSkuLineItem>>(){}.getType());
        } else {
            return gson.fromJson(jsonElement, new TypeToken<TransferProductLineItem<TransferMiddleLineItem>>(){}.getType());
        }
    }

}
