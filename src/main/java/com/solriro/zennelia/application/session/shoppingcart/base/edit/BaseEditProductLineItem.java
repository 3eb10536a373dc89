/*
 * Pairs a line item with a reference string. Both are set once in the constructor and read through
 * getters, though subclasses can also reach the protected fields.
 */
package com.solriro.zennelia.application.session.shoppingcart.base.edit;

import com.solriro.zennelia.application.session.shoppingcart.base.lineitem.BaseLineItem;

/**
 * 拆分ProductLineItem时拆分后的ProductLineItem【订货，销售，退货】
 */

public class BaseEditProductLineItem<T extends BaseLineItem> {

    protected T productLineItem;
    protected String itemRef;

    public BaseEditProductLineItem(T productLineItem, String orderItemRef) {
        this.productLineItem = productLineItem;
        this.itemRef = orderItemRef;
    }

    public String getItemRef() {
        return itemRef;
    }

    public T getProductLineItem() {
        return productLineItem;
    }
}
