package com.solriro.zennelia.domain.bean;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.reflect.TypeToken;
import com.solriro.zennelia.common.utils.JsonUtils;
import com.solriro.zennelia.domain.model.part3.page.sort.SortOption;
import java.util.ArrayList;
import java.util.List;

/**
 * A supplier's purchase orders still to be paid: the orders, and meta with the total remaining and
 * the list layouts (with their sorts).
 */
public class SupplierPosWhichNeedPayInfo {

    private List<SupplierParchOrderItem> data;
    private SupplierPosWhichNeedPayInfo.Meta meta;

    public static class SupplierParchOrderItem {

        private long id;
        private String number;
        private String created_at;
        private String need_pay;

        public long getId() {
            return id;
        }

        public String getNumber() {
            return number;
        }

        public String getCreated_at() {
            return created_at;
        }

        public String getNeed_pay() {
            return need_pay;
        }
    }

    public static class Meta {

        private String total_remianing;
        private JsonArray layouts;

        public String getTotal_remianing() {
            return total_remianing;
        }
    }

    public List<SupplierParchOrderItem> getData() {
        return data;
    }

    public SupplierPosWhichNeedPayInfo.Meta getMeta() {
        return meta;
    }

    /**
     * The sorts of the first layout in meta; empty when the reply has no layouts.
     */
    public List<SortOption> getSortOptions() {
        if (meta == null || meta.layouts == null || meta.layouts.size() == 0) {
            return new ArrayList<>();
        }
        JsonElement sorts = meta.layouts.get(0).getAsJsonObject().get("sorts");
        if (sorts == null || sorts.isJsonNull()) {
            return new ArrayList<>();
        }
        return JsonUtils.fromJson(sorts.toString(), new TypeToken<ArrayList<SortOption>>() {
        }.getType());
    }
}
