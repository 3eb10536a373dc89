/*
 * Contract for expanding one line item, together with the cart state it belongs to, into a list of
 * line items of the builder's chosen type for display.
 */
package com.solriro.zennelia.application.session.shoppingcart.base.previewbuilder;

import com.solriro.zennelia.application.session.shoppingcart.base.lineitem.BaseLineItem;
import com.solriro.zennelia.application.session.shoppingcart.base.state.IShoppingCartState;

import java.util.List;

public interface IShoppingCartShowItemBuilder<T extends BaseLineItem> {
    List<T> build(IShoppingCartState mCartState, BaseLineItem lineItem);
}
