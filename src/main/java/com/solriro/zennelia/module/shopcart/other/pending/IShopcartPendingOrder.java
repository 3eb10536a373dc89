/*
 * Binds one kind of shopping-cart state to the header for the current cart and to each row of the
 * pending list.
 */
package com.solriro.zennelia.module.shopcart.other.pending;

import com.solriro.zennelia.application.session.shoppingcart.base.state.IShoppingCartState;

public interface IShopcartPendingOrder<T extends IShoppingCartState> {
    void configCurrentOrder(T state);

    void configPendingItem(PendingOrderAdapter.ViewHolder holder, T state);
}
