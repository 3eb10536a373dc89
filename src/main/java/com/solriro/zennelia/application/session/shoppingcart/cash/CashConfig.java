/*
 * Immutable checkout settings built through a Builder. They cover which actions the cash screen
 * allows (print, adjust discounts, pick a client, pay from stored balance, edit the amount due),
 * the client, the amount due and gift amount, the order type and ids, an opaque data object and a
 * caller-supplied state of type T. The builder starts every flag permissive except inEdit, both
 * amounts at zero and the order type at Sale. build copies the builder's fields once into the
 * private constructor, so reassigning builder fields later does not alter a config already built.
 * CashSession reads the total, client type and client id from it.
 */
package com.solriro.zennelia.application.session.shoppingcart.cash;

import com.solriro.zennelia.domain.model.part3.order.OrderType;

import java.math.BigDecimal;

public class CashConfig<T> {

    /**
     * 当前收银用于编辑时的订单编号
     */
    private final String editOrderNumber;
    /**
     * 是否允许打印
     */
    private final boolean printEnable;
    /**
     * 是否可以调整优惠
     */
    private final boolean adjustEnable;
    /**
     * 是否可选择客户
     */
    private final boolean clientEnable;
    /**
     * 是否可用储值消费
     */
    private final boolean balanceEnable;
    /**
     * 是否正在编辑订单
     */
    private final boolean inEdit;
    /**
     * 客户ID
     */
    private final long clientId;
    /**
     * 当前收银需要收款的总金额
     */
    private final BigDecimal totalPrice;
    /**
     * 赠送金额
     */
    private final BigDecimal givePrice;
    /**
     * 订单类型
     */
    private final OrderType orderType;
    /**
     * 订单ID
     */
    private final Long orderId;
    /**
     * 当前收银的单据数据信息
     */
    private final Object data;
    /**
     * 外部传入
     */
    private final T state;
    /**
     * 是否可用购物车收银
     */
    private final boolean cashEnable;
    /**
     * 当前收银配置信息
     */
    private final CashUIConfig cashUIConfig;
    /**
     * 是否只需要一张单
     */
    private final boolean isOrder;
    /**
     * 是否可编辑应收金额
     */
    private final boolean isPayMoneyEditable;

    /**
     * Only reachable through Builder.build; it copies each builder field, so a config reflects the
     * builder exactly as it stood when build was called.
     */
    private CashConfig(Builder builder) {
        this.printEnable = builder.printEnable;
        this.clientId = builder.clientId;
        this.totalPrice = builder.totalPrice;
        this.givePrice = builder.givePrice;
        this.orderType = builder.orderType;
        this.isPayMoneyEditable = builder.isPayMoneyEditable;
        this.isOrder = builder.isOrder;
        // The builder arrives as a raw type, so its state comes back as Object and is cast to T
        // without a check at this point.
        this.state = (T) builder.state;
        this.adjustEnable = builder.adjustEnable;
        this.clientEnable = builder.clientEnable;
        this.balanceEnable = builder.balanceEnable;
        this.cashEnable = builder.cashEnable;
        this.orderId = builder.orderId;
        this.data = builder.data;
        this.inEdit = builder.inEdit;
        this.cashUIConfig = builder.cashUIConfig;
        this.editOrderNumber = builder.editOrderNumber;
        this.clientType = builder.clientType;
        this.cardId = builder.cardId;
    }

    public boolean getInEdit() {
        return inEdit;
    }

    public boolean getAdjustEnable() {
        return adjustEnable;
    }

    public boolean getPrintEnable() {
        return printEnable;
    }

    public boolean getClientEnable() {
        return clientEnable;
    }

    public boolean getBalanceEnable() {
        return balanceEnable;
    }

    public long getClientId() {
        return clientId;
    }

    public BigDecimal getTotalPrice() {
        return totalPrice;
    }

    public OrderType getOrderType() {
        return orderType;
    }

    public boolean isOrder() {
        return isOrder;
    }

    public boolean isPayMoneyEditable() {
        return isPayMoneyEditable;
    }

    public BigDecimal getGivePrice() {
        return givePrice;
    }

    public Long getOrderId() {
        return orderId;
    }

    public T getState() {
        return state;
    }

    public Object getData() {
        return data;
    }

    public boolean getCashEnable() {
        return cashEnable;
    }

    public CashUIConfig getCashUIConfig() {
        return cashUIConfig;
    }

    public String getEditOrderNumber() {
        return editOrderNumber;
    }

    /**
     * Kind of client behind clientId; CashSession matches it against the Client customer and
     * supplier type constants and treats null or any other value as no client.
     */
    private final Integer clientType;

    public Integer getClientType() {
        return clientType;
    }

    /**
     * Returns a raw Builder, so chained setters and build yield raw types and callers receive an
     * unchecked CashConfig.
     */
    public static Builder newBuilder() {
        return new Builder<>();
    }

    /**
     * 购物车ID
     */
    private final String cardId;
    /**
     * Returns the value stored by setShopcartId, which is held in the field cardId.
     */
    public String getShopcartId() {
        return cardId;
    }

    /**
     * Mutable, non-validating collector for a CashConfig; every setter returns the builder for
     * chaining and may be called any number of times, with the last value winning.
     */
    public static class Builder<T> {
        private boolean printEnable = true;
        private boolean adjustEnable = true;
        private boolean clientEnable = true;
        private boolean balanceEnable = true;
        private boolean cashEnable = true;
        private boolean inEdit = false;
        /**
         * Stays 0 when no client is set; CashSession only consults it once a client type is also
         * present.
         */
        private long clientId;
        /**
         * Zero by default so CashSession's fee arithmetic has a starting total;
         * setTotalPrice(null) would replace it with null, and that arithmetic calls add on it.
         */
        private BigDecimal totalPrice = BigDecimal.ZERO;
        private BigDecimal givePrice = BigDecimal.ZERO;
        /**
         * Sale is the default; CashSession.getEditOrderFeeStates only reads edited orders for Sale
         * and Purchase.
         */
        private OrderType orderType = OrderType.Sale;
        private Long orderId;
        private T state;
        private Object data;
        private CashUIConfig cashUIConfig;
        private String editOrderNumber;
        private Integer clientType;
        private String cardId;
        private boolean isOrder = true;
        private boolean isPayMoneyEditable = true;

        public Builder setGivePrice(BigDecimal givePrice) {
            this.givePrice = givePrice;
            return this;
        }

        public Builder setPayMoneyEditable(boolean payMoneyEditable) {
            isPayMoneyEditable = payMoneyEditable;
            return this;
        }

        public Builder setOrder(boolean order) {
            isOrder = order;
            return this;
        }

        public Builder setCashUIConfig(CashUIConfig cashUIConfig) {
            this.cashUIConfig = cashUIConfig;
            return this;
        }

        public Builder setAdjustEnable(boolean adjustEnable) {
            this.adjustEnable = adjustEnable;
            return this;
        }

        public Builder setPrintEnable(boolean printEnable) {
            this.printEnable = printEnable;
            return this;
        }

        public Builder setClientEnable(boolean clientEnable) {
            this.clientEnable = clientEnable;
            return this;
        }

        public Builder setBalanceEnable(boolean balanceEnable) {
            this.balanceEnable = balanceEnable;
            return this;
        }

        public Builder setClientId(long clientId) {
            this.clientId = clientId;
            return this;
        }

        public Builder setTotalPrice(BigDecimal totalPrice) {
            this.totalPrice = totalPrice;
            return this;
        }

        public Builder setOrderType(OrderType orderType) {
            this.orderType = orderType;
            return this;
        }

        public Builder setOrderId(Long orderId) {
            this.orderId = orderId;
            return this;
        }

        public Builder setState(T state) {
            this.state = state;
            return this;
        }

        public Builder setData(Object data) {
            this.data = data;
            return this;
        }

        public Builder setInEdit(boolean inEdit) {
            this.inEdit = inEdit;
            return this;
        }

        public Builder setEditOrderNumber(String editOrderNumber) {
            this.editOrderNumber = editOrderNumber;
            return this;
        }

        public Builder setCashEnable(boolean enable) {
            this.cashEnable = enable;
            return this;
        }

        public Builder setClientType(Integer clientType) {
            this.clientType = clientType;
            return this;
        }

        public Builder setShopcartId(String cardId) {
            this.cardId = cardId;
            return this;
        }


        /**
         * Creates a new config on each call, so one builder can produce several independent
         * configs.
         */
        public CashConfig build() {
            return new CashConfig(this);
        }
    }
}
