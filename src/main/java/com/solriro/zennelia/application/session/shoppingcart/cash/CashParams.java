/*
 * Value object that carries the payment inputs gathered by CashSession to a cash proxy: whether
 * the order goes on credit, the stored-balance amount used, the pay items and the fee states. A
 * Builder collects them and build hands them to the private constructor. The constructor keeps the
 * same list references it was given rather than copying them, so later changes to those lists show
 * through the getters.
 */
package com.solriro.zennelia.application.session.shoppingcart.cash;

import com.solriro.zennelia.domain.model.part3.order.OrderFeeState;

import java.math.BigDecimal;
import java.util.List;

public class CashParams {

    private final boolean credit;
    private final BigDecimal balanceMoney;
    private final List<PayItem> payItemList;
    private final List<OrderFeeState> orderFeeStateList;

    private CashParams(Builder builder) {
        credit = builder.credit;
        balanceMoney = builder.balanceMoney;
        payItemList = builder.payItemList;
        orderFeeStateList = builder.orderFeeStateList;
    }

    public boolean isCredit() {
        return credit;
    }

    public BigDecimal getBalanceMoney() {
        return balanceMoney;
    }

    public List<PayItem> getPayItemList() {
        return payItemList;
    }

    public List<OrderFeeState> getOrderFeeStateList() {
        return orderFeeStateList;
    }

    /**
     * Every field starts unset: credit false, balance and both lists null. CashSession fills the
     * balance and lists on each payment and sets credit only for sale, purchase and expenditure
     * payments.
     */
    public static final class Builder {
        private boolean credit;
        private BigDecimal balanceMoney;
        private List<PayItem> payItemList;
        private List<OrderFeeState> orderFeeStateList;

        public Builder() {
        }

        public Builder balanceMoney(BigDecimal balanceMoney) {
            this.balanceMoney = balanceMoney;
            return this;
        }

        public Builder payItemList(List<PayItem> payItemList) {
            this.payItemList = payItemList;
            return this;
        }

        public Builder orderFeeStateList(List<OrderFeeState> orderFeeStateList) {
            this.orderFeeStateList = orderFeeStateList;
            return this;
        }

        public Builder credit(boolean credit) {
            this.credit = credit;
            return this;
        }

        public CashParams build() {
            return new CashParams(this);
        }
    }
}
