/*
 * Contract for converting one order product of type T into a cart line item of type P. A flag says
 * whether the result is a child item.
 */
package com.solriro.zennelia.application.session.shoppingcart.base.transformer;

import android.support.annotation.NonNull;

import com.solriro.zennelia.application.session.shoppingcart.base.lineitem.BaseLineItem;
import com.solriro.zennelia.domain.model.part3.order.OrderProduct;

public interface IOrderProductTransformer<T extends OrderProduct, P extends BaseLineItem> {
    @NonNull
    P transformer2LineItem(@NonNull T orderProduct, boolean isChild);
}
