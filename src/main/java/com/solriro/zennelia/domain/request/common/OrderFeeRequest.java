/*
 * Carries one fee line for an order request: a fee type id plus an amount and a percentage, with
 * an optional integral value set afterwards. Gson writes docfeeTypeId under the key docfeetype_id,
 * and the getter and setter pair uses that same underscore spelling.
 */
package com.solriro.zennelia.domain.request.common;

import com.google.gson.annotations.SerializedName;

import java.math.BigDecimal;

public class OrderFeeRequest {

    /**
     * Left null by the constructor; only setIntegral fills it.
     */
    private Long integral;

    @SerializedName("docfeetype_id")
    private long docfeeTypeId;

    private BigDecimal value;

    private BigDecimal percent;

    /**
     * The constructor does not check its arguments, so value or percent may be stored as null.
     */
    public OrderFeeRequest(long docfeeTypeId, BigDecimal value, BigDecimal percent) {
        this.docfeeTypeId = docfeeTypeId;
        this.value = value;
        this.percent = percent;
    }

    public Long getIntegral() {
        return integral;
    }

    public void setIntegral(Long integral) {
        this.integral = integral;
    }

    public long getDocfeetype_id() {
        return docfeeTypeId;
    }

    public void setDocfeetype_id(long docfeeTypeId) {
        this.docfeeTypeId = docfeeTypeId;
    }

    public BigDecimal getValue() {
        return value;
    }

    public void setValue(BigDecimal value) {
        this.value = value;
    }

    public BigDecimal getPercent() {
        return percent;
    }

    public void setPercent(BigDecimal percent) {
        this.percent = percent;
    }
}
