/*
 * Middle level of a purchase line tree, grouping SKU lines of one product under a shared attribute
 * list.
 */
package com.solriro.zennelia.application.session.shoppingcart.purchase;

import com.solriro.zennelia.application.session.shoppingcart.base.trading.TradingMiddleLineItem;
import com.solriro.zennelia.domain.model.part1.product.sku.SkuAttribute;

import java.util.List;

public class PurchaseMiddleLineItem extends TradingMiddleLineItem<PurchaseSkuLineItem> {

    public PurchaseMiddleLineItem(long productId, List<SkuAttribute> currentAttributes) {
        super(productId, currentAttributes);
    }

    /**
     * Two middle lines are equal when they have the same concrete class, the same productId and
     * equal current attributes. A null attribute on both sides counts as equal.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        PurchaseMiddleLineItem item = (PurchaseMiddleLineItem) o;

        if (productId != item.productId) return false;
        return getCurrentAttribute() != null ? getCurrentAttribute().equals(item.getCurrentAttribute()) : item.getCurrentAttribute() == null;

    }

    @Override
    public int hashCode() {
        // Folds the 64-bit product id into 32 bits, as Long.hashCode does, and then mixes in the
        // attribute hash. This keeps it consistent with equals.
        int result = (int) (productId ^ (productId >>> 32));
        result = 31 * result + (getCurrentAttribute() != null ? getCurrentAttribute().hashCode() : 0);
        return result;
    }
}
