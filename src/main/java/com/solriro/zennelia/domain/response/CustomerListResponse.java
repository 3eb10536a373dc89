/*
 * Turns the data array of the result into a list of CustomerInfo, converting each element with one
 * Gson instance from CustomConverterFactory.
 */
package com.solriro.zennelia.domain.response;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.solriro.zennelia.domain.bean.CustomerInfo;
import com.solriro.zennelia.domainImpl.http.gsonConverter.CustomConverterFactory;

import java.util.ArrayList;
import java.util.List;

public class CustomerListResponse extends BaseResponse<JsonElement>{

    public List<CustomerInfo> getCustomerList() {

        JsonElement root = getResult();
        List<CustomerInfo> customerInfoList = new ArrayList<>();

        // A null result yields an empty list, never null. A result without a data array makes the
        // loop throw on the null array.
        if (root != null){

            JsonObject rootObj = root.getAsJsonObject();
            JsonArray jsonArray = rootObj.getAsJsonArray("data");

            Gson gson = CustomConverterFactory.createGson();

           for (JsonElement json : jsonArray) {
                customerInfoList.add(gson.fromJson(json, CustomerInfo.class));
            }
        }

        return customerInfoList;
    }

}
