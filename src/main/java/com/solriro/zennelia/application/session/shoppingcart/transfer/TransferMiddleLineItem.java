/*
 * Groups transfer SKU line items under a shared attribute list for one product, and forms the
 * middle level between the product item and the SKU items.
 */
package com.solriro.zennelia.application.session.shoppingcart.transfer;

import com.solriro.zennelia.application.session.shoppingcart.base.trading.TradingMiddleLineItem;

import java.util.List;

public class TransferMiddleLineItem extends TradingMiddleLineItem<TransferSkuLineItem> {


    public TransferMiddleLineItem(long productId, List currentAttribute) {
        super(productId, currentAttribute);
    }

    /**
     * Two middle items are equal when they have the same class, the same product id and equal
     * attribute lists, where two null lists also match; children are not compared.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        TransferMiddleLineItem that = (TransferMiddleLineItem) o;

        if (productId != that.getProductId()) return false;
        return getCurrentAttribute() != null ? getCurrentAttribute().equals(that.getCurrentAttribute()) : that.getCurrentAttribute() == null;

    }

    @Override
    public int hashCode() {
        // Folds the 64-bit id into an int by XOR of its high and low halves, and mixes in the
        // attribute list hash, so equal items hash alike.
        int result = (int) (productId ^ (productId >>> 32));
        result = 31 * result + (getCurrentAttribute() != null ? getCurrentAttribute().hashCode() : 0);
        return result;
    }
}
