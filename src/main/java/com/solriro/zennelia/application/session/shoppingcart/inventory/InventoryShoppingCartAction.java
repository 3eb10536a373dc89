/*
 * Defines the two cart actions specific to stock counting, both handled by the session's process
 * method: one writes a counted stock into a single SKU line item, and the other sets the state's
 * clear-not-inventory-product flag.
 */
package com.solriro.zennelia.application.session.shoppingcart.inventory;

import com.solriro.zennelia.application.session.shoppingcart.base.action.BaseShoppingCartAction;
import com.solriro.zennelia.application.session.shoppingcart.base.action.IShoppingCartAction;

import java.math.BigDecimal;

public interface InventoryShoppingCartAction<T> extends BaseShoppingCartAction<T> {

    class ChangeItemStockAction<T> implements IShoppingCartAction<T> {
        public final InventorySkuLineItem skuLineItem;
        /**
         * Copied unchanged into the line item by setStock, null included.
         */
        public final BigDecimal stock;

        public ChangeItemStockAction(InventorySkuLineItem skuLineItem, BigDecimal stock) {
            this.skuLineItem = skuLineItem;
            this.stock = stock;
        }
    }

    class ChangeClearStockStateAction<T> implements IShoppingCartAction<T> {
        public final boolean clear;

        public ChangeClearStockStateAction(boolean clear) {
            this.clear = clear;
        }
    }
}
