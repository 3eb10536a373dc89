/*
 * Turns the data array of the result into a list of ProductInfo, converting each element with one
 * Gson instance from CustomConverterFactory.
 */
package com.solriro.zennelia.domain.response;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.solriro.zennelia.domain.bean.ProductInfo;
import com.solriro.zennelia.domainImpl.http.gsonConverter.CustomConverterFactory;

import java.util.ArrayList;
import java.util.List;

public class ProductListResponse extends BaseResponse<JsonElement> {

    public List<ProductInfo> getProductInfoList() {

        JsonElement root = getResult();
        List<ProductInfo> productInfoList = new ArrayList<>();

        // A null result gives an empty list rather than null; with no data array, the loop throws
        // on the null array.
        if (root != null){

            JsonObject rootObj = root.getAsJsonObject();
            JsonArray jsonArray = rootObj.getAsJsonArray("data");

            Gson gson = CustomConverterFactory.createGson();

           for (JsonElement json : jsonArray) {
                productInfoList.add(gson.fromJson(json, ProductInfo.class));
            }
        }

        return productInfoList;
    }


}
