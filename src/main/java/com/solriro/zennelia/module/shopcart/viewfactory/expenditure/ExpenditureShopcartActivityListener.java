/*
 * Declares four refresh callbacks for an expenditure cart screen: list data, message, total price
 * and order-button state.
 */
package com.solriro.zennelia.module.shopcart.viewfactory.expenditure;

public interface ExpenditureShopcartActivityListener {
    void notifyDataSetChanged();


    void updateExpenditureMessage();

    void updateTotalPrice();

    void updatePlaceOrderState();
}
