/*
 * Declares the set of 61 model classes this mediator covers and builds a map from each of those
 * classes to the expected object schema info that its proxy class reports. The set is built once,
 * when the class is initialized, and is then held read-only in a static field. The map is rebuilt
 * on every call to getExpectedObjectSchemaInfoMap, which makes one static call per proxy class.
 * Nothing in the code ties the set to the map. They agree only because both list the same classes
 * in the same order, so any model class added or removed has to be changed in both places.
 */
package io.realm;

import io.realm.annotations.RealmModule;
import io.realm.internal.OsObjectSchemaInfo;
import io.realm.internal.RealmProxyMediator;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

/**
 * The class is package-private and extends RealmProxyMediator. Its behaviour comes from overriding
 * that base type's getExpectedObjectSchemaInfoMap. The RealmModule annotation is applied with no
 * arguments, so whatever defaults that annotation declares are the ones in force.
 */
@RealmModule
class DefaultRealmModuleMediator extends RealmProxyMediator {

    /**
     * The fixed set of model classes, shared by every instance because it is static. It is
     * assigned exactly once, at the end of the static block below, so any code that runs after
     * class initialization sees it non-null. Membership is decided by Class equality, which for
     * class objects means the same loaded class.
     */
    private static final Set<Class<? extends RealmModel>> MODEL_CLASSES;
    static {
        // The set is filled through a local variable so that MODEL_CLASSES is only ever assigned
        // the finished, wrapped set, and no code can reach this mutable HashSet once the block
        // ends. The 61 is an initial capacity, not a bound. With the default load factor of 0.75,
        // the request rounds up to a 64-bucket table whose threshold is 48, so the table grows
        // once, when the 49th class is added. Adding further classes needs no change to this
        // number.
        Set<Class<? extends RealmModel>> modelClasses = new HashSet<Class<? extends RealmModel>>(61);
        // These adds run once, in the order written, during the first initialization of
        // DefaultRealmModuleMediator. For example, that happens when the first instance is
        // created. A class listed twice would make add return false and leave the set unchanged,
        // so a repeated line goes unnoticed instead of failing. The 61 lines here name 61 distinct
        // classes, which fills the set to exactly 61.
        modelClasses.add(com.solriro.zennelia.domainImpl.db.AddressRealmObject.class);
        modelClasses.add(com.solriro.zennelia.domainImpl.db.BarcodeRealmObject.class);
        modelClasses.add(com.solriro.zennelia.domainImpl.db.ClientReturnSku.class);
        modelClasses.add(com.solriro.zennelia.domainImpl.db.ClothingSizeRealmObject.class);
        modelClasses.add(com.solriro.zennelia.domainImpl.db.ColorRealmObject.class);
        modelClasses.add(com.solriro.zennelia.domainImpl.db.ColorVatRealmObject.class);
        modelClasses.add(com.solriro.zennelia.domainImpl.db.ExtensionItemRealmObject.class);
        modelClasses.add(com.solriro.zennelia.domainImpl.db.ExtensionsRealmObject.class);
        modelClasses.add(com.solriro.zennelia.domainImpl.db.IdRealmObject.class);
        modelClasses.add(com.solriro.zennelia.domainImpl.db.InventoryCart.class);
        modelClasses.add(com.solriro.zennelia.domainImpl.db.InventoryCartSku.class);
        modelClasses.add(com.solriro.zennelia.domainImpl.db.ItemSku.class);
        modelClasses.add(com.solriro.zennelia.domainImpl.db.PluginRealmObject.class);
        modelClasses.add(com.solriro.zennelia.domainImpl.db.PurchaseModifyInfo.class);
        modelClasses.add(com.solriro.zennelia.domainImpl.db.PurchaseOrderShoppingCart.class);
        modelClasses.add(com.solriro.zennelia.domainImpl.db.PurchaseOrderShoppingCartSku.class);
        modelClasses.add(com.solriro.zennelia.domainImpl.db.PurchaseReturnShoppingCart.class);
        modelClasses.add(com.solriro.zennelia.domainImpl.db.PurchaseReturnShoppingCartSku.class);
        modelClasses.add(com.solriro.zennelia.domainImpl.db.SalesModifyInfo.class);
        modelClasses.add(com.solriro.zennelia.domainImpl.db.SalesOrderShoppingCart.class);
        modelClasses.add(com.solriro.zennelia.domainImpl.db.SalesOrderShoppingCartSku.class);
        modelClasses.add(com.solriro.zennelia.domainImpl.db.SalesRecord.class);
        modelClasses.add(com.solriro.zennelia.domainImpl.db.SalesReturnShoppingCart.class);
        modelClasses.add(com.solriro.zennelia.domainImpl.db.SalesReturnShoppingCartSku.class);
        modelClasses.add(com.solriro.zennelia.domainImpl.db.SyncRealmObject.class);
        modelClasses.add(com.solriro.zennelia.domainImpl.db.VatRealmObject.class);
        modelClasses.add(com.solriro.zennelia.domainImpl.db.VolumeRealmObject.class);
        // A second alphabetical run starts here. HashSet keeps no insertion order, so splitting
        // the list into two runs, or reordering it, has no effect on how the set iterates. Only
        // the set's membership matters.
        modelClasses.add(com.solriro.zennelia.domainImpl.db.ClientVipRealmObject.class);
        modelClasses.add(com.solriro.zennelia.domainImpl.db.CustomerDetailRealmObject.class);
        modelClasses.add(com.solriro.zennelia.domainImpl.db.CustomerGroupRealmObject.class);
        modelClasses.add(com.solriro.zennelia.domainImpl.db.CustomerRealmObject.class);
        modelClasses.add(com.solriro.zennelia.domainImpl.db.EntryRealmObject.class);
        modelClasses.add(com.solriro.zennelia.domainImpl.db.ExpenditureItemRealmObject.class);
        modelClasses.add(com.solriro.zennelia.domainImpl.db.LayoutAndFilterJsonRealmObject.class);
        modelClasses.add(com.solriro.zennelia.domainImpl.db.OrderFeeTypeRealmObject.class);
        modelClasses.add(com.solriro.zennelia.domainImpl.db.OrderSkuTagRealmObject.class);
        modelClasses.add(com.solriro.zennelia.domainImpl.db.OrderTagRealmObject.class);
        modelClasses.add(com.solriro.zennelia.domainImpl.db.OrderTypeRealmObject.class);
        modelClasses.add(com.solriro.zennelia.domainImpl.db.PaymentMethodRealmObject.class);
        modelClasses.add(com.solriro.zennelia.domainImpl.db.PermissionsRealmObject.class);
        modelClasses.add(com.solriro.zennelia.domainImpl.db.PriceLevelRealmObject.class);
        modelClasses.add(com.solriro.zennelia.domainImpl.db.ProductGroupRealmObject.class);
        modelClasses.add(com.solriro.zennelia.domainImpl.db.ProductPriceRealmObject.class);
        modelClasses.add(com.solriro.zennelia.domainImpl.db.ProductRealmObject.class);
        modelClasses.add(com.solriro.zennelia.domainImpl.db.QuantityRangeGroupRealmObject.class);
        modelClasses.add(com.solriro.zennelia.domainImpl.db.QuantityRangeRealmObject.class);
        modelClasses.add(com.solriro.zennelia.domainImpl.db.RoleRealmObject.class);
        modelClasses.add(com.solriro.zennelia.domainImpl.db.ShopRealmObject.class);
        modelClasses.add(com.solriro.zennelia.domainImpl.db.SkuAttributeGroupRealmObject.class);
        modelClasses.add(com.solriro.zennelia.domainImpl.db.SkuAttributeRealmObject.class);
        modelClasses.add(com.solriro.zennelia.domainImpl.db.SkuAttributeTypeRealmObject.class);
        modelClasses.add(com.solriro.zennelia.domainImpl.db.SkuRealmObject.class);
        modelClasses.add(com.solriro.zennelia.domainImpl.db.SkuStockRealmObject.class);
        modelClasses.add(com.solriro.zennelia.domainImpl.db.SpecificationRealmObject.class);
        modelClasses.add(com.solriro.zennelia.domainImpl.db.StaffRealmObject.class);
        modelClasses.add(com.solriro.zennelia.domainImpl.db.StockWarningRealmObject.class);
        modelClasses.add(com.solriro.zennelia.domainImpl.db.SupplierDetailRealmObject.class);
        modelClasses.add(com.solriro.zennelia.domainImpl.db.SupplierRealmObject.class);
        modelClasses.add(com.solriro.zennelia.domainImpl.db.SystemConfigRealmObject.class);
        modelClasses.add(com.solriro.zennelia.domainImpl.db.UnitPackingRealmObject.class);
        modelClasses.add(com.solriro.zennelia.domainImpl.db.WarehouseRealmObject.class);
        // Wrapping makes the set read-only through this field, so add, remove or clear on
        // MODEL_CLASSES throws UnsupportedOperationException. The wrapper is a view over
        // modelClasses, not a copy. The local variable goes out of scope when the block ends,
        // though, so the contents cannot change after this point.
        MODEL_CLASSES = Collections.unmodifiableSet(modelClasses);
    }

    /**
     * The override annotation makes the compiler check this signature against RealmProxyMediator,
     * so a change to the base signature fails the build instead of silently leaving an unrelated
     * overload here. The method reads no field, not even MODEL_CLASSES, and depends on no instance
     * state. Every call therefore produces the same 61 keys, each paired with whatever its proxy's
     * static method returns at that moment.
     */
    @Override
    public Map<Class<? extends RealmModel>, OsObjectSchemaInfo> getExpectedObjectSchemaInfoMap() {
        // A new HashMap is created on each call, so a caller may add, remove or replace entries
        // without affecting later calls or other callers. Its capacity of 61 behaves as described
        // for the set above: it starts as a 64-bucket table and grows once, as the 49th entry goes
        // in.
        Map<Class<? extends RealmModel>, OsObjectSchemaInfo> infoMap = new HashMap<Class<? extends RealmModel>, OsObjectSchemaInfo>(61);
        // Each key is paired with the proxy named after the key's full class name, with dots
        // turned into underscores and "RealmProxy" appended. For example,
        // com.solriro.zennelia.domainImpl.db.AddressRealmObject pairs with
        // com_solriro_zennelia_domainImpl_db_AddressRealmObjectRealmProxy. The compiler does not catch
        // pairing a class with another class's proxy, since every key and value has the same
        // declared type.
        infoMap.put(com.solriro.zennelia.domainImpl.db.AddressRealmObject.class, io.realm.com_solriro_zennelia_domainImpl_db_AddressRealmObjectRealmProxy.getExpectedObjectSchemaInfo());
        // put replaces any earlier value for an equal key. If a class were listed twice, the later
        // line would win without any error, and the map would end up with fewer than 61 keys. The
        // values are not checked here either, so if a proxy's static method returned null, that
        // null would be stored as the entry's value.
        infoMap.put(com.solriro.zennelia.domainImpl.db.BarcodeRealmObject.class, io.realm.com_solriro_zennelia_domainImpl_db_BarcodeRealmObjectRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(com.solriro.zennelia.domainImpl.db.ClientReturnSku.class, io.realm.com_solriro_zennelia_domainImpl_db_ClientReturnSkuRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(com.solriro.zennelia.domainImpl.db.ClothingSizeRealmObject.class, io.realm.com_solriro_zennelia_domainImpl_db_ClothingSizeRealmObjectRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(com.solriro.zennelia.domainImpl.db.ColorRealmObject.class, io.realm.com_solriro_zennelia_domainImpl_db_ColorRealmObjectRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(com.solriro.zennelia.domainImpl.db.ColorVatRealmObject.class, io.realm.com_solriro_zennelia_domainImpl_db_ColorVatRealmObjectRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(com.solriro.zennelia.domainImpl.db.ExtensionItemRealmObject.class, io.realm.com_solriro_zennelia_domainImpl_db_ExtensionItemRealmObjectRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(com.solriro.zennelia.domainImpl.db.ExtensionsRealmObject.class, io.realm.com_solriro_zennelia_domainImpl_db_ExtensionsRealmObjectRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(com.solriro.zennelia.domainImpl.db.IdRealmObject.class, io.realm.com_solriro_zennelia_domainImpl_db_IdRealmObjectRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(com.solriro.zennelia.domainImpl.db.InventoryCart.class, io.realm.com_solriro_zennelia_domainImpl_db_InventoryCartRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(com.solriro.zennelia.domainImpl.db.InventoryCartSku.class, io.realm.com_solriro_zennelia_domainImpl_db_InventoryCartSkuRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(com.solriro.zennelia.domainImpl.db.ItemSku.class, io.realm.com_solriro_zennelia_domainImpl_db_ItemSkuRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(com.solriro.zennelia.domainImpl.db.PluginRealmObject.class, io.realm.com_solriro_zennelia_domainImpl_db_PluginRealmObjectRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(com.solriro.zennelia.domainImpl.db.PurchaseModifyInfo.class, io.realm.com_solriro_zennelia_domainImpl_db_PurchaseModifyInfoRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(com.solriro.zennelia.domainImpl.db.PurchaseOrderShoppingCart.class, io.realm.com_solriro_zennelia_domainImpl_db_PurchaseOrderShoppingCartRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(com.solriro.zennelia.domainImpl.db.PurchaseOrderShoppingCartSku.class, io.realm.com_solriro_zennelia_domainImpl_db_PurchaseOrderShoppingCartSkuRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(com.solriro.zennelia.domainImpl.db.PurchaseReturnShoppingCart.class, io.realm.com_solriro_zennelia_domainImpl_db_PurchaseReturnShoppingCartRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(com.solriro.zennelia.domainImpl.db.PurchaseReturnShoppingCartSku.class, io.realm.com_solriro_zennelia_domainImpl_db_PurchaseReturnShoppingCartSkuRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(com.solriro.zennelia.domainImpl.db.SalesModifyInfo.class, io.realm.com_solriro_zennelia_domainImpl_db_SalesModifyInfoRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(com.solriro.zennelia.domainImpl.db.SalesOrderShoppingCart.class, io.realm.com_solriro_zennelia_domainImpl_db_SalesOrderShoppingCartRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(com.solriro.zennelia.domainImpl.db.SalesOrderShoppingCartSku.class, io.realm.com_solriro_zennelia_domainImpl_db_SalesOrderShoppingCartSkuRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(com.solriro.zennelia.domainImpl.db.SalesRecord.class, io.realm.com_solriro_zennelia_domainImpl_db_SalesRecordRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(com.solriro.zennelia.domainImpl.db.SalesReturnShoppingCart.class, io.realm.com_solriro_zennelia_domainImpl_db_SalesReturnShoppingCartRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(com.solriro.zennelia.domainImpl.db.SalesReturnShoppingCartSku.class, io.realm.com_solriro_zennelia_domainImpl_db_SalesReturnShoppingCartSkuRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(com.solriro.zennelia.domainImpl.db.SyncRealmObject.class, io.realm.com_solriro_zennelia_domainImpl_db_SyncRealmObjectRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(com.solriro.zennelia.domainImpl.db.VatRealmObject.class, io.realm.com_solriro_zennelia_domainImpl_db_VatRealmObjectRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(com.solriro.zennelia.domainImpl.db.VolumeRealmObject.class, io.realm.com_solriro_zennelia_domainImpl_db_VolumeRealmObjectRealmProxy.getExpectedObjectSchemaInfo());
        // This is the same second alphabetical run as in the set above. HashMap does not keep the
        // put order either, so these lines may be grouped however suits the reader. The one rule
        // is that the keys here stay the same as the classes added to MODEL_CLASSES.
        infoMap.put(com.solriro.zennelia.domainImpl.db.ClientVipRealmObject.class, io.realm.com_solriro_zennelia_domainImpl_db_ClientVipRealmObjectRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(com.solriro.zennelia.domainImpl.db.CustomerDetailRealmObject.class, io.realm.com_solriro_zennelia_domainImpl_db_CustomerDetailRealmObjectRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(com.solriro.zennelia.domainImpl.db.CustomerGroupRealmObject.class, io.realm.com_solriro_zennelia_domainImpl_db_CustomerGroupRealmObjectRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(com.solriro.zennelia.domainImpl.db.CustomerRealmObject.class, io.realm.com_solriro_zennelia_domainImpl_db_CustomerRealmObjectRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(com.solriro.zennelia.domainImpl.db.EntryRealmObject.class, io.realm.com_solriro_zennelia_domainImpl_db_EntryRealmObjectRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(com.solriro.zennelia.domainImpl.db.ExpenditureItemRealmObject.class, io.realm.com_solriro_zennelia_domainImpl_db_ExpenditureItemRealmObjectRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(com.solriro.zennelia.domainImpl.db.LayoutAndFilterJsonRealmObject.class, io.realm.com_solriro_zennelia_domainImpl_db_LayoutAndFilterJsonRealmObjectRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(com.solriro.zennelia.domainImpl.db.OrderFeeTypeRealmObject.class, io.realm.com_solriro_zennelia_domainImpl_db_OrderFeeTypeRealmObjectRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(com.solriro.zennelia.domainImpl.db.OrderSkuTagRealmObject.class, io.realm.com_solriro_zennelia_domainImpl_db_OrderSkuTagRealmObjectRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(com.solriro.zennelia.domainImpl.db.OrderTagRealmObject.class, io.realm.com_solriro_zennelia_domainImpl_db_OrderTagRealmObjectRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(com.solriro.zennelia.domainImpl.db.OrderTypeRealmObject.class, io.realm.com_solriro_zennelia_domainImpl_db_OrderTypeRealmObjectRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(com.solriro.zennelia.domainImpl.db.PaymentMethodRealmObject.class, io.realm.com_solriro_zennelia_domainImpl_db_PaymentMethodRealmObjectRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(com.solriro.zennelia.domainImpl.db.PermissionsRealmObject.class, io.realm.com_solriro_zennelia_domainImpl_db_PermissionsRealmObjectRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(com.solriro.zennelia.domainImpl.db.PriceLevelRealmObject.class, io.realm.com_solriro_zennelia_domainImpl_db_PriceLevelRealmObjectRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(com.solriro.zennelia.domainImpl.db.ProductGroupRealmObject.class, io.realm.com_solriro_zennelia_domainImpl_db_ProductGroupRealmObjectRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(com.solriro.zennelia.domainImpl.db.ProductPriceRealmObject.class, io.realm.com_solriro_zennelia_domainImpl_db_ProductPriceRealmObjectRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(com.solriro.zennelia.domainImpl.db.ProductRealmObject.class, io.realm.com_solriro_zennelia_domainImpl_db_ProductRealmObjectRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(com.solriro.zennelia.domainImpl.db.QuantityRangeGroupRealmObject.class, io.realm.com_solriro_zennelia_domainImpl_db_QuantityRangeGroupRealmObjectRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(com.solriro.zennelia.domainImpl.db.QuantityRangeRealmObject.class, io.realm.com_solriro_zennelia_domainImpl_db_QuantityRangeRealmObjectRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(com.solriro.zennelia.domainImpl.db.RoleRealmObject.class, io.realm.com_solriro_zennelia_domainImpl_db_RoleRealmObjectRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(com.solriro.zennelia.domainImpl.db.ShopRealmObject.class, io.realm.com_solriro_zennelia_domainImpl_db_ShopRealmObjectRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(com.solriro.zennelia.domainImpl.db.SkuAttributeGroupRealmObject.class, io.realm.com_solriro_zennelia_domainImpl_db_SkuAttributeGroupRealmObjectRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(com.solriro.zennelia.domainImpl.db.SkuAttributeRealmObject.class, io.realm.com_solriro_zennelia_domainImpl_db_SkuAttributeRealmObjectRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(com.solriro.zennelia.domainImpl.db.SkuAttributeTypeRealmObject.class, io.realm.com_solriro_zennelia_domainImpl_db_SkuAttributeTypeRealmObjectRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(com.solriro.zennelia.domainImpl.db.SkuRealmObject.class, io.realm.com_solriro_zennelia_domainImpl_db_SkuRealmObjectRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(com.solriro.zennelia.domainImpl.db.SkuStockRealmObject.class, io.realm.com_solriro_zennelia_domainImpl_db_SkuStockRealmObjectRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(com.solriro.zennelia.domainImpl.db.SpecificationRealmObject.class, io.realm.com_solriro_zennelia_domainImpl_db_SpecificationRealmObjectRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(com.solriro.zennelia.domainImpl.db.StaffRealmObject.class, io.realm.com_solriro_zennelia_domainImpl_db_StaffRealmObjectRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(com.solriro.zennelia.domainImpl.db.StockWarningRealmObject.class, io.realm.com_solriro_zennelia_domainImpl_db_StockWarningRealmObjectRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(com.solriro.zennelia.domainImpl.db.SupplierDetailRealmObject.class, io.realm.com_solriro_zennelia_domainImpl_db_SupplierDetailRealmObjectRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(com.solriro.zennelia.domainImpl.db.SupplierRealmObject.class, io.realm.com_solriro_zennelia_domainImpl_db_SupplierRealmObjectRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(com.solriro.zennelia.domainImpl.db.SystemConfigRealmObject.class, io.realm.com_solriro_zennelia_domainImpl_db_SystemConfigRealmObjectRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(com.solriro.zennelia.domainImpl.db.UnitPackingRealmObject.class, io.realm.com_solriro_zennelia_domainImpl_db_UnitPackingRealmObjectRealmProxy.getExpectedObjectSchemaInfo());
        // This is the last of the 61 entries. Its keys match the 61 entries of MODEL_CLASSES one
        // for one and in the same order. To add a model class, add it to the static block above
        // and add a put here that pairs it with its own proxy, following the naming rule in the
        // comment at the top of this method. To remove a class, delete it from both places.
        infoMap.put(com.solriro.zennelia.domainImpl.db.WarehouseRealmObject.class, io.realm.com_solriro_zennelia_domainImpl_db_WarehouseRealmObjectRealmProxy.getExpectedObjectSchemaInfo());
        // The HashMap is returned as it is, not wrapped, so the caller gets a mutable map. Its
        // iteration order follows the keys' hash codes and the table size, not the put order
        // above. Code that needs a stable order has to sort the keys itself.
        return infoMap;
    }

}
