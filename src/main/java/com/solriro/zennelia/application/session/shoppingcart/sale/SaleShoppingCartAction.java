/*
 * Sale-specific shopping cart actions, adding to the base set an action that carries a newly
 * chosen delivery way.
 */
package com.solriro.zennelia.application.session.shoppingcart.sale;

import com.solriro.zennelia.application.session.shoppingcart.base.action.BaseShoppingCartAction;
import com.solriro.zennelia.application.session.shoppingcart.base.action.IShoppingCartAction;
import com.solriro.zennelia.domain.model.part2.base.DeliveryWay;

public interface SaleShoppingCartAction<T> extends BaseShoppingCartAction<T> {


    /**
     * 改变送货Action
     */
    class ChangeDeliveryWayAction<T> implements IShoppingCartAction<T> {
        /**
         * Because it is nested in an interface, the class is implicitly public and static; the
         * delivery way is fixed at construction.
         */
        public final DeliveryWay deliveryWay;

        public ChangeDeliveryWayAction(DeliveryWay deliveryWay) {
            this.deliveryWay = deliveryWay;
        }
    }


}
