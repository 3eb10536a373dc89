/*
 * Parses the data object of the result into a new SkuAttribute. It returns null when the result is
 * null or when Preconditions.getJsonObject returns null for data.
 */
package com.solriro.zennelia.domain.response;

import android.support.annotation.Nullable;

import com.google.gson.JsonObject;
import com.solriro.zennelia.common.utils.JsonUtils;
import com.solriro.zennelia.common.utils.Preconditions;
import com.solriro.zennelia.domain.model.part1.product.sku.SkuAttribute;

public class SkuAttributeResponse extends BaseResponse<JsonObject> {

    @Nullable
    public SkuAttribute getNewSkuAttribute() {
        // Checked first so that getJsonObject is never given a null result.
        if (getResult() == null) {
            return null;
        }
        JsonObject data = Preconditions.getJsonObject(getResult(), "data");
        return (data == null) ? null : JsonUtils.getGson().fromJson(data, SkuAttribute.class);
    }
}
