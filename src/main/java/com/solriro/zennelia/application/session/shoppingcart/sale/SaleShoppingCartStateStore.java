/*
 * Persists sale cart states through the base store under the Sale order type. Its Gson instance
 * routes every SaleProductLineItem through SaleProductLineItemHelper during serialization and
 * deserialization.
 */
package com.solriro.zennelia.application.session.shoppingcart.sale;

import android.content.Context;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.solriro.zennelia.application.session.shoppingcart.base.state.BaseShoppingCartStateStore;
import com.solriro.zennelia.domain.model.part3.order.OrderType;

public class SaleShoppingCartStateStore extends BaseShoppingCartStateStore<SaleShoppingCartState, SaleShoppingCartState> {
    public SaleShoppingCartStateStore(Context context) {
        super(context, OrderType.Sale);
    }

    @Override
    protected Gson createGson() {
        return new GsonBuilder()
                .registerTypeAdapter(SaleProductLineItem.class, new SaleProductLineItemHelper())
                .create();
    }
}
