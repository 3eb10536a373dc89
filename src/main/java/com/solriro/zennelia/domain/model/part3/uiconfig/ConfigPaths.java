/*
 * Declares a tree of ConfigPath constants for UI configuration and permission switches. Roots come
 * from makeByName with a single key, and every other constant comes from makeByMix with a key and
 * a parent constant declared earlier in the class. The tree is at most three levels deep: for
 * example, SALE_SETTING_STAFF_PERMISSION is "staff" under "section1" under "saleSetting". Keys
 * such as section1, remark, stock and credit repeat under different parents, so only a key
 * together with its parent chain tells two paths apart.
 */
package com.solriro.zennelia.domain.model.part3.uiconfig;

/**
 * Static fields are initialized in textual order when the class is first used, so each parent must
 * stay above all of its children; moving a child above its parent would pass makeByMix a null
 * parent. Sale and purchase settings reuse the same section and leaf keys, such as warehouse,
 * deliver1, deliver2, tag, remark, pending, print and clean, so only the root key tells the two
 * apart. Likewise, SALE_SETTLE_WAY_CREDIT_PERMISSION and PURCHASE_SETTLE_WAY_CREDIT_PERMISSION
 * differ only by their roots, saleSettleWay and purchaseSettleWay.
 */
public class ConfigPaths {
    // 结算方式
    public static ConfigPath PAYMENT_ORDER =
            ConfigPath.Companion.makeByName("paymentOrder");
    // 优惠券
    public static ConfigPath PAYMENT_ORDER_VOUCHERS =
            ConfigPath.Companion.makeByMix("vouchers", PAYMENT_ORDER);
    // 电子红包
    public static ConfigPath PAYMENT_ORDER_RED_ENVELOPE =
            ConfigPath.Companion.makeByMix("redEnvelope", PAYMENT_ORDER);
    // 单据下拉选项
    public static ConfigPath BILL_ORDER_TYPE =
            ConfigPath.Companion.makeByName("billOrderType");
    // 销售单
    public static ConfigPath BILL_ORDER_TYPE_SALE =
            ConfigPath.Companion.makeByMix("sale", BILL_ORDER_TYPE);
    // 采购单
    public static ConfigPath BILL_ORDER_TYPE_PURCHASE =
            ConfigPath.Companion.makeByMix("purchase", BILL_ORDER_TYPE);
    // 盘点单
    public static ConfigPath BILL_ORDER_TYPE_INVENTORY =
            ConfigPath.Companion.makeByMix("inventory", BILL_ORDER_TYPE);
    // 调拨单
    public static ConfigPath BILL_ORDER_TYPE_TRANSFER =
            ConfigPath.Companion.makeByMix("transfer", BILL_ORDER_TYPE);
    // 支出单
    public static ConfigPath BILL_ORDER_TYPE_EXPENDITURE =
            ConfigPath.Companion.makeByMix("expenditure", BILL_ORDER_TYPE);
    // 销售设置
    public static ConfigPath SALE_ORDER_SETTING =
            ConfigPath.Companion.makeByName("saleSetting");
    // 销售设置-第一块权限
    public static ConfigPath SALE_SETTING_SECTION_ONE_PERMISSION =
            ConfigPath.Companion.makeByMix("section1", SALE_ORDER_SETTING);
    // 销售设置-员工选择权限
    public static ConfigPath SALE_SETTING_STAFF_PERMISSION =
            ConfigPath.Companion.makeByMix("staff", SALE_SETTING_SECTION_ONE_PERMISSION);
    // 销售设置-仓库选择权限
    public static ConfigPath SALE_SETTING_WAREHOUSE_PERMISSION =
            ConfigPath.Companion.makeByMix("warehouse", SALE_SETTING_SECTION_ONE_PERMISSION);
    // 销售设置-第二块权限
    public static ConfigPath SALE_SETTING_SECTION_TWO_PERMISSION =
            ConfigPath.Companion.makeByMix("section2", SALE_ORDER_SETTING);
    // 销售设置-即提
    public static ConfigPath SALE_SETTING_DELIVERY_PickUpNow_PERMISSION =
            ConfigPath.Companion.makeByMix("deliver1", SALE_SETTING_SECTION_TWO_PERMISSION);
    // 销售设置-自提
    public static ConfigPath SALE_SETTING_DELIVERY_PickUpLater_PERMISSION =
            ConfigPath.Companion.makeByMix("deliver2", SALE_SETTING_SECTION_TWO_PERMISSION);
    // 销售设置-物流
    public static ConfigPath SALE_SETTING_DELIVERY_Logistics_PERMISSION =
            ConfigPath.Companion.makeByMix("deliver3", SALE_SETTING_SECTION_TWO_PERMISSION);
    // 销售设置-包装
    public static ConfigPath SALE_SETTING_DELIVERY_Packing_PERMISSION =
            ConfigPath.Companion.makeByMix("deliver4", SALE_SETTING_SECTION_TWO_PERMISSION);
    // 销售设置-第三块权限
    public static ConfigPath SALE_SETTING_SECTION_THREE_PERMISSION =
            ConfigPath.Companion.makeByMix("section3", SALE_ORDER_SETTING);
    // 销售设置-商品标签权限
    public static ConfigPath SALE_SETTING_TAG_PERMISSION =
            ConfigPath.Companion.makeByMix("tag", SALE_SETTING_SECTION_THREE_PERMISSION);
    // 销设-单备注设-商品标签备注权限
    public static ConfigPath SALE_SETTING_REMARK_PERMISSION =
            ConfigPath.Companion.makeByMix("remark", SALE_SETTING_SECTION_THREE_PERMISSION);
    // 销售设置-第四块权限
    public static ConfigPath SALE_SETTING_SECTION_FOUR_PERMISSION =
            ConfigPath.Companion.makeByMix("section4", SALE_ORDER_SETTING);
    // 销售设置-允许挂单权限
    public static ConfigPath SALE_SETTING_PENDING_PERMISSION =
            ConfigPath.Companion.makeByMix("pending", SALE_SETTING_SECTION_FOUR_PERMISSION);
    // 销售设置-打印配置权限
    public static ConfigPath SALE_SETTING_PRINT_PERMISSION =
            ConfigPath.Companion.makeByMix("print", SALE_SETTING_SECTION_FOUR_PERMISSION);
    // 销售设置-第五块权限
    public static ConfigPath SALE_SETTING_SECTION_FIVE_PERMISSION =
            ConfigPath.Companion.makeByMix("section5", SALE_ORDER_SETTING);
    // 销售设置-清空购物车权限
    public static ConfigPath SALE_SETTING_CLEAR_SHOPCART_PERMISSION =
            ConfigPath.Companion.makeByMix("clean", SALE_SETTING_SECTION_FIVE_PERMISSION);
    // 盘点设置
    public static ConfigPath INVENTORY_ORDER_SETTING =
            ConfigPath.Companion.makeByName("inventorySetting");
    // 盘点设置-第一块权限
    public static ConfigPath INVENTORY_SETTING_SECTION_ONE_PERMISSION =
            ConfigPath.Companion.makeByMix("section1", INVENTORY_ORDER_SETTING);
    // 盘点设置-允许盘点0库存
    public static ConfigPath INVENTORY_SETTING_STOCK_ZERO_PERMISSION =
            ConfigPath.Companion.makeByMix("stock", INVENTORY_SETTING_SECTION_ONE_PERMISSION);
    // 盘点设置-第二块权限
    public static ConfigPath INVENTORY_SETTING_SECTION_TWO_PERMISSION =
            ConfigPath.Companion.makeByMix("section2", INVENTORY_ORDER_SETTING);
    // 盘点设置-备注栏显示权限
    public static ConfigPath INVENTORY_SETTING_REMARK_PERMISSION =
            ConfigPath.Companion.makeByMix("remark", INVENTORY_SETTING_SECTION_TWO_PERMISSION);
    // 盘点设置-第三块权限
    public static ConfigPath INVENTORY_SETTING_SECTION_THREE_PERMISSION =
            ConfigPath.Companion.makeByMix("section3", INVENTORY_ORDER_SETTING);
    // 盘点设置-取消盘点权限
    public static ConfigPath INVENTORY_SETTING_CANCEL_INVENTORY_PERMISSION =
            ConfigPath.Companion.makeByMix("cancel", INVENTORY_SETTING_SECTION_THREE_PERMISSION);
    // 采购设置
    public static ConfigPath PURCHASE_ORDER_SETTING =
            ConfigPath.Companion.makeByName("purchaseSetting");
    // 采购设置-第一块权限
    public static ConfigPath PURCHASE_SETTING_SECTION_ONE_PERMISSION =
            ConfigPath.Companion.makeByMix("section1", PURCHASE_ORDER_SETTING);
    // 采购设置-采购仓
    public static ConfigPath PURCHASE_SETTING_WAREHOUSE_PERMISSION =
            ConfigPath.Companion.makeByMix("warehouse", PURCHASE_SETTING_SECTION_ONE_PERMISSION);
    // 采购设置-第二块权限
    public static ConfigPath PURCHASE_SETTING_SECTION_TWO_PERMISSION =
            ConfigPath.Companion.makeByMix("section2", PURCHASE_ORDER_SETTING);
    // 采购设置-立即收货
    public static ConfigPath PURCHASE_SETTING_IMMEDIATELY_PERMISSION =
            ConfigPath.Companion.makeByMix("deliver1", PURCHASE_SETTING_SECTION_TWO_PERMISSION);
    // 采购设置-稍后收货
    public static ConfigPath PURCHASE_SETTING_LATER_PERMISSION =
            ConfigPath.Companion.makeByMix("deliver2", PURCHASE_SETTING_SECTION_TWO_PERMISSION);
    // 采购设置-第三块权限
    public static ConfigPath PURCHASE_SETTING_SECTION_THREE_PERMISSION =
            ConfigPath.Companion.makeByMix("section3", PURCHASE_ORDER_SETTING);
    // 采购设置-商品标签
    public static ConfigPath PURCHASE_SETTING_TAG_PERMISSION =
            ConfigPath.Companion.makeByMix("tag", PURCHASE_SETTING_SECTION_THREE_PERMISSION);
    // 采购设置-单备注设置
    public static ConfigPath PURCHASE_SETTING_REMARK_PERMISSION =
            ConfigPath.Companion.makeByMix("remark", PURCHASE_SETTING_SECTION_THREE_PERMISSION);
    // 采购设置-第四块权限
    public static ConfigPath PURCHASE_SETTING_SECTION_FOUR_PERMISSION =
            ConfigPath.Companion.makeByMix("section4", PURCHASE_ORDER_SETTING);
    // 采购设置-允许挂单
    public static ConfigPath PURCHASE_SETTING_PENDING_PERMISSION =
            ConfigPath.Companion.makeByMix("pending", PURCHASE_SETTING_SECTION_FOUR_PERMISSION);
    // 采购设置-打印配置
    public static ConfigPath PURCHASE_SETTING_PRINT_PERMISSION =
            ConfigPath.Companion.makeByMix("print", PURCHASE_SETTING_SECTION_FOUR_PERMISSION);
    // 采购设置-第五块权限
    public static ConfigPath PURCHASE_SETTING_SECTION_FIVE_PERMISSION =
            ConfigPath.Companion.makeByMix("section5", PURCHASE_ORDER_SETTING);
    // 采购设置-清空购物车
    public static ConfigPath PURCHASE_SETTING_CLEAR_SHOPCART_PERMISSION =
            ConfigPath.Companion.makeByMix("clean", PURCHASE_SETTING_SECTION_FIVE_PERMISSION);
    /**
     * 销售结算方式
     */
    public static ConfigPath SALE_SETTLE_WAY =
            ConfigPath.Companion.makeByName("saleSettleWay");
    // 信用户
    public static ConfigPath SALE_SETTLE_WAY_CREDIT_PERMISSION =
            ConfigPath.Companion.makeByMix("credit", SALE_SETTLE_WAY);
    /**
     * 采购结算方式
     */
    public static ConfigPath PURCHASE_SETTLE_WAY =
            ConfigPath.Companion.makeByName("purchaseSettleWay");
    // 信用户
    public static ConfigPath PURCHASE_SETTLE_WAY_CREDIT_PERMISSION =
            ConfigPath.Companion.makeByMix("credit", PURCHASE_SETTLE_WAY);
    // 商品类型
    public static ConfigPath SALE_TYPE =
            ConfigPath.Companion.makeByName("saleType");
    // 通用商品类型
    public static ConfigPath COMPANY_SALE_TYPE =
            ConfigPath.Companion.makeByMix("type", SALE_TYPE);
    // 更多
    public static ConfigPath MAIN_MORE =
            ConfigPath.Companion.makeByName("more");
    // 首页-更多-第一块权限
    public static ConfigPath MAIN_MORE_SECTION_ONE_PERMISSION =
            ConfigPath.Companion.makeByMix("section1", MAIN_MORE);
    // 首页-更多-扫一扫权限
    public static ConfigPath MAIN_MORE_SCAN_PERMISSION =
            ConfigPath.Companion.makeByMix("scan", MAIN_MORE_SECTION_ONE_PERMISSION);
    // 首页-更多-第二块权限
    public static ConfigPath MAIN_MORE_SECTION_TWO_PERMISSION =
            ConfigPath.Companion.makeByMix("section2", MAIN_MORE);
    // 首页-更多-明信片权限
    public static ConfigPath MAIN_MORE_POSTCARD_PERMISSION =
            ConfigPath.Companion.makeByMix("postcard", MAIN_MORE_SECTION_TWO_PERMISSION);
    // 首页-更多-终端管理权限
    public static ConfigPath MAIN_MORE_MANAGEMENT_PERMISSION =
            ConfigPath.Companion.makeByMix("management", MAIN_MORE_SECTION_TWO_PERMISSION);
    // 首页-更多-子账号权限
    public static ConfigPath MAIN_MORE_CHILD_ACCOUNT_PERMISSION =
            ConfigPath.Companion.makeByMix("permission", MAIN_MORE_SECTION_TWO_PERMISSION);
    // 首页-更多-第三块权限
    public static ConfigPath MAIN_MORE_SECTION_THREE_PERMISSION =
            ConfigPath.Companion.makeByMix("section3", MAIN_MORE);
    // 首页-更多-微店权限
    public static ConfigPath MAIN_MORE_MALL_PERMISSION =
            ConfigPath.Companion.makeByMix("mall", MAIN_MORE_SECTION_THREE_PERMISSION);
    // 首页-更多-第四块权限
    public static ConfigPath MAIN_MORE_SECTION_FOUR_PERMISSION =
            ConfigPath.Companion.makeByMix("section4", MAIN_MORE);
    // 首页-更多-同步权限
    public static ConfigPath MAIN_MORE_SYNC_PERMISSION =
            ConfigPath.Companion.makeByMix("synchronize", MAIN_MORE_SECTION_FOUR_PERMISSION);
    // 首页-更多-在线服务权限
    public static ConfigPath MAIN_MORE_SERVICE_PERMISSION =
            ConfigPath.Companion.makeByMix("service", MAIN_MORE_SECTION_FOUR_PERMISSION);
    // 首页-更多-设置权限
    public static ConfigPath MAIN_MORE_SETTING_PERMISSION =
            ConfigPath.Companion.makeByMix("setting", MAIN_MORE_SECTION_FOUR_PERMISSION);
    // 首页-更多-第五块权限
    public static ConfigPath MAIN_MORE_SECTION_FIVE_PERMISSION =
            ConfigPath.Companion.makeByMix("section5", MAIN_MORE);
    // 首页-更多-屏蔽权限
    public static ConfigPath MAIN_MORE_MASK_PERMISSION =
            ConfigPath.Companion.makeByMix("mask", MAIN_MORE_SECTION_FIVE_PERMISSION);
    // 地址设置
    public static ConfigPath ADDRESS_SETTING =
            ConfigPath.Companion.makeByName("addressSet");
    // 地址设置-添加权限
    public static ConfigPath ADDRESS_CREATE_PERMISSION =
            ConfigPath.Companion.makeByMix("add", ADDRESS_SETTING);
    // 单据列表设置
    public static ConfigPath ORDER_LIST_SETTING =
            ConfigPath.Companion.makeByName("orderList");
    // 单据列表设置-销售
    public static ConfigPath ORDER_LIST_SALE =
            ConfigPath.Companion.makeByMix("sale", ORDER_LIST_SETTING);
    // 单据列表设置-采购
    public static ConfigPath ORDER_LIST_PURCHASE =
            ConfigPath.Companion.makeByMix("purchase", ORDER_LIST_SETTING);
    // 单据列表设置-盘点
    public static ConfigPath ORDER_LIST_INVENTORY =
            ConfigPath.Companion.makeByMix("inventory", ORDER_LIST_SETTING);
    // 单据列表设置-调拨
    public static ConfigPath ORDER_LIST_TRANSFER =
            ConfigPath.Companion.makeByMix("transfer", ORDER_LIST_SETTING);
    // 单据列表设置-支出
    public static ConfigPath ORDER_LIST_EXPENDITURE =
            ConfigPath.Companion.makeByMix("expenditure", ORDER_LIST_SETTING);

    /**
     * 购物车库存，显示
     * 设置-基本设置-操作设置-购物车库存显示
     */
    // 库存（真实库存）显示权限
    public static ConfigPath STOCK_SETTING =
            ConfigPath.Companion.makeByName("billStock");
    // 仓库中对应的真实库存数值权限
    public static ConfigPath SHOPCART_STOCK_PERMISSION =
            ConfigPath.Companion.makeByMix("stock", STOCK_SETTING);
}
