/*
 * Builds the lists of SortOption entries that list pages offer as sort choices, each pairing a
 * display label with a sort key string. Every method starts a new ArrayList, appends options in a
 * fixed order and returns it, so the order of the adds is the order the caller gets. Some builders
 * switch single options on or off with boolean flags. Others turn filter items into options, one
 * per item. Only the "default" entries are built with the extra true argument, and no state is
 * kept between calls.
 */
package com.solriro.zennelia.domainImpl.service;

import com.solriro.zennelia.domain.model.part3.page.LayoutPageQuery;
import com.solriro.zennelia.domain.model.part3.page.filter.BaseFilterItem;
import com.solriro.zennelia.domain.model.part3.page.sort.SortOption;
import com.solriro.zennelia.domainImpl.service.order.sale.SaleOrderServiceImpl;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * Holds only static builders and no fields, so calls are independent and each returned list
 * belongs to the caller.
 */
public class SortHelper {
    /**
     * 创建客户排序选项
     *
     * @param defaultSort            默认排序
     * @param createdAtSort          是否有创建时间
     * @param updatedSort            是否有更新时间
     * @param salesQuantitySort      是否有销售数量
     * @param salesAmountSort        是否有销售金额
     * @param salesReturnQuantitySort 是否有销售退货数量
     * @param profitSort             是否有利润排序
     * @return 包含排序的集合
     */
    public static List<SortOption> createProductClientSort(boolean defaultSort, boolean createdAtSort, boolean updatedSort,
                                                           boolean salesQuantitySort, boolean salesAmountSort,
                                                           boolean salesReturnQuantitySort, boolean profitSort) {
        // The order of the if-blocks below is the order of the result. With every flag false the
        // method returns an empty list, not null.
        List<SortOption> sortOptions = new ArrayList<>();
        if (defaultSort) {
            // The default entry is the only one built with the third argument true. For example,
            // the flags (true, false, false, true, false, false, true) give [default,
            // sales_quantity, profit].
            sortOptions.add(new SortOption("默认排序", "default", true));
        }
        if (createdAtSort) {
            sortOptions.add(new SortOption("创建时间", "created_at"));
        }
        if (updatedSort) {
            sortOptions.add(new SortOption("更新时间", "updated_at"));
        }
        if (salesQuantitySort) {
            sortOptions.add(new SortOption("购买量", "sales_quantity"));
        }
        if (salesAmountSort) {
            sortOptions.add(new SortOption("购买额", "sales_amount"));
        }
        if (salesReturnQuantitySort) {
            sortOptions.add(new SortOption("退货量", "sales_return_quantity"));
        }
        if (profitSort) {
            sortOptions.add(new SortOption("利润", "profit"));
        }

        return sortOptions;
    }

    /**
     * 供应商分布 按供应量排序 按供应额排序 按退货量排序 按利润排序
     */
    public static List<SortOption> createProductSupplierSort(boolean supplyQuantity, boolean supplierAmount, boolean ReturnQuantity, boolean supplierProfit) {
        // Unlike the client and stock builders, this one adds no default entry, so all-false flags
        // give an empty list.
        List<SortOption> sortOptions = new ArrayList<>();
        if (supplyQuantity) {
            sortOptions.add(new SortOption("供应量", "purchase_quantity"));
        }
        if (supplierAmount) {
            sortOptions.add(new SortOption("供应额", "purchase_amount"));
        }
        if (ReturnQuantity) {
            sortOptions.add(new SortOption("返厂量", "purchase_return_quantity"));
        }
        if (supplierProfit) {
            sortOptions.add(new SortOption("利润", "profit"));
        }
        return sortOptions;
    }

    /**
     * 创建商品库存排序
     */
    public static List<SortOption> createProductStockSort(boolean purchaseQuantity, boolean salesQuantity, boolean inventorySurplus, boolean inventoryLosses, boolean stockQuantity) {
        List<SortOption> sortOptions = new ArrayList<>();
        // The default entry is added before any flag is checked, so the list is never empty. For
        // example, only stockQuantity true gives [default, stock_quantity].
        sortOptions.add(new SortOption("默认排序", "default", true));
        if (purchaseQuantity) {
            sortOptions.add(new SortOption("入货量", "purchase_quantity"));
        }
        if (salesQuantity) {
            sortOptions.add(new SortOption("出货量", "sales_quantity"));
        }
        if (inventorySurplus) {
            sortOptions.add(new SortOption("盘盈量", "inventory_surplus"));
        }
        if (inventoryLosses) {
            sortOptions.add(new SortOption("盘亏量", "inventory_losses"));
        }
        if (stockQuantity) {
            sortOptions.add(new SortOption("库存量", "stock_quantity"));
        }
        return sortOptions;
    }

    /**
     * 创建单据排序规则
     */
    public static List<SortOption> createOrderSort(List<BaseFilterItem> filterItems) {
        List<SortOption> sortOptions = new ArrayList<>();
        // The creation-time entry always comes first, with its key taken from the
        // SaleOrderServiceImpl companion constant. After it, each filter item adds one option in
        // list order, using the item name as the label and the item value as the key. An empty
        // filter list leaves just this entry, and duplicate items are not removed.
        sortOptions.add(new SortOption("创建时间", SaleOrderServiceImpl.Companion.getCREATED_AT()));
        for (BaseFilterItem item : filterItems) {
            sortOptions.add(new SortOption(item.getName(), item.getValue()));
        }
        return sortOptions;
    }
    /**
     * 创建盘点排序规则
     */
    public static List<SortOption> createInventorySort() {
        List<SortOption> sortOptions = new ArrayList<>();
        // The result is a fixed two-entry list that ignores all input.
        sortOptions.add(new SortOption("添加时间", "created_at"));
        sortOptions.add(new SortOption("货号", "product_name"));
        return sortOptions;
    }
    /**
     * Builds a fixed list for transfer orders: creation time, count of item lines and total
     * quantity, in that order.
     */
    public static List<SortOption> createTransferOrderSort() {
        List<SortOption> sortOptions = new ArrayList<>();
        sortOptions.add(new SortOption("创建时间", "created_at"));
        sortOptions.add(new SortOption("商品项数", "total_count"));
        sortOptions.add(new SortOption("商品数量", "total_quantity"));
        return sortOptions;
    }

    /**
     * 创建商品进货历史-商品信息排序
     */
    public static List<SortOption> createProductPurchaseSort(boolean purchaseAmount, boolean purchaseQuantity, boolean stockQuantity) {
        List<SortOption> sortOptions = new ArrayList<>();
        // Follows the stock builder's pattern: the default entry is always first, followed by
        // whichever flags are set.
        sortOptions.add(new SortOption("默认排序", "default", true));
        if (purchaseAmount) {
            sortOptions.add(new SortOption("进货额", "purchase_amount"));
        }
        if (purchaseQuantity) {
            sortOptions.add(new SortOption("进货量", "purchase_quantity"));
        }
        if (stockQuantity) {
            sortOptions.add(new SortOption("库存量", "stock_quantity"));
        }
        return sortOptions;
    }

    /**
     * 创建商品销售历史-商品信息排序
     */
    public static List<SortOption> createProductSaleSort(LayoutPageQuery params) {
        // Each map in the returned list groups filter items under a key, and the loop below
        // flattens those groups into sort options.
        List<Map<String,List<BaseFilterItem>>> filterItems = ViewLayoutHelper.getProductDetailFilterItems(params);
        List<SortOption> sortOptions = new ArrayList<>();
        sortOptions.add(new SortOption("默认排序", "default", true));
        for (Map<String,List<BaseFilterItem>> filters : filterItems) {
            for (Map.Entry<String, List<BaseFilterItem>> entry :filters.entrySet()) {
                // Items grouped under "statistics_type" are skipped, so they never become sort
                // options. Every other group adds all of its items. The order follows the list,
                // then each map's own entry iteration order.
                if(entry.getKey().equals("statistics_type")){
                    continue;
                }
                for (BaseFilterItem item : entry.getValue()) {
                    sortOptions.add(new SortOption(item.getName(), item.getValue()));
                }
            }
        }
        return sortOptions;
    }

    /**
     * 创建款号进货历史-商品信息排序
     */
    public static List<SortOption> creatSkuProductPurchaseSort() {
        List<SortOption> sortOptions = new ArrayList<>();
        // The keys and their order match createProductSupplierSort with every flag true, but there
        // is no default entry.
        sortOptions.add(new SortOption("供应量", "purchase_quantity"));
        sortOptions.add(new SortOption("进货额", "purchase_amount"));
        sortOptions.add(new SortOption("返厂量", "purchase_return_quantity"));
        sortOptions.add(new SortOption("利润", "profit"));
        return sortOptions;
    }
    /**
     * 创建客户资金记录排序规则
     */
    public static List<SortOption> createCustomerCashHistorySort() {
        List<SortOption> sortOptions = new ArrayList<>();
        // The amount option sorts on absolute_value rather than a signed value.
        sortOptions.add(new SortOption("创建时间", "created_at"));
        sortOptions.add(new SortOption("金额", "absolute_value"));
        return sortOptions;
    }
    /**
     * 创建客户销售记录排序规则
     */
    public static List<SortOption> createCustomerSaleHistorySort() {
        List<SortOption> sortOptions = new ArrayList<>();
        // Sale history sorts on quantity and due_fee, while the product history builder below uses
        // item_quantity and item_value.
        sortOptions.add(new SortOption("创建时间", "created_at"));
        sortOptions.add(new SortOption("商品数量", "quantity"));
        sortOptions.add(new SortOption("总额", "due_fee"));
        return sortOptions;
    }

    /**
     * 按客户查看客户商品历史,设置排序
     */
    public static List<SortOption> createCustomerProductHistorySort(){
        List<SortOption> sortOptions = new ArrayList<>();
        // The keys are item-level (item_quantity, item_value), unlike the order-level keys of
        // createCustomerSaleHistorySort.
        sortOptions.add(new SortOption("购买时间", "created_at"));
        sortOptions.add(new SortOption("购买量", "item_quantity"));
        sortOptions.add(new SortOption("购买额", "item_value"));
        return sortOptions;
    }

    /**
     * 设置供应商资金记录的排序
     */
    public static List<SortOption> createSupplierCashHistorySort(){
        List<SortOption> sortOptions = new ArrayList<>();
        // Builds the same labels and keys as createCustomerCashHistorySort.
        sortOptions.add(new SortOption("创建时间", "created_at"));
        sortOptions.add(new SortOption("金额", "absolute_value"));
        return sortOptions;
    }

    /**
     * 设置供应商交易记录的排序
     */
    public static List<SortOption> createSupplierSaleHistorySort(){
        List<SortOption> sortOptions = new ArrayList<>();
        // Uses the same keys as createCustomerSaleHistorySort, with trade-oriented labels.
        sortOptions.add(new SortOption("交易时间", "created_at"));
        sortOptions.add(new SortOption("交易数量", "quantity"));
        sortOptions.add(new SortOption("交易金额", "due_fee"));
        return sortOptions;
    }

    /**
     * 按供应商查看进货流水，设置排序
     */
    public static List<SortOption> createSupplierProductHistorySort(){
        List<SortOption> sortOptions = new ArrayList<>();
        // Uses the same keys as createCustomerProductHistorySort, with trade-oriented labels.
        sortOptions.add(new SortOption("交易时间", "created_at"));
        sortOptions.add(new SortOption("交易数量", "item_quantity"));
        sortOptions.add(new SortOption("交易金额", "item_value"));
        return sortOptions;
    }

    // -------------------------------------财务统计-------------------------------------------

    /**
     * 创建资金流水排序
     */
    public static List<SortOption> createFinancialFlowSort() {
        // Here the amount option sorts on "value", not on the absolute_value key used by the cash
        // history builders.
        List<SortOption> sortOptions = new ArrayList<>();
        sortOptions.add(new SortOption("创建时间", "created_at"));
        sortOptions.add(new SortOption("金额", "value"));
        return sortOptions;
    }

    /**
     * 创建进货排序规则
     */
    public static List<SortOption> createFinancialPurchaseSort() {
        List<SortOption> sortOptions = new ArrayList<>();
        // Produces a list identical to createFinancialSaleSort.
        sortOptions.add(new SortOption("创建时间", "created_at"));
        sortOptions.add(new SortOption("单据数量", "order_count"));
        sortOptions.add(new SortOption("金额", "value"));
        return sortOptions;
    }

    /**
     * 创建销售排序规则
     */
    public static List<SortOption> createFinancialSaleSort() {
        List<SortOption> sortOptions = new ArrayList<>();
        sortOptions.add(new SortOption("创建时间", "created_at"));
        sortOptions.add(new SortOption("单据数量", "order_count"));
        sortOptions.add(new SortOption("金额", "value"));
        return sortOptions;
    }
}
