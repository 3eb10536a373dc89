/*
 * Parses the data member of the result into a CustomerInfo with the Gson built by
 * CustomConverterFactory.
 */
package com.solriro.zennelia.domain.response;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.solriro.zennelia.domain.bean.CustomerInfo;
import com.solriro.zennelia.domainImpl.http.gsonConverter.CustomConverterFactory;

public class CustomerInfoResponse extends BaseResponse<JsonElement>{

    public CustomerInfo getCustomerInfo() {

        JsonElement root = getResult();
        JsonElement child = null;

        // A null result gives null. If the result has no data member, child is null, and Gson's
        // fromJson on a null tree also returns null.
        if (root != null){
            JsonObject rootObj = root.getAsJsonObject();
            child = rootObj.get("data");
            return CustomConverterFactory.createGson().fromJson(child, CustomerInfo.class);
        }

        return null;
    }

}
