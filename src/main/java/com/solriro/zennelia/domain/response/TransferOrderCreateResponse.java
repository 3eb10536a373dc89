/*
 * Maps the data member of the raw JSON result to an OrderSummary, returning null when there is no
 * result; unlike the supplier responses it uses the shared Gson from JsonUtils.
 */
package com.solriro.zennelia.domain.response;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.solriro.zennelia.common.utils.JsonUtils;
import com.solriro.zennelia.domain.bean.OrderSummary;

public class TransferOrderCreateResponse extends BaseResponse<JsonElement> {
    public OrderSummary getOrderSummary() {
        OrderSummary orderFinishSummary = null;
        JsonElement element = getResult();
        if (element != null) {
            element = element.getAsJsonObject().get("data");
            Gson gson = JsonUtils.getGson();
            orderFinishSummary = gson.fromJson(element, OrderSummary.class);
        }
        return orderFinishSummary;
    }
}
