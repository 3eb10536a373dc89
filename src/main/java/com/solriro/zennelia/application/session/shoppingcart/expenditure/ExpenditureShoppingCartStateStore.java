/*
 * Persists the expenditure cart state through the shared cart store base, always keyed to
 * expenditure orders whatever order type is passed, and supplies a plain Gson for the conversion.
 */
package com.solriro.zennelia.application.session.shoppingcart.expenditure;

import android.content.Context;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.solriro.zennelia.application.session.shoppingcart.base.state.BaseShoppingCartStateStore;
import com.solriro.zennelia.domain.model.part3.order.OrderType;

public class ExpenditureShoppingCartStateStore extends BaseShoppingCartStateStore<ExpenditureShoppingCartState, ExpenditureShoppingCartState> {


    public ExpenditureShoppingCartStateStore(Context context, OrderType orderType) {
        super(context, OrderType.Expenditure);
    }

    @Override
    protected Gson createGson() {
        return new GsonBuilder().create();
    }
}
