/*
 * Mirrors the JSON reply read-only: the snake_case field names match the keys, the nested static
 * classes follow the data, meta and pagination nesting, and only getters exist, so values come
 * solely from whatever fills the private fields, such as a reflective deserializer.
 */
package com.solriro.zennelia.domain.response;

import java.util.List;

/**
 * A page of products found by picture or group (items/type/list): each product's basics, price and
 * stock figures, and its picture; meta holds the pagination.
 */
public class SearchPictureResponse {

    private List<DataBean> data;
    private MetaBean meta;

    public static class DataBean {

        /**
         * A primitive long, so a product without an id reads as 0.
         */
        private long id;
        private String item_ref;
        private String name;
        private String desc;
        private String image;
        /**
         * Prices and stock figures are kept as strings, and callers must parse them, for example
         * into BigDecimal, before any arithmetic; each one stays null if never filled.
         */
        private String standard_price;
        private String purchase_price;
        private String all_stock;
        private String all_quantity;
        private String all_price;

        public long getId() {
            return id;
        }

        public String getItem_ref() {
            return item_ref;
        }

        public String getName() {
            return name;
        }

        public String getDesc() {
            return desc;
        }

        public String getImage() {
            return image;
        }

        public String getStandard_price() {
            return standard_price;
        }

        public String getPurchase_price() {
            return purchase_price;
        }

        public String getAll_stock() {
            return all_stock;
        }

        public String getAll_quantity() {
            return all_quantity;
        }

        public String getAll_price() {
            return all_price;
        }
    }

    public static class MetaBean {

        private PaginationBean pagination;

        public static class PaginationBean {

            /**
             * Both counts are primitive ints, so an absent value reads as 0.
             */
            private int total;
            private int total_pages;

            public int getTotal() {
                return total;
            }

            public int getTotal_pages() {
                return total_pages;
            }
        }

        public PaginationBean getPagination() {
            return pagination;
        }
    }

    /**
     * data and meta stay null when the reply lacks them, so check for null before iterating or
     * reading the pagination.
     */
    public List<DataBean> getData() {
        return data;
    }

    public MetaBean getMeta() {
        return meta;
    }
}
