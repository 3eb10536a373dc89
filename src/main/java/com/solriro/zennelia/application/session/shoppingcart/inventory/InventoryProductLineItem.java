/*
 * Product-level line item whose child type T is picked on load from the stored depth by
 * InventoryProductLineItemHelper.
 */
package com.solriro.zennelia.application.session.shoppingcart.inventory;

import com.solriro.zennelia.application.session.shoppingcart.base.lineitem.BaseLineItem;
import com.solriro.zennelia.application.session.shoppingcart.base.lineitem.ProductLineItem;

public class InventoryProductLineItem<T extends BaseLineItem> extends ProductLineItem<T> {

    public InventoryProductLineItem(long productId, String productName) {
        super(productId, productName);
    }
}
