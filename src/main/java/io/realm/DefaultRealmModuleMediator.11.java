/*
 * Builds a model object from a JSON stream by sending each requested model class to the static
 * parser on its matching proxy class. The class is checked first, then compared for exact equality
 * against 61 model classes in turn. On the first match, that proxy's createUsingJsonStream gets
 * the same realm and reader, and its result is cast back to the requested type. A class that
 * matches no branch ends in the exception built by getMissingProxyClassException. No state is kept
 * between calls, and whatever the reader has consumed stays consumed, so the caller owns the
 * reader's position.
 */
package io.realm;

import android.util.JsonReader;

import io.realm.annotations.RealmModule;
import io.realm.internal.RealmProxyMediator;

import java.io.IOException;

/**
 * Marked as a Realm module and extends RealmProxyMediator, so callers reach it through that base
 * type; the createUsingJsonStream override below is its entry point for parsing JSON per model
 * class.
 */
@RealmModule
class DefaultRealmModuleMediator extends RealmProxyMediator {

    /**
     * Builds a model object from a JSON stream by dispatching to the proxy class that matches the model class.
     */
    @Override
    public <E extends RealmModel> E createUsingJsonStream(Class<E> clazz, Realm realm, JsonReader reader)
        throws IOException{
        // checkClass runs before any comparison, and every branch below calls clazz.equals on the
        // argument, so any rejection checkClass makes happens before the reader is touched.
        checkClass(clazz);

        // Class.equals compares Class objects by identity, so only the exact model class matches:
        // a subclass of AddressRealmObject passed here falls through every branch to the
        // exception. Branches are tried top to bottom and the first match returns, so the cost
        // grows with position; the last class, WarehouseRealmObject, is reached only after 60
        // failed comparisons.
        if (clazz.equals(com.solriro.zennelia.domainImpl.db.AddressRealmObject.class)) {
            // The proxy parses from the reader's current position and advances it, and an
            // IOException from the stream propagates out of this method unchanged, as the throws
            // clause allows. clazz.cast narrows the proxy's result to E with a run-time check and
            // throws ClassCastException if the returned object is not an instance of clazz.
            return clazz.cast(com_solriro_zennelia_domainImpl_db_AddressRealmObjectRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(com.solriro.zennelia.domainImpl.db.BarcodeRealmObject.class)) {
            return clazz.cast(com_solriro_zennelia_domainImpl_db_BarcodeRealmObjectRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(com.solriro.zennelia.domainImpl.db.ClientReturnSku.class)) {
            return clazz.cast(com_solriro_zennelia_domainImpl_db_ClientReturnSkuRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(com.solriro.zennelia.domainImpl.db.ClothingSizeRealmObject.class)) {
            return clazz.cast(com_solriro_zennelia_domainImpl_db_ClothingSizeRealmObjectRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(com.solriro.zennelia.domainImpl.db.ColorRealmObject.class)) {
            return clazz.cast(com_solriro_zennelia_domainImpl_db_ColorRealmObjectRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(com.solriro.zennelia.domainImpl.db.ColorVatRealmObject.class)) {
            return clazz.cast(com_solriro_zennelia_domainImpl_db_ColorVatRealmObjectRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(com.solriro.zennelia.domainImpl.db.ExtensionItemRealmObject.class)) {
            return clazz.cast(com_solriro_zennelia_domainImpl_db_ExtensionItemRealmObjectRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(com.solriro.zennelia.domainImpl.db.ExtensionsRealmObject.class)) {
            return clazz.cast(com_solriro_zennelia_domainImpl_db_ExtensionsRealmObjectRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(com.solriro.zennelia.domainImpl.db.IdRealmObject.class)) {
            return clazz.cast(com_solriro_zennelia_domainImpl_db_IdRealmObjectRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(com.solriro.zennelia.domainImpl.db.InventoryCart.class)) {
            return clazz.cast(com_solriro_zennelia_domainImpl_db_InventoryCartRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(com.solriro.zennelia.domainImpl.db.InventoryCartSku.class)) {
            return clazz.cast(com_solriro_zennelia_domainImpl_db_InventoryCartSkuRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(com.solriro.zennelia.domainImpl.db.ItemSku.class)) {
            return clazz.cast(com_solriro_zennelia_domainImpl_db_ItemSkuRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(com.solriro.zennelia.domainImpl.db.PluginRealmObject.class)) {
            return clazz.cast(com_solriro_zennelia_domainImpl_db_PluginRealmObjectRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(com.solriro.zennelia.domainImpl.db.PurchaseModifyInfo.class)) {
            return clazz.cast(com_solriro_zennelia_domainImpl_db_PurchaseModifyInfoRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(com.solriro.zennelia.domainImpl.db.PurchaseOrderShoppingCart.class)) {
            return clazz.cast(com_solriro_zennelia_domainImpl_db_PurchaseOrderShoppingCartRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(com.solriro.zennelia.domainImpl.db.PurchaseOrderShoppingCartSku.class)) {
            return clazz.cast(com_solriro_zennelia_domainImpl_db_PurchaseOrderShoppingCartSkuRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(com.solriro.zennelia.domainImpl.db.PurchaseReturnShoppingCart.class)) {
            return clazz.cast(com_solriro_zennelia_domainImpl_db_PurchaseReturnShoppingCartRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(com.solriro.zennelia.domainImpl.db.PurchaseReturnShoppingCartSku.class)) {
            return clazz.cast(com_solriro_zennelia_domainImpl_db_PurchaseReturnShoppingCartSkuRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(com.solriro.zennelia.domainImpl.db.SalesModifyInfo.class)) {
            return clazz.cast(com_solriro_zennelia_domainImpl_db_SalesModifyInfoRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(com.solriro.zennelia.domainImpl.db.SalesOrderShoppingCart.class)) {
            return clazz.cast(com_solriro_zennelia_domainImpl_db_SalesOrderShoppingCartRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(com.solriro.zennelia.domainImpl.db.SalesOrderShoppingCartSku.class)) {
            return clazz.cast(com_solriro_zennelia_domainImpl_db_SalesOrderShoppingCartSkuRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(com.solriro.zennelia.domainImpl.db.SalesRecord.class)) {
            return clazz.cast(com_solriro_zennelia_domainImpl_db_SalesRecordRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(com.solriro.zennelia.domainImpl.db.SalesReturnShoppingCart.class)) {
            return clazz.cast(com_solriro_zennelia_domainImpl_db_SalesReturnShoppingCartRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(com.solriro.zennelia.domainImpl.db.SalesReturnShoppingCartSku.class)) {
            return clazz.cast(com_solriro_zennelia_domainImpl_db_SalesReturnShoppingCartSkuRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(com.solriro.zennelia.domainImpl.db.SyncRealmObject.class)) {
            return clazz.cast(com_solriro_zennelia_domainImpl_db_SyncRealmObjectRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(com.solriro.zennelia.domainImpl.db.VatRealmObject.class)) {
            return clazz.cast(com_solriro_zennelia_domainImpl_db_VatRealmObjectRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(com.solriro.zennelia.domainImpl.db.VolumeRealmObject.class)) {
            return clazz.cast(com_solriro_zennelia_domainImpl_db_VolumeRealmObjectRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(com.solriro.zennelia.domainImpl.db.ClientVipRealmObject.class)) {
            return clazz.cast(com_solriro_zennelia_domainImpl_db_ClientVipRealmObjectRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(com.solriro.zennelia.domainImpl.db.CustomerDetailRealmObject.class)) {
            return clazz.cast(com_solriro_zennelia_domainImpl_db_CustomerDetailRealmObjectRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(com.solriro.zennelia.domainImpl.db.CustomerGroupRealmObject.class)) {
            return clazz.cast(com_solriro_zennelia_domainImpl_db_CustomerGroupRealmObjectRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(com.solriro.zennelia.domainImpl.db.CustomerRealmObject.class)) {
            return clazz.cast(com_solriro_zennelia_domainImpl_db_CustomerRealmObjectRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(com.solriro.zennelia.domainImpl.db.EntryRealmObject.class)) {
            return clazz.cast(com_solriro_zennelia_domainImpl_db_EntryRealmObjectRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(com.solriro.zennelia.domainImpl.db.ExpenditureItemRealmObject.class)) {
            return clazz.cast(com_solriro_zennelia_domainImpl_db_ExpenditureItemRealmObjectRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(com.solriro.zennelia.domainImpl.db.LayoutAndFilterJsonRealmObject.class)) {
            return clazz.cast(com_solriro_zennelia_domainImpl_db_LayoutAndFilterJsonRealmObjectRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(com.solriro.zennelia.domainImpl.db.OrderFeeTypeRealmObject.class)) {
            return clazz.cast(com_solriro_zennelia_domainImpl_db_OrderFeeTypeRealmObjectRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(com.solriro.zennelia.domainImpl.db.OrderSkuTagRealmObject.class)) {
            return clazz.cast(com_solriro_zennelia_domainImpl_db_OrderSkuTagRealmObjectRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(com.solriro.zennelia.domainImpl.db.OrderTagRealmObject.class)) {
            return clazz.cast(com_solriro_zennelia_domainImpl_db_OrderTagRealmObjectRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(com.solriro.zennelia.domainImpl.db.OrderTypeRealmObject.class)) {
            return clazz.cast(com_solriro_zennelia_domainImpl_db_OrderTypeRealmObjectRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(com.solriro.zennelia.domainImpl.db.PaymentMethodRealmObject.class)) {
            return clazz.cast(com_solriro_zennelia_domainImpl_db_PaymentMethodRealmObjectRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(com.solriro.zennelia.domainImpl.db.PermissionsRealmObject.class)) {
            return clazz.cast(com_solriro_zennelia_domainImpl_db_PermissionsRealmObjectRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(com.solriro.zennelia.domainImpl.db.PriceLevelRealmObject.class)) {
            return clazz.cast(com_solriro_zennelia_domainImpl_db_PriceLevelRealmObjectRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(com.solriro.zennelia.domainImpl.db.ProductGroupRealmObject.class)) {
            return clazz.cast(com_solriro_zennelia_domainImpl_db_ProductGroupRealmObjectRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(com.solriro.zennelia.domainImpl.db.ProductPriceRealmObject.class)) {
            return clazz.cast(com_solriro_zennelia_domainImpl_db_ProductPriceRealmObjectRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(com.solriro.zennelia.domainImpl.db.ProductRealmObject.class)) {
            return clazz.cast(com_solriro_zennelia_domainImpl_db_ProductRealmObjectRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(com.solriro.zennelia.domainImpl.db.QuantityRangeGroupRealmObject.class)) {
            return clazz.cast(com_solriro_zennelia_domainImpl_db_QuantityRangeGroupRealmObjectRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(com.solriro.zennelia.domainImpl.db.QuantityRangeRealmObject.class)) {
            return clazz.cast(com_solriro_zennelia_domainImpl_db_QuantityRangeRealmObjectRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(com.solriro.zennelia.domainImpl.db.RoleRealmObject.class)) {
            return clazz.cast(com_solriro_zennelia_domainImpl_db_RoleRealmObjectRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(com.solriro.zennelia.domainImpl.db.ShopRealmObject.class)) {
            return clazz.cast(com_solriro_zennelia_domainImpl_db_ShopRealmObjectRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(com.solriro.zennelia.domainImpl.db.SkuAttributeGroupRealmObject.class)) {
            return clazz.cast(com_solriro_zennelia_domainImpl_db_SkuAttributeGroupRealmObjectRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(com.solriro.zennelia.domainImpl.db.SkuAttributeRealmObject.class)) {
            return clazz.cast(com_solriro_zennelia_domainImpl_db_SkuAttributeRealmObjectRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(com.solriro.zennelia.domainImpl.db.SkuAttributeTypeRealmObject.class)) {
            return clazz.cast(com_solriro_zennelia_domainImpl_db_SkuAttributeTypeRealmObjectRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(com.solriro.zennelia.domainImpl.db.SkuRealmObject.class)) {
            return clazz.cast(com_solriro_zennelia_domainImpl_db_SkuRealmObjectRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(com.solriro.zennelia.domainImpl.db.SkuStockRealmObject.class)) {
            return clazz.cast(com_solriro_zennelia_domainImpl_db_SkuStockRealmObjectRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(com.solriro.zennelia.domainImpl.db.SpecificationRealmObject.class)) {
            return clazz.cast(com_solriro_zennelia_domainImpl_db_SpecificationRealmObjectRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(com.solriro.zennelia.domainImpl.db.StaffRealmObject.class)) {
            return clazz.cast(com_solriro_zennelia_domainImpl_db_StaffRealmObjectRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(com.solriro.zennelia.domainImpl.db.StockWarningRealmObject.class)) {
            return clazz.cast(com_solriro_zennelia_domainImpl_db_StockWarningRealmObjectRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(com.solriro.zennelia.domainImpl.db.SupplierDetailRealmObject.class)) {
            return clazz.cast(com_solriro_zennelia_domainImpl_db_SupplierDetailRealmObjectRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(com.solriro.zennelia.domainImpl.db.SupplierRealmObject.class)) {
            return clazz.cast(com_solriro_zennelia_domainImpl_db_SupplierRealmObjectRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(com.solriro.zennelia.domainImpl.db.SystemConfigRealmObject.class)) {
            return clazz.cast(com_solriro_zennelia_domainImpl_db_SystemConfigRealmObjectRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(com.solriro.zennelia.domainImpl.db.UnitPackingRealmObject.class)) {
            return clazz.cast(com_solriro_zennelia_domainImpl_db_UnitPackingRealmObjectRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(com.solriro.zennelia.domainImpl.db.WarehouseRealmObject.class)) {
            return clazz.cast(com_solriro_zennelia_domainImpl_db_WarehouseRealmObjectRealmProxy.createUsingJsonStream(realm, reader));
        } else {
            // Reached for any class that gets past checkClass but equals none of the 61 listed,
            // including subclasses of listed classes. Nothing has been read from the reader at
            // this point, so the stream is left where the caller put it. A new model class needs
            // its own branch above, or requests for it end here.
            throw getMissingProxyClassException(clazz);
        }
    }
}
