/*
 * Links a finance record to one associated document by its FinanceAssociatedOrderType, numeric id
 * and display number.
 */
package com.solriro.zennelia.domain.bean;

import com.solriro.zennelia.domain.model.part2.base.FinanceAssociatedOrderType;

public class OrderTypeNumber {
    private FinanceAssociatedOrderType orderType;//单据类型
    private long orderId;//订单id
    private String OrderNumber;//订单编号

    public long getOrderId() {
        return orderId;
    }

    public void setOrderId(long orderId) {
        this.orderId = orderId;
    }

    public FinanceAssociatedOrderType getOrderType() {
        return orderType;
    }

    public void setOrderType(FinanceAssociatedOrderType orderType) {
        this.orderType = orderType;
    }

    public String getOrderNumber() {
        return OrderNumber;
    }

    /**
     * The field is spelled OrderNumber with a capital O, so the lower-case parameter never shadows
     * it and no this qualifier is needed.
     */
    public void setOrderNumber(String orderNumber) {
        OrderNumber = orderNumber;
    }
}
