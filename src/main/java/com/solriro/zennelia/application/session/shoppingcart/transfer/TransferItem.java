/*
 * Wraps one transfer SKU line item for a cart row, together with the name of its parent attribute
 * and two display flags: whether it is the last item and whether the product has a size. Every
 * field can be replaced through its setter.
 */
package com.solriro.zennelia.application.session.shoppingcart.transfer;

/**
 * 调拨单对应于购物车中的一项
 */

public class TransferItem {

    /**
     * 每一个相应的价格编辑的时候，能够获取到该商品的父级Item
     */
    private String parentAttributeName;

    private TransferSkuLineItem skuLineItem;

    private boolean isLastItem;
    
    private boolean hasSize;

    /**
     * Shorthand constructor that sets isLastItem to false; a caller that marks the final row must
     * use the four-argument form or call setLastItem.
     */
    public TransferItem(TransferSkuLineItem skuLineItem,String parentAttributeName,boolean hasSize) {
        this(skuLineItem, parentAttributeName, false,hasSize);
    }

    public TransferItem(TransferSkuLineItem skuLineItem,
                        String parentAttributeName, boolean isLastItem,boolean hasSize) {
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

    public TransferSkuLineItem getSkuLineItem() {
        return skuLineItem;
    }

    public void setSkuLineItem(TransferSkuLineItem skuLineItem) {
        this.skuLineItem = skuLineItem;
    }

    public boolean isLastItem() {
        return isLastItem;
    }

    public void setLastItem(boolean lastItem) {
        isLastItem = lastItem;
    }

}
