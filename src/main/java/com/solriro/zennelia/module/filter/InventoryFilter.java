/*
 * Builds the groups for the inventory filter screen from the inventory service. It also gives the
 * shared filter base its tag, title and parameter type.
 */
package com.solriro.zennelia.module.filter;

import com.solriro.zennelia.AppServiceManager;
import com.solriro.zennelia.domain.model.part3.page.filter.FilterGroup;

import java.util.List;

public class InventoryFilter extends BaseFilter {
	public InventoryFilter(int filterType) {
		super(filterType);
	}

	@Override
	public void create() {
		List<FilterGroup> filterGroups = null;
		// Only type 111 loads groups here; any other type hands null to generateFilterGroups.
		if (111 == filterType) {
			filterGroups = AppServiceManager.getInventoryService().analysisFilterGroups();
		}
		generateFilterGroups(filterGroups);
	}


	@Override
	public IFilterParameter getFilterParameter() {
		return new CommonFilterParameter();
	}

	@Override
	public String getTag() {
		return getFilterType() + InventoryFilter.class.getSimpleName();
	}

	@Override
	public void clear() {
		clearFilterGroups();
		// After clearing, the groups are rebuilt from a fresh service result, and this reload runs
		// whatever filterType is.
		List<FilterGroup> filterGroups = AppServiceManager.getInventoryService().analysisFilterGroups();
		generateFilterGroups(filterGroups);
	}

	@Override
	public String getTitle() {
		return "盘点预览筛选";
	}
}
