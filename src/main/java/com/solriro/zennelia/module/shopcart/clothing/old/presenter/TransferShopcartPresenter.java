/*
 * Runs a transfer shopping cart screen, in the same way as the sale presenter: edits go to the
 * session's process method as actions, and listeners are then refreshed according to the line
 * item's type. A transfer has an out warehouse and an in warehouse. Changing the out warehouse
 * clears the activity, product and preview views. Changing the in warehouse only refreshes the
 * activity's customer area. The no-argument constructor uses the shared session instance and
 * registers no callbacks, while the state constructor builds its own session and nulls every
 * listener field. Clearing the cart and pending an order go straight to the session without any
 * listener refresh.
 */
package com.solriro.zennelia.module.shopcart.clothing.old.presenter;

import com.solriro.zennelia.application.session.shoppingcart.base.ShoppingCartActionResponse;
import com.solriro.zennelia.application.session.shoppingcart.base.action.IShoppingCartAction;
import com.solriro.zennelia.application.session.shoppingcart.base.calculator.IUnitPackingAttributeCalculator;
import com.solriro.zennelia.application.session.shoppingcart.base.calculator.StockAttributeCalculator;
import com.solriro.zennelia.application.session.shoppingcart.base.calculator.TradingAttributeCalculator;
import com.solriro.zennelia.application.session.shoppingcart.base.lineitem.BaseLineItem;
import com.solriro.zennelia.application.session.shoppingcart.base.lineitem.MiddleLineItem;
import com.solriro.zennelia.application.session.shoppingcart.base.lineitem.ProductLineItem;
import com.solriro.zennelia.application.session.shoppingcart.base.lineitem.SkuLineItem;
import com.solriro.zennelia.application.session.shoppingcart.base.state.IShoppingCartState;
import com.solriro.zennelia.application.session.shoppingcart.transfer.TransferShoppingCartAction;
import com.solriro.zennelia.application.session.shoppingcart.transfer.TransferShoppingCartSession;
import com.solriro.zennelia.application.session.shoppingcart.transfer.TransferShoppingCartState;
import com.solriro.zennelia.application.session.shoppingcart.transfer.TransferStockAttributeCalculator;
import com.solriro.zennelia.application.session.shoppingcart.transfer.TransferTradingAttributeCalculator;
import com.solriro.zennelia.application.session.shoppingcart.transfer.TransferUnitPackingAttributeCalculator;
import com.solriro.zennelia.domain.model.part1.product.Product;
import com.solriro.zennelia.domain.model.part1.product.UnitPacking;
import com.solriro.zennelia.domain.model.part1.warehouse.Warehouse;
import com.solriro.zennelia.domain.model.part3.order.OrderType;
import com.solriro.zennelia.module.shopcart.clothing.old.listener.ShopcartColorListener;
import com.solriro.zennelia.module.shopcart.viewfactory.transfer.TransferShopcartActivityListener;
import com.solriro.zennelia.module.shopcart.viewfactory.transfer.TransferShopcartOrderPreviewListener;
import com.solriro.zennelia.module.shopcart.viewfactory.transfer.TransferShopcartProductListener;
import com.solriro.zennelia.module.shopcart.viewfactory.transfer.TransferShopcartSettingListener;

public class TransferShopcartPresenter extends BaseShopcartPresenter<TransferShoppingCartSession, TransferShopcartActivityListener, TransferShopcartProductListener, TransferShopcartOrderPreviewListener, TransferShopcartSettingListener> {

    /**
     * Each constructor creates these transfer-specific calculators, and the getters below return
     * them unchanged.
     */
    StockAttributeCalculator stockAttributeCalculator;
    TradingAttributeCalculator tradingAttributeCalculator;
    IUnitPackingAttributeCalculator unitPackingAttributeCalculator;

    /**
     * Builds a presenter over a new session made from the given state, with every listener field
     * set to null.
     */
    public TransferShopcartPresenter(TransferShoppingCartState state) {
        super(TransferShoppingCartSession.newInstance(state));
        this.mActivityListener = null;
        this.mProductListener = null;
        this.mOrderPreviewListener = null;
        this.mSettingListener = null;
        this.mColorListener = null;
        this.mAllColorListener = null;
        stockAttributeCalculator = new TransferStockAttributeCalculator();
        tradingAttributeCalculator = new TransferTradingAttributeCalculator();
        unitPackingAttributeCalculator = new TransferUnitPackingAttributeCalculator();
    }

    /**
     * Uses the shared session instance. Unlike the sale presenter, this one neither registers for
     * product data changes nor sets a callback.
     */
    public TransferShopcartPresenter() {
        super(TransferShoppingCartSession.getInstance());
        stockAttributeCalculator = new TransferStockAttributeCalculator();
        tradingAttributeCalculator = new TransferTradingAttributeCalculator();
        unitPackingAttributeCalculator = new TransferUnitPackingAttributeCalculator();
    }

    @Override
    public OrderType getOrderType() {
        return OrderType.Transfer;
    }


    @Override
    public void changeWarehouseAction(Warehouse newWarehouse) {
        // The base class handles the warehouse first, and then the activity, product and preview
        // views are cleared.
        super.changeWarehouseAction(newWarehouse);
        if (mActivityListener != null) {
            mActivityListener.clear();
        }
        if (mProductListener != null) {
            mProductListener.clear();
        }
        if (mOrderPreviewListener != null) {
            mOrderPreviewListener.clear();
        }
    }

    /**
     * Not an override. After the session records the in warehouse, only the activity listener's
     * updateCustomer runs; no other listener is refreshed.
     */
    public void changeInWarehouseAction(Warehouse newInWarehouse) {
        session.process(new TransferShoppingCartAction.ChangeInWarehouseAction(newInWarehouse));
        if (mActivityListener != null) {
            mActivityListener.updateCustomer();
        }
    }

    @Override
    public void changeItemRemarkAction(String newRemark, BaseLineItem lineItem) {
        // A remark edit triggers no listener refresh, unlike the unit-packing and quantity edits.
        session.process(new IShoppingCartAction.ChangeItemRemarkAction(newRemark, lineItem));
    }

    @Override
    public void changeItemUnitPackingAction(UnitPacking newUnitPacking, BaseLineItem lineItem) {
        session.process(new IShoppingCartAction.ChangeItemUnitPackingAction(newUnitPacking, lineItem));
        // The session applies the new unit packing first, and the redraw is then chosen by the
        // line item's type.
        updateWhenTotalPriceChanged(lineItem);
    }

    @Override
    public ShoppingCartActionResponse changeItemQuantityAction(IShoppingCartAction.ChangeQuantityActionType actionType, BaseLineItem lineItem) {
        // The refresh runs whatever the response says, and the response is returned to the caller
        // as the session gave it.
        ShoppingCartActionResponse response = session.process(new IShoppingCartAction.ChangeItemQuantityAction(actionType, lineItem));
        updateWhenTotalPriceChanged(lineItem);
        return response;
    }


    @Override
    public void changeOrderByPendingAction(IShoppingCartState state) {
        // The base class loads the pended state first. The cast fails with ClassCastException for
        // a state that is not a TransferShoppingCartState. Unlike the sale presenter, the action
        // bar search text is not refreshed.
        super.changeOrderByPendingAction(state);
        TransferShoppingCartState transferShoppingCartState = (TransferShoppingCartState) state;
        if (mActivityListener != null) {
            mActivityListener.updateTotalPrice();
            mActivityListener.updateCustomer();
            mActivityListener.updatePlaceOrderState();
        }

        if (mProductListener != null) {
            mProductListener.updateWhenProductChanged();
        }

        if (mOrderPreviewListener != null) {
            mOrderPreviewListener.reload();
        }

        if (mSettingListener != null) {
            mSettingListener.resetSetting();
        }
    }

    @Override
    public void clearShopcartAction() {
        // Clearing goes straight to the session, and no listener is notified here.
        session.process(new IShoppingCartAction.ClearShopcartAction());
    }

    @Override
    public void pendingOrderAction(IShoppingCartState state) {
        // Pending hands the given state to the session, and no listener is notified here.
        session.process(new IShoppingCartAction.PendingOrderAction(state));
    }


    @Override
    public Product getSelectedProduct() {
        return session.getSelectProduct();
    }

    @Override
    public ProductLineItem getSelectProductItem() {
        return session.getSelectProductItem();
    }


    @Override
    public TradingAttributeCalculator getTradingAttributeCalculator() {
        return tradingAttributeCalculator;
    }

    @Override
    public StockAttributeCalculator getStockAttributeCalculator() {
        return stockAttributeCalculator;
    }

    @Override
    public IUnitPackingAttributeCalculator getUnitPackingAttributeCalculator() {
        return unitPackingAttributeCalculator;
    }


    /**
     * For a sku edit, the color listener's attributes are updated but its list is not redrawn. The
     * middle variant below also redraws the list.
     */
    public void updateWhenTotalPriceChangeForSku() {
        if (mActivityListener != null) {
            mActivityListener.updateTotalPrice();
        }
        if (mProductListener != null) {
            mProductListener.updateAttribute();
            mProductListener.updateColorNumber();
        }
        if (mColorListener != null) {
            mColorListener.updateAttribute();
        }
    }


    public void updateWhenTotalPriceChangeForMiddle() {
        if (mActivityListener != null) {
            mActivityListener.updateTotalPrice();
        }
        if (mProductListener != null) {
            mProductListener.updateAttribute();
            mProductListener.updateColorNumber();
        }
        if (mColorListener != null) {
            mColorListener.updateAttribute();
            mColorListener.notifyDataSetChanged();
        }
    }

    /**
     * For a product-level change, every listener in mAllColorListener is updated. The single
     * mColorListener is used only when that list is null or empty.
     */
    public void updateWhenTotalPriceChangeForProduct() {
        if (mActivityListener != null) {
            mActivityListener.updateTotalPrice();
        }
        if (mProductListener != null) {
            mProductListener.updateAttribute();
            mProductListener.updateColorNumber();
        }
        if (mAllColorListener != null) {
            for (ShopcartColorListener listener : mAllColorListener) {
                listener.updateAttribute();
                listener.notifyDataSetChanged();
            }
        }
        if (mAllColorListener == null || mAllColorListener.isEmpty()) {
            if (mColorListener != null) {
                mColorListener.updateAttribute();
                mColorListener.notifyDataSetChanged();
            }
        }
    }

    /**
     * Checks the base line item types in the order sku, middle, product, and the first match wins.
     * Any other type, or null, triggers no refresh.
     */
    public void updateWhenTotalPriceChanged(BaseLineItem lineItem) {
        if (lineItem instanceof SkuLineItem) {
            updateWhenTotalPriceChangeForSku();
        } else if (lineItem instanceof MiddleLineItem) {
            updateWhenTotalPriceChangeForMiddle();
        } else if (lineItem instanceof ProductLineItem) {
            updateWhenTotalPriceChangeForProduct();
        }

    }

    @Override
    public void clearCurrentProduct() {
        // The presenter's own selection is cleared by the base class first, and then the
        // session's.
        super.clearCurrentProduct();
        session.clearCurrentProduct();
    }

}
