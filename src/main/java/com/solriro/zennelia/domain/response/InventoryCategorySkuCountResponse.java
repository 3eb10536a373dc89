/*
 * Reads the SKU count from the quantity member of the result object.
 */
package com.solriro.zennelia.domain.response;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParseException;

public class InventoryCategorySkuCountResponse extends BaseResponse<JsonObject> {

    public int getSkuCount() {
        int skuCount = 0;
        try {
            JsonObject jsonobject = getResult();
            JsonElement data = jsonobject.get("quantity");
            skuCount = data.getAsInt();
            return skuCount;
        } catch (JsonParseException e) {
            e.printStackTrace();
        } catch (NullPointerException e) {

        }
        // Reached when a JsonParseException or NullPointerException is caught, for example when
        // the result or its quantity member is missing, so 0 covers both an empty count and an
        // unreadable response.
        return 0;
    }
}
