/*
 * Callbacks a customer search screen implements to receive matching customers and one customer's
 * detail.
 */
package com.solriro.zennelia.module.client.search;

import com.solriro.zennelia.domain.model.part1.client.Customer;
import com.solriro.zennelia.module.base.BaseView;

import java.util.List;

public interface CustomerSearchView extends BaseView {

    void onCustomersResult(List<Customer> customerList);

    void onCustomerDetailResult(Customer customer);

}
