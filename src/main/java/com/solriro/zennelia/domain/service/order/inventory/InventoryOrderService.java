package com.solriro.zennelia.domain.service.order.inventory;

import com.solriro.zennelia.domain.model.part2.base.SearchKey;
import com.solriro.zennelia.domain.model.part3.order.inventory.InventoryOrder;
import com.solriro.zennelia.domain.model.part3.order.inventory.InventoryOrderBriefInfo;
import com.solriro.zennelia.domain.model.part3.order.inventory.InventoryOrderEditInfo;
import com.solriro.zennelia.domain.model.part3.order.inventory.InventoryOrderProduct;
import com.solriro.zennelia.domain.model.part3.page.LayoutPageQuery;
import com.solriro.zennelia.domain.model.part3.page.LayoutPageResults;
import com.solriro.zennelia.domain.model.part3.page.PageQuery;
import com.solriro.zennelia.domain.model.part3.page.PageResults;
import com.solriro.zennelia.domain.model.part3.page.filter.FilterGroup;
import com.solriro.zennelia.domain.request.InventoryOrderCreateRequest;
import com.solriro.zennelia.domain.response.BaseResponse;
import com.solriro.zennelia.domain.response.InventoryCategorySkuCountResponse;
import com.solriro.zennelia.domain.response.InventoryOrderCreateResponse;
import com.solriro.zennelia.domain.service.SlowServiceRunMode;

import io.reactivex.Observable;

import java.util.Collection;
import java.util.List;

/**
 * 盘点单Service
 */
public interface InventoryOrderService {
    /**
     * 盘点单列表
     */
    List<InventoryOrderBriefInfo> allInventoryOrderBriefs();

    /**
     * 修改盘点单
     */
    @SlowServiceRunMode
    BaseResponse alterOrderOfId(long id, InventoryOrderEditInfo editInfo);

    /**
     * 盘点过滤选项
     */
    List<FilterGroup> analysisFilterGroups();

    /**
     * 库存盘点列表
     *
     * @param layoutPageQuery 列表数据源基本参数
     * @return 盘点单列表
     */
    LayoutPageResults analysisPageOfQuery(LayoutPageQuery layoutPageQuery);

    /**
     * 库存盘点列表
     *
     * @param layoutPageQuery  列表数据源基本参数
     * @param inventorySearchKey 搜索关键字
     * @return 盘点单列表
     */
    LayoutPageResults analysisPageOfQuery(LayoutPageQuery layoutPageQuery, SearchKey inventorySearchKey);

    /**
     * 分析方式选择
     */
    List<FilterGroup> analysisViewGroups();

    /**
     * 审核盘点单
     */
    @SlowServiceRunMode
    BaseResponse approvalOfId(long id);

    /**
     * 创建盘点单
     *
     * @param inventoryOrderCreateRequest 盘点单属性集合
     */
    @SlowServiceRunMode
    InventoryOrderCreateResponse create(InventoryOrderCreateRequest inventoryOrderCreateRequest);

    /**
     * 删除盘点单
     */
    BaseResponse deleteOfId(long id);

    /**
     * 结束盘点
     */
    Observable<BaseResponse> endInventoryMode(long id);

    /**
     * 根据Id获取盘点单
     */
    InventoryOrder inventoryOrderOfId(long id);

    /**
     * 库存盘点sku数量
     */
    Observable<InventoryCategorySkuCountResponse> inventorySkuItemTotalQuantity(long categoryId, Collection<Long> skuIds);

    /**
     * 盘点更多商品
     *
     * @param id        盘点单Id
     * @param pageQuery 加载参数
     */
    Observable<BaseResponse<PageResults<List<InventoryOrderProduct>>>> lookMoreProduct(Long id, PageQuery pageQuery);

    /**
     * 作废盘点单
     */
    BaseResponse obsoleteOfId(long id, boolean obsolete);

    /**
     * 预览盘点单
     */
    BaseResponse preview(InventoryOrderCreateRequest inventoryOrderCreateRequest);

    /**
     * 开始盘点
     *
     * @param id 盘点单id
     */
    Observable<BaseResponse> startInventoryMode(long id);
}
