/*
 * Returns the column metadata for a model class by handing the call to the proxy class paired with
 * it. createColumnInfo first runs the inherited checkClass, then walks a chain of exact
 * Class.equals tests. On the first match it passes the unchanged schemaInfo to that proxy's static
 * createColumnInfo and returns the result directly. No state is kept between calls, so every call
 * is a fresh dispatch. A class with no matching branch ends in the exception supplied by
 * getMissingProxyClassException.
 */
package io.realm;

import io.realm.annotations.RealmModule;
import io.realm.internal.ColumnInfo;
import io.realm.internal.OsSchemaInfo;
import io.realm.internal.RealmProxyMediator;

/**
 * Realm's RealmModule annotation marks this class as a module that groups model classes. Extending
 * RealmProxyMediator lets Realm put per-class questions to it, and the one answered here is the
 * column metadata for a given class.
 */
@RealmModule
class DefaultRealmModuleMediator extends RealmProxyMediator {

    /**
     * Realm calls this with a model class and the schema info. The ColumnInfo always comes from
     * the proxy that matches the class and is never assembled in this method.
     */
    @Override
    public ColumnInfo createColumnInfo(Class<? extends RealmModel> clazz, OsSchemaInfo schemaInfo) {
        // Validation runs before any comparison, so a class that checkClass rejects never reaches
        // the chain. The chain calls clazz.equals, and calling that on a null reference would
        // throw NullPointerException.
        checkClass(clazz);

        // Class.equals on class objects is an identity test, so only the exact model class
        // matches. A subclass of a listed model class matches none of the branches and falls
        // through to the exception at the end.
        if (clazz.equals(com.solriro.zennelia.domainImpl.db.AddressRealmObject.class)) {
            // The schemaInfo argument is forwarded untouched, and the proxy's result is returned
            // as is. Nothing is cached here, so each call asks the proxy again.
            return com_solriro_zennelia_domainImpl_db_AddressRealmObjectRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(com.solriro.zennelia.domainImpl.db.BarcodeRealmObject.class)) {
            return com_solriro_zennelia_domainImpl_db_BarcodeRealmObjectRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(com.solriro.zennelia.domainImpl.db.ClientReturnSku.class)) {
            return com_solriro_zennelia_domainImpl_db_ClientReturnSkuRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(com.solriro.zennelia.domainImpl.db.ClothingSizeRealmObject.class)) {
            return com_solriro_zennelia_domainImpl_db_ClothingSizeRealmObjectRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(com.solriro.zennelia.domainImpl.db.ColorRealmObject.class)) {
            return com_solriro_zennelia_domainImpl_db_ColorRealmObjectRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(com.solriro.zennelia.domainImpl.db.ColorVatRealmObject.class)) {
            return com_solriro_zennelia_domainImpl_db_ColorVatRealmObjectRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(com.solriro.zennelia.domainImpl.db.ExtensionItemRealmObject.class)) {
            return com_solriro_zennelia_domainImpl_db_ExtensionItemRealmObjectRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(com.solriro.zennelia.domainImpl.db.ExtensionsRealmObject.class)) {
            return com_solriro_zennelia_domainImpl_db_ExtensionsRealmObjectRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(com.solriro.zennelia.domainImpl.db.IdRealmObject.class)) {
            return com_solriro_zennelia_domainImpl_db_IdRealmObjectRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(com.solriro.zennelia.domainImpl.db.InventoryCart.class)) {
            return com_solriro_zennelia_domainImpl_db_InventoryCartRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(com.solriro.zennelia.domainImpl.db.InventoryCartSku.class)) {
            return com_solriro_zennelia_domainImpl_db_InventoryCartSkuRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(com.solriro.zennelia.domainImpl.db.ItemSku.class)) {
            return com_solriro_zennelia_domainImpl_db_ItemSkuRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(com.solriro.zennelia.domainImpl.db.PluginRealmObject.class)) {
            return com_solriro_zennelia_domainImpl_db_PluginRealmObjectRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(com.solriro.zennelia.domainImpl.db.PurchaseModifyInfo.class)) {
            return com_solriro_zennelia_domainImpl_db_PurchaseModifyInfoRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(com.solriro.zennelia.domainImpl.db.PurchaseOrderShoppingCart.class)) {
            return com_solriro_zennelia_domainImpl_db_PurchaseOrderShoppingCartRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(com.solriro.zennelia.domainImpl.db.PurchaseOrderShoppingCartSku.class)) {
            return com_solriro_zennelia_domainImpl_db_PurchaseOrderShoppingCartSkuRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(com.solriro.zennelia.domainImpl.db.PurchaseReturnShoppingCart.class)) {
            return com_solriro_zennelia_domainImpl_db_PurchaseReturnShoppingCartRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(com.solriro.zennelia.domainImpl.db.PurchaseReturnShoppingCartSku.class)) {
            return com_solriro_zennelia_domainImpl_db_PurchaseReturnShoppingCartSkuRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(com.solriro.zennelia.domainImpl.db.SalesModifyInfo.class)) {
            return com_solriro_zennelia_domainImpl_db_SalesModifyInfoRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(com.solriro.zennelia.domainImpl.db.SalesOrderShoppingCart.class)) {
            return com_solriro_zennelia_domainImpl_db_SalesOrderShoppingCartRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(com.solriro.zennelia.domainImpl.db.SalesOrderShoppingCartSku.class)) {
            return com_solriro_zennelia_domainImpl_db_SalesOrderShoppingCartSkuRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(com.solriro.zennelia.domainImpl.db.SalesRecord.class)) {
            return com_solriro_zennelia_domainImpl_db_SalesRecordRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(com.solriro.zennelia.domainImpl.db.SalesReturnShoppingCart.class)) {
            return com_solriro_zennelia_domainImpl_db_SalesReturnShoppingCartRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(com.solriro.zennelia.domainImpl.db.SalesReturnShoppingCartSku.class)) {
            return com_solriro_zennelia_domainImpl_db_SalesReturnShoppingCartSkuRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(com.solriro.zennelia.domainImpl.db.SyncRealmObject.class)) {
            return com_solriro_zennelia_domainImpl_db_SyncRealmObjectRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(com.solriro.zennelia.domainImpl.db.VatRealmObject.class)) {
            return com_solriro_zennelia_domainImpl_db_VatRealmObjectRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(com.solriro.zennelia.domainImpl.db.VolumeRealmObject.class)) {
            return com_solriro_zennelia_domainImpl_db_VolumeRealmObjectRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(com.solriro.zennelia.domainImpl.db.ClientVipRealmObject.class)) {
            return com_solriro_zennelia_domainImpl_db_ClientVipRealmObjectRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(com.solriro.zennelia.domainImpl.db.CustomerDetailRealmObject.class)) {
            return com_solriro_zennelia_domainImpl_db_CustomerDetailRealmObjectRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(com.solriro.zennelia.domainImpl.db.CustomerGroupRealmObject.class)) {
            return com_solriro_zennelia_domainImpl_db_CustomerGroupRealmObjectRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(com.solriro.zennelia.domainImpl.db.CustomerRealmObject.class)) {
            return com_solriro_zennelia_domainImpl_db_CustomerRealmObjectRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(com.solriro.zennelia.domainImpl.db.EntryRealmObject.class)) {
            return com_solriro_zennelia_domainImpl_db_EntryRealmObjectRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(com.solriro.zennelia.domainImpl.db.ExpenditureItemRealmObject.class)) {
            return com_solriro_zennelia_domainImpl_db_ExpenditureItemRealmObjectRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(com.solriro.zennelia.domainImpl.db.LayoutAndFilterJsonRealmObject.class)) {
            return com_solriro_zennelia_domainImpl_db_LayoutAndFilterJsonRealmObjectRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(com.solriro.zennelia.domainImpl.db.OrderFeeTypeRealmObject.class)) {
            return com_solriro_zennelia_domainImpl_db_OrderFeeTypeRealmObjectRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(com.solriro.zennelia.domainImpl.db.OrderSkuTagRealmObject.class)) {
            return com_solriro_zennelia_domainImpl_db_OrderSkuTagRealmObjectRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(com.solriro.zennelia.domainImpl.db.OrderTagRealmObject.class)) {
            return com_solriro_zennelia_domainImpl_db_OrderTagRealmObjectRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(com.solriro.zennelia.domainImpl.db.OrderTypeRealmObject.class)) {
            return com_solriro_zennelia_domainImpl_db_OrderTypeRealmObjectRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(com.solriro.zennelia.domainImpl.db.PaymentMethodRealmObject.class)) {
            return com_solriro_zennelia_domainImpl_db_PaymentMethodRealmObjectRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(com.solriro.zennelia.domainImpl.db.PermissionsRealmObject.class)) {
            return com_solriro_zennelia_domainImpl_db_PermissionsRealmObjectRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(com.solriro.zennelia.domainImpl.db.PriceLevelRealmObject.class)) {
            return com_solriro_zennelia_domainImpl_db_PriceLevelRealmObjectRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(com.solriro.zennelia.domainImpl.db.ProductGroupRealmObject.class)) {
            return com_solriro_zennelia_domainImpl_db_ProductGroupRealmObjectRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(com.solriro.zennelia.domainImpl.db.ProductPriceRealmObject.class)) {
            return com_solriro_zennelia_domainImpl_db_ProductPriceRealmObjectRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(com.solriro.zennelia.domainImpl.db.ProductRealmObject.class)) {
            return com_solriro_zennelia_domainImpl_db_ProductRealmObjectRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(com.solriro.zennelia.domainImpl.db.QuantityRangeGroupRealmObject.class)) {
            return com_solriro_zennelia_domainImpl_db_QuantityRangeGroupRealmObjectRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(com.solriro.zennelia.domainImpl.db.QuantityRangeRealmObject.class)) {
            return com_solriro_zennelia_domainImpl_db_QuantityRangeRealmObjectRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(com.solriro.zennelia.domainImpl.db.RoleRealmObject.class)) {
            return com_solriro_zennelia_domainImpl_db_RoleRealmObjectRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(com.solriro.zennelia.domainImpl.db.ShopRealmObject.class)) {
            return com_solriro_zennelia_domainImpl_db_ShopRealmObjectRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(com.solriro.zennelia.domainImpl.db.SkuAttributeGroupRealmObject.class)) {
            return com_solriro_zennelia_domainImpl_db_SkuAttributeGroupRealmObjectRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(com.solriro.zennelia.domainImpl.db.SkuAttributeRealmObject.class)) {
            return com_solriro_zennelia_domainImpl_db_SkuAttributeRealmObjectRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(com.solriro.zennelia.domainImpl.db.SkuAttributeTypeRealmObject.class)) {
            return com_solriro_zennelia_domainImpl_db_SkuAttributeTypeRealmObjectRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(com.solriro.zennelia.domainImpl.db.SkuRealmObject.class)) {
            return com_solriro_zennelia_domainImpl_db_SkuRealmObjectRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(com.solriro.zennelia.domainImpl.db.SkuStockRealmObject.class)) {
            return com_solriro_zennelia_domainImpl_db_SkuStockRealmObjectRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(com.solriro.zennelia.domainImpl.db.SpecificationRealmObject.class)) {
            return com_solriro_zennelia_domainImpl_db_SpecificationRealmObjectRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(com.solriro.zennelia.domainImpl.db.StaffRealmObject.class)) {
            return com_solriro_zennelia_domainImpl_db_StaffRealmObjectRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(com.solriro.zennelia.domainImpl.db.StockWarningRealmObject.class)) {
            return com_solriro_zennelia_domainImpl_db_StockWarningRealmObjectRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(com.solriro.zennelia.domainImpl.db.SupplierDetailRealmObject.class)) {
            return com_solriro_zennelia_domainImpl_db_SupplierDetailRealmObjectRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(com.solriro.zennelia.domainImpl.db.SupplierRealmObject.class)) {
            return com_solriro_zennelia_domainImpl_db_SupplierRealmObjectRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(com.solriro.zennelia.domainImpl.db.SystemConfigRealmObject.class)) {
            return com_solriro_zennelia_domainImpl_db_SystemConfigRealmObjectRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(com.solriro.zennelia.domainImpl.db.UnitPackingRealmObject.class)) {
            return com_solriro_zennelia_domainImpl_db_UnitPackingRealmObjectRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(com.solriro.zennelia.domainImpl.db.WarehouseRealmObject.class)) {
            return com_solriro_zennelia_domainImpl_db_WarehouseRealmObjectRealmProxy.createColumnInfo(schemaInfo);
        } else {
            // The exception is thrown rather than returned, so callers never receive a null
            // ColumnInfo. They either get the proxy's metadata or an exception.
            throw getMissingProxyClassException(clazz);
        }
    }

}
