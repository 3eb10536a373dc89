/*
 * Common view of an order: its id, its number and its OrderType kind.
 */
package com.solriro.zennelia.domain.model.part3.order;

public interface IOrder {
    long getId();
    String getOrderNumber();
    OrderType getType();
}
