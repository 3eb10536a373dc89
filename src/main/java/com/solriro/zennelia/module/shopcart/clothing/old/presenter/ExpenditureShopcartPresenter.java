/*
 * Presenter for expenditure orders, working on the single instance returned by
 * ExpenditureShoppingCartSession.getInstance. Staff and time changes process an expenditure action
 * and then refresh the expenditure message and place-order state. An item operation refreshes the
 * list, the total and the place-order state. Product selection and all three attribute calculators
 * throw UnsupportedOperationException. These notifications go to a listener set through
 * setExpenditureActivityListener, separate from the one setActivityListener stores in the base
 * class, which the inherited methods such as changeCustomerAction use.
 */
package com.solriro.zennelia.module.shopcart.clothing.old.presenter;

import com.solriro.zennelia.application.session.shoppingcart.base.calculator.IUnitPackingAttributeCalculator;
import com.solriro.zennelia.application.session.shoppingcart.base.calculator.StockAttributeCalculator;
import com.solriro.zennelia.application.session.shoppingcart.base.calculator.TradingAttributeCalculator;
import com.solriro.zennelia.application.session.shoppingcart.base.lineitem.ProductLineItem;
import com.solriro.zennelia.application.session.shoppingcart.expenditure.ExpenditureCalculator;
import com.solriro.zennelia.application.session.shoppingcart.expenditure.ExpenditureShoppingCartAction;
import com.solriro.zennelia.application.session.shoppingcart.expenditure.ExpenditureShoppingCartSession;
import com.solriro.zennelia.domain.model.part1.product.Product;
import com.solriro.zennelia.domain.model.part1.staff.Staff;
import com.solriro.zennelia.domain.model.part2.expenditure.ExpenditureItem;
import com.solriro.zennelia.domain.model.part3.order.OrderType;
import com.solriro.zennelia.module.shopcart.viewfactory.expenditure.ExpenditureShopcartActivityListener;

import java.util.Date;

public class ExpenditureShopcartPresenter extends BaseShopcartPresenter implements IExpenditureShopcartPresenter{

    /**
     * Hides the inherited field of the same name; only setExpenditureActivityListener sets it, and
     * only methods in this class read it.
     */
    private ExpenditureShopcartActivityListener mActivityListener;

    /**
     * Created with the presenter and only returned by getExpenditureCalculator.
     */
    private ExpenditureCalculator mCalculator = new ExpenditureCalculator();

    public ExpenditureShopcartPresenter() {
        super(ExpenditureShoppingCartSession.getInstance());
    }

    public void setExpenditureActivityListener(ExpenditureShopcartActivityListener listener) {
        mActivityListener = listener;
    }

    @Override
    public OrderType getOrderType() {
        return OrderType.Expenditure;
    }

    @Override
    public Product getSelectedProduct() {
        // Because this throws, the inherited getSelectedProductUnitPackings also throws for this
        // presenter.
        throw new UnsupportedOperationException("unSupport operation");
    }

    @Override
    public ProductLineItem getSelectProductItem() {
        throw new UnsupportedOperationException("unSupport operation");
    }

    @Override
    public TradingAttributeCalculator getTradingAttributeCalculator() {
        throw new UnsupportedOperationException("unSupport operation");
    }

    @Override
    public StockAttributeCalculator getStockAttributeCalculator() {
        throw new UnsupportedOperationException("unSupport operation");
    }

    @Override
    public IUnitPackingAttributeCalculator getUnitPackingAttributeCalculator() {
        throw new UnsupportedOperationException("unSupport operation");
    }

    @Override
    public void changeExpendStaffAction(Staff chargeStaff) {
        this.session.process(new ExpenditureShoppingCartAction.ChangeExpendStaffAction<>(chargeStaff));
        updateWhenMessageChanged();
    }

    @Override
    public void changeRecordStaffAction(Staff recordStaff) {
        this.session.process(new ExpenditureShoppingCartAction.ChangeRecordStaffAction<>(recordStaff));
        updateWhenMessageChanged();
    }

    @Override
    public void changeExpendTimeAction(Date expenditureReportTime) {
        // The one-argument form always refreshes the message.
        changeExpendTimeAction(expenditureReportTime, true);
    }

    /**
     * Passing false updates the session without notifying the listener, for callers that refresh
     * later themselves.
     */
    public void changeExpendTimeAction(Date expenditureReportTime, boolean updateMessage) {
        this.session.process(new ExpenditureShoppingCartAction.ChangeExpendTimeAction<>(expenditureReportTime));
        if (updateMessage) {
            updateWhenMessageChanged();
        }
    }

    @Override
    public void expenditureItemOperationAction(ExpenditureItem expendItem, int opType) {
        // opType is passed to the action unchanged; its meaning is set by
        // ExpendItemOperationAction.
        this.session.process(new ExpenditureShoppingCartAction.ExpendItemOperationAction<>(expendItem, opType));
        if (mActivityListener != null) {
            // Nothing is refreshed if no expenditure listener is set.
            mActivityListener.notifyDataSetChanged();
            mActivityListener.updateTotalPrice();
            mActivityListener.updatePlaceOrderState();
        }
    }

    public ExpenditureCalculator getExpenditureCalculator() {
        return mCalculator;
    }

    /**
     * Does nothing when no expenditure listener is set; otherwise the message is refreshed before
     * the place-order state.
     */
    private void updateWhenMessageChanged() {
        if (mActivityListener != null) {
            mActivityListener.updateExpenditureMessage();
            mActivityListener.updatePlaceOrderState();
        }
    }
}
