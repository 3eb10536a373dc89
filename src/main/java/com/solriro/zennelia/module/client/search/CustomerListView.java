/*
 * Callbacks the customer list presenter uses to deliver the whole customer list or one fetched
 * customer.
 */
package com.solriro.zennelia.module.client.search;

import com.solriro.zennelia.domain.model.part1.client.Customer;
import com.solriro.zennelia.module.base.BaseView;

import java.util.List;

public interface CustomerListView extends BaseView {
    void onCustomersResult(List<Customer> result);

    void onCustomerDetailResult(Customer result);
}
