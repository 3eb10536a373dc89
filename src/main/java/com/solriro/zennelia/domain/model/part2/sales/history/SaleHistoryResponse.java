/*
 * Holds one parsed page of a SKU's sale history as plain nested classes: a list of DataBean
 * orders, each with its date, amount, quantity and AddressBean, next to a MetaBean that holds the
 * quantity sum and a PaginationBean. None of these classes has a setter or a constructor, so every
 * field is set only by parsing, and the snake_case field names must stay equal to the response
 * keys.
 */
package com.solriro.zennelia.domain.model.part2.sales.history;

import java.util.List;

/**
 * A page of a SKU's sale history to a customer (salesorders/sku/history): the orders, and meta with
 * the total quantity and the pagination.
 */
public class SaleHistoryResponse {

    /**
     * Stays null, not empty, when the response has no data key.
     */
    private List<DataBean> data;
    private MetaBean meta;

    public static class DataBean {

        private String created_at;
        private String total_due_fee;
        private String total_quantity;
        /**
         * The country, province, city and street come as separate strings, and nothing here joins
         * them into one line.
         */
        private AddressBean address;

        public static class AddressBean {

            private String country_name;
            private String province_name;
            private String city_name;
            private String address;

            public String getCountry_name() {
                return country_name;
            }

            public String getProvince_name() {
                return province_name;
            }

            public String getCity_name() {
                return city_name;
            }

            public String getAddress() {
                return address;
            }
        }

        public String getCreated_at() {
            return created_at;
        }

        public String getTotal_due_fee() {
            return total_due_fee;
        }

        public String getTotal_quantity() {
            return total_quantity;
        }

        public AddressBean getAddress() {
            return address;
        }
    }

    public static class MetaBean {

        private String total_quantity;
        private PaginationBean pagination;

        public static class PaginationBean {

            /**
             * An int, so a missing key reads as 0 rather than null, while the amounts and
             * quantities in these classes stay strings.
             */
            private int total_pages;

            public int getTotal_pages() {
                return total_pages;
            }
        }

        public String getTotal_quantity() {
            return total_quantity;
        }

        public PaginationBean getPagination() {
            return pagination;
        }
    }

    public List<DataBean> getData() {
        return data;
    }

    public MetaBean getMeta() {
        return meta;
    }
}
