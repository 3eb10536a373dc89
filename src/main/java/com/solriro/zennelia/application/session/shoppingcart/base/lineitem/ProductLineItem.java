/*
 * Top node of a line-item tree. It holds children but is not itself a child, and it carries a
 * mutable itemRef string alongside the product id.
 */
package com.solriro.zennelia.application.session.shoppingcart.base.lineitem;

/**
 * description: 订单lineItem中实际存在的item，startLineItem，不包装其他item项，是已购物车list为起点的第一项item
 */
public class ProductLineItem<T extends ILineItem> extends BaseLineItem<T> {

    private String itemRef;

    public ProductLineItem(long productId, String itemRef) {
        super(productId);
        this.itemRef = itemRef;
    }

    public String getItemRef() {
        return itemRef;
    }

    public void setItemRef(String itemRef) {
        this.itemRef = itemRef;
    }

    @Override
    public boolean isParent() {
        return true;
    }

    @Override
    public boolean isChild() {
        return false;
    }
}
