package com.solriro.zennelia.module.printer;

import com.solriro.zennelia.domain.model.part3.order.OrderType;

/**
 * Print job for a saved order (sale, purchase, transfer, statement or inventory), identified by
 * the order's id. The order type picks the print endpoint.
 */
public class OrderPrinter extends BasePrinter {

    private OrderType orderType;

    private long orderId;

    public OrderPrinter(PrintCallback callback, OrderType orderType, long orderId) {
        super(callback);
        this.orderType = orderType;
        this.orderId = orderId;
    }

    public OrderType getOrderType() {
        return orderType;
    }

    public long getOrderId() {
        return orderId;
    }

    @Override
    public int getPrintType() {
        return PRINT_TYPE_ORDER_DETAIL;
    }
}
