/*
 * Keeps two presenters in static fields, shared by the whole process: one for a new order and one
 * for editing an existing order, each built from an order type. A generate method must run before
 * its matching getter, since the getters return the field as it stands, which is null until then.
 * Each generate call replaces the presenter it held before. The two methods accept different sets
 * of types: new orders take Inventory, Transfer and Expenditure, and edits take Purchase,
 * Inventory, Transfer and Sale. Any other type throws IllegalStateException and leaves the old
 * presenter in place.
 */
package com.solriro.zennelia.module.shopcart.clothing.old;

import com.solriro.zennelia.application.session.shoppingcart.base.state.IShoppingCartState;
import com.solriro.zennelia.application.session.shoppingcart.purchase.PurchaseShoppingCartState;
import com.solriro.zennelia.application.session.shoppingcart.sale.SaleShoppingCartState;
import com.solriro.zennelia.application.session.shoppingcart.transfer.TransferShoppingCartState;
import com.solriro.zennelia.domain.model.part3.order.OrderType;
import com.solriro.zennelia.module.shopcart.clothing.old.presenter.ExpenditureShopcartPresenter;
import com.solriro.zennelia.module.shopcart.clothing.old.presenter.IOldClothingShopcartPresenter;
import com.solriro.zennelia.module.shopcart.clothing.old.presenter.InventoryShopcartPresenter;
import com.solriro.zennelia.module.shopcart.clothing.old.presenter.OldPurchaseShopcartPresenter;
import com.solriro.zennelia.module.shopcart.clothing.old.presenter.OldSaleShopcartPresenter;
import com.solriro.zennelia.module.shopcart.clothing.old.presenter.TransferShopcartPresenter;

public class OldClothingPresenterHolder {

    private static IOldClothingShopcartPresenter mPresenter;
    private static IOldClothingShopcartPresenter mEditPresenter;

    public static IOldClothingShopcartPresenter getPresenter() {
        return mPresenter;
    }

    public static IOldClothingShopcartPresenter getEditPresenter() {
        return mEditPresenter;
    }

    /**
     * The state must be the state class matching the order type, or the cast fails with
     * ClassCastException; for example, Sale needs a SaleShoppingCartState. Inventory ignores the
     * state.
     */
    public static void generateEditByOrderType(OrderType orderType, IShoppingCartState state) {
        switch (orderType) {
            case Purchase:
                mEditPresenter = new OldPurchaseShopcartPresenter((PurchaseShoppingCartState) state);
                break;
            case Inventory:
                mEditPresenter = new InventoryShopcartPresenter();
                break;
            case Transfer:
                mEditPresenter = new TransferShopcartPresenter((TransferShoppingCartState) state);
                break;
            case Sale:
                mEditPresenter = new OldSaleShopcartPresenter((SaleShoppingCartState) state);
                break;
            default:
                throw new IllegalStateException("unknown orderType");
        }
    }

    /**
     * Unlike the edit path, no cart state is passed in, so every presenter here is built with its
     * no-argument constructor.
     */
    public static void generateByOrderType(OrderType orderType) {
        switch (orderType) {
            case Inventory:
                mPresenter = new InventoryShopcartPresenter();
                break;
            case Transfer:
                mPresenter = new TransferShopcartPresenter();
                break;
            case Expenditure:
                mPresenter = new ExpenditureShopcartPresenter();
                break;
            default:
                throw new IllegalStateException("unknown orderType");
        }
    }
}
