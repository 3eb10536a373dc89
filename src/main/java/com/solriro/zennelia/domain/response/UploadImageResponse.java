/*
 * Returns the url string member of the upload reply's JSON result object.
 */
package com.solriro.zennelia.domain.response;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

public class UploadImageResponse extends BaseResponse<JsonElement> {

    public String getAvatarUrl() {
        JsonObject jsonObject = getResult().getAsJsonObject();
        return jsonObject.get("url").getAsString();
    }
}
