package com.solriro.zennelia.domain.bean;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import java.util.List;

/**
 * Brief purchase orders to settle (purchaseorders/list): the orders, and meta with the amount pending
 * settlement, the filter in use and the list layouts (with their sorts).
 */
public class PurchaseOrderInfo {

    private List<DataBean> data;
    private PurchaseOrderInfo.Meta meta;

    public static class DataBean {

        private long id;
        private String number;
        private String created_at;
        private String due_fee;

        public long getId() {
            return id;
        }

        public String getNumber() {
            return number;
        }

        public String getCreated_at() {
            return created_at;
        }

        public String getDue_fee() {
            return due_fee;
        }
    }

    public static class Meta {

        private double pending_settlement;
        private JsonElement filter;
        private JsonArray layouts;

        public double getPending_settlement() {
            return pending_settlement;
        }

        public JsonElement getFilter() {
            return filter;
        }

        public JsonArray getLayouts() {
            return layouts;
        }
    }

    public List<DataBean> getData() {
        return data;
    }

    public PurchaseOrderInfo.Meta getMeta() {
        return meta;
    }
}
