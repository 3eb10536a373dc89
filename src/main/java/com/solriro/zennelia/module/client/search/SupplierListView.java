/*
 * Callbacks the supplier list screen implements: the full supplier list, then one supplier's
 * loaded detail.
 */
package com.solriro.zennelia.module.client.search;

import com.solriro.zennelia.domain.model.part1.client.Supplier;
import com.solriro.zennelia.module.base.BaseView;

import java.util.List;

public interface SupplierListView extends BaseView {

    void onSuppliersResult(List<Supplier> supplierList);

    void onSuppliersDetailResult(Supplier supplier);

}
