/*
 * Interprets a scan result: ScanType.stringOf maps the top-level type string, and the code is read
 * from data.code.
 */
package com.solriro.zennelia.domain.response;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.solriro.zennelia.domain.model.part2.base.ScanType;

public class ScanTypeResponse extends BaseResponse<JsonElement> {

    public ScanType getType() {
        return ScanType.stringOf(getResult().getAsJsonObject().get("type").getAsString());
    }

    /**
     * Throws if the data object or its code member is absent.
     */
    public String getURLCode(){
        JsonObject jsonObject = getResult().getAsJsonObject();
        return jsonObject.getAsJsonObject("data").get("code").getAsString();
    }
}
