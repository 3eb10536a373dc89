/*
 * Turns the UI configuration into a fixed set of Boolean flags that callers read to decide which
 * screen features are enabled. For each screen group, it fetches a type item from
 * AppServiceManager.uiConfigService and looks up permission items under that type item.
 * checkPermission then folds those items into a public ...Enable value. Every property is an
 * initializer of a Kotlin object, so all lookups run in source order the first time any member of
 * UiConfigHelper is touched, and the stored Booleans never change afterward. A missing type or
 * permission item passes through as null and ends as false rather than throwing.
 */
package com.solriro.zennelia.domainImpl.service

import com.solriro.zennelia.AppServiceManager
import com.solriro.zennelia.domain.model.part3.uiconfig.ConfigPath
import com.solriro.zennelia.domain.model.part3.uiconfig.ConfigPaths
import com.solriro.zennelia.domain.model.part3.uiconfig.ConfigPermissionItem
import com.solriro.zennelia.domain.model.part3.uiconfig.ConfigTypeItem

/**
 * UI 配置帮助类
 */
object UiConfigHelper {
    // 收款单
    private val paymentOrder = getConfigTypeItem(ConfigPaths.PAYMENT_ORDER)
    /**
     * Each permission lookup reads its group's type item, so it must be declared below that item:
     * object properties initialize top to bottom, and Kotlin rejects a direct forward reference in
     * an initializer.
     */
    private val paymentOrderVouchers = findConfigPermissionItem(paymentOrder, ConfigPaths.PAYMENT_ORDER_VOUCHERS)
    private val paymentOrderRedEnvelope = findConfigPermissionItem(paymentOrder, ConfigPaths.PAYMENT_ORDER_RED_ENVELOPE)
    @JvmStatic
    val paymentOrderVouchersEnable = checkPermission(paymentOrderVouchers)
    @JvmStatic
    val paymentOrderRedEnvelopeEnable = checkPermission(paymentOrderRedEnvelope)

    // 单据类型
    private val billOrderType = getConfigTypeItem(ConfigPaths.BILL_ORDER_TYPE)
    /**
     * Bill order types have no section item, so each of the five flags below depends on its own
     * leaf alone, and hiding one type leaves the other four unchanged.
     */
    private val billOrderTypeSale = findConfigPermissionItem(billOrderType, ConfigPaths.BILL_ORDER_TYPE_SALE)
    private val billOrderTypePurchase = findConfigPermissionItem(billOrderType, ConfigPaths.BILL_ORDER_TYPE_PURCHASE)
    private val billOrderTypeInventory = findConfigPermissionItem(billOrderType, ConfigPaths.BILL_ORDER_TYPE_INVENTORY)
    private val billOrderTypeTransfer = findConfigPermissionItem(billOrderType, ConfigPaths.BILL_ORDER_TYPE_TRANSFER)
    private val billOrderTypeExpenditure = findConfigPermissionItem(billOrderType, ConfigPaths.BILL_ORDER_TYPE_EXPENDITURE)
    @JvmStatic
    val billOrderTypeSaleEnable = checkPermission(billOrderTypeSale)
    @JvmStatic
    val billOrderTypePurchaseEnable = checkPermission(billOrderTypePurchase)
    @JvmStatic
    val billOrderTypeInventoryEnable = checkPermission(billOrderTypeInventory)
    @JvmStatic
    val billOrderTypeTransferEnable = checkPermission(billOrderTypeTransfer)
    @JvmStatic
    val billOrderTypeExpenditureEnable = checkPermission(billOrderTypeExpenditure)

    // 销售单设置
    private val saleOrderSetting = getConfigTypeItem(ConfigPaths.SALE_ORDER_SETTING)
    /**
     * This group has two levels. The SECTION_ONE to SECTION_FIVE items act as gates, and each leaf
     * item is paired with one gate in the checkPermission calls below. A leaf shows only when both
     * its gate and the leaf itself pass.
     */
    private val saleSettingSectionOnePermission = findConfigPermissionItem(saleOrderSetting, ConfigPaths.SALE_SETTING_SECTION_ONE_PERMISSION)
    private val saleSettingStaffPermission = findConfigPermissionItem(saleOrderSetting, ConfigPaths.SALE_SETTING_STAFF_PERMISSION)
    private val saleSettingWarehousePermission = findConfigPermissionItem(saleOrderSetting, ConfigPaths.SALE_SETTING_WAREHOUSE_PERMISSION)
    private val saleSettingSectionTwoPermission = findConfigPermissionItem(saleOrderSetting, ConfigPaths.SALE_SETTING_SECTION_TWO_PERMISSION)
    private val saleSettingDeliveryPickupNowPermission = findConfigPermissionItem(saleOrderSetting, ConfigPaths.SALE_SETTING_DELIVERY_PickUpNow_PERMISSION)
    private val saleSettingDeliveryPickupLaterPermission = findConfigPermissionItem(saleOrderSetting, ConfigPaths.SALE_SETTING_DELIVERY_PickUpLater_PERMISSION)
    private val saleSettingDeliveryLogisticsPermission = findConfigPermissionItem(saleOrderSetting, ConfigPaths.SALE_SETTING_DELIVERY_Logistics_PERMISSION)
    private val saleSettingDeliveryPackingPermission = findConfigPermissionItem(saleOrderSetting, ConfigPaths.SALE_SETTING_DELIVERY_Packing_PERMISSION)
    private val saleSettingSectionThreePermission = findConfigPermissionItem(saleOrderSetting, ConfigPaths.SALE_SETTING_SECTION_THREE_PERMISSION)
    private val saleSettingTagPermission = findConfigPermissionItem(saleOrderSetting, ConfigPaths.SALE_SETTING_TAG_PERMISSION)
    private val saleSettingRemarkPermission = findConfigPermissionItem(saleOrderSetting, ConfigPaths.SALE_SETTING_REMARK_PERMISSION)
    private val saleSettingSectionFourPermission = findConfigPermissionItem(saleOrderSetting, ConfigPaths.SALE_SETTING_SECTION_FOUR_PERMISSION)
    private val saleSettingPendingPermission = findConfigPermissionItem(saleOrderSetting, ConfigPaths.SALE_SETTING_PENDING_PERMISSION)
    private val saleSettingPrintPermission = findConfigPermissionItem(saleOrderSetting, ConfigPaths.SALE_SETTING_PRINT_PERMISSION)
    private val saleSettingSectionFivePermission = findConfigPermissionItem(saleOrderSetting, ConfigPaths.SALE_SETTING_SECTION_FIVE_PERMISSION)
    private val saleSettingClearShopcartPermission = findConfigPermissionItem(saleOrderSetting, ConfigPaths.SALE_SETTING_CLEAR_SHOPCART_PERMISSION)
    /**
     * Example: section one has show=true and staff has show=false, so the result is false. If
     * section one is null, both staff and warehouse are false, whatever their own show flags say.
     */
    @JvmStatic
    val saleSettingStaffEnable = checkPermission(saleSettingSectionOnePermission, saleSettingStaffPermission)
    @JvmStatic
    val saleSettingWarehouseEnable = checkPermission(saleSettingSectionOnePermission, saleSettingWarehousePermission)
    /**
     * Section two gates all four delivery flags here and below, so hiding that one section item
     * turns off pickup now, pickup later, logistics and packing together.
     */
    @JvmStatic
    val saleSettingDeliveryPickupNowEnable = checkPermission(saleSettingSectionTwoPermission, saleSettingDeliveryPickupNowPermission)
    @JvmStatic
    val saleSettingDeliveryPickupLaterEnable = checkPermission(saleSettingSectionTwoPermission, saleSettingDeliveryPickupLaterPermission)
    @JvmStatic
    val saleSettingDeliveryLogisticsEnable = checkPermission(saleSettingSectionTwoPermission, saleSettingDeliveryLogisticsPermission)
    @JvmStatic
    val saleSettingDeliveryPackingEnable = checkPermission(saleSettingSectionTwoPermission, saleSettingDeliveryPackingPermission)
    @JvmStatic
    val saleSettingTagEnable = checkPermission(saleSettingSectionThreePermission, saleSettingTagPermission)
    @JvmStatic
    val saleSettingRemarkEnable = checkPermission(saleSettingSectionThreePermission, saleSettingRemarkPermission)
    @JvmStatic
    val saleSettingPendingEnable = checkPermission(saleSettingSectionFourPermission, saleSettingPendingPermission)
    @JvmStatic
    val saleSettingPrintEnable = checkPermission(saleSettingSectionFourPermission, saleSettingPrintPermission)
    /**
     * Section five gates only the clear-shopcart flag, so hiding either item has the same effect
     * on it.
     */
    @JvmStatic
    val saleSettingClearShopcartEnable = checkPermission(saleSettingSectionFivePermission, saleSettingClearShopcartPermission)

    // 采购单设置
    private val purchaseOrderSetting = getConfigTypeItem(ConfigPaths.PURCHASE_ORDER_SETTING)
    /**
     * Uses the same gate-and-leaf scheme as the sale settings, but section one here gates only the
     * warehouse flag, and there is no staff item.
     */
    private val purchaseSettingSectionOnePermission = findConfigPermissionItem(purchaseOrderSetting, ConfigPaths.PURCHASE_SETTING_SECTION_ONE_PERMISSION)
    private val purchaseSettingWarehousePermission = findConfigPermissionItem(purchaseOrderSetting, ConfigPaths.PURCHASE_SETTING_WAREHOUSE_PERMISSION)
    private val purchaseSettingSectionTwoPermission = findConfigPermissionItem(purchaseOrderSetting, ConfigPaths.PURCHASE_SETTING_SECTION_TWO_PERMISSION)
    private val purchaseSettingImmediatelyPermission = findConfigPermissionItem(purchaseOrderSetting, ConfigPaths.PURCHASE_SETTING_IMMEDIATELY_PERMISSION)
    private val purchaseSettingLaterPermission = findConfigPermissionItem(purchaseOrderSetting, ConfigPaths.PURCHASE_SETTING_LATER_PERMISSION)
    private val purchaseSettingSectionThreePermission = findConfigPermissionItem(purchaseOrderSetting, ConfigPaths.PURCHASE_SETTING_SECTION_THREE_PERMISSION)
    private val purchaseSettingTagPermission = findConfigPermissionItem(purchaseOrderSetting, ConfigPaths.PURCHASE_SETTING_TAG_PERMISSION)
    private val purchaseSettingRemarkPermission = findConfigPermissionItem(purchaseOrderSetting, ConfigPaths.PURCHASE_SETTING_REMARK_PERMISSION)
    private val purchaseSettingSectionFourPermission = findConfigPermissionItem(purchaseOrderSetting, ConfigPaths.PURCHASE_SETTING_SECTION_FOUR_PERMISSION)
    private val purchaseSettingPendingPermission = findConfigPermissionItem(purchaseOrderSetting, ConfigPaths.PURCHASE_SETTING_PENDING_PERMISSION)
    private val purchaseSettingPrintPermission = findConfigPermissionItem(purchaseOrderSetting, ConfigPaths.PURCHASE_SETTING_PRINT_PERMISSION)
    private val purchaseSettingSectionFivePermission = findConfigPermissionItem(purchaseOrderSetting, ConfigPaths.PURCHASE_SETTING_SECTION_FIVE_PERMISSION)
    private val purchaseSettingClearShopcartPermission = findConfigPermissionItem(purchaseOrderSetting, ConfigPaths.PURCHASE_SETTING_CLEAR_SHOPCART_PERMISSION)
    @JvmStatic
    val purchaseSettingWarehouseEnable = checkPermission(purchaseSettingSectionOnePermission, purchaseSettingWarehousePermission)
    /**
     * Immediately and later share section two, so that section's show flag switches both on or off
     * at once, while each leaf can still be hidden alone.
     */
    @JvmStatic
    val purchaseSettingImmediatelyEnable = checkPermission(purchaseSettingSectionTwoPermission, purchaseSettingImmediatelyPermission)
    @JvmStatic
    val purchaseSettingLaterEnable = checkPermission(purchaseSettingSectionTwoPermission, purchaseSettingLaterPermission)
    @JvmStatic
    val purchaseSettingTagEnable = checkPermission(purchaseSettingSectionThreePermission, purchaseSettingTagPermission)
    @JvmStatic
    val purchaseSettingRemarkEnable = checkPermission(purchaseSettingSectionThreePermission, purchaseSettingRemarkPermission)
    @JvmStatic
    val purchaseSettingPendingEnable = checkPermission(purchaseSettingSectionFourPermission, purchaseSettingPendingPermission)
    @JvmStatic
    val purchaseSettingPrintEnable = checkPermission(purchaseSettingSectionFourPermission, purchaseSettingPrintPermission)
    @JvmStatic
    val purchaseSettingClearShopcartEnable = checkPermission(purchaseSettingSectionFivePermission, purchaseSettingClearShopcartPermission)

    // 库存单设置
    private val inventoryOrderSetting = getConfigTypeItem(ConfigPaths.INVENTORY_ORDER_SETTING)
    /**
     * Each of the three inventory sections gates exactly one leaf, so a hidden section and a
     * hidden leaf give the same false for that flag.
     */
    private val inventorySettingSectionOnePermission = findConfigPermissionItem(inventoryOrderSetting, ConfigPaths.INVENTORY_SETTING_SECTION_ONE_PERMISSION)
    private val inventorySettingStockZeroPermission = findConfigPermissionItem(inventoryOrderSetting, ConfigPaths.INVENTORY_SETTING_STOCK_ZERO_PERMISSION)
    private val inventorySettingSectionTwoPermission = findConfigPermissionItem(inventoryOrderSetting, ConfigPaths.INVENTORY_SETTING_SECTION_TWO_PERMISSION)
    private val inventorySettingRemarkPermission = findConfigPermissionItem(inventoryOrderSetting, ConfigPaths.INVENTORY_SETTING_REMARK_PERMISSION)
    private val inventorySettingSectionThreePermission = findConfigPermissionItem(inventoryOrderSetting, ConfigPaths.INVENTORY_SETTING_SECTION_THREE_PERMISSION)
    private val inventorySettingCancelInventoryPermission = findConfigPermissionItem(inventoryOrderSetting, ConfigPaths.INVENTORY_SETTING_CANCEL_INVENTORY_PERMISSION)
    /**
     * Reads section one together with the stock-zero item; both must be non-null with show=true.
     */
    @JvmStatic
    val inventorySettingStockZeroEnable = checkPermission(inventorySettingSectionOnePermission, inventorySettingStockZeroPermission)
    @JvmStatic
    val inventorySettingRemarkEnable = checkPermission(inventorySettingSectionTwoPermission, inventorySettingRemarkPermission)
    @JvmStatic
    val inventorySettingCancelInventoryEnable = checkPermission(inventorySettingSectionThreePermission, inventorySettingCancelInventoryPermission)

    // 主页更多菜单
    private val mainMore = getConfigTypeItem(ConfigPaths.MAIN_MORE)
    /**
     * The main "more" menu has five sections. Section two gates postcard, management and child
     * account, and section four gates sync, service and setting.
     */
    private val mainMoreSectionOnePermission = findConfigPermissionItem(mainMore, ConfigPaths.MAIN_MORE_SECTION_ONE_PERMISSION)
    private val mainMoreScanPermission = findConfigPermissionItem(mainMore, ConfigPaths.MAIN_MORE_SCAN_PERMISSION)
    private val mainMoreSectionTwoPermission = findConfigPermissionItem(mainMore, ConfigPaths.MAIN_MORE_SECTION_TWO_PERMISSION)
    private val mainMorePostcardPermission = findConfigPermissionItem(mainMore, ConfigPaths.MAIN_MORE_POSTCARD_PERMISSION)
    private val mainMoreManagementPermission = findConfigPermissionItem(mainMore, ConfigPaths.MAIN_MORE_MANAGEMENT_PERMISSION)
    private val mainMoreChildAccountPermission = findConfigPermissionItem(mainMore, ConfigPaths.MAIN_MORE_CHILD_ACCOUNT_PERMISSION)
    private val mainMoreSectionThreePermission = findConfigPermissionItem(mainMore, ConfigPaths.MAIN_MORE_SECTION_THREE_PERMISSION)
    private val mainMoreMallPermission = findConfigPermissionItem(mainMore, ConfigPaths.MAIN_MORE_MALL_PERMISSION)
    private val mainMoreSectionFourPermission = findConfigPermissionItem(mainMore, ConfigPaths.MAIN_MORE_SECTION_FOUR_PERMISSION)
    private val mainMoreSyncPermission = findConfigPermissionItem(mainMore, ConfigPaths.MAIN_MORE_SYNC_PERMISSION)
    private val mainMoreServicePermission = findConfigPermissionItem(mainMore, ConfigPaths.MAIN_MORE_SERVICE_PERMISSION)
    private val mainMoreSettingPermission = findConfigPermissionItem(mainMore, ConfigPaths.MAIN_MORE_SETTING_PERMISSION)
    private val mainMoreSectionFivePermission = findConfigPermissionItem(mainMore, ConfigPaths.MAIN_MORE_SECTION_FIVE_PERMISSION)
    private val mainMoreMaskPermission = findConfigPermissionItem(mainMore, ConfigPaths.MAIN_MORE_MASK_PERMISSION)
    @JvmStatic
    val mainMoreScanEnable = checkPermission(mainMoreSectionOnePermission, mainMoreScanPermission)
    /**
     * Postcard, management and child account all pass section two first, so a hidden section two
     * forces all three to false before their own items are checked.
     */
    @JvmStatic
    val mainMorePostcardEnable = checkPermission(mainMoreSectionTwoPermission, mainMorePostcardPermission)
    @JvmStatic
    val mainMoreManagementEnable = checkPermission(mainMoreSectionTwoPermission, mainMoreManagementPermission)
    @JvmStatic
    val mainMoreChildAccountEnable = checkPermission(mainMoreSectionTwoPermission, mainMoreChildAccountPermission)
    @JvmStatic
    val mainMoreMallEnable = checkPermission(mainMoreSectionThreePermission, mainMoreMallPermission)
    /**
     * Sync, service and setting share section four in the same way.
     */
    @JvmStatic
    val mainMoreSyncEnable = checkPermission(mainMoreSectionFourPermission, mainMoreSyncPermission)
    @JvmStatic
    val mainMoreServiceEnable = checkPermission(mainMoreSectionFourPermission, mainMoreServicePermission)
    @JvmStatic
    val mainMoreSettingEnable = checkPermission(mainMoreSectionFourPermission, mainMoreSettingPermission)
    @JvmStatic
    val mainMoreMaskEnable = checkPermission(mainMoreSectionFivePermission, mainMoreMaskPermission)

    // 单据列表
    private val orderListSetting = getConfigTypeItem(ConfigPaths.ORDER_LIST_SETTING)
    /**
     * Like the bill order types, the order list group is flat: each flag depends only on its own
     * leaf, with no section gate.
     */
    private val orderListSale = findConfigPermissionItem(orderListSetting, ConfigPaths.ORDER_LIST_SALE)
    private val orderListPurchase = findConfigPermissionItem(orderListSetting, ConfigPaths.ORDER_LIST_PURCHASE)
    private val orderListInventory = findConfigPermissionItem(orderListSetting, ConfigPaths.ORDER_LIST_INVENTORY)
    private val orderListTransfer = findConfigPermissionItem(orderListSetting, ConfigPaths.ORDER_LIST_TRANSFER)
    private val orderListExpenditure = findConfigPermissionItem(orderListSetting, ConfigPaths.ORDER_LIST_EXPENDITURE)
    /**
     * True only when orderListSetting and orderListSale are both non-null and that item's show is
     * true.
     */
    @JvmStatic
    val orderListSaleEnable = checkPermission(orderListSale)
    @JvmStatic
    val orderListPurchaseEnable = checkPermission(orderListPurchase)
    @JvmStatic
    val orderListInventoryEnable = checkPermission(orderListInventory)
    @JvmStatic
    val orderListTransferEnable = checkPermission(orderListTransfer)
    @JvmStatic
    val orderListExpenditureEnable = checkPermission(orderListExpenditure)

    // 业务类型
    private val saleType = getConfigTypeItem(ConfigPaths.SALE_TYPE)
    /**
     * This group holds a single permission item, so its flag reflects that one item plus whether
     * the saleType type item was found at all.
     */
    private val companySaleTypePermission = findConfigPermissionItem(saleType, ConfigPaths.COMPANY_SALE_TYPE)
    @JvmStatic
    val companySaleTypeEnable = checkPermission(companySaleTypePermission)

    // 结算方式(销售)
    private val saleSettleWay = getConfigTypeItem(ConfigPaths.SALE_SETTLE_WAY)
    /**
     * Sale and purchase settle ways come from separate type items, so this credit flag is
     * independent of settleWayPurchaseCreditEnable.
     */
    private val saleSettleWayCreditPermission = findConfigPermissionItem(saleSettleWay, ConfigPaths.SALE_SETTLE_WAY_CREDIT_PERMISSION)
    @JvmStatic
    val settleWaySaleCreditEnable = checkPermission(saleSettleWayCreditPermission)

    // 结算方式(采购)
    private val purchaseSettleWay = getConfigTypeItem(ConfigPaths.PURCHASE_SETTLE_WAY)
    /**
     * Reads PURCHASE_SETTLE_WAY, not SALE_SETTLE_WAY; a missing purchase type disables only this
     * credit flag.
     */
    private val purchaseSettleWayCreditPermission = findConfigPermissionItem(purchaseSettleWay, ConfigPaths.PURCHASE_SETTLE_WAY_CREDIT_PERMISSION)
    @JvmStatic
    val settleWayPurchaseCreditEnable = checkPermission(purchaseSettleWayCreditPermission)

    // 地址管理
    private val addressSetting = getConfigTypeItem(ConfigPaths.ADDRESS_SETTING)
    /**
     * For the address group, only creation is checked, as a single leaf with no gate.
     */
    private val addressCreatePermission = findConfigPermissionItem(addressSetting, ConfigPaths.ADDRESS_CREATE_PERMISSION)
    @JvmStatic
    val addressCreateEnable = checkPermission(addressCreatePermission)

    // 库存
    private val stockSetting = getConfigTypeItem(ConfigPaths.STOCK_SETTING)
    /**
     * The shopcart stock flag is read from the stock setting type item, not from any of the order
     * setting groups above.
     */
    private val shopcartStockPermission = findConfigPermissionItem(stockSetting, ConfigPaths.SHOPCART_STOCK_PERMISSION)
    @JvmStatic
    val shopcartStockEnable = checkPermission(shopcartStockPermission)


    /**
     * All the type-item initializers above call this during object initialization, so
     * uiConfigService has to be usable by the time UiConfigHelper is first touched.
     */
    @JvmStatic
    fun getConfigTypeItem(path: ConfigPath): ConfigTypeItem? {
        // The result is passed back unchanged; a null here flows into findConfigPermissionItem and
        // makes every flag of that group false.
        return AppServiceManager.uiConfigService.getConfigTypeItem(path)
    }

    /**
     * Tolerates a null type item so the initializers can chain lookups without null checks of
     * their own.
     */
    @JvmStatic
    fun findConfigPermissionItem(
        configTypeItem: ConfigTypeItem?, path: ConfigPath
    ): ConfigPermissionItem? {
        // Returns early without calling the service, so a missing type item costs no further
        // lookups for the permission items of its group.
        if (configTypeItem == null) return null
        // The type item is passed along with the path, so the same path resolves relative to the
        // given group.
        return AppServiceManager.uiConfigService.findConfigPermission(configTypeItem, path)
    }

    /** 所有项都存在且可见时才返回 true */
    @JvmStatic
    fun checkPermission(vararg item: ConfigPermissionItem?): Boolean {
        // Checks the items in argument order and stops at the first one that is null or has
        // show=false. The order changes only how soon it stops, not the result. Example: for
        // (section show=true, leaf show=false), the first item passes, the second fails, and the
        // result is false.
        for (p in item) {
            // A null item counts the same as a hidden one, which is how a missing config entry
            // turns a feature off instead of failing.
            if (p == null || !p.show) return false
        }
        // Reached only when every argument passed. With no arguments the loop never runs and the
        // result is true, a case none of the properties above uses.
        return true
    }
}
