/*
 * Purchase cart actions added to the base set: an update signal with no data, a purchase-type
 * change and a supplier change. The two change actions carry their new value in a public final
 * field.
 */
package com.solriro.zennelia.application.session.shoppingcart.purchase;

import com.solriro.zennelia.application.session.shoppingcart.base.action.BaseShoppingCartAction;
import com.solriro.zennelia.application.session.shoppingcart.base.action.IShoppingCartAction;
import com.solriro.zennelia.domain.model.part1.client.Supplier;
import com.solriro.zennelia.domain.model.part2.base.PurchaseType;

public interface PurchaseShoppingCartAction<T> extends BaseShoppingCartAction<T> {
    /**
     * to update product lineItem;
     */
    class UpdateProductAction<T> implements IShoppingCartAction<T> {
        /**
         * Carries no payload; receiving this action type is the whole signal.
         */
        public UpdateProductAction() {

        }
    }


    /**
     * Carries the purchase type to switch to.
     */
    class ChangePurchaseTypeAction<T> implements IShoppingCartAction<T> {
        public final PurchaseType purchaseType;

        public ChangePurchaseTypeAction(PurchaseType purchaseType) {
            this.purchaseType = purchaseType;
        }
    }

    /**
     * Carries the supplier to switch to.
     */
    class ChangeSupplierAction<T> implements IShoppingCartAction<T> {
        public final Supplier supplier;

        public ChangeSupplierAction(Supplier supplier) {
            this.supplier = supplier;
        }
    }
}
