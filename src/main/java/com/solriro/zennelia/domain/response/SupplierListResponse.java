/*
 * Converts the data array of the raw JSON result into SupplierInfo objects, one per element and in
 * array order, using the Gson from CustomConverterFactory.
 */
package com.solriro.zennelia.domain.response;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.solriro.zennelia.domain.bean.SupplierInfo;
import com.solriro.zennelia.domainImpl.http.gsonConverter.CustomConverterFactory;

import java.util.ArrayList;
import java.util.List;

public class SupplierListResponse extends BaseResponse<JsonElement> {

    public List<SupplierInfo> getSupplierList() {
        JsonElement element = getResult();
        // Created up front so a reply with no result yields an empty list rather than null.
        List<SupplierInfo> supplierInfo = new ArrayList<>();
        if (element != null) {
            JsonArray jsonArray = element.getAsJsonObject().getAsJsonArray("data");
            Gson gson = CustomConverterFactory.createGson();
            for (JsonElement jsonElement : jsonArray) {
                supplierInfo.add(gson.fromJson(jsonElement, SupplierInfo.class));
            }
        }
        return supplierInfo;
    }
}
