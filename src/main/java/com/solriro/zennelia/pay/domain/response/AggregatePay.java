package com.solriro.zennelia.pay.domain.response;

/**
 * State of a pay order. Only the pay provider, through the server, marks it paid.
 */
public class AggregatePay {
    public static final String STATUS_PAID = "paid";

    private long id;
    private String fee;
    private int pay_type;
    private String status;

    public long getId() {
        return id;
    }

    public String getFee() {
        return fee;
    }

    public int getPay_type() {
        return pay_type;
    }

    public String getStatus() {
        return status;
    }

    public boolean isPaid() {
        return STATUS_PAID.equals(status);
    }
}
