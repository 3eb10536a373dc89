package com.solriro.zennelia.domain.bean;

import java.util.List;

/**
 * Brief sale orders (salesorders list): id, number, creation time and amount due of each.
 */
public class NetSaleOrderInfo {

    private List<DataBean> data;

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

    public List<DataBean> getData() {
        return data;
    }
}
