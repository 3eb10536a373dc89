/*
 * Describes one payment line sent with an order request: the payment method id, the amount, an
 * optional remark and an optional give_value. Both constructors end in one path, with the shorter
 * one delegating with a null remark.
 */
package com.solriro.zennelia.domain.request.common;

import com.google.gson.annotations.SerializedName;

import java.math.BigDecimal;

public class PaymentRequest {

    /**
     * Serialized as give_value; no constructor sets it, so it stays null unless setGive_value is
     * called.
     */
    @SerializedName("give_value")
    private BigDecimal giveValue;

    @SerializedName("paymentmethod_id")
    private long paymentMethodId;

    private BigDecimal value;

    private String remark;

    /**
     * Delegates to the three-argument constructor so the remark starts as null.
     */
    public PaymentRequest(long paymentMethodId, BigDecimal value) {
        this(paymentMethodId, value, null);
    }

    public PaymentRequest(long paymentMethodId, BigDecimal value, String remark) {
        this.paymentMethodId = paymentMethodId;
        this.value = value;
        this.remark = remark;
    }

    public BigDecimal getGive_value() {
        return giveValue;
    }

    public void setGive_value(BigDecimal giveValue) {
        this.giveValue = giveValue;
    }

    public long getPaymentmethod_id() {
        return paymentMethodId;
    }

    public void setPaymentmethod_id(long paymentMethodId) {
        this.paymentMethodId = paymentMethodId;
    }

    public BigDecimal getValue() {
        return value;
    }

    public void setValue(BigDecimal value) {
        this.value = value;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

}
