/*
 * Top-level cart item for one product in a transfer. It is generic over its child type, which must
 * be both a line item and a trading operation.
 */
package com.solriro.zennelia.application.session.shoppingcart.transfer;

import com.solriro.zennelia.application.session.shoppingcart.base.lineitem.ILineItem;
import com.solriro.zennelia.application.session.shoppingcart.base.trading.TradingOperate;
import com.solriro.zennelia.application.session.shoppingcart.base.trading.TradingProductLineItem;

public class TransferProductLineItem<T extends ILineItem&TradingOperate> extends TradingProductLineItem<T> {

    public TransferProductLineItem(long productId, String itemRef) {
        super(productId, itemRef);
    }

    /**
     * Equality uses only the product id and class, so two items for the same product count as
     * equal even when their children or item refs differ.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        TransferProductLineItem that = (TransferProductLineItem) o;

        return productId == that.getProductId();

    }

    @Override
    public int hashCode() {
        // Folds the 64-bit product id into an int by XOR of its high and low halves, which matches
        // equals.
        return (int) (productId ^ (productId >>> 32));
    }
}
