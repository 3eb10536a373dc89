/*
 * Builds a payment request for Gson to serialize. The annotated fields are written under
 * snake_case keys such as redbag_code, total_price and pay_channel. Only RedBagCode has a getter;
 * the other fields are filled through setters. setPayChannel turns a PayChannel value into a fixed
 * channel string rather than taking raw text.
 */
package com.solriro.zennelia.domain.request;

import com.google.gson.annotations.SerializedName;
import com.solriro.zennelia.domain.bean.Gunmaitems;

import java.util.List;

public class PayRequest {
    @SerializedName("redbag_code")
    private String RedBagCode;
    private String type;
    @SerializedName("apply_id")
    private Long applyId;
    private Integer quantity;
    /**
     * The total and due prices are Strings, so the caller formats the amounts; couponPay, by
     * contrast, is a Long.
     */
    @SerializedName("total_price")
    private String totalPrice;
    @SerializedName("due_price")
    private String duePrice;
    @SerializedName("coupon_code")
    private String couponCode;
    @SerializedName("coupon_pay")
    private Long couponPay;
    @SerializedName("pay_channel")
    private String payChannel;
    /**
     * Gson sends this list under the key gunmaitems, not itemIds.
     */
    @SerializedName("gunmaitems")
    private List<Gunmaitems.SolriroItem> itemIds;

    public String getRedBagCode() {
        return RedBagCode;
    }

    public void setRedBagCode(String redBagCode) {
        RedBagCode = redBagCode;
    }



    public void setType(String type) {
        this.type = type;
    }

    public void setApplyId(Long applyId) {
        this.applyId = applyId;
    }

    public void setItemIds(List<Gunmaitems.SolriroItem> itemIds) {
        this.itemIds = itemIds;
    }

    public void setQuantity(Integer quantity) {
        this.quantity = quantity;
    }

    public void setTotalPrice(String totalPrice) {
        this.totalPrice = totalPrice;
    }

    public void setCouponPay(Long couponPay) {
        this.couponPay = couponPay;
    }

    public void setDuePrice(String duePrice) {
        this.duePrice = duePrice;
    }

    public void setCouponCode(String couponCode) {
        this.couponCode = couponCode;
    }

    /**
     * WXPAY becomes "wx_app" and ALIPAY becomes "ali_app". Passing null throws
     * NullPointerException at the switch, and payChannel stays null until this method is called.
     */
    public void setPayChannel(PayChannel channel) {
        switch (channel) {
            case WXPAY:
                this.payChannel = "wx_app";
                break;
            case ALIPAY:
                this.payChannel = "ali_app";
                break;
        }
    }

    public enum PayChannel {
        WXPAY,
        ALIPAY
    }
}
