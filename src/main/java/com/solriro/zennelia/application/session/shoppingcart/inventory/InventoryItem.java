/*
 * Pairs one SKU line item with its parent attribute name and two flags, hasSize and isLastItem.
 * The inventory session reads the SKU line item from each one to build order lines.
 */
package com.solriro.zennelia.application.session.shoppingcart.inventory;

/**
 * 盘点单的Item（每一轴的item）
 */
public class InventoryItem {
    /**
     * Every field has a setter, so an item can be pointed at another SKU line after construction.
     */
    private InventorySkuLineItem skuLineItem;
    private String parentAttributeName;
    private boolean hasSize;
    private boolean isLastItem;

    /**
     * Shorthand for an item whose isLastItem flag is false.
     */
    public InventoryItem(InventorySkuLineItem skuLineItem, String parentAttributeName, boolean hasSize) {
        this(skuLineItem, parentAttributeName, false, hasSize);
    }

    public InventoryItem(InventorySkuLineItem skuLineItem, String parentAttributeName, boolean isLastItem, boolean hasSize) {
        this.skuLineItem = skuLineItem;
        this.parentAttributeName = parentAttributeName;
        this.isLastItem = isLastItem;
        this.hasSize = hasSize;
    }

    public String getParentAttributeName() {
        return parentAttributeName;
    }

    public void setParentAttributeName(String parentAttributeName) {
        this.parentAttributeName = parentAttributeName;
    }

    public boolean isHasSize() {
        return hasSize;
    }

    public void setHasSize(boolean hasSize) {
        this.hasSize = hasSize;
    }

    public InventorySkuLineItem getSkuLineItem() {
        return skuLineItem;
    }

    public void setSkuLineItem(InventorySkuLineItem skuLineItem) {
        this.skuLineItem = skuLineItem;
    }

    public boolean isLastItem() {
        return isLastItem;
    }

    public void setLastItem(boolean lastItem) {
        this.isLastItem = lastItem;
    }
}
