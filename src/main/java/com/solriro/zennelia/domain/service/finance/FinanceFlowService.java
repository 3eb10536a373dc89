package com.solriro.zennelia.domain.service.finance;

import com.solriro.zennelia.domain.bean.FinanceFlowDetails;
import com.solriro.zennelia.domain.model.part2.base.SearchKey;
import com.solriro.zennelia.domain.model.part3.page.LayoutPageQuery;
import com.solriro.zennelia.domain.model.part3.page.LayoutPageResults;
import com.solriro.zennelia.domain.model.part3.page.filter.FilterGroup;
import com.solriro.zennelia.domain.response.BaseResponse;

import io.reactivex.Observable;

import java.util.List;

/**
 * 资金流水Service
 */
public interface FinanceFlowService {
    /**
     * 根据Id获取单个账号流水
     */
    Observable<BaseResponse<FinanceFlowDetails>> financeFlowDetailsOfId(long id);

    /**
     * 获取资金流水过滤方式
     */
    List<FilterGroup> financialFlowFilterGroups();

    /**
     * 获取资金流水列表
     *
     * @param layoutPageQuery 列表数据源基本参数
     * @return 资金流水列表
     */
    LayoutPageResults financialFlowPageOfQuery(LayoutPageQuery layoutPageQuery);

    /**
     * 获取资金流水列表
     *
     * @param layoutPageQuery 列表数据源基本参数
     * @param financialFlowSearchKey  搜索关键字
     * @return 资金流水列表
     */
    LayoutPageResults financialFlowPageOfQuery(LayoutPageQuery layoutPageQuery, SearchKey financialFlowSearchKey);

    /**
     * 删除资金流水记录
     *
     * @param id 资金流水Id
     * @return 异常信息
     */
    BaseResponse disableOfId(long id);
}
