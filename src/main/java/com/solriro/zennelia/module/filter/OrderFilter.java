/*
 * Matches filterType to the order service that supplies the filter or view groups, then hands the
 * list to the base filter. The sale, purchase, inventory and transfer order services each back
 * some of the type codes.
 */
package com.solriro.zennelia.module.filter;

import com.solriro.zennelia.AppServiceManager;
import com.solriro.zennelia.domain.model.part3.page.filter.FilterGroup;

import java.util.List;

public class OrderFilter extends BaseFilter {
	public OrderFilter(int filterType) {
		super(filterType);
	}

	@Override
	public void create() {
		List<FilterGroup> filterGroups = null;
		// Types 100 and 101 share the sale view groups and 0 takes the sale filter groups. 1 and
		// 110 go to purchase, 2 and 120 to inventory order, and 3 to transfer. Any unlisted code
		// leaves the list null.
		if (100 == filterType || 101 == filterType) {
			filterGroups = AppServiceManager.getSaleOrderService().analysisViewGroups();
		} else if (0 == filterType) {
			filterGroups = AppServiceManager.getSaleOrderService().analysisFilterGroups();
		} else if (1 == filterType) {
			filterGroups = AppServiceManager.getPurchaseOrderService().analysisFilterGroups();
		} else if (110 == filterType) {
			filterGroups = AppServiceManager.getPurchaseOrderService().analysisViewGroups();
		} else if (2 == filterType) {
			filterGroups = AppServiceManager.getInventoryOrderService().analysisFilterGroups();
		} else if (120 == filterType) {
			filterGroups = AppServiceManager.getInventoryOrderService().analysisViewGroups();
		} else if (3 == filterType) {
			filterGroups = AppServiceManager.getTransferOrderService().analysisFilterGroups();
		}
		generateFilterGroups(filterGroups);
	}

	@Override
	public IFilterParameter getFilterParameter() {
		return new CommonFilterParameter();
	}

	@Override
	public String getTag() {
		// The tag is the type code followed by the class name, so type 0 gives "0OrderFilter".
		return getFilterType() + OrderFilter.class.getSimpleName();
	}

	@Override
	public String getTitle() {
		return "订单筛选";
	}

}
