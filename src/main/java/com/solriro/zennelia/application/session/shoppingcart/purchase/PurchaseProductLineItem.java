/*
 * Top-level purchase line, generic over its children, which are either SKU lines or middle lines;
 * it is identified by product id alone.
 */
package com.solriro.zennelia.application.session.shoppingcart.purchase;

import com.solriro.zennelia.application.session.shoppingcart.base.lineitem.ILineItem;
import com.solriro.zennelia.application.session.shoppingcart.base.trading.TradingOperate;
import com.solriro.zennelia.application.session.shoppingcart.base.trading.TradingProductLineItem;

public class PurchaseProductLineItem<T extends ILineItem & TradingOperate> extends TradingProductLineItem<T> {


    public PurchaseProductLineItem(long productId, String itemRef) {
        super(productId, itemRef);
    }


    /**
     * Only the class and productId are compared, so itemRef and the children are ignored. Two
     * lines for the same product are equal even when their children differ.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        PurchaseProductLineItem that = (PurchaseProductLineItem) o;

        return productId == that.productId;

    }

    @Override
    public int hashCode() {
        // Same folding of the 64-bit id as Long.hashCode, matching equals.
        return (int) (productId ^ (productId >>> 32));
    }
}
