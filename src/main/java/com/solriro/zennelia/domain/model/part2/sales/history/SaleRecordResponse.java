/*
 * Models a sale-record response as nested beans: a list of SKU entries, each with its id, name,
 * attribute id and a list of sales-order lines. Each line carries a creation time, a quantity and
 * a deal price. The field names keep their underscored form, so a field-based mapper such as Gson
 * binds them to keys spelled the same way. Quantities and prices are held as strings, so callers
 * must parse them before doing arithmetic.
 */
package com.solriro.zennelia.domain.model.part2.sales.history;

import java.util.List;

public class SaleRecordResponse {

    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    /**
     * One SKU in the response, grouping the sales-order lines listed for it; salesorderskus is
     * null until set.
     */
    public static class DataBean {

        private int sku_id;
        private String name;
        private int skuattribute_id;
        private List<SalesorderskusBean> salesorderskus;

        public int getSku_id() {
            return sku_id;
        }

        public void setSku_id(int sku_id) {
            this.sku_id = sku_id;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public int getSkuattribute_id() {
            return skuattribute_id;
        }

        public void setSkuattribute_id(int skuattribute_id) {
            this.skuattribute_id = skuattribute_id;
        }

        public List<SalesorderskusBean> getSalesorderskus() {
            return salesorderskus;
        }

        public void setSalesorderskus(List<SalesorderskusBean> salesorderskus) {
            this.salesorderskus = salesorderskus;
        }

        /**
         * One sales-order line. created_at, total_quantity and deal_price are raw text, so convert
         * them, for example with new BigDecimal("12.50"), before doing sums.
         */
        public static class SalesorderskusBean {

            private String created_at;
            private String total_quantity;
            private String deal_price;

            public String getCreated_at() {
                return created_at;
            }

            public void setCreated_at(String created_at) {
                this.created_at = created_at;
            }

            public String getTotal_quantity() {
                return total_quantity;
            }

            public void setTotal_quantity(String total_quantity) {
                this.total_quantity = total_quantity;
            }

            public String getDeal_price() {
                return deal_price;
            }

            public void setDeal_price(String deal_price) {
                this.deal_price = deal_price;
            }
        }
    }

}
