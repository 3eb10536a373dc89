package com.solriro.zennelia.module.main.finance;

import com.solriro.zennelia.domain.model.part3.page.LayoutPageResults;
import com.solriro.zennelia.module.base.BaseRefreshView;

/**
 * 财务 list 列表 view
 */

public interface FinanceListView extends BaseRefreshView<LayoutPageResults> {
}
