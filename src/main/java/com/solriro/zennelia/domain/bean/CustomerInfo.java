/*
 * Maps a customer detail reply to getters. Scalar fields take the names of their JSON keys, and
 * customer groups and addresses come wrapped as {data: [...]} lists. Nothing here sets a value, so
 * all content comes from Gson deserialization, and a missing key leaves its field null, or 0 for
 * id. Callers reach a group or an address through getCustomergroups().getData() or
 * getAddresses().getData(), and must check each level for null.
 */
package com.solriro.zennelia.domain.bean;

import com.google.gson.annotations.SerializedName;
import java.util.List;

/**
 * A customer as the customer detail endpoint sends it, with its groups and addresses included.
 */
public class CustomerInfo {

    private long id;
    private String name;
    private String phone;
    private String remark1;
    private String wechat;
    /**
     * The JSON key is attachments_url, but the field is attachments. The annotation, not the field
     * name, picks the key, so the field can be renamed without breaking the mapping.
     */
    @SerializedName("attachments_url")
    private List<String> attachments;
    /**
     * Opening balance and integral are kept as strings, so any arithmetic must parse them first
     * and handle a null or empty value there.
     */
    private String opening_balance;
    private String integral;
    private String seller_id;
    private String vip_id;
    private CustomerInfo.CustomergroupsBean customergroups;
    private CustomerInfo.AddressesBean addresses;

    public static class CustomergroupsBean {

        private List<DataBeanX> data;

        public static class DataBeanX {

            private long id;
            private String name;
            /**
             * parent_id is a string while id is a long, so matching a group's parent against
             * another group's id needs a conversion.
             */
            private String parent_id;

            public long getId() {
                return id;
            }

            public String getName() {
                return name;
            }

            public String getParent_id() {
                return parent_id;
            }
        }

        public List<DataBeanX> getData() {
            return data;
        }
    }

    public static class AddressesBean {

        private List<DataBean> data;

        public static class DataBean {

            private long id;
            private String name;
            private String phone;
            private String address;
            private String country_id;
            private String province_id;
            private String city_id;
            /**
             * default is a Java keyword, so the field is named defaultX and tied to the JSON key
             * default by the annotation.
             */
            @SerializedName("default")
            private String defaultX;

            public long getId() {
                return id;
            }

            public String getName() {
                return name;
            }

            public String getPhone() {
                return phone;
            }

            public String getAddress() {
                return address;
            }

            public String getCountry_id() {
                return country_id;
            }

            public String getProvince_id() {
                return province_id;
            }

            public String getCity_id() {
                return city_id;
            }

            public String getDefaultX() {
                return defaultX;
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

    public String getRemark1() {
        return remark1;
    }

    public String getWechat() {
        return wechat;
    }

    public List<String> getAttachments() {
        return attachments;
    }

    public String getOpening_balance() {
        return opening_balance;
    }

    public String getIntegral() {
        return integral;
    }

    public String getSeller_id() {
        return seller_id;
    }

    public String getVip_id() {
        return vip_id;
    }

    public CustomerInfo.CustomergroupsBean getCustomergroups() {
        return customergroups;
    }

    public CustomerInfo.AddressesBean getAddresses() {
        return addresses;
    }
}
