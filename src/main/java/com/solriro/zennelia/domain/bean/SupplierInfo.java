/*
 * Maps a supplier detail reply. Scalar fields match their JSON keys, and snake-case keys such as
 * attachments_url and the return_warning_ ones reach camel-case fields through annotations.
 * Addresses come wrapped as {data: [...]}. Values come only from deserialization, so absent keys
 * leave objects null and the int and long fields at 0.
 */
package com.solriro.zennelia.domain.bean;

import com.google.gson.annotations.SerializedName;
import java.util.List;

/**
 * A supplier as the supplier detail endpoint sends it, with its addresses included.
 */
public class SupplierInfo {

    private long id;
    private String name;
    private String phone;
    private String remark1;
    private String wechat;
    /**
     * debt is a string, unlike the int return warning fields, and must be parsed before
     * arithmetic.
     */
    private String debt;
    @SerializedName("attachments_url")
    private List<String> attachments;
    /**
     * The three return warning values are ints. A reply that omits them reads as 0 and cannot be
     * told apart from an explicit 0.
     */
    @SerializedName("return_warning_status")
    private int returnWarningStatus;
    @SerializedName("return_warning_type")
    private int returnWarningType;
    @SerializedName("return_warning_day")
    private int returnWarningDay;
    private SupplierInfo.AddressesBean addresses;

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
             * default is a Java keyword, so the field is defaultX, bound to the key default. Its
             * value is read as a string, not a boolean.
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

    public String getDebt() {
        return debt;
    }

    public List<String> getAttachments() {
        return attachments;
    }

    public int getReturnWarningStatus() {
        return returnWarningStatus;
    }

    public int getReturnWarningType() {
        return returnWarningType;
    }

    public int getReturnWarningDay() {
        return returnWarningDay;
    }

    public SupplierInfo.AddressesBean getAddresses() {
        return addresses;
    }
}
