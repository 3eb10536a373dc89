/*
 * Implemented by whatever must be told when the cart's customer changes; onCustomerChange receives
 * the new customer.
 */
package com.solriro.zennelia.application.session.shoppingcart.sale;

import com.solriro.zennelia.domain.model.part1.client.Customer;

/**
 * -----------------------------------------------------------------------
 * 当购物车中修改客户后，需要把客户返回回调出来，
 * 来修改展示页面。
 * -----------------------------------------------------------------------
 */
public interface SalePresenterCallback {

    void onCustomerChange(Customer customer);
}
