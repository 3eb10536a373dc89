/*
 * Builds the warehouse list from the data array of the result, reading each entry's id, name,
 * inventory and status by hand, and caches the list in warehouseList.
 */
package com.solriro.zennelia.domain.response;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParseException;
import com.solriro.zennelia.domain.model.part1.warehouse.Warehouse;

import java.util.ArrayList;
import java.util.List;

public class EnableWarehouseResponse extends BaseResponse<JsonObject> {

    private List<Warehouse> warehouseList;

    public List<Warehouse> getWarehouseList() {
        // After the first call the cached list is returned as is, so the result is parsed only
        // once per response.
        if (warehouseList != null) {
            return warehouseList;
        }

        if (null == warehouseList) {
            warehouseList = new ArrayList<Warehouse>();
        }
        try {
            JsonObject jsonObject = getResult();
            JsonArray jsonArray = jsonObject.getAsJsonArray("data");
            if (jsonArray != null) {
                for (int i = 0; i < jsonArray.size(); ++i) {
                    JsonObject object = (JsonObject) jsonArray.get(i);
                    Warehouse warehouse = new Warehouse(object.get("id").getAsLong(), object.get("name").getAsString());
                    warehouse.setInventory(object.get("inventory").getAsInt());
                    warehouse.setStatus(object.get("status").getAsInt());
                    warehouseList.add(warehouse);
                }
            }
        } catch (JsonParseException e) {
            // A parse error stops the loop; entries added before it stay in the cached list and
            // are returned, both now and on later calls.
            e.printStackTrace();
        }
        return warehouseList;
    }
}
