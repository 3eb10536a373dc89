/*
 * Keeps transfer carts under the Transfer order type and gives the base store a Gson in which
 * TransferProductLineItemHelper is registered for TransferProductLineItem, so line items of that
 * type are serialized through that helper.
 */
package com.solriro.zennelia.application.session.shoppingcart.transfer;

import android.content.Context;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.solriro.zennelia.application.session.shoppingcart.base.state.BaseShoppingCartStateStore;
import com.solriro.zennelia.domain.model.part3.order.OrderType;

public class TransferShoppingCartStateStore
        extends BaseShoppingCartStateStore<TransferShoppingCartState,
        TransferShoppingCartState> {

    public TransferShoppingCartStateStore(Context context) {
        super(context, OrderType.Transfer);
    }

    @Override
    protected Gson createGson() {
        return new GsonBuilder().registerTypeAdapter(TransferProductLineItem.class, new TransferProductLineItemHelper()).create();
    }
}
