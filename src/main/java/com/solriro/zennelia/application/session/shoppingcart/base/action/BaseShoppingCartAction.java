package com.solriro.zennelia.application.session.shoppingcart.base.action;

/**
 * Base Shop Cart Session Action
 */

public interface BaseShoppingCartAction<T> extends IShoppingCartAction<T> {

}
