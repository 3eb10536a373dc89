/*
 * Holds the settings for an order-edit summary screen, built with the nested Builder. Title, hint
 * and the section flags are fixed at build time, while remark and tag stay settable so handlers
 * can change them after creation. Builder fields start as false or null, so any section not
 * switched on stays disabled. BaseOrderEditSummaryHandler reads remark and tag when a click
 * happens, so setRemark and setTags affect the editors opened afterwards.
 */
package com.solriro.zennelia.module.order.edit.summaryHandler;

import com.solriro.zennelia.domain.model.part2.base.OrderTag;

import java.util.List;

public class OrderEditSummaryConfig {
    /**
     * Final fields are fixed once built; only remark and tag below can change.
     */
    private final String title;
    private final boolean hintEnable;
    private final String hint;
    private final boolean remarkEnable;
    private final boolean orderTagEnable;
    private final boolean productListEnable;
    private final boolean adjustEnable;
    private final boolean cashEnable;

    /**
     * Not final: setRemark and setTags replace these after construction.
     */
    private String remark;
    private List<OrderTag> tag;

    /**
     * Copies every builder field; the tag list reference is shared with the builder, not copied.
     */
    private OrderEditSummaryConfig(Builder builder) {
        title = builder.title;
        hint = builder.hint;
        remark = builder.remark;
        tag = builder.tag;
        hintEnable = builder.hintEnable;
        remarkEnable = builder.remarkEnable;
        orderTagEnable = builder.orderTagEnable;
        productListEnable = builder.productListEnable;
        adjustEnable = builder.adjustEnable;
        cashEnable = builder.cashEnable;
    }

    /**
     * Each setter returns the builder for chaining, and any of them may be skipped to keep the
     * default.
     */
    public static class Builder {
        private String title;
        private boolean hintEnable;
        private String hint;
        private boolean remarkEnable;
        private String remark;
        private boolean orderTagEnable;
        private List<OrderTag> tag;
        private boolean productListEnable;
        private boolean adjustEnable;
        private boolean cashEnable;

        public Builder setRemark(String remark) {
            this.remark = remark;
            return this;
        }

        public Builder setTag(List<OrderTag> tag) {
            this.tag = tag;
            return this;
        }

        public Builder setTitle(String title) {
            this.title = title;
            return this;
        }

        public Builder setHint(String hint) {
            this.hint = hint;
            return this;
        }

        public Builder setHintEnable(boolean hintEnable) {
            this.hintEnable = hintEnable;
            return this;
        }

        public Builder setRemarkEnable(boolean remarkEnable) {
            this.remarkEnable = remarkEnable;
            return this;
        }

        public Builder setOrderTagEnable(boolean orderTagEnable) {
            this.orderTagEnable = orderTagEnable;
            return this;
        }

        public Builder setProductListEnable(boolean productListEnable) {
            this.productListEnable = productListEnable;
            return this;
        }

        public Builder setAdjustEnable(boolean adjustEnable) {
            this.adjustEnable = adjustEnable;
            return this;
        }

        public Builder setCashEnable(boolean cashEnable) {
            this.cashEnable = cashEnable;
            return this;
        }

        /**
         * Each call creates a new config from the builder's current values, so one builder can
         * produce several configs.
         */
        public OrderEditSummaryConfig build() {
            return new OrderEditSummaryConfig(this);
        }
    }

    public String getTitle() {
        return title;
    }

    public boolean isHintEnable() {
        return hintEnable;
    }

    public String getHint() {
        return hint;
    }

    public boolean isRemarkEnable() {
        return remarkEnable;
    }

    public boolean isOrderTagEnable() {
        return orderTagEnable;
    }

    public boolean isProductListEnable() {
        return productListEnable;
    }

    public boolean isAdjustEnable() {
        return adjustEnable;
    }

    public boolean isCashEnable() {
        return cashEnable;
    }

    public String getRemark() {
        return remark;
    }

    public List<OrderTag> getTag() {
        return tag;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    /**
     * Plural name, but it replaces the same field that getTag returns.
     */
    public void setTags(List<OrderTag> tags) {
        this.tag = tags;
    }
}
