/*
 * Declares read access to the current company's configuration. It also holds three save/get pairs
 * keyed by OrderType for preview and product display modes, plus a saved sync-time string. Most
 * getters return one setting each: precision and rounding strategy for each kind of amount, price
 * and barcode/image strategies, tag lists, order controls and feature switches. Beyond the
 * OrderType pairs, only isProductItemAttributeShow and getInventoryConfigSetting take arguments,
 * the latter scoped by a shop id and a warehouse id.
 */
package com.solriro.zennelia.domain.service.user;

import com.solriro.zennelia.domain.bean.ApiHost;
import com.solriro.zennelia.domain.bean.SaleOrderControl;
import com.solriro.zennelia.domain.bean.SaleOrderReturnControl;
import com.solriro.zennelia.domain.model.part1.company.CompanyType;
import com.solriro.zennelia.domain.model.part1.company.PrecisionAndStrategy;
import com.solriro.zennelia.domain.model.part1.product.HistoryPriceApplyDimension;
import com.solriro.zennelia.domain.model.part1.product.ProductAttributeCreateStrategyType;
import com.solriro.zennelia.domain.model.part1.product.ProductBarcodeStrategyType;
import com.solriro.zennelia.domain.model.part1.product.ProductExtension;
import com.solriro.zennelia.domain.model.part1.product.ProductImageCreateStrategyType;
import com.solriro.zennelia.domain.model.part1.product.ProductItemShowType;
import com.solriro.zennelia.domain.model.part1.product.ProductPriceStrategyType;
import com.solriro.zennelia.domain.model.part1.product.ProductTabType;
import com.solriro.zennelia.domain.model.part1.product.PurchasePriceType;
import com.solriro.zennelia.domain.model.part1.product.SalePriceType;
import com.solriro.zennelia.domain.model.part2.base.DeliveryWay;
import com.solriro.zennelia.domain.model.part2.base.OrderTag;
import com.solriro.zennelia.domain.model.part2.sales.ItemMark;
import com.solriro.zennelia.domain.model.part3.order.OrderType;

import java.util.List;

/**
 * UserInfoService hands this object out through getCompanyConfigInfo, so callers read company
 * settings through the current session.
 */
public interface CompanyConfigInfo {
    /**
     * Stores a Boolean for one OrderType, and getPreviewShowMode reads it back; because the
     * parameter is the Boolean object type, null can be passed and returned, unlike the primitive
     * flags further down.
     */
    void savePreviewShowMode(OrderType orderType, Boolean isPic);

    Boolean getPreviewShowMode(OrderType orderType);

    /**
     * Stores the detail flag per OrderType, separately from the picture flag above, so the two can
     * differ for the same order type.
     */
    void saveOrderProductShowMode(OrderType orderType, Boolean isDetail);

    Boolean getOrderProductShowMode(OrderType orderType);

    /**
     * Fold state is a third per-OrderType Boolean, read back by getPreviewShowFold with the same
     * null rules as the other pairs.
     */
    void savePreviewShowFold(OrderType orderType, Boolean isFold);

    Boolean getPreviewShowFold(OrderType orderType);

    /**
     * The sync time is kept as a String rather than a date type, and the following save method
     * replaces it with the value given.
     */
    String getCurrentCompanySyncTime();

    void saveCurrentCompanySyncTime(String time);

    //公司类型配置信息
    CompanyType getCompanyType();

    //获取价格精度以及舍入模式
    PrecisionAndStrategy getPricePrecision();

    //获取数量精度以及舍入模式
    PrecisionAndStrategy getQuantityPrecision();

    //获取小计精度以及舍入模式
    PrecisionAndStrategy getSubTotalPricePrecision();

    //获取小计数量精度以及舍入模式
    PrecisionAndStrategy getSubTotalQuantityPrecision();

    //获取总价精度以及舍入模式
    PrecisionAndStrategy getTotalPricePrecision();

    //获取总数量精度以及舍入模式
    PrecisionAndStrategy getTotalQuantityPrecision();

    //获取库存精度以及舍入模式
    PrecisionAndStrategy getStockPrecision();

    //获取折金额精度以及舍入模式
    PrecisionAndStrategy getDiscountPricePrecision();

    //获取应付金额精度以及舍入模式
    PrecisionAndStrategy getDuePricePrecision();

    //获取实付金额精度以及舍入模式
    PrecisionAndStrategy getPaymentPricePrecision();

    //获取售价类型
    SalePriceType getSalePriceType();

    //获取进价类型
    PurchasePriceType getPurchasePriceType();

    //获取条码生成规则
    ProductBarcodeStrategyType getProductBarcodeCreateStrategyType();

    //获取图片生成规则
    ProductImageCreateStrategyType getProductImageCreateStrategyType();

    //获取商品多价格策略
    ProductPriceStrategyType getProductPriceStrategyType();

    //获取售价历史价格的应用维度
    HistoryPriceApplyDimension getSaleHistoryPriceApplyDimension();

    //获取进价历史价格的应用维度
    HistoryPriceApplyDimension getPurchaseHistoryPriceApplyDimension();

    //已废弃 是否显示历史价格功能
    @Deprecated
    boolean isEnableHistoryPrice();

    //是否启用会员等级
    boolean isEnabledPriceLevel();

    //默认运费-已出
    int defaultTransportFeeSettle();

    //默认运费-已付
    int defaultTransportFeePlayer();

    //获取商品选项
    List<ProductExtension> getProductExtensions();

    //获取商品字段映射
    List<ProductAttributeCreateStrategyType> getProductAttributeCreateStrategyTypes();

    //获取商品TabType 用于商品导航
    List<ProductTabType> getProductTabTypes();

    /**
     * Returns the company's order tags as a list with no filter argument; getItemMarkList returns
     * item marks the same way.
     */
    List<OrderTag> getOrderTagList();

    List<ItemMark> getItemMarkList();

    //是否需要开启仅按明细中带标签的商品生成采购单
    boolean isEnableOnlyDocdetailtag();

    //采购单审核自动填充明细标签的配置
    boolean isEnableAutoDocdetailtag();

    //获取默认配送方式
    DeliveryWay getSaleDefaultDeliveryWay();

    //获取销售单控制项
    SaleOrderControl getSaleOrderControl();

    //获取销售退货单控制项
    SaleOrderReturnControl getSaleOrderReturnControl();

    //获取商品不同展现形式
    boolean isProductItemAttributeShow(ProductItemShowType productItemShowType);

    //APP支持单据类型
    List<OrderType> getSupportOrderTypes();

    //可设置显示的单据类型
    List<OrderType> getShowOrderTypes();

    //是否调试模式
    boolean isDebugModel();

    //用于定义警告策略
    boolean isUnderPurchasePriceWarning();

    //加载接口的环境
    ApiHost getApiHost();

    //是否开启隐藏库存
    boolean isEnableHideStock();

    //本地库存的操作改变方式
    boolean getInventoryConfigSetting(long shopId, long warehouseId);

    //支持门店订货单查询的货号类型
    List<Integer> getSupportShopcartSearchTypes();
}
