/*
 * Mutable pair of a payment way and the amount paid through it. The no-argument constructor leaves
 * both null until the setters fill them.
 */
package com.solriro.zennelia.domain.model.part2.base;

import java.math.BigDecimal;

public class PaymentState {

    private PaymentWay paymentWay;

    private BigDecimal payAmount;

    public PaymentState() {
    }

    public PaymentState(PaymentWay paymentWay, BigDecimal payAmount) {
        this.paymentWay = paymentWay;
        this.payAmount = payAmount;
    }

    public PaymentWay getPaymentWay() {
        return paymentWay;
    }

    public void setPaymentWay(PaymentWay paymentWay) {
        this.paymentWay = paymentWay;
    }

    public BigDecimal getPayAmount() {
        return payAmount;
    }

    public void setPayAmount(BigDecimal payAmount) {
        this.payAmount = payAmount;
    }
}
