/*
 * Contract for one filter, plus the integer codes that decide which filter FilterManager builds.
 * An implementation receives optional data through setData, and then create() builds its groups,
 * which getFilterGroups exposes to the UI. save() stores the current selection under getTag(),
 * clear() resets it and removes the stored copy, and recoverFilterGroup rebuilds the groups from
 * scratch. getFilterParameter supplies the object that turns groups into request parameters. The
 * codes must stay distinct, because FilterManager caches by code and the tags shown begin with it.
 */
package com.solriro.zennelia.module.filter;

import android.support.annotation.IntDef;

import com.solriro.zennelia.ui.widget.logic.filter.FilterGroup;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.util.List;

/**
 * 筛选分组逻辑接口
 */
public interface IFilter<T extends IFilterParameter> {

    /**
     * Not part of FILTER_TYPE and has no case in FilterManager, so getFilter returns null for it.
     */
    int INVALID_FILTER = -1;

    /**
     * 销售订单筛选条件
     */
    int ORDER_FILTER_SALE = 0;

    /**
     * 采购订单筛选条件
     */
    int ORDER_FILTER_PURCHASE = 1;

    /**
     * 盘点单筛选条件
     */
    int ORDER_FILTER_INVENTORY = 2;

    /**
     * 调拨单筛选条件
     */
    int ORDER_FILTER_TRANSFER = 3;

    /**
     * 销售商品筛选
     */
    int PRODUCT_SALE_FILTER = 20;

    /**
     * 采购商品筛选
     */
    int PRODUCT_PURCHASE_FILTER = 21;

    /**
     * 客户筛选
     */
    int CUSTOMER_FILTER = 30;

    /**
     * 供应商筛选
     */
    int SUPPLIER_FILTER = 31;

    /**
     * 客户详情-销售单解析
     */
    int CUSTOMER_DETAIL_SALE_HISTORY_FILTER = 70;
    //供应商详情-采购订单解析
    int SUPPLIER_DETAIL_SALE_HISTORY_FILTER = 80;

    /**
     * 客户详情-销售单商品解析
     */
    int CUSTOMER_DETAIL_PRODUCT_HISTORY_FILTER = 71;
    //供应商详情-采购单商品解析
    int SUPPLIER_DETAIL_PRODUCT_HISTORY_FILTER = 81;

    /**
     * 客户详情-金钱流
     */
    int CUSTOMER_DETAIL_CASH_HISTORY_FILTER = 72;
    //供应商详情-现金流
    int SUPPLIER_DETAIL_CASH_HISTORY_FILTER = 82;

    /**
     * 客户详情-应收款
     */
    int CUSTOMER_DETAIL_BALANCE_FILTER = 73;

    /**
     * 商品详情-销售
     */
    int PRODUCT_DETAIL_SALE_FILTER = 50;

    /**
     * 商品详情-采购
     */
    int PRODUCT_DETAIL_PURCHASE_FILTER = 52;

    /**
     * 商品详情-客户
     */
    int PRODUCT_DETAIL_CUSTOMER_FILTER = 54;

    /**
     * 商品详情-供应商
     */
    int PRODUCT_DETAIL_SUPPLIER_FILTER = 56;

    /**
     * 商品详情-库存
     */
    int PRODUCT_DETAIL_STOCK_FILTER = 58;


    /**
     * 商品销售列表
     */
    int PRODUCT_SALE_VIEW_MODEL = 200;
    /**
     * Built as a ProductFilter like 200, but isCacheFilter returns true for this code and false
     * for 200.
     */
    int PRODUCT_SALE_VIEW_MODEL_LOCALITY = 201;
    /**
     * Not the same as PRODUCT_PICTURE_SALE_FILTER (94); FilterManager builds a ProductFilter only
     * for this code.
     */
    int PRODUCT_SALE_PICTURE_FILTER = 202;

    /**
     * 列表界面选择筛选
     */
    int ORDER_FILTER_SALE_VIEW_MODEL = 100;
    /**
     * Codes 100, 101, 110 and 120 are all built as OrderFilter, as are codes 0 to 3.
     */
    int ORDER_FILTER_STAFF_SALE_VIEW_MODEL = 101;
    int ORDER_FILTER_PURCHASE_VIEW_MODEL = 110;
    int ORDER_FILTER_INVENTORY_VIEW_MODEL = 120;

    /**
     * 财务
     */
    int FINANCE_FILTER_FLOW = 40;
    /**
     * Codes 40 to 42 become FinanceFilter, which makes one service call per code.
     */
    int FINANCE_FILTER_SALE = 41;
    int FINANCE_FILTER_PURCHASE = 42;

    /**
     * 700 and 710 are ClientFilter types that take the second element of the pair the service
     * returns for 70 and 71.
     */
    int CUSTOMER_DETAIL_SALE_HISTORY_VIEW_MODEL = 700;
    /**
     * 800 and 810 have no case in FilterManager, so getFilter returns null for them.
     */
    int SUPPLIER_DETAIL_SALE_HISTORY_VIEW_MODEL = 800;
    int CUSTOMER_DETAIL_PRODUCT_HISTORY_VIEW_MODEL = 710;
    int SUPPLIER_DETAIL_PRODUCT_HISTORY_VIEW_MODEL = 810;

    /**
     * 商品详情列表界面
     */
    int PRODUCT_DETAIL_SALE_VIEW_MODEL = 51;
    /**
     * Each odd code from 51 to 59 pairs with the even filter code just below it, and all ten
     * become ProductFilter.
     */
    int PRODUCT_DETAIL_PURCHASE_VIEW_MODEL = 53;
    int PRODUCT_DETAIL_CUSTOMER_VIEW_MODEL = 55;
    int PRODUCT_DETAIL_SUPPLIER_VIEW_MODEL = 57;
    int PRODUCT_DETAIL_STOCK_VIEW_MODEL = 59;

    /**
     * 对账单筛选
     */
    int STATEMENT_ORDER_FILTER = 90;
    /**
     * Codes 90 and 91 become StatementFilter.
     */
    int STATEMENT_CLIENT_ADDRESS_FILTER = 91;

    /**
     * 统计分析
     */
    int STATISTICS_SALE_FILTER = 92;
    /**
     * Codes 92 and 93 become StatisticsFilter.
     */
    int STATISTICS_STOCK_FILTER = 93;

    /**
     * Has no case in FilterManager, unlike 202.
     */
    int PRODUCT_PICTURE_SALE_FILTER = 94;

    /**
     * 盘点确认
     */
    int INVENTORY_CONFIRM_FILTER = 111;

    /**
     * 筛选项的类型
     */
    @IntDef({
            // Lists every code above except INVALID_FILTER. With SOURCE retention, only lint
            // checks the values passed where FILTER_TYPE is declared, as on getFilterType; nothing
            // is checked at run time.
            ORDER_FILTER_INVENTORY,
            ORDER_FILTER_PURCHASE,
            ORDER_FILTER_SALE,
            ORDER_FILTER_TRANSFER,
            INVENTORY_CONFIRM_FILTER,
            PRODUCT_SALE_FILTER,
            PRODUCT_PURCHASE_FILTER,
            CUSTOMER_FILTER,
            SUPPLIER_FILTER,
            CUSTOMER_DETAIL_BALANCE_FILTER,
            CUSTOMER_DETAIL_CASH_HISTORY_FILTER,
            CUSTOMER_DETAIL_PRODUCT_HISTORY_FILTER,
            CUSTOMER_DETAIL_SALE_HISTORY_FILTER,
            SUPPLIER_DETAIL_PRODUCT_HISTORY_FILTER,
            SUPPLIER_DETAIL_SALE_HISTORY_FILTER,
            SUPPLIER_DETAIL_CASH_HISTORY_FILTER,
            PRODUCT_DETAIL_SALE_FILTER,
            PRODUCT_DETAIL_PURCHASE_FILTER,
            PRODUCT_DETAIL_CUSTOMER_FILTER,
            PRODUCT_DETAIL_SUPPLIER_FILTER,
            PRODUCT_DETAIL_STOCK_FILTER,
            PRODUCT_SALE_VIEW_MODEL,
            PRODUCT_SALE_VIEW_MODEL_LOCALITY,
            PRODUCT_SALE_PICTURE_FILTER,
            ORDER_FILTER_SALE_VIEW_MODEL,
            ORDER_FILTER_STAFF_SALE_VIEW_MODEL,
            ORDER_FILTER_PURCHASE_VIEW_MODEL,
            ORDER_FILTER_INVENTORY_VIEW_MODEL,
            CUSTOMER_DETAIL_SALE_HISTORY_VIEW_MODEL,
            SUPPLIER_DETAIL_SALE_HISTORY_VIEW_MODEL,
            CUSTOMER_DETAIL_PRODUCT_HISTORY_VIEW_MODEL,
            SUPPLIER_DETAIL_PRODUCT_HISTORY_VIEW_MODEL,
            FINANCE_FILTER_FLOW,
            FINANCE_FILTER_PURCHASE,
            FINANCE_FILTER_SALE,
            PRODUCT_DETAIL_SALE_VIEW_MODEL,
            PRODUCT_DETAIL_PURCHASE_VIEW_MODEL,
            PRODUCT_DETAIL_CUSTOMER_VIEW_MODEL,
            PRODUCT_DETAIL_SUPPLIER_VIEW_MODEL,
            PRODUCT_DETAIL_STOCK_VIEW_MODEL,
            STATISTICS_SALE_FILTER,
            STATEMENT_ORDER_FILTER,
            STATEMENT_CLIENT_ADDRESS_FILTER,
            PRODUCT_PICTURE_SALE_FILTER,
            STATISTICS_STOCK_FILTER
    })
    @Retention(RetentionPolicy.SOURCE)
    @interface FILTER_TYPE {

    }

    /**
     * 创建筛选分组逻辑
     */
    void create();

    /**
     * 获取当前筛选类型的标题
     */
    String getTitle();

    /**
     * 获取当前代理类的tag
     *
     * @return
     */
    String getTag();

    /**
     * 获取当前的筛选项类型
     *
     * @return
     */
    @FILTER_TYPE
    int getFilterType();

    /**
     * 清除已筛选项
     */
    void clear();

    /**
     * 清楚存储内容
     */
    void clearPreference();

    /**
     * 保存已筛选内容到本地
     */
    void save();

    /**
     * 获取额外的数据项
     *
     * @return
     */
    Object getData();

    /**
     * 保存额外的数据项（若有的话）
     *
     * @param data
     */
    void setData(Object data);

    /**
     * 恢复当前筛选分组的原始图
     */
    void recoverFilterGroup();

    /**
     * 获取当前类型的筛选条件的集合
     *
     * @return
     */
    List<FilterGroup> getFilterGroups();

    /**
     * 获取当前的筛选参数类
     *
     * @return
     */
    IFilterParameter getFilterParameter();

}
