/*
 * Builds fixed toolbar settings for cash screens. Each config holds a title and style for the
 * price-adjust toolbar, a title and style for the pay toolbar, and an optional balance type code.
 * Static factories preset common combinations through the nested Builder and pick the balance type
 * from four integer codes or leave it null. getBalanceTypeName maps those same codes to balance
 * labels. Most factories return a built config, but the edit and transport factories return the
 * Builder, so callers can add a balance type or styles before calling build.
 */
package com.solriro.zennelia.application.session.shoppingcart.cash;

import com.solriro.zennelia.domain.model.part3.order.OrderType;
import com.solriro.zennelia.ui.widget.base.ToolbarCompat;

public class CashUIConfig {
    /**
     * The four balance type codes 1 to 4 are also the case labels in getBalanceTypeName, so
     * changing a value here breaks that mapping.
     */
    public static final Integer SUPPLIER_CASH = 1; // 收供应商钱
    public static final Integer SUPPLIER_PAY = 2; // 付供应商钱
    public static final Integer CUSTOMER_CASH = 3;// 收顾客钱
    public static final Integer CUSTOMER_DRAWBACK = 4;// 退顾客钱

    /**
     * All fields are final and are copied once from the Builder, so a config never changes after
     * build.
     */
    private final int adjustToolbarStyle;
    private final int payToolbarStyle;
    private final String adjustToolbarTitle;
    private final String payToolbarTitle;
    /**
     * Null when no balance type applies, as in the recharge config or for order types other than
     * Sale and Purchase.
     */
    private final Integer balanceType;

    private CashUIConfig(Builder builder) {
        this.adjustToolbarStyle = builder.adjustToolbarStyle;
        this.payToolbarStyle = builder.payToolbarStyle;
        this.adjustToolbarTitle = builder.adjustToolbarTitle;
        this.payToolbarTitle = builder.payToolbarTitle;
        this.balanceType = builder.balanceType;
    }


    /**
     * getter method
     */
    public int getAdjustToolbarStyle() {
        return adjustToolbarStyle;
    }

    public int getPayToolbarStyle() {
        return payToolbarStyle;
    }

    public String getAdjustToolbarTitle() {
        return adjustToolbarTitle;
    }

    public String getPayToolbarTitle() {
        return payToolbarTitle;
    }

    public Integer getBalanceType() {
        return balanceType;
    }

    /**
     * the static method to show the pay, Receive or refund
     */

    public static CashUIConfig getDefaultCashOrder(boolean m, OrderType orderType) {
        // The m flag picks both the balance type and the pay title: true gives 退款 and false gives
        // 现付. The adjust title is always 调价, and both styles keep the Builder default.
        return new Builder()
                .setBalanceType(getBalanceTypeByOrderType(m, orderType))
                .setAdjustToolbarTitle("调价")
                .setPayToolbarTitle(m ? "退款" : "现付").build();
    }

    public static CashUIConfig getDefaultCashOrderWithCustomerName(boolean m, OrderType orderType, String personName) {
        // Appends the order type's value in parentheses to both titles, so they read like 调价(x),
        // where x is what OrderType.getValueOf returns. The balance type follows the same rules as
        // getDefaultCashOrder.
        final String orderTypeTitle = "(" + OrderType.getValueOf(orderType) + ")";
        return new Builder()
                .setBalanceType(getBalanceTypeByOrderType(m, orderType))
                .setAdjustToolbarTitle("调价" + orderTypeTitle)
                .setPayToolbarTitle(m ? "退款" + orderTypeTitle : "现付" + orderTypeTitle).build();
    }

    private static Integer getBalanceTypeByOrderType(boolean m, OrderType orderType) {
        // Sale maps to the customer codes and Purchase to the supplier codes, with m choosing
        // between them. For example, Sale with m true gives CUSTOMER_DRAWBACK (4), and Purchase
        // with m false gives SUPPLIER_PAY (2). Any other or null order type falls through to null.
        if (orderType == OrderType.Sale) {
            return m ? CUSTOMER_DRAWBACK : CUSTOMER_CASH;
        } else if (orderType == OrderType.Purchase) {
            return m ? SUPPLIER_CASH : SUPPLIER_PAY;
        }
        return null;
    }

    public static CashUIConfig getCustomerRecharge() {
        // Only the pay title is set, so the adjust title and balance type stay null.
        return new CashUIConfig.Builder().setPayToolbarTitle("充值").build();
    }


    public static Builder getDefaultCashEditOrder() {
        // Returns the unbuilt Builder, so the caller can still set a balance type or styles and
        // must call build itself.
        return new Builder()
                .setAdjustToolbarTitle("编辑调价信息")
                .setPayToolbarTitle("编辑收银信息");
    }


    public static Builder getTransportationCashOrder() {
        return new Builder()
                .setAdjustToolbarTitle("编辑调价信息")
                .setPayToolbarTitle("收运费");
    }



    /**
     * The four fixed factories from here on share the adjust title and differ only in balance type
     * and pay title.
     */
    public static CashUIConfig getSupplierCashOrder() {
        return new Builder()
                .setBalanceType(SUPPLIER_CASH)
                .setAdjustToolbarTitle("编辑调价信息")
                .setPayToolbarTitle("收银").build();
    }

    public static CashUIConfig getSupplierPayOrder() {
        return new Builder()
                .setBalanceType(SUPPLIER_PAY)
                .setAdjustToolbarTitle("编辑调价信息")
                .setPayToolbarTitle("付款").build();
    }

    public static CashUIConfig getCustomerCashOrder() {
        return new Builder()
                .setBalanceType(CUSTOMER_CASH)
                .setAdjustToolbarTitle("编辑调价信息")
                .setPayToolbarTitle("收银").build();
    }

    public static CashUIConfig getCustomerDrawOrder() {
        return new Builder()
                .setBalanceType(CUSTOMER_DRAWBACK)
                .setAdjustToolbarTitle("编辑调价信息")
                .setPayToolbarTitle("退款").build();
    }

    public static String getBalanceTypeName(int type) {
        // Unknown codes, including 0 or negatives, fall back to the generic label 余额 instead of
        // failing.
        switch (type) {
            case 1:
                return "充值我的余额（Ta欠我）";
            case 2:
                return "我的余额（他欠我）支付";
            case 3:
                return "余额支付";
            case 4:
                return "充值余额";
        }
        return "余额";
    }

    public static class Builder {
        /**
         * Both styles default to the common toolbar style, so configs built without setting a
         * style still carry one.
         */
        private int adjustToolbarStyle = ToolbarCompat.TOOLBAR_STYLE_COMMON;
        private int payToolbarStyle = ToolbarCompat.TOOLBAR_STYLE_COMMON;
        private String adjustToolbarTitle;
        private String payToolbarTitle;
        private Integer balanceType = null;

        public Builder setAdjustToolbarTitle(String adjustToolbarTitle) {
            this.adjustToolbarTitle = adjustToolbarTitle;
            return this;
        }

        public Builder setAdjustToolbarStyle(int adjustToolbarStyle) {
            this.adjustToolbarStyle = adjustToolbarStyle;
            return this;
        }

        public Builder setPayToolbarTitle(String payToolbarTitle) {
            this.payToolbarTitle = payToolbarTitle;
            return this;
        }

        public Builder setPayToolbarStyle(int payToolbarStyle) {
            this.payToolbarStyle = payToolbarStyle;
            return this;
        }

        public Builder setBalanceType(Integer balanceType) {
            this.balanceType = balanceType;
            return this;
        }

        /**
         * The current values are copied into the new config's final fields, so later setter calls
         * on this Builder do not change configs already built.
         */
        public CashUIConfig build() {
            return new CashUIConfig(this);
        }
    }
}
