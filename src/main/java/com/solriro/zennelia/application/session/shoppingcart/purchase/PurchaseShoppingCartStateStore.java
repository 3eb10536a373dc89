/*
 * Persists purchase cart states under OrderType.Purchase using the base store, supplying a Gson
 * that knows how to read and write PurchaseProductLineItem.
 */
package com.solriro.zennelia.application.session.shoppingcart.purchase;

import android.content.Context;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.solriro.zennelia.application.session.shoppingcart.base.state.BaseShoppingCartStateStore;
import com.solriro.zennelia.domain.model.part3.order.OrderType;

public class PurchaseShoppingCartStateStore extends BaseShoppingCartStateStore<PurchaseShoppingCartState, PurchaseShoppingCartState> {

    public PurchaseShoppingCartStateStore(Context context) {
        super(context, OrderType.Purchase);
    }

    @Override
    protected Gson createGson() {
        // A dedicated adapter is registered for PurchaseProductLineItem, so its serialized form is
        // controlled by PurchaseProductLineItemHelper.
        return new GsonBuilder()
                .registerTypeAdapter(PurchaseProductLineItem.class, new PurchaseProductLineItemHelper())
                .create();
    }
}
