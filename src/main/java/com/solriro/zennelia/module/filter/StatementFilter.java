/*
 * Maps two statement type codes to the statement service's group lists. It gives the base filter
 * its tag, title and parameter type.
 */
package com.solriro.zennelia.module.filter;

import com.solriro.zennelia.AppServiceManager;
import com.solriro.zennelia.domain.model.part3.page.filter.FilterGroup;

import java.util.List;

public class StatementFilter extends BaseFilter {

	public StatementFilter(int filterType) {
		super(filterType);
	}

	@Override
	public void create() {
		List<FilterGroup> filterGroups = null;
		// 90 loads the statement order groups and 91 the client address groups; other codes pass
		// null on.
		if (90 == filterType) {
			filterGroups = AppServiceManager.getStatementService().statementOrderAnalysisFilterGroups();
		} else if (91 == filterType) {
			filterGroups = AppServiceManager.getStatementService().clientAddressAnalysisFilterGroups();
		}
		generateFilterGroups(filterGroups);
	}

	@Override
	public IFilterParameter getFilterParameter() {
		return new CommonFilterParameter();
	}

	@Override
	public String getTag() {
		// The code is prefixed to FinanceFilter's simple name, so 90 yields "90FinanceFilter".
		return getFilterType() + FinanceFilter.class.getSimpleName();
	}

	@Override
	public String getTitle() {
		return "结算筛选";
	}

}
