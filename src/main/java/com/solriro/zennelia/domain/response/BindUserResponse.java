/*
 * Extracts the token string from data.token of the result; a missing data object or token field
 * throws rather than returning null.
 */
package com.solriro.zennelia.domain.response;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

public class BindUserResponse extends BaseResponse<JsonElement> {

    public String getToken(){
        JsonObject bindUserObject = getResult().getAsJsonObject();
        return bindUserObject.getAsJsonObject("data").get("token").getAsString();
    }

}
