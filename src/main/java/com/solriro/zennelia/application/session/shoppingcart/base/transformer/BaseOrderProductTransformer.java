/*
 * Base for transformers that turn order products into cart line items. Subclasses override
 * transformer2LineItem, and addChildToParent lets them nest a converted child under its parent
 * through the parent's addChild.
 */
package com.solriro.zennelia.application.session.shoppingcart.base.transformer;

import android.support.annotation.NonNull;

import com.solriro.zennelia.application.session.shoppingcart.base.lineitem.BaseLineItem;
import com.solriro.zennelia.domain.model.part3.order.OrderProduct;

public class BaseOrderProductTransformer<T extends OrderProduct, P extends BaseLineItem>
        implements IOrderProductTransformer<T,P> {


    @Override
    @NonNull
    public P transformer2LineItem(@NonNull T orderProduct, boolean isChild){
        return null;
    }

    /**
     * 将 child 加入到 parent 中
     *
     * @param parent parent
     * @param child  child
     */
    protected void addChildToParent(BaseLineItem parent, BaseLineItem child) {
        parent.addChild(child);
    }
}
