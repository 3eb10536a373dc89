package com.solriro.zennelia.domain.service.order.purchase;

import com.solriro.zennelia.domain.bean.SortFilter;
import com.solriro.zennelia.domain.model.part2.base.SearchKey;
import com.solriro.zennelia.domain.model.part3.order.purchase.PurchaseOrder;
import com.solriro.zennelia.domain.model.part3.order.purchase.PurchaseOrderBriefInfo;
import com.solriro.zennelia.domain.model.part3.order.purchase.PurchaseOrderProduct;
import com.solriro.zennelia.domain.model.part3.page.LayoutPageQuery;
import com.solriro.zennelia.domain.model.part3.page.LayoutPageResults;
import com.solriro.zennelia.domain.model.part3.page.PageQuery;
import com.solriro.zennelia.domain.model.part3.page.PageResults;
import com.solriro.zennelia.domain.model.part3.page.filter.FilterGroup;
import com.solriro.zennelia.domain.request.BaseOrderDeleteRequest;
import com.solriro.zennelia.domain.request.PurchaseOrderCreateRequest;
import com.solriro.zennelia.domain.request.PurchaseOrderUpdateRequest;
import com.solriro.zennelia.domain.response.BaseResponse;
import com.solriro.zennelia.domain.response.PurchaseOrderCreateResponse;
import com.solriro.zennelia.domain.response.StatementPurchaseResponse;

import io.reactivex.Observable;

import java.util.List;

/**
 * 进货Service
 */
public interface PurchaseOrderService {
    /**
     * 进货单列表
     */
    List<PurchaseOrderBriefInfo> allPurchaseOrderBriefs();

    /**
     * 进货列表过滤选项
     */
    List<FilterGroup> analysisFilterGroups();

    /**
     * 进货分析列表
     *
     * @param layoutPageQuery 列表数据源基本参数
     * @return 进货单列表
     */
    LayoutPageResults analysisPageOfQuery(LayoutPageQuery layoutPageQuery);

    /**
     * 进货分析列表
     *
     * @param layoutPageQuery         列表数据源基本参数
     * @param purchaseOrderSearchKey 搜索关键字
     * @return 进货单列表
     */
    LayoutPageResults analysisPageOfQuery(LayoutPageQuery layoutPageQuery, SearchKey purchaseOrderSearchKey);

    /**
     * 分析方式选择
     */
    List<FilterGroup> analysisViewGroups();

    /**
     * 批次列表
     *
     * @param layoutPageQuery 列表数据源基本参数
     * @return 进货单列表
     */
    LayoutPageResults batchPageOfQuery(LayoutPageQuery layoutPageQuery);

    /**
     * 批次列表
     *
     * @param layoutPageQuery         列表数据源基本参数
     * @param purchaseOrderSearchKey 搜索关键字
     * @return 进货单列表
     */
    LayoutPageResults batchPageOfQuery(LayoutPageQuery layoutPageQuery, SearchKey purchaseOrderSearchKey);

    /**
     * 创建进货单
     *
     * @param purchaseOrderCreateRequest 进货单属性集合
     */
    PurchaseOrderCreateResponse create(PurchaseOrderCreateRequest purchaseOrderCreateRequest);

    /**
     * 删除进货单
     *
     * @param id                           进货单Id
     * @param purchaseOrderDeleteRequest 进货单删除参数
     * @return 异常信息
     */
    Observable<BaseResponse> delete(Long id, BaseOrderDeleteRequest purchaseOrderDeleteRequest);

    /**
     * 进货入库
     *
     * @param orderId 进货单Id
     */
    Observable<BaseResponse> enterWareHouseUpdate(Long orderId);

    /**
     * 获取进货对账单
     *
     * @param orderId        进货单Id
     * @param receivableType 关联类型
     * @param sortFilter     排序规则
     * @return 对账单
     */
    StatementPurchaseResponse getPurchaseOrder(long orderId, int receivableType, SortFilter sortFilter);

    /**
     * 进货更多商品
     *
     * @param id        进货单Id
     * @param pageQuery 加载参数
     */
    Observable<BaseResponse<PageResults<List<PurchaseOrderProduct>>>> lookMoreProduct(Long id, PageQuery pageQuery);

    /**
     * 根据Id获取进货单
     */
    PurchaseOrder purchaseOrderOfId(long id);

    /**
     * 进货批次改价
     *
     * @param purchaseOrderUpdateRequest 进货单属性集合
     */
    Observable<BaseResponse> update(Long orderId, PurchaseOrderUpdateRequest purchaseOrderUpdateRequest);
}
