package com.solriro.zennelia.module.printer;

import com.solriro.zennelia.domain.model.part3.order.OrderType;

/**
 * Print job for the preview of an order still in its cart, identified by the cart id. Only sale
 * and purchase carts have a preview endpoint.
 */
public class OrderPreviewPrinter extends BasePrinter {

    private OrderType orderType;

    private String cardId;

    public OrderPreviewPrinter(PrintCallback callback, OrderType orderType, String cardId) {
        super(callback);
        this.orderType = orderType;
        this.cardId = cardId;
    }

    public OrderType getOrderType() {
        return orderType;
    }

    public String getCardId() {
        return cardId;
    }

    @Override
    public int getPrintType() {
        return PRINT_TYPE_ORDER_PREVIEW;
    }
}
