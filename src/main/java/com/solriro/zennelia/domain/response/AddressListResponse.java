/*
 * Turns the data array of the response result into a list of Address beans, one per element.
 */
package com.solriro.zennelia.domain.response;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.solriro.zennelia.common.utils.JsonUtils;
import com.solriro.zennelia.domain.bean.Address;

import java.util.ArrayList;
import java.util.List;

public class AddressListResponse extends BaseResponse<JsonObject> {

    /**
     * Each element is written back to a JSON string and parsed by JsonUtils.fromJson. A missing
     * data array or a non-object element throws instead of being skipped.
     */
    public List<Address> addressList(){
        JsonArray jsonArray = getResult().getAsJsonArray("data");
        List<Address> addressList = new ArrayList<>(jsonArray.size());
        for (JsonElement jsonElement : jsonArray) {
            JsonObject jsonObject = jsonElement.getAsJsonObject();
            addressList.add(JsonUtils.fromJson(jsonObject.toString(),Address.class));
        }
        return addressList;
    }

}
