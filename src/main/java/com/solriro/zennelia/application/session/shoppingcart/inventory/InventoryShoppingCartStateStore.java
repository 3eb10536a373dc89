/*
 * Persists inventory cart state through the base store, using a Gson that handles
 * InventoryProductLineItem with InventoryProductLineItemHelper.
 */
package com.solriro.zennelia.application.session.shoppingcart.inventory;

import android.content.Context;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.solriro.zennelia.application.session.shoppingcart.base.state.BaseShoppingCartStateStore;
import com.solriro.zennelia.domain.model.part3.order.OrderType;

/**
 * 盘点购物车状态
 */

public class InventoryShoppingCartStateStore extends BaseShoppingCartStateStore<InventoryShoppingCartState, InventoryShoppingCartState> {

    /**
     * The orderType argument is not used; the store is always created for OrderType.Inventory.
     */
    public InventoryShoppingCartStateStore(Context c, OrderType orderType) {
        super(c, OrderType.Inventory);
    }

    /**
     * Only InventoryProductLineItem gets a custom adapter; every other type uses Gson's default
     * reflection.
     */
    @Override
    protected Gson createGson() {
        return new GsonBuilder()
                .registerTypeAdapter(InventoryProductLineItem.class,
                        new InventoryProductLineItemHelper())
                .create();
    }
}
