/*
 * Holds the display data for one selectable order type: its name, OrderType, a cart summary, a
 * pending-orders summary, a time label and an optional icon. Only the icon and time can change
 * after construction.
 */
package com.solriro.zennelia.application.session.shoppingcart.choose;

import android.support.annotation.DrawableRes;

import com.solriro.zennelia.domain.model.part3.order.OrderType;

public class ChooseOrderItem {
    /**
     * The constructor does not set this, so it stays null until setIcon is called. The annotation
     * marks it as a drawable resource id.
     */
    @DrawableRes
    private Integer icon;
    private String orderName;
    private OrderType orderType;
    private String cartMessage;
    private String pendingMessage;
    private String time;

    public ChooseOrderItem(String orderName, OrderType orderType, String cartMessage, String pendingMessage, String time) {
        this.orderName = orderName;
        this.orderType = orderType;
        this.cartMessage = cartMessage;
        this.pendingMessage = pendingMessage;
        this.time = time;
    }

    public Integer getIcon() {
        return icon;
    }

    public void setIcon(Integer icon) {
        this.icon = icon;
    }

    public String getOrderName() {
        return orderName;
    }

    public OrderType getOrderType() {
        return orderType;
    }

    public String getCartMessage() {
        return cartMessage;
    }

    public String getPendingMessage() {
        return pendingMessage;
    }

    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
    }
}
