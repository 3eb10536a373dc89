/*
 * Wraps a purchase statement reply whose result is a typed PurchaseOrderInfo and derives values
 * from its Meta: pending settlement as a BigDecimal, the filter re-wrapped as JSON text, and sort
 * options parsed from the first layout. The brief order list and the store filter flag are not
 * read from the result; callers store them through the setters.
 */
package com.solriro.zennelia.domain.response;

import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;
import com.solriro.zennelia.common.utils.JsonUtils;
import com.solriro.zennelia.domain.bean.PurchaseOrderInfo;
import com.solriro.zennelia.domain.model.part3.order.purchase.PurchaseOrderBriefInfo;
import com.solriro.zennelia.domain.model.part3.page.sort.SortOption;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

public class StatementPurchaseResponse extends BaseResponse<PurchaseOrderInfo> {
    /**
     * Held for callers; nothing in this class fills it from the result.
     */
    List<PurchaseOrderBriefInfo> purchaseOrderBriefInfoList;

    private boolean hasStoreFilters;

    public BigDecimal getPendingSettlement() {
        BigDecimal pendingSettlement = BigDecimal.ZERO;
        PurchaseOrderInfo.Meta meta = getResult().getMeta();
        if (meta != null) {
            pendingSettlement = BigDecimal.valueOf(meta.getPending_settlement());
        }
        return pendingSettlement;

    }

    public List<PurchaseOrderBriefInfo> getPurchaseOrderBriefInfoList() {
        return purchaseOrderBriefInfoList;
    }

    public void setPurchaseOrderBriefInfoList(List<PurchaseOrderBriefInfo> purchaseOrderBriefInfoList) {
        this.purchaseOrderBriefInfoList = purchaseOrderBriefInfoList;
    }

    public boolean isHasStoreFilters() {
        return hasStoreFilters;
    }

    public void setHasStoreFilters(boolean hasStoreFilters) {
        this.hasStoreFilters = hasStoreFilters;
    }


    public String getFilter() {
        // Stays empty when Meta is absent; otherwise the Meta filter is nested under a single
        // filter key before serializing.
        String filter = "";
        PurchaseOrderInfo.Meta meta = getResult().getMeta();
        if (meta != null) {
            JsonObject jsonObject = new JsonObject();
            jsonObject.add("filter", meta.getFilter());
            filter = JsonUtils.toJson(jsonObject);
        }
        return filter;
    }

    public List<SortOption> getSortOptions() {
        // Reads the sorts member of the first element of Meta's layouts and maps it to SortOption
        // objects through a TypeToken for ArrayList.
        return JsonUtils.fromJson(getResult().getMeta().getLayouts().get(0).getAsJsonObject().get("sorts").toString(), new TypeToken<ArrayList<SortOption>>() {
        }.getType());
    }
}
