/*
 * Maps the reply of a customer search. data holds one entry per customer, and each entry's
 * addresses come wrapped as {data: [...]}, with only name and address kept per address. Fields are
 * filled by deserialization alone. addresses stays null when the reply leaves it out, so readers
 * check getAddresses() before calling getData().
 */
package com.solriro.zennelia.domain.bean;

import java.util.List;

/**
 * Reply of the server-side customer search: the customers, each with its addresses when asked for.
 */
public class CustomerSearchInfo {

    private List<DataBeanX> data;

    public static class DataBeanX {

        private long id;
        private String name;
        private String phone;
        /**
         * debt is kept as a string, so sums or comparisons must parse it first.
         */
        private String debt;
        private String remark1;
        private AddressesBean addresses;

        public static class AddressesBean {

            private List<DataBean> data;

            public static class DataBean {

                private String name;
                private String address;

                public String getName() {
                    return name;
                }

                public String getAddress() {
                    return address;
                }
            }

            public List<DataBean> getData() {
                return data;
            }
        }

        public long getId() {
            return id;
        }

        public String getName() {
            return name;
        }

        public String getPhone() {
            return phone;
        }

        public String getDebt() {
            return debt;
        }

        public String getRemark1() {
            return remark1;
        }

        public AddressesBean getAddresses() {
            return addresses;
        }
    }

    public List<DataBeanX> getData() {
        return data;
    }
}
