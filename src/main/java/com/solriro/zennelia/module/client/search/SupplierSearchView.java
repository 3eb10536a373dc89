/*
 * Callbacks the supplier search screen implements: matching suppliers, then one supplier's loaded
 * detail.
 */
package com.solriro.zennelia.module.client.search;

import com.solriro.zennelia.domain.model.part1.client.Supplier;
import com.solriro.zennelia.module.base.BaseView;

import java.util.List;

public interface SupplierSearchView extends BaseView {

    void onSuppliersResult(List<Supplier> supplierList);

    void onSuppliersDetailResult(Supplier supplier);

}
