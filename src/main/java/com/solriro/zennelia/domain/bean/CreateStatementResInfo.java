/*
 * Carries the reply to creating a statement. The new statement sits one level down, under data, so
 * callers read getData() first and then its fields. Fields take the names of their JSON keys, and
 * getData returns null if the reply has no data key.
 */
package com.solriro.zennelia.domain.bean;

/**
 * Reply of creating a statement (POST statements): the new statement under data.
 */
public class CreateStatementResInfo {

    private CreateStatementResInfo.DataBean data;

    public static class DataBean {

        private long id;
        private String number;
        /** The statement's amount, as a decimal string. */
        private String value;
        private int order_quantity;
        private String item_quantity_one;
        /** customer or supplier. */
        private String ownerable_type;
        /**
         * ownerable_id only has meaning together with ownerable_type, because the id names a
         * customer or a supplier depending on that type.
         */
        private long ownerable_id;

        public long getId() {
            return id;
        }

        public String getNumber() {
            return number;
        }

        public String getValue() {
            return value;
        }

        public int getOrder_quantity() {
            return order_quantity;
        }

        public String getItem_quantity_one() {
            return item_quantity_one;
        }

        public String getOwnerable_type() {
            return ownerable_type;
        }

        public long getOwnerable_id() {
            return ownerable_id;
        }
    }

    public CreateStatementResInfo.DataBean getData() {
        return data;
    }
}
