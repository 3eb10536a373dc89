/*
 * Loads the groups for two statistics pages from View_FilterManager by a fixed key. The title is
 * chosen per type code.
 */
package com.solriro.zennelia.module.filter;

import com.solriro.zennelia.domainImpl.service.layout.View_FilterManager;
import com.solriro.zennelia.domain.model.part3.page.filter.FilterGroup;

import java.util.List;

public class StatisticsFilter extends BaseFilter {

	public StatisticsFilter(int filterType) {
		super(filterType);
	}


	@Override
	public void create() {
		List<FilterGroup> filterGroups = null;
		if (92 == filterType) {
			// These groups come by layout key rather than from a service: 92 uses the sales list
			// key and 93 the stock list key.
			filterGroups = View_FilterManager.getFilterGroups("statistics_sales_list");
		} else if (93 == filterType) {
			filterGroups = View_FilterManager.getFilterGroups("statistics_stocks_list");
		}
		generateFilterGroups(filterGroups);
	}

	@Override
	public IFilterParameter getFilterParameter() {
		return new CommonFilterParameter();
	}

	@Override
	public String getTitle() {
		if (filterType == 92) {
			return "统计筛选";
		} else if (filterType == 93) {
			return "库存筛选";
		}
		// Any other code gets an empty title.
		return "";
	}

	@Override
	public String getTag() {
		return getFilterType() + FinanceFilter.class.getSimpleName();
	}
}
