package com.solriro.zennelia.domain.service.order.sale;

import com.solriro.zennelia.domain.bean.SortFilter;
import com.solriro.zennelia.domain.model.part2.base.SearchKey;
import com.solriro.zennelia.domain.model.part3.order.sale.SaleOrder;
import com.solriro.zennelia.domain.model.part3.order.sale.SaleOrderBriefInfo;
import com.solriro.zennelia.domain.model.part3.order.sale.SaleOrderProduct;
import com.solriro.zennelia.domain.model.part3.page.LayoutPageQuery;
import com.solriro.zennelia.domain.model.part3.page.LayoutPageResults;
import com.solriro.zennelia.domain.model.part3.page.PageQuery;
import com.solriro.zennelia.domain.model.part3.page.PageResults;
import com.solriro.zennelia.domain.model.part3.page.filter.FilterGroup;
import com.solriro.zennelia.domain.request.BaseOrderDeleteRequest;
import com.solriro.zennelia.domain.request.SaleOrderCreateRequest;
import com.solriro.zennelia.domain.request.SaleOrderUpdateRequest;
import com.solriro.zennelia.domain.response.BaseResponse;
import com.solriro.zennelia.domain.response.SaleOrderCreateResponse;
import com.solriro.zennelia.domain.response.StatementSaleResponse;
import com.solriro.zennelia.domain.service.SlowServiceRunMode;

import io.reactivex.Observable;

import java.util.List;

/**
 * 销售单Service
 */
public interface SaleOrderService {
    /**
     * 销售列表
     */
    List<SaleOrderBriefInfo> allSaleOrderBriefs();

    /**
     * 销售过滤选项
     */
    List<FilterGroup> analysisFilterGroups();

    /**
     * 单据分析
     *
     * @param layoutPageQuery 列表数据源基本参数
     * @param key             分析请求关键字
     * @return 销售单列表
     */
    LayoutPageResults analysisPageOfQuery(LayoutPageQuery layoutPageQuery, SearchKey key);

    /**
     * 单据分析
     *
     * @param layoutPageQuery 列表数据源基本参数
     * @param key             分析请求关键字
     * @return 销售单列表
     */
    LayoutPageResults analysisPageOfQuery(LayoutPageQuery layoutPageQuery, String key);

    /**
     * 分析方式选择
     */
    List<FilterGroup> analysisViewGroups();

    /**
     * 批次分析
     *
     * @param layoutPageQuery 列表数据源基本参数
     * @param key             分析请求关键字
     * @return 销售单列表
     */
    LayoutPageResults batchPageOfQuery(LayoutPageQuery layoutPageQuery, SearchKey key);

    /**
     * 批次分析
     *
     * @param layoutPageQuery 列表数据源基本参数
     * @param key             分析请求关键字
     * @return 销售单列表
     */
    LayoutPageResults batchPageOfQuery(LayoutPageQuery layoutPageQuery, String key);

    /**
     * 销售开单
     *
     * @param saleOrderCreateRequest 销售单属性集合
     */
    Observable<SaleOrderCreateResponse> create(SaleOrderCreateRequest saleOrderCreateRequest);

    /**
     * 删除销售单
     *
     * @param saleOrderDeleteRequest 销售单删除参数
     * @return 异常信息
     */
    Observable<BaseResponse> delete(long orderId, BaseOrderDeleteRequest saleOrderDeleteRequest);

    /**
     * 销售更多商品
     *
     * @param id        销售单Id
     * @param pageQuery 加载参数
     */
    Observable<BaseResponse<PageResults<List<SaleOrderProduct>>>> lookMoreProduct(long id, PageQuery pageQuery);

    /**
     * 提货
     */
    Observable<BaseResponse> pickUp(long orderId);

    /**
     * 销售对账单
     *
     * @param orderId    订单id
     * @param sortFilter 排序属性
     * @return 对账单
     */
    StatementSaleResponse saleOrderForNeedCash(long orderId, SortFilter sortFilter);

    /**
     * 获取订单详情
     *
     * @param orderId 订单id
     * @return 订单详情
     */
    @SlowServiceRunMode
    Observable<BaseResponse<SaleOrder>> saleOrderOfId(long orderId);

    /**
     * 销售改价
     */
    Observable<BaseResponse> update(long id, SaleOrderUpdateRequest request);
}
