/*
 * Carries one int, deal_payments, which is given to the constructor and can be replaced through
 * the setter.
 */
package com.solriro.zennelia.domain.request;

/**
 * 类说明: 订单删除，定金参数
 */

public class BaseOrderDeleteRequest {

    private int deal_payments;

    public BaseOrderDeleteRequest(int deal_payments) {
        this.deal_payments = deal_payments;
    }

    public int getDeal_payments() {
        return deal_payments;
    }

    public void setDeal_payments(int deal_payments) {
        this.deal_payments = deal_payments;
    }
}
