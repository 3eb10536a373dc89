/*
 * Immutable description of one editable attribute row for a shopping-cart item: a title, a value
 * string, an optional drawable icon, a unit and a weight. Every instance is built from a Builder,
 * whose chained setters fill mutable fields before build() copies them into final ones. The three
 * static factories cover the text-only cases and leave hasIcon false, icon 0, and unit and weight
 * null. equals treats two instances as equal when all six fields match.
 */
package com.solriro.zennelia.domain.model.part2;

import android.support.annotation.DrawableRes;

import java.io.Serializable;

/**
 * 购物车商品编辑的属性model
 */

public class ShopCartAttribute implements Serializable {

    private final String title;
    private final String attribute;
    private final boolean hasIcon;
    /**
     * Drawable resource id, set together with hasIcon through Builder.setIcon; it stays 0 when
     * never set.
     */
    @DrawableRes
    private final int icon;

    private final String unit;
    private final String weight;

    /**
     * Takes a snapshot of the builder's current values, so later builder changes do not reach this
     * instance; a null builder throws NullPointerException here.
     */
    public ShopCartAttribute(Builder builder) {
        title = builder.title;
        attribute = builder.attribute;
        hasIcon = builder.hasIcon;
        icon = builder.icon;
        unit = builder.unit;
        weight = builder.weight;
    }


    public String getTitle() {
        return title;
    }


    public boolean isHasIcon() {
        return hasIcon;
    }

    public int getIcon() {
        return icon;
    }

    public String getUnit() {
        return unit;
    }

    public String getWeight() {
        return weight;
    }

    public String getAttribute() {
        return attribute;
    }

    public static ShopCartAttribute withAttributeAndTitle(String title, String attribute) {
        return new ShopCartAttribute.Builder().setTitle(title).setAttribute(attribute).build();
    }

    public static ShopCartAttribute withAttribute(String attribute) {
        return new ShopCartAttribute.Builder().setAttribute(attribute).build();
    }

    public static ShopCartAttribute withTitle(String title) {
        return new ShopCartAttribute.Builder().setTitle(title).build();
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        ShopCartAttribute attribute = (ShopCartAttribute) o;

        // Checks the primitive icon first, then each nullable string, where null equals only null,
        // and hasIcon last.
        if (icon != attribute.icon) return false;
        if (this.attribute != null ? !this.attribute.equals(attribute.attribute) : attribute.attribute != null)
            return false;
        if (title != null ? !title.equals(attribute.title) : attribute.title != null) return false;
        if (unit != null ? !unit.equals(attribute.unit) : attribute.unit != null) return false;
        if (weight != null ? !weight.equals(attribute.weight) : attribute.weight != null)
            return false;
        return hasIcon == attribute.hasIcon;

    }

    @Override
    public int hashCode() {
        // Uses the 31-multiplier scheme over the fields equals checks, except hasIcon; equal
        // instances still get equal hashes. Example: icon 0 with all strings null gives 0.
        int result = icon;
        result = 31 * result + (attribute != null ? attribute.hashCode() : 0);
        result = 31 * result + (title != null ? title.hashCode() : 0);
        result = 31 * result + (unit != null ? unit.hashCode() : 0);
        result = 31 * result + (weight != null ? weight.hashCode() : 0);
        return result;
    }

    public static class Builder {

        private String title;
        private String attribute;
        private boolean hasIcon;
        @DrawableRes
        private int icon;

        private String unit;
        private String weight;

        public Builder setTitle(String title) {
            this.title = title;
            return Builder.this;
        }


        public Builder setAttribute(String attribute) {
            this.attribute = attribute;
            return Builder.this;
        }

        /**
         * Sets the flag and the resource id in one call, so the builder cannot set them apart.
         */
        public Builder setIcon(boolean hasIcon, @DrawableRes int icon) {
            this.hasIcon = hasIcon;
            this.icon = icon;
            return Builder.this;
        }

        public Builder setUnit(String unit) {
            this.unit = unit;
            return Builder.this;
        }

        public Builder setWeight(String weight) {
            this.weight = weight;
            return Builder.this;
        }

        /**
         * Can be called repeatedly; each call creates a new instance from the current builder
         * state.
         */
        public ShopCartAttribute build() {
            return new ShopCartAttribute(this);
        }
    }

}
