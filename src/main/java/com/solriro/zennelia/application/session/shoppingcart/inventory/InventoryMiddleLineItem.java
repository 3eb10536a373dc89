package com.solriro.zennelia.application.session.shoppingcart.inventory;

import com.solriro.zennelia.application.session.shoppingcart.base.lineitem.MiddleLineItem;
import com.solriro.zennelia.domain.model.part1.product.sku.SkuAttribute;

import java.util.List;

/**
 * Groups the SKU line items of one attribute (the colour) under a product id. Used as the child
 * type when the stored depth is not 2.
 */
public class InventoryMiddleLineItem extends MiddleLineItem<InventorySkuLineItem> {

    public InventoryMiddleLineItem(long productId, List<SkuAttribute> attributes) {
        super(productId, attributes);
    }
}
