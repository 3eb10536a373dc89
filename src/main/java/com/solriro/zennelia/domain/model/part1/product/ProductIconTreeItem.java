/*
 * Display entry carrying optional color and size ids, a drawable icon, a title, an attribute text
 * and a number text. It is assembled through the nested Builder, and after construction only
 * number can change, through setNumber.
 */
package com.solriro.zennelia.domain.model.part1.product;

import android.support.annotation.DrawableRes;

public class ProductIconTreeItem{
    private Long colorId; // 颜色id
    private Long sizeId; // 尺码id

    private @DrawableRes int icon; // 图标
    private String title; // 标题
    private String attribute;
    /**
     * Kept as text, so any formatting is up to the caller.
     */
    private String number; // 数量

    public Long getColorId() {
        return colorId;
    }

    public Long getSizeId() {
        return sizeId;
    }

    public int getIcon() {
        return icon;
    }

    public String getTitle() {
        return title;
    }

    public String getAttribute() {
        return attribute;
    }

    public String getNumber() {
        return number;
    }

    public void setNumber(String number) {
        this.number = number;
    }

    /**
     * Copies the builder's current values, so later changes to the builder do not reach this item.
     */
    public ProductIconTreeItem(Builder builder) {
        this.colorId = builder.colorId;
        this.sizeId = builder.sizeId;
        this.icon = builder.icon;
        this.title = builder.title;
        this.attribute = builder.attribute;
        this.number = builder.number;
    }

    /**
     * Each setter returns the builder for chaining. Fields that are never set stay null, or 0 for
     * icon; nothing is required before Build.
     */
    public static class Builder {
        private Long colorId; // 颜色id
        private Long sizeId; // 尺码id
        private @DrawableRes int icon; // 图标
        private String title; // 标题
        private String attribute;
        private String number; // 数量

        public Builder setColorId(Long colorId) {
            this.colorId = colorId;
            return this;
        }

        public Builder setSizeId(Long sizeId) {
            this.sizeId = sizeId;
            return this;
        }

        public Builder setIcon(@DrawableRes int icon) {
            this.icon = icon;
            return this;
        }

        public Builder setTitle(String title) {
            this.title = title;
            return this;
        }

        public Builder setAttribute(String attribute) {
            this.attribute = attribute;
            return this;
        }

        public Builder setNumber(String number) {
            this.number = number;
            return this;
        }

        /**
         * Every call creates a new item from the current values, so one builder can produce
         * several items.
         */
        public ProductIconTreeItem Build() {
            return new ProductIconTreeItem(this);
        }
    }
}
