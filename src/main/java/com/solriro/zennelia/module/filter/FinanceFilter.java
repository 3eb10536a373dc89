/*
 * Filter for the finance screens. create() fetches the flow, sale-order or purchase-order analysis
 * groups for codes 40, 41 or 42 and passes them to generateFilterGroups; any other type yields no
 * groups. The tag is the type number followed by the class name, for example "40FinanceFilter".
 */
package com.solriro.zennelia.module.filter;

import com.solriro.zennelia.AppServiceManager;

import java.util.List;

/**
 * 财务筛选类
 */
public class FinanceFilter extends BaseFilter {

    public FinanceFilter(int filterType) {
        super(filterType);
    }

    @Override
    public void create() {

        List<com.solriro.zennelia.domain.model.part3.page.filter.FilterGroup> filterGroups = null;

        if (filterType == FINANCE_FILTER_FLOW) {
            filterGroups = AppServiceManager.getFinanceFlowService().financialFlowFilterGroups();
        } else if (filterType == FINANCE_FILTER_SALE) {
            filterGroups = AppServiceManager.getStatementService().saleOrderAnalysisFilterGroups();
        } else if (filterType == FINANCE_FILTER_PURCHASE) {
            filterGroups = AppServiceManager.getStatementService().purchaseOrderAnalysisFilterGroups();
        }

        generateFilterGroups(filterGroups);

    }

    @Override
    public IFilterParameter getFilterParameter() {
        return new CommonFilterParameter();
    }

    @Override
    public String getTag() {
        return getFilterType() + FinanceFilter.class.getSimpleName();
    }

    @Override
    public String getTitle() {
        return "财务筛选";
    }

}
