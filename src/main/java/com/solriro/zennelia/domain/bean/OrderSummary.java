package com.solriro.zennelia.domain.bean;

/**
 * The order a checkout created (the create reply's data): id, number and remark.
 */
public class OrderSummary {

    private long id;
    private String number;
    private String remark;

    public long getId() {
        return id;
    }

    public String getNumber() {
        return number;
    }

    public String getRemark() {
        return remark;
    }
}
