/*
 * Maps the data member of the raw JSON result to a SupplierInfo using the Gson built by
 * CustomConverterFactory, returning null when the reply has no result.
 */
package com.solriro.zennelia.domain.response;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.solriro.zennelia.domain.bean.SupplierInfo;
import com.solriro.zennelia.domainImpl.http.gsonConverter.CustomConverterFactory;

public class SupplierInfoResponse extends BaseResponse<JsonElement> {
    public SupplierInfo getSupplierInfo() {
        SupplierInfo info = null;
        JsonElement element = getResult();
        if (element != null) {
            element = element.getAsJsonObject().get("data");
            Gson gson = CustomConverterFactory.createGson();
            info = gson.fromJson(element, SupplierInfo.class);
        }
        return info;
    }

}
