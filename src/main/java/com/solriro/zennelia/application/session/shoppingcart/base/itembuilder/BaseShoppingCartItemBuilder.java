/*
 * Abstract base for line-item builders. It gives subclasses addChildToParent, which goes through
 * BaseLineItem.addChild, so the parent must report isParent().
 */
package com.solriro.zennelia.application.session.shoppingcart.base.itembuilder;

import com.solriro.zennelia.application.session.shoppingcart.base.lineitem.BaseLineItem;

public abstract class BaseShoppingCartItemBuilder<T extends BaseLineItem> implements IShoppingCartItemBuilder<T> {

    protected void addChildToParent(BaseLineItem parent, BaseLineItem child) {
        parent.addChild(child);
    }

}
