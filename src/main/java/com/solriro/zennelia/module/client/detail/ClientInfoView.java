/*
 * Callbacks through which the presenter returns a reloaded supplier or customer, each paired with
 * its address list; the detail activity implements both by replacing its data and rebuilding the
 * header.
 */
package com.solriro.zennelia.module.client.detail;

import com.solriro.zennelia.common.tuple.Tuple2;
import com.solriro.zennelia.domain.model.part1.client.ClientAddress;
import com.solriro.zennelia.domain.model.part1.client.Customer;
import com.solriro.zennelia.domain.model.part1.client.Supplier;
import com.solriro.zennelia.module.base.BaseView;

import java.util.List;

public interface ClientInfoView extends BaseView {

    void loadedSupplierInfo(Tuple2<Supplier, List<ClientAddress>> result);

    void loadedCustomerInfo(Tuple2<Customer, List<ClientAddress>> result);
}
