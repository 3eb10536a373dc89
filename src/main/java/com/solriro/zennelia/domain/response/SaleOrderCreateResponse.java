/*
 * Reads the summary of a newly created sale order from the result's data member. It returns null
 * when the result is null or data is absent.
 */
package com.solriro.zennelia.domain.response;

import android.support.annotation.Nullable;

import com.google.gson.JsonElement;
import com.solriro.zennelia.common.utils.JsonUtils;
import com.solriro.zennelia.domain.bean.OrderSummary;

public class SaleOrderCreateResponse extends BaseResponse<JsonElement> {

    @Nullable
    public OrderSummary getOrderSummary() {
        JsonElement jsonElement = getResult();
        return (jsonElement != null) ? JsonUtils.getGson().fromJson(jsonElement.getAsJsonObject().get("data"), OrderSummary.class) : null;
    }
}
