/*
 * Reads the scanned transfer order's id and status from the data object, walking the JSON tree
 * again on every call.
 */
package com.solriro.zennelia.domain.response;

import com.google.gson.JsonObject;

public class TransferScanResponse extends BaseResponse<JsonObject> {
    public Long getOrderId() {
        return getResult().get("data").getAsJsonObject().get("id").getAsLong();
    }

    public int getStatus() {
        return getResult().get("data").getAsJsonObject().get("status").getAsInt();
    }
}
