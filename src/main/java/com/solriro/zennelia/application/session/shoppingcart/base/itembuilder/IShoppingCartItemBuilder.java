package com.solriro.zennelia.application.session.shoppingcart.base.itembuilder;

import com.solriro.zennelia.application.session.shoppingcart.base.lineitem.BaseLineItem;
import com.solriro.zennelia.application.session.shoppingcart.base.state.IShoppingCartState;

/**
 * description: 定义购物车lineItem构建器
 */
public interface IShoppingCartItemBuilder<T extends BaseLineItem> {

    /**
     * Build
     * @param shoppingCart
     * @param productId
     * @param attributeIsValue
     * @return
     */
    T build(IShoppingCartState shoppingCart, long productId, boolean attributeIsValue);

    /**
     * 构建一个新的lineItem，该Item与之前的属性相同
     * @param shoppingCart
     * @param productId
     * @param oldLineItem
     * @return
     */
    T rebuild(IShoppingCartState shoppingCart, long productId, T oldLineItem);

}
