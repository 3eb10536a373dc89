/*
 * Pairs an order fee with the BigDecimal amount used locally for it. Both fields are plain
 * storage, and the no-argument constructor leaves them null.
 */
package com.solriro.zennelia.domain.model.part3.order;

import java.math.BigDecimal;

/**
 * 费用跟踪的费用本地使用状态
 */
public class OrderFeeState {
    private OrderFee orderFee;
    private BigDecimal feeValue;

    public OrderFeeState(){

    }

    public OrderFeeState(OrderFee orderFee, BigDecimal feeValue) {
        this.orderFee = orderFee;
        this.feeValue = feeValue;
    }

    public OrderFee getOrderFee() {
        return orderFee;
    }

    public void setOrderFee(OrderFee orderFee) {
        this.orderFee = orderFee;
    }

    public BigDecimal getFeeValue() {
        return feeValue;
    }

    public void setFeeValue(BigDecimal feeValue) {
        this.feeValue = feeValue;
    }
}
