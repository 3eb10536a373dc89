package com.solriro.zennelia.application.session.shoppingcart.inventory;

import com.solriro.zennelia.application.session.shoppingcart.base.lineitem.MiddleLineItem;

import java.util.List;

/**
 * Groups SKU line items under one product id. Used as the child type when the stored depth is not
 * 2.
 */
public class InventoryMiddleLineItem extends MiddleLineItem<InventorySkuLineItem> {

    public InventoryMiddleLineItem(long productId, List<InventorySkuLineItem> skuItems) {
        super(productId, skuItems);
    }
}
