/*
 * Extends the base cart actions for transfers with one more action, ChangeInWarehouseAction, which
 * carries the newly chosen incoming warehouse in a final field.
 */
package com.solriro.zennelia.application.session.shoppingcart.transfer;

import com.solriro.zennelia.application.session.shoppingcart.base.action.BaseShoppingCartAction;
import com.solriro.zennelia.application.session.shoppingcart.base.action.IShoppingCartAction;
import com.solriro.zennelia.domain.model.part1.warehouse.Warehouse;

public interface TransferShoppingCartAction<T> extends BaseShoppingCartAction<T>{

    class ChangeInWarehouseAction<T> implements IShoppingCartAction<T>{
        public final Warehouse warehouse;

        public ChangeInWarehouseAction(Warehouse warehouse) {
            this.warehouse = warehouse;
        }
    }
}
