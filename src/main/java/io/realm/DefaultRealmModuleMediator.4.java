/*
 * Creates the managed proxy object that stands for one stored row of a requested model class, and
 * reports the set of model classes this Realm module covers. newInstance first loads the realm,
 * row, column info, default-value flag and excluded-field list into the object context from
 * BaseRealm.objectContext. It then validates the class and walks one equality chain to build the
 * matching proxy. The context is cleared in a finally block, so those values are held only while a
 * single proxy is being built. getModelClasses hands out a static set shared by every caller, and
 * newInstance has a branch for each class the module expects to build.
 */
package io.realm;

import com.solriro.zennelia.domainImpl.db.AddressRealmObject;
import com.solriro.zennelia.domainImpl.db.BarcodeRealmObject;
import com.solriro.zennelia.domainImpl.db.ClientReturnSku;
import com.solriro.zennelia.domainImpl.db.ClientVipRealmObject;
import com.solriro.zennelia.domainImpl.db.ClothingSizeRealmObject;
import com.solriro.zennelia.domainImpl.db.ColorRealmObject;
import com.solriro.zennelia.domainImpl.db.ColorVatRealmObject;
import com.solriro.zennelia.domainImpl.db.CustomerDetailRealmObject;
import com.solriro.zennelia.domainImpl.db.CustomerGroupRealmObject;
import com.solriro.zennelia.domainImpl.db.CustomerRealmObject;
import com.solriro.zennelia.domainImpl.db.EntryRealmObject;
import com.solriro.zennelia.domainImpl.db.ExpenditureItemRealmObject;
import com.solriro.zennelia.domainImpl.db.ExtensionItemRealmObject;
import com.solriro.zennelia.domainImpl.db.ExtensionsRealmObject;
import com.solriro.zennelia.domainImpl.db.IdRealmObject;
import com.solriro.zennelia.domainImpl.db.InventoryCart;
import com.solriro.zennelia.domainImpl.db.InventoryCartSku;
import com.solriro.zennelia.domainImpl.db.ItemSku;
import com.solriro.zennelia.domainImpl.db.LayoutAndFilterJsonRealmObject;
import com.solriro.zennelia.domainImpl.db.OrderFeeTypeRealmObject;
import com.solriro.zennelia.domainImpl.db.OrderSkuTagRealmObject;
import com.solriro.zennelia.domainImpl.db.OrderTagRealmObject;
import com.solriro.zennelia.domainImpl.db.OrderTypeRealmObject;
import com.solriro.zennelia.domainImpl.db.PaymentMethodRealmObject;
import com.solriro.zennelia.domainImpl.db.PermissionsRealmObject;
import com.solriro.zennelia.domainImpl.db.PluginRealmObject;
import com.solriro.zennelia.domainImpl.db.PriceLevelRealmObject;
import com.solriro.zennelia.domainImpl.db.ProductGroupRealmObject;
import com.solriro.zennelia.domainImpl.db.ProductPriceRealmObject;
import com.solriro.zennelia.domainImpl.db.ProductRealmObject;
import com.solriro.zennelia.domainImpl.db.PurchaseModifyInfo;
import com.solriro.zennelia.domainImpl.db.PurchaseOrderShoppingCart;
import com.solriro.zennelia.domainImpl.db.PurchaseOrderShoppingCartSku;
import com.solriro.zennelia.domainImpl.db.PurchaseReturnShoppingCart;
import com.solriro.zennelia.domainImpl.db.PurchaseReturnShoppingCartSku;
import com.solriro.zennelia.domainImpl.db.QuantityRangeGroupRealmObject;
import com.solriro.zennelia.domainImpl.db.QuantityRangeRealmObject;
import com.solriro.zennelia.domainImpl.db.RoleRealmObject;
import com.solriro.zennelia.domainImpl.db.SalesModifyInfo;
import com.solriro.zennelia.domainImpl.db.SalesOrderShoppingCart;
import com.solriro.zennelia.domainImpl.db.SalesOrderShoppingCartSku;
import com.solriro.zennelia.domainImpl.db.SalesRecord;
import com.solriro.zennelia.domainImpl.db.SalesReturnShoppingCart;
import com.solriro.zennelia.domainImpl.db.SalesReturnShoppingCartSku;
import com.solriro.zennelia.domainImpl.db.ShopRealmObject;
import com.solriro.zennelia.domainImpl.db.SkuAttributeGroupRealmObject;
import com.solriro.zennelia.domainImpl.db.SkuAttributeRealmObject;
import com.solriro.zennelia.domainImpl.db.SkuAttributeTypeRealmObject;
import com.solriro.zennelia.domainImpl.db.SkuRealmObject;
import com.solriro.zennelia.domainImpl.db.SkuStockRealmObject;
import com.solriro.zennelia.domainImpl.db.SpecificationRealmObject;
import com.solriro.zennelia.domainImpl.db.StaffRealmObject;
import com.solriro.zennelia.domainImpl.db.StockWarningRealmObject;
import com.solriro.zennelia.domainImpl.db.SupplierDetailRealmObject;
import com.solriro.zennelia.domainImpl.db.SupplierRealmObject;
import com.solriro.zennelia.domainImpl.db.SyncRealmObject;
import com.solriro.zennelia.domainImpl.db.SystemConfigRealmObject;
import com.solriro.zennelia.domainImpl.db.UnitPackingRealmObject;
import com.solriro.zennelia.domainImpl.db.VatRealmObject;
import com.solriro.zennelia.domainImpl.db.VolumeRealmObject;
import com.solriro.zennelia.domainImpl.db.WarehouseRealmObject;

import io.realm.annotations.RealmModule;
import io.realm.internal.ColumnInfo;
import io.realm.internal.RealmProxyMediator;
import io.realm.internal.Row;
import java.util.List;
import java.util.Set;

/**
 * Marks the mediator as a Realm module, and it extends RealmProxyMediator, so the framework
 * reaches these model types through the overridden methods below rather than through direct
 * references to the proxy classes.
 */
@RealmModule
class DefaultRealmModuleMediator extends RealmProxyMediator {

    /**
     * Static, so one set serves all instances of the mediator; any class added here also needs a
     * branch in newInstance, because a listed class without one falls through to the exception at
     * the end of the chain.
     */
    private static final Set<Class<? extends RealmModel>> MODEL_CLASSES;

    /**
     * Builds one proxy for clazz; baseRealm, row, columnInfo, acceptDefaultValue and excludeFields
     * are never read here and are only staged in the object context. The caller gets back an
     * instance typed as E, or an exception; no path returns null.
     */
    @Override
    public <E extends RealmModel> E newInstance(Class<E> clazz, Object baseRealm, Row row, ColumnInfo columnInfo, boolean acceptDefaultValue, List<String> excludeFields) {
        // The context object comes from BaseRealm.objectContext, Realm's per-thread holder, so
        // concurrent calls on different threads do not overwrite each other's staged values; it is
        // fetched outside the try so the finally block always has a non-null reference to clear.
        final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
        // Everything after the fetch sits inside this try, so the context is cleared on every
        // exit: a normal return, a failed cast of baseRealm, a rejected class, a failed
        // clazz.cast, or the missing-proxy exception.
        try {

            // Staging happens before the class check on purpose; if checkClass or a later step
            // throws, the finally block still wipes these values, so a failed call never leaves a
            // stale realm or row behind for the next object built on this thread. Casting
            // baseRealm to BaseRealm throws ClassCastException for any other type, and the finally
            // block still runs.
            objectContext.set((BaseRealm) baseRealm, row, columnInfo, acceptDefaultValue, excludeFields);

            // Runs the inherited validation before any comparison, so a class it rejects never
            // reaches the chain or a proxy constructor.
            checkClass(clazz);
            // Dispatch is by exact Class equality, not instanceof, so a subclass of a model class
            // matches no branch and ends in the exception. For example, clazz =
            // SkuRealmObject.class fails each earlier test, matches its own branch, and the Sku
            // proxy is returned typed as SkuRealmObject.
            if (clazz.equals(AddressRealmObject.class)) {
                // clazz.cast checks at runtime that the new proxy is an instance of clazz and
                // throws ClassCastException if it is not; the cast also turns the concrete proxy
                // type into E without an unchecked warning.
                return clazz.cast(new com_solriro_zennelia_domainImpl_db_AddressRealmObjectRealmProxy());
            } else if (clazz.equals(BarcodeRealmObject.class)) {
                return clazz.cast(new com_solriro_zennelia_domainImpl_db_BarcodeRealmObjectRealmProxy());
            } else if (clazz.equals(ClientReturnSku.class)) {
                return clazz.cast(new com_solriro_zennelia_domainImpl_db_ClientReturnSkuRealmProxy());
            } else if (clazz.equals(ClothingSizeRealmObject.class)) {
                return clazz.cast(new com_solriro_zennelia_domainImpl_db_ClothingSizeRealmObjectRealmProxy());
            } else if (clazz.equals(ColorRealmObject.class)) {
                return clazz.cast(new com_solriro_zennelia_domainImpl_db_ColorRealmObjectRealmProxy());
            } else if (clazz.equals(ColorVatRealmObject.class)) {
                return clazz.cast(new com_solriro_zennelia_domainImpl_db_ColorVatRealmObjectRealmProxy());
            } else if (clazz.equals(ExtensionItemRealmObject.class)) {
                return clazz.cast(new com_solriro_zennelia_domainImpl_db_ExtensionItemRealmObjectRealmProxy());
            } else if (clazz.equals(ExtensionsRealmObject.class)) {
                return clazz.cast(new com_solriro_zennelia_domainImpl_db_ExtensionsRealmObjectRealmProxy());
            } else if (clazz.equals(IdRealmObject.class)) {
                return clazz.cast(new com_solriro_zennelia_domainImpl_db_IdRealmObjectRealmProxy());
            } else if (clazz.equals(InventoryCart.class)) {
                return clazz.cast(new com_solriro_zennelia_domainImpl_db_InventoryCartRealmProxy());
            } else if (clazz.equals(InventoryCartSku.class)) {
                return clazz.cast(new com_solriro_zennelia_domainImpl_db_InventoryCartSkuRealmProxy());
            } else if (clazz.equals(ItemSku.class)) {
                return clazz.cast(new com_solriro_zennelia_domainImpl_db_ItemSkuRealmProxy());
            } else if (clazz.equals(PluginRealmObject.class)) {
                return clazz.cast(new com_solriro_zennelia_domainImpl_db_PluginRealmObjectRealmProxy());
            } else if (clazz.equals(PurchaseModifyInfo.class)) {
                return clazz.cast(new com_solriro_zennelia_domainImpl_db_PurchaseModifyInfoRealmProxy());
            } else if (clazz.equals(PurchaseOrderShoppingCart.class)) {
                return clazz.cast(new com_solriro_zennelia_domainImpl_db_PurchaseOrderShoppingCartRealmProxy());
            } else if (clazz.equals(PurchaseOrderShoppingCartSku.class)) {
                return clazz.cast(new com_solriro_zennelia_domainImpl_db_PurchaseOrderShoppingCartSkuRealmProxy());
            } else if (clazz.equals(PurchaseReturnShoppingCart.class)) {
                return clazz.cast(new com_solriro_zennelia_domainImpl_db_PurchaseReturnShoppingCartRealmProxy());
            } else if (clazz.equals(PurchaseReturnShoppingCartSku.class)) {
                return clazz.cast(new com_solriro_zennelia_domainImpl_db_PurchaseReturnShoppingCartSkuRealmProxy());
            } else if (clazz.equals(SalesModifyInfo.class)) {
                return clazz.cast(new com_solriro_zennelia_domainImpl_db_SalesModifyInfoRealmProxy());
            } else if (clazz.equals(SalesOrderShoppingCart.class)) {
                return clazz.cast(new com_solriro_zennelia_domainImpl_db_SalesOrderShoppingCartRealmProxy());
            } else if (clazz.equals(SalesOrderShoppingCartSku.class)) {
                return clazz.cast(new com_solriro_zennelia_domainImpl_db_SalesOrderShoppingCartSkuRealmProxy());
            } else if (clazz.equals(SalesRecord.class)) {
                return clazz.cast(new com_solriro_zennelia_domainImpl_db_SalesRecordRealmProxy());
            } else if (clazz.equals(SalesReturnShoppingCart.class)) {
                return clazz.cast(new com_solriro_zennelia_domainImpl_db_SalesReturnShoppingCartRealmProxy());
            } else if (clazz.equals(SalesReturnShoppingCartSku.class)) {
                return clazz.cast(new com_solriro_zennelia_domainImpl_db_SalesReturnShoppingCartSkuRealmProxy());
            } else if (clazz.equals(SyncRealmObject.class)) {
                return clazz.cast(new com_solriro_zennelia_domainImpl_db_SyncRealmObjectRealmProxy());
            } else if (clazz.equals(VatRealmObject.class)) {
                return clazz.cast(new com_solriro_zennelia_domainImpl_db_VatRealmObjectRealmProxy());
            } else if (clazz.equals(VolumeRealmObject.class)) {
                // The chain is not alphabetical from here on, but every test is an exact match on
                // a distinct class, so the order only decides how many comparisons run before a
                // match, never which proxy is built. There are 61 branches, so
                // WarehouseRealmObject, the last, is found only after 60 failed comparisons.
                return clazz.cast(new com_solriro_zennelia_domainImpl_db_VolumeRealmObjectRealmProxy());
            } else if (clazz.equals(ClientVipRealmObject.class)) {
                return clazz.cast(new com_solriro_zennelia_domainImpl_db_ClientVipRealmObjectRealmProxy());
            } else if (clazz.equals(CustomerDetailRealmObject.class)) {
                return clazz.cast(new com_solriro_zennelia_domainImpl_db_CustomerDetailRealmObjectRealmProxy());
            } else if (clazz.equals(CustomerGroupRealmObject.class)) {
                return clazz.cast(new com_solriro_zennelia_domainImpl_db_CustomerGroupRealmObjectRealmProxy());
            } else if (clazz.equals(CustomerRealmObject.class)) {
                return clazz.cast(new com_solriro_zennelia_domainImpl_db_CustomerRealmObjectRealmProxy());
            } else if (clazz.equals(EntryRealmObject.class)) {
                return clazz.cast(new com_solriro_zennelia_domainImpl_db_EntryRealmObjectRealmProxy());
            } else if (clazz.equals(ExpenditureItemRealmObject.class)) {
                return clazz.cast(new com_solriro_zennelia_domainImpl_db_ExpenditureItemRealmObjectRealmProxy());
            } else if (clazz.equals(LayoutAndFilterJsonRealmObject.class)) {
                return clazz.cast(new com_solriro_zennelia_domainImpl_db_LayoutAndFilterJsonRealmObjectRealmProxy());
            } else if (clazz.equals(OrderFeeTypeRealmObject.class)) {
                return clazz.cast(new com_solriro_zennelia_domainImpl_db_OrderFeeTypeRealmObjectRealmProxy());
            } else if (clazz.equals(OrderSkuTagRealmObject.class)) {
                return clazz.cast(new com_solriro_zennelia_domainImpl_db_OrderSkuTagRealmObjectRealmProxy());
            } else if (clazz.equals(OrderTagRealmObject.class)) {
                return clazz.cast(new com_solriro_zennelia_domainImpl_db_OrderTagRealmObjectRealmProxy());
            } else if (clazz.equals(OrderTypeRealmObject.class)) {
                return clazz.cast(new com_solriro_zennelia_domainImpl_db_OrderTypeRealmObjectRealmProxy());
            } else if (clazz.equals(PaymentMethodRealmObject.class)) {
                return clazz.cast(new com_solriro_zennelia_domainImpl_db_PaymentMethodRealmObjectRealmProxy());
            } else if (clazz.equals(PermissionsRealmObject.class)) {
                return clazz.cast(new com_solriro_zennelia_domainImpl_db_PermissionsRealmObjectRealmProxy());
            } else if (clazz.equals(PriceLevelRealmObject.class)) {
                return clazz.cast(new com_solriro_zennelia_domainImpl_db_PriceLevelRealmObjectRealmProxy());
            } else if (clazz.equals(ProductGroupRealmObject.class)) {
                return clazz.cast(new com_solriro_zennelia_domainImpl_db_ProductGroupRealmObjectRealmProxy());
            } else if (clazz.equals(ProductPriceRealmObject.class)) {
                return clazz.cast(new com_solriro_zennelia_domainImpl_db_ProductPriceRealmObjectRealmProxy());
            } else if (clazz.equals(ProductRealmObject.class)) {
                return clazz.cast(new com_solriro_zennelia_domainImpl_db_ProductRealmObjectRealmProxy());
            } else if (clazz.equals(QuantityRangeGroupRealmObject.class)) {
                return clazz.cast(new com_solriro_zennelia_domainImpl_db_QuantityRangeGroupRealmObjectRealmProxy());
            } else if (clazz.equals(QuantityRangeRealmObject.class)) {
                return clazz.cast(new com_solriro_zennelia_domainImpl_db_QuantityRangeRealmObjectRealmProxy());
            } else if (clazz.equals(RoleRealmObject.class)) {
                return clazz.cast(new com_solriro_zennelia_domainImpl_db_RoleRealmObjectRealmProxy());
            } else if (clazz.equals(ShopRealmObject.class)) {
                return clazz.cast(new com_solriro_zennelia_domainImpl_db_ShopRealmObjectRealmProxy());
            } else if (clazz.equals(SkuAttributeGroupRealmObject.class)) {
                return clazz.cast(new com_solriro_zennelia_domainImpl_db_SkuAttributeGroupRealmObjectRealmProxy());
            } else if (clazz.equals(SkuAttributeRealmObject.class)) {
                return clazz.cast(new com_solriro_zennelia_domainImpl_db_SkuAttributeRealmObjectRealmProxy());
            } else if (clazz.equals(SkuAttributeTypeRealmObject.class)) {
                return clazz.cast(new com_solriro_zennelia_domainImpl_db_SkuAttributeTypeRealmObjectRealmProxy());
            } else if (clazz.equals(SkuRealmObject.class)) {
                return clazz.cast(new com_solriro_zennelia_domainImpl_db_SkuRealmObjectRealmProxy());
            } else if (clazz.equals(SkuStockRealmObject.class)) {
                return clazz.cast(new com_solriro_zennelia_domainImpl_db_SkuStockRealmObjectRealmProxy());
            } else if (clazz.equals(SpecificationRealmObject.class)) {
                return clazz.cast(new com_solriro_zennelia_domainImpl_db_SpecificationRealmObjectRealmProxy());
            } else if (clazz.equals(StaffRealmObject.class)) {
                return clazz.cast(new com_solriro_zennelia_domainImpl_db_StaffRealmObjectRealmProxy());
            } else if (clazz.equals(StockWarningRealmObject.class)) {
                return clazz.cast(new com_solriro_zennelia_domainImpl_db_StockWarningRealmObjectRealmProxy());
            } else if (clazz.equals(SupplierDetailRealmObject.class)) {
                return clazz.cast(new com_solriro_zennelia_domainImpl_db_SupplierDetailRealmObjectRealmProxy());
            } else if (clazz.equals(SupplierRealmObject.class)) {
                return clazz.cast(new com_solriro_zennelia_domainImpl_db_SupplierRealmObjectRealmProxy());
            } else if (clazz.equals(SystemConfigRealmObject.class)) {
                return clazz.cast(new com_solriro_zennelia_domainImpl_db_SystemConfigRealmObjectRealmProxy());
            } else if (clazz.equals(UnitPackingRealmObject.class)) {
                return clazz.cast(new com_solriro_zennelia_domainImpl_db_UnitPackingRealmObjectRealmProxy());
            } else if (clazz.equals(WarehouseRealmObject.class)) {
                return clazz.cast(new com_solriro_zennelia_domainImpl_db_WarehouseRealmObjectRealmProxy());
            } else {
                // The inherited helper builds the exception and this method throws it; the finally
                // block still clears the staged context before it propagates.
                throw getMissingProxyClassException(clazz);
            }
        } finally {
            // Clearing here keeps the per-thread context from holding the realm, row and column
            // info after the proxy exists; without it, the next newInstance on the same thread
            // would start from the previous call's values.
            objectContext.clear();
        }
    }

    /**
     * Returns the static field itself and builds no new collection, so every call yields the same
     * instance.
     */
    @Override
    public Set<Class<? extends RealmModel>> getModelClasses() {
        // No copy is made, so what a caller sees is exactly the set held in the static field.
        return MODEL_CLASSES;
    }

}
