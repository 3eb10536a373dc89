package com.solriro.zennelia.domain.bean;

import com.google.gson.annotations.SerializedName;

/**
 * A checked coupon: its code, its value, and the order amount from which it can be used.
 */
public class CouponsSimple {

    private String code;
    private String value;
    @SerializedName("enable_price")
    private String enablePrice;

    public String getCode() {
        return code;
    }

    public String getValue() {
        return value;
    }

    public String getEnablePrice() {
        return enablePrice;
    }
}
