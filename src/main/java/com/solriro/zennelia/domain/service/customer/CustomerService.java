/*
 * Customer operations where most methods either return customers, lists, filter groups or
 * LayoutPageResults directly, so their work completes on the calling thread before returning, or
 * hand back an RxJava Observable of a BaseResponse or a response type. Paged sales, analysis,
 * balance and flow queries take a LayoutPageQuery, mostly alongside a customer id. Their filter
 * groups come from separate methods, some as a Tuple2 of two FilterGroup lists. The fast and slow
 * run-mode annotations mark expected cost; with CLASS retention they cannot be read by reflection
 * at runtime.
 */
package com.solriro.zennelia.domain.service.customer;

import com.google.gson.JsonObject;
import com.solriro.zennelia.common.tuple.Tuple2;
import com.solriro.zennelia.domain.bean.SortFilter;
import com.solriro.zennelia.domain.bean.StatementsWithCashInfo;
import com.solriro.zennelia.domain.model.part1.client.ClientAddress;
import com.solriro.zennelia.domain.model.part1.client.Customer;
import com.solriro.zennelia.domain.model.part1.client.IntegralResponse;
import com.solriro.zennelia.domain.model.part2.base.SearchKey;
import com.solriro.zennelia.domain.model.part3.page.LayoutDetailResults;
import com.solriro.zennelia.domain.model.part3.page.LayoutPageQuery;
import com.solriro.zennelia.domain.model.part3.page.LayoutPageResults;
import com.solriro.zennelia.domain.model.part3.page.filter.FilterGroup;
import com.solriro.zennelia.domain.model.part3.page.style.ViewLayout;
import com.solriro.zennelia.domain.request.CommonPayRequest;
import com.solriro.zennelia.domain.request.CustomerRequest;
import com.solriro.zennelia.domain.response.BaseResponse;
import com.solriro.zennelia.domain.response.CustomerInfoResponse;
import com.solriro.zennelia.domain.response.CustomerListResponse;
import com.solriro.zennelia.domain.service.FastServiceRunMode;
import com.solriro.zennelia.domain.service.SlowServiceRunMode;

import io.reactivex.Observable;

import java.util.List;
import java.util.Map;

public interface CustomerService {
    /**
     * Both searches are marked slow; this one also takes a count alongside the keyword.
     */
    @SlowServiceRunMode
    List<Customer> searchRequest(String keyword, int count);

    @SlowServiceRunMode
    List<Customer> search(String keyword);

    /**
     * 查询客户列表
     */
    @FastServiceRunMode
    List<Customer> customerList();

    /**
     * 通过id 查询客户
     */
    @FastServiceRunMode
    Customer customerOfId(long id);

    /**
     * Marked fast, like customerList and customerOfId.
     */
    @FastServiceRunMode
    Customer defaultCustomer();

    /**
     * 根据客户Id获取客户详细信息
     */
    @SlowServiceRunMode
    Observable<BaseResponse<Tuple2<Customer, List<ClientAddress>>>> customerDetailOfId(long id);

    /**
     * 根据客户Id获取客户详细信息
     */
    Observable<CustomerInfoResponse> aCustomerDetailOfId(long id);

    /**
     * 销售分析 - 销售商品列表  StartTime  EndTime
     */
    LayoutPageResults saleProductOfQuery(long customerId, LayoutPageQuery query);

    /**
     * Overloaded below with an extra SearchKey argument.
     */
    LayoutPageResults customerAnalysisPageOfQuery(LayoutPageQuery query);

    /**
     * Returns view layouts directly, not through an Observable.
     */
    List<ViewLayout> allViewLayouts();

    LayoutPageResults customerAnalysisPageOfQuery(LayoutPageQuery query, SearchKey searchKey);

    /**
     * 当日余额列表 customer_id & begin_balance_date is_positive
     */
    LayoutPageResults balanceFinancialFlowOfQuery(long id, LayoutPageQuery query);

    /**
     * 应收应付：未付单据
     */
    LayoutPageResults unpaidStatementOrderOfQuery(long customerId, LayoutPageQuery query);

    /**
     * 未销售单据 IDs
     */
    LayoutPageResults unsettledSaleOrderOfQuery(long customerId, LayoutPageQuery query);

    /**
     * 历史记录
     */
    LayoutPageResults financialFlowOfQuery(long customerId, LayoutPageQuery query);

    /**
     * Disable and freeze share one signature, a customer id and a boolean flag, and reply with
     * BaseResponse left without a type argument.
     */
    Observable<BaseResponse> disable(long id, boolean isDisable);

    Observable<BaseResponse> freeze(long id, boolean isDisable);

    /**
     * 销售商品 筛选 filterGroup
     */
    Tuple2<List<FilterGroup>, List<FilterGroup>> saleProductFilterGroups(long customerId);

    /**
     * 销售订单过滤条件
     */
    Tuple2<List<FilterGroup>, List<FilterGroup>> saleOrderFilterGroups(long customerId);


    /**
     * 客户和公司双人分析
     */
    List<FilterGroup> customerAnalysisFilterGroups();

    /**
     * 当日余额 filter
     */
    List<FilterGroup> financialBalanceFilterGroup(long customerId);


    /**
     * 历史记录 filter
     */
    List<FilterGroup> financialFlowFilterGroups(long customerId);

    /**
     * 销售商品详情
     */
    LayoutDetailResults saleProductDetailOfQuery(long customerId, long productId, LayoutPageQuery query);


    /**
     * 销售商品 sku 详情
     */
    LayoutPageResults saleProductSkuDetailOfQuery(long customerId, long productId, long productSkuId, LayoutPageQuery query);

    /**
     * 销售订单
     */
    LayoutPageResults saleOrderOfQuery(long customerId, LayoutPageQuery query);

    /**
     * 销售订单详情 sale_order_id
     */
    LayoutPageResults saleDetailHistory(long customerId, Tuple2<String, String> orderIdsAndIsInitial, LayoutPageQuery query);


    /**
     * Create and modify both send a CustomerRequest; modify takes a boxed Long id, as do the
     * integral calls, while most other calls take a primitive long.
     */
    Observable<BaseResponse> create(CustomerRequest customer);

    Observable<BaseResponse> modify(Long id, CustomerRequest customer);

    /**
     * Fetches several customers at once by id list; deleteCustomers below takes the same kind of
     * list.
     */
    Observable<CustomerListResponse> getCustomerList(List<Long> customerIds);

    Observable<BaseResponse> deleteCustomers(List<Long> customerIds);

    /**
     * Combines a customer id with a SortFilter and returns StatementsWithCashInfo wrapped in a
     * BaseResponse.
     */
    Observable<BaseResponse<StatementsWithCashInfo>> statementsWithWaitCash(long customerId, SortFilter sortFilter);
    /**
     * Returns void, so neither a result nor a failure reaches the caller through the return value.
     */
    void customerRecharge(long customerId, CommonPayRequest commonPayRequest);

    /**
     * 客户财务
     */
    Observable<BaseResponse<JsonObject>> customerFinance(long customerId);
    /**
     * 获取客户积分
     */
    Observable<BaseResponse<IntegralResponse>> obtainIntegralFlow(Long customerId, Map<String, String> params);

    /**
     * 调整积分
     */
    Observable<BaseResponse> adjustIntegrals(Long customerId, Map<String, String> params);
}
