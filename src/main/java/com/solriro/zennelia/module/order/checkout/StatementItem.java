/*
 * Data holder for one row of a statement's order list: order id, order number, creation time text,
 * order type and total price, plus a section flag and a compare value. It has only getters and
 * setters; nothing here checks or derives values.
 */
package com.solriro.zennelia.module.order.checkout;

import com.solriro.zennelia.domain.model.part3.order.OrderType;

import java.math.BigDecimal;

public class StatementItem {
    private long id;
    private String orderNumber;
    /**
     * Kept as text; StatementOrderAdapter parses it with the pattern yyyy-MM-dd HH:mm:ss.
     */
    private String cTime;
    /**
     * Must be set before the row is tapped, because StatementOrderAdapter switches on it to choose
     * the detail screen.
     */
    private OrderType orderType;
    private BigDecimal totalPrice;
    private boolean isSection;
    private int compare;

    public boolean isSection() {
        return isSection;
    }

    public void setSection(boolean section) {
        isSection = section;
    }

    public BigDecimal getTotalPrice() {
        return totalPrice;
    }

    public void setTotalPrice(BigDecimal totalPrice) {
        this.totalPrice = totalPrice;
    }

    public String getcTime() {
        return cTime;
    }

    public void setCompare(int compare) {
        this.compare = compare;
    }

    public int getCompare() {
        return compare;
    }


    public void setcTime(String cTime) {
        this.cTime = cTime;
    }

    public void setId(long id) {
        this.id = id;
    }

    public void setOrderNumber(String orderNumber) {
        this.orderNumber = orderNumber;
    }

    public long getId() {
        return id;
    }

    public String getOrderNumber() {
        return orderNumber;
    }
    public OrderType getOrderType() {
        return orderType;
    }

    public void setOrderType(OrderType orderType) {
        this.orderType = orderType;
    }
}
