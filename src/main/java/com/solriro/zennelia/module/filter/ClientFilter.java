/*
 * Filter for the customer and supplier screens and their detail tabs. create() reads an optional
 * pair of client id and client type from data, picks the customer or supplier service call that
 * matches filterType, and passes the groups to generateFilterGroups. For the sale-history and
 * product-history filters it then clears the address_id selection when the client differs from the
 * last one recorded for that type in static state shared by all instances.
 */
package com.solriro.zennelia.module.filter;

import com.solriro.zennelia.AppServiceManager;
import com.solriro.zennelia.common.tuple.Tuple2;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 客户的筛选类
 */
public class ClientFilter extends BaseFilter {

    /**
     * Set from data in create(), and null when no data was ever given. The service calls for types
     * 30 and 31 do not use it.
     */
    private Long clientId;

    private int clientType;
    //用于记录客户
    private static Long original = 0L;
    //按筛选类型记录客户
    private static final Map<Integer, Long> originalByType = new HashMap<>();

    public ClientFilter(int filterType) {
        super(filterType);
    }

    @Override
    public void create() {

        // When data is set it must be a Tuple2 of Long and Integer; any other type fails the cast
        // with a ClassCastException. When data is null the fields keep their earlier values, which
        // on a fresh instance leaves clientId null.
        if (getData() != null) {
            Tuple2<Long, Integer> tuple2 = (Tuple2<Long, Integer>) getData();
            clientId = tuple2._1;
            clientType = tuple2._2;
        }

        List<com.solriro.zennelia.domain.model.part3.page.filter.FilterGroup> filterGroups = null;

        if (filterType == CUSTOMER_FILTER) {    //客户筛选条件

            filterGroups = AppServiceManager.getCustomerService().customerAnalysisFilterGroups();

        } else if (filterType == SUPPLIER_FILTER) {//供应商筛选条件

            filterGroups = AppServiceManager.getSupplierService().supplierAnalysisFilterGroups();

        } else if (filterType == CUSTOMER_DETAIL_SALE_HISTORY_FILTER) {//销售单解析

            // The service returns a pair: types 70 and 71 take its first element, and their list
            // counterparts 700 and 710 take the second.
            filterGroups = AppServiceManager.getCustomerService().saleOrderFilterGroups(clientId)._1;

        } else if (filterType == CUSTOMER_DETAIL_SALE_HISTORY_VIEW_MODEL) {

            filterGroups = AppServiceManager.getCustomerService().saleOrderFilterGroups(clientId)._2;

        } else if (filterType == CUSTOMER_DETAIL_PRODUCT_HISTORY_FILTER) {//销售单解析-商品解析

            filterGroups = AppServiceManager.getCustomerService().saleProductFilterGroups(clientId)._1;

        } else if (filterType == CUSTOMER_DETAIL_PRODUCT_HISTORY_VIEW_MODEL) {

            filterGroups = AppServiceManager.getCustomerService().saleProductFilterGroups(clientId)._2;
        } else if (filterType == CUSTOMER_DETAIL_CASH_HISTORY_FILTER) {//金钱流

            filterGroups = AppServiceManager.getCustomerService().financialFlowFilterGroups(clientId);

        } else if (filterType == CUSTOMER_DETAIL_BALANCE_FILTER) {//应收款

            filterGroups = AppServiceManager.getCustomerService().financialBalanceFilterGroup(clientId);
        } else if (filterType == SUPPLIER_DETAIL_SALE_HISTORY_FILTER) {//采购单筛选

            filterGroups = AppServiceManager.getSupplierService().purchaseOrderFilterGroups(clientId);
        } else if (filterType == SUPPLIER_DETAIL_PRODUCT_HISTORY_FILTER) {//商品历史解析

            filterGroups = AppServiceManager.getSupplierService().purchaseProductFilterGroups(clientId);

        } else if (filterType == SUPPLIER_DETAIL_CASH_HISTORY_FILTER) {//现金流

            filterGroups = AppServiceManager.getSupplierService().financialFlowFilterGroups(clientId);
        }

        // A type with no branch leaves the list null, so generateFilterGroups adds nothing.
        generateFilterGroups(filterGroups);

        if (filterType == IFilter.CUSTOMER_DETAIL_SALE_HISTORY_FILTER ||
                filterType == IFilter.SUPPLIER_DETAIL_SALE_HISTORY_FILTER ||
                filterType == IFilter.CUSTOMER_DETAIL_PRODUCT_HISTORY_FILTER ||
                filterType == IFilter.SUPPLIER_DETAIL_PRODUCT_HISTORY_FILTER) {
            // Only these four types check for a changed client, and the address group is looked up
            // among the groups just built.
            removedExcessGroup(getFilterGroups());
        }

    }

    /**
     * 移除原先存在的多余分组
     *
     * @param groups
     */
    public void removedExcessGroup(List<com.solriro.zennelia.ui.widget.logic.filter.FilterGroup> groups) {
        // The last client seen is kept per filter type in a static map shared by every ClientFilter. The address_id group is cleared
        // once when the client differs from the last one seen, and the same client keeps its
        // selection. Setting groupType to 0 makes clearFilterGroup uncheck every item.
        for (com.solriro.zennelia.ui.widget.logic.filter.FilterGroup filterGroup : groups) {
            //步骤1：判断是否属于同一个客户ID （相同客户不移除）
            if ("address_id".equals(filterGroup.getArg()) && !clientId.equals(originalByType.get(filterType))) {//步骤2：判断是否为收货点
                //不同ID移除分组
                //更新用户ID
                original = clientId;
                // This branch is also reached for the first client of a type, because the map has
                // no entry yet and equals(null) is false. The map is static, so FilterManager
                // replacing the instance does not reset it.
                originalByType.put(filterType, clientId);
                //移除收货点分组
                filterGroup.setGroupType(0);
                // groupType 0 stays on the group, so a later clear() also unchecks all of its
                // options.
                clearFilterGroup(filterGroup);
            }
        }
    }

    @Override
    public IFilterParameter getFilterParameter() {
        return new CommonFilterParameter();
    }

    @Override
    public String getTag() {
        // The tag is the type number followed by the class name, for example "70ClientFilter". It
        // has no client id in it, so every client of a type shares one saved selection.
        return getFilterType() + ClientFilter.class.getSimpleName();
    }

    @Override
    public String getTitle() {
        return "客户筛选";
    }

}
