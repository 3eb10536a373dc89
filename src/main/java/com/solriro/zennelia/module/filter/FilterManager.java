/*
 * Process-wide cache of filter objects keyed by filter type. getFilter returns a cached filter
 * when it has groups and caching is requested. Otherwise it builds the subclass that matches the
 * type, sets data, calls create() and stores the result, replacing any earlier entry. clearFilter,
 * getFilterParameter and the two-argument getFilter all go through this cached path.
 */
package com.solriro.zennelia.module.filter;

import android.support.annotation.Nullable;

import java.util.HashMap;

public class FilterManager {

    /**
     * 单实例
     */
    private volatile static FilterManager instance = null;

    /**
     * 筛选条件缓存
     */
    private HashMap<Integer, IFilter> filterHashMap = null;

    private FilterManager() {
        this.filterHashMap = new HashMap<>();
    }

    /**
     * 获取筛选单实例
     *
     * @return
     */
    public static FilterManager getInstance() {
        // Double-checked creation. The field is volatile, so a thread that sees it non-null also
        // sees the fully constructed map.
        if (instance == null) {
            synchronized (FilterManager.class) {
                if (instance == null) {
                    instance = new FilterManager();
                }
            }
        }
        return instance;
    }

    /**
     * 清除筛选条件项
     */
    public void clearFilter(int type, Object data) {
        // When nothing is cached this may build and create a filter just to clear it. clear() also
        // removes that type's saved selection.
        IFilter filter = getFilter(type, data);
        if (filter != null) {
            filter.clear();
        }
    }

    /**
     * 删除缓存的筛选条件
     *
     * @param type
     */
    public void deleteFilter(int type) {
        // Only drops the cached object; the saved selection in the user property store stays.
        filterHashMap.remove(type);
    }

    @Nullable
    public IFilter getFilter(int type, Object data) {
        return getFilter(type, data, true);
    }

    /**
     * 获取筛选类
     *
     * @param type
     * @param data
     * @param isCache 是否使用缓存
     * @return
     */
    @Nullable
    public IFilter getFilter(int type, Object data, boolean isCache) {

        // A cache hit ignores the data argument. For example, a ClientFilter cached for type 70
        // with client 5 is also returned for client 7 unless isCache is false. A cached filter
        // whose group list is empty is rebuilt.
        IFilter filter = filterHashMap.get(type);

        //若之前缓存的该筛选条件且不是无效，则直接返回该筛选对象
        if (filter != null && filter.getFilterGroups() != null && !filter.getFilterGroups().isEmpty() && isCache) {
            return filter;
        }

        // Each case creates a new instance, so a cache miss or isCache false discards the cached
        // one. Types with no case here, such as 800, 810 and 94, leave filter null, because
        // nothing else stores an entry for them.
        switch (type) {
            case IFilter.ORDER_FILTER_SALE:
            case IFilter.ORDER_FILTER_INVENTORY:
            case IFilter.ORDER_FILTER_TRANSFER:
            case IFilter.ORDER_FILTER_PURCHASE:

            case IFilter.ORDER_FILTER_SALE_VIEW_MODEL:
            case IFilter.ORDER_FILTER_STAFF_SALE_VIEW_MODEL:
            case IFilter.ORDER_FILTER_PURCHASE_VIEW_MODEL:
            case IFilter.ORDER_FILTER_INVENTORY_VIEW_MODEL: {
                filter = new OrderFilter(type);
            }
            break;

            case IFilter.CUSTOMER_FILTER:
            case IFilter.SUPPLIER_FILTER:

            case IFilter.CUSTOMER_DETAIL_SALE_HISTORY_FILTER:
            case IFilter.CUSTOMER_DETAIL_CASH_HISTORY_FILTER:
            case IFilter.CUSTOMER_DETAIL_BALANCE_FILTER:
            case IFilter.CUSTOMER_DETAIL_PRODUCT_HISTORY_FILTER:
            case IFilter.CUSTOMER_DETAIL_SALE_HISTORY_VIEW_MODEL:
            case IFilter.CUSTOMER_DETAIL_PRODUCT_HISTORY_VIEW_MODEL:

            case IFilter.SUPPLIER_DETAIL_CASH_HISTORY_FILTER:
            case IFilter.SUPPLIER_DETAIL_PRODUCT_HISTORY_FILTER:
            case IFilter.SUPPLIER_DETAIL_SALE_HISTORY_FILTER: {
                filter = new ClientFilter(type);
            }
            break;

            case IFilter.PRODUCT_SALE_FILTER:
            case IFilter.PRODUCT_PURCHASE_FILTER:
            case IFilter.PRODUCT_DETAIL_CUSTOMER_FILTER://商品详情界面客户筛选
            case IFilter.PRODUCT_DETAIL_CUSTOMER_VIEW_MODEL:
            case IFilter.PRODUCT_DETAIL_SALE_FILTER://商品详情界面销售筛选
            case IFilter.PRODUCT_DETAIL_SALE_VIEW_MODEL:
            case IFilter.PRODUCT_DETAIL_SUPPLIER_FILTER://商品详情界面供应商筛选
            case IFilter.PRODUCT_DETAIL_SUPPLIER_VIEW_MODEL:
            case IFilter.PRODUCT_DETAIL_STOCK_FILTER://商品详情界面库存筛选
            case IFilter.PRODUCT_DETAIL_STOCK_VIEW_MODEL:
            case IFilter.PRODUCT_DETAIL_PURCHASE_FILTER:
            case IFilter.PRODUCT_DETAIL_PURCHASE_VIEW_MODEL:
            case IFilter.PRODUCT_SALE_VIEW_MODEL:
            case IFilter.PRODUCT_SALE_VIEW_MODEL_LOCALITY:
            case IFilter.PRODUCT_SALE_PICTURE_FILTER: {
                filter = new ProductFilter(type);
            }
            break;

            case IFilter.FINANCE_FILTER_FLOW:
            case IFilter.FINANCE_FILTER_SALE:
            case IFilter.FINANCE_FILTER_PURCHASE: {
                filter = new FinanceFilter(type);
            }
            break;

            case IFilter.STATISTICS_SALE_FILTER:
            case IFilter.STATISTICS_STOCK_FILTER: {
                filter = new StatisticsFilter(type);
            }
            break;

            case IFilter.STATEMENT_ORDER_FILTER:
            case IFilter.STATEMENT_CLIENT_ADDRESS_FILTER: {
                filter = new StatementFilter(type);
            }
            break;

            case IFilter.INVENTORY_CONFIRM_FILTER: {
                filter = new InventoryFilter(type);
            }
            break;
        }

        if (filter != null) {
            // data is set before create() because create() reads it; ClientFilter takes the client
            // id from it.
            filter.setData(data);
            filter.create();
            // Stored even when create() produced no groups, and the next cached lookup then
            // rebuilds it.
            filterHashMap.put(type, filter);
        }
        return filter;
    }

    @Nullable
    public IFilterParameter getFilterParameter(int type,Object data) {
        // Goes through the cache, so this may create the filter. ClientFilter and FinanceFilter
        // return a new CommonFilterParameter on each call.
        IFilter filter = getFilter(type, data);
        if (filter != null) {
            return filter.getFilterParameter();
        }
        return null;
    }

    /**
     * 清除缓存
     */
    public void clearAll() {
        // Empties the cache only and leaves saved selections untouched.
        if (filterHashMap != null) {
            filterHashMap.clear();
        }
    }

    public boolean isCacheFilter(int filterType) {
        // Returns false for the eight listed types and true for every other type, including types
        // that getFilter cannot build.
        switch (filterType) {
            case IFilter.PRODUCT_SALE_FILTER:
            case IFilter.PRODUCT_PURCHASE_FILTER:
            case IFilter.CUSTOMER_FILTER:
            case IFilter.SUPPLIER_FILTER:
            case IFilter.FINANCE_FILTER_FLOW:
            case IFilter.FINANCE_FILTER_SALE:
            case IFilter.FINANCE_FILTER_PURCHASE:
            case IFilter.PRODUCT_SALE_VIEW_MODEL:
                return false;
            default:
                return true;
        }
    }


}
