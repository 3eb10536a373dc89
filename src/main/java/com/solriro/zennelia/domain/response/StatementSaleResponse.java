/*
 * Wraps a sale statement reply whose result stays a raw JsonObject, so each accessor walks the
 * meta object by key instead of using a typed bean. Missing meta or missing members fall back to
 * zero, an empty string or an empty list. Callers store the brief order list and the store filter
 * flag through the setters.
 */
package com.solriro.zennelia.domain.response;

import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;
import com.solriro.zennelia.common.utils.JsonUtils;
import com.solriro.zennelia.domain.model.part3.order.sale.SaleOrderBriefInfo;
import com.solriro.zennelia.domain.model.part3.page.sort.SortOption;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

public class StatementSaleResponse extends BaseResponse<JsonObject> {

    List<SaleOrderBriefInfo> saleOrderBriefInfos;

    public List<SaleOrderBriefInfo> getSaleOrderBriefInfos() {
        return saleOrderBriefInfos;
    }

    public void setSaleOrderBriefInfos(List<SaleOrderBriefInfo> saleOrderBriefInfos) {
        this.saleOrderBriefInfos = saleOrderBriefInfos;
    }

    private boolean hasStoreFilters;

    public boolean isHasStoreFilters() {
        return hasStoreFilters;
    }

    public void setHasStoreFilters(boolean hasStoreFilters) {
        this.hasStoreFilters = hasStoreFilters;
    }

    public BigDecimal getPendingSettlement() {
        BigDecimal pendingSettlement = BigDecimal.ZERO;
        JsonObject meta = getResult().getAsJsonObject("meta");
        if (meta != null) {
            // The value is read as a string and parsed by BigDecimal, so a member such as 12.50
            // keeps its exact digits rather than passing through a double.
            if (meta.get("pending_settlement") != null) {
                String pendingSettlementStr = meta.get("pending_settlement").getAsString();
                pendingSettlement = new BigDecimal(pendingSettlementStr);
            }
        }
        return pendingSettlement;

    }


    public String getFilter() {
        String filter = "";
        JsonObject meta = getResult().getAsJsonObject("meta");
        if (meta != null) {
            // Only a present, non-null filter is copied, nested under one filter key before
            // serializing; otherwise the empty string is returned.
            if (meta.has("filter") && !meta.get("filter").isJsonNull() && meta.getAsJsonObject("filter") != null) {
                JsonObject jsonObject = new JsonObject();
                jsonObject.add("filter", meta.getAsJsonObject("filter"));
                filter = JsonUtils.toJson(jsonObject);
            }
        }
        return filter;
    }

    public List<SortOption> getSortOptions() {
        List<SortOption> sortOptionList = new ArrayList<>();
        JsonObject meta = getResult().getAsJsonObject("meta");
        if (meta != null) {
            // Unlike the purchase response, layouts is read here as an object holding a sorts
            // array, not as an array of layouts.
            if (!meta.isJsonNull() && meta.has("layouts") && !meta.get("layouts").isJsonNull()) {
                JsonObject layouts = meta.getAsJsonObject("layouts");
                if (layouts != null) {
                    sortOptionList = JsonUtils.fromJson(layouts.getAsJsonArray("sorts").toString(), new TypeToken<ArrayList<SortOption>>() {
                    }.getType());
                }
            }
        }
        return sortOptionList;
    }
}
