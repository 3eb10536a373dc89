/*
 * Routes one model object to the static insert routine of the generated proxy class that matches
 * its exact model class. The insert method first works out the model class, taking the superclass
 * when the object is already a proxy instance. It then walks an if-else chain of class-equality
 * tests and calls the one matching proxy with the same realm and cache it was given. No state is
 * kept between calls, and the cache map passes untouched to whichever proxy runs. A class that
 * matches no test ends in the exception built by the inherited helper, so an unmatched object is
 * never silently skipped.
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
import io.realm.internal.RealmObjectProxy;
import io.realm.internal.RealmProxyMediator;
import java.util.Map;

/**
 * Mediator between the model classes and their generated proxies. Its insert method finds the
 * generated proxy for a model's class and hands the model to it.
 */
@RealmModule
class DefaultRealmModuleMediator extends RealmProxyMediator {

    /**
     * Overrides the mediator hook for a single object. The three arguments are forwarded unchanged
     * to exactly one proxy insert call, so realm, object and cache keep the same identities
     * downstream. Nothing is returned, and any exception thrown by the chosen proxy call
     * propagates straight out because there is no try block here. A null object fails on the next
     * line with a NullPointerException from getClass, before any branch is tried.
     */
    @Override
    public void insert(Realm realm, RealmModel object, Map<RealmModel, Long> cache) {
        // Picks the class to dispatch on. An object that implements RealmObjectProxy is an
        // instance of a generated proxy subclass of its model class, so its own getClass would
        // name the proxy and match no branch; its superclass is the model class instead. Example:
        // a managed AddressRealmObject reports the Address proxy class, getSuperclass yields
        // AddressRealmObject, and the first branch runs. A plain unmanaged object already reports
        // its model class and is used as is.
        Class clazz = (object instanceof RealmObjectProxy) ? object.getClass().getSuperclass() : object.getClass();

        // Matching uses equals on Class objects, not instanceof, so only the exact model class is
        // accepted. A subclass of AddressRealmObject that is not a proxy fails this test and every
        // other one and reaches the exception. Because no two tests name the same class, at most
        // one branch can run, and the order of the tests changes only how many comparisons are
        // made, not which proxy is chosen.
        if (clazz.equals(AddressRealmObject.class)) {
            // The cast cannot throw, because this line is reached only when the resolved class is
            // AddressRealmObject and a proxy instance is a subclass of it. The very same map
            // object is handed on, so any entries the proxy adds to it are visible in the caller's
            // map after the call returns.
            com_solriro_zennelia_domainImpl_db_AddressRealmObjectRealmProxy.insert(realm, (AddressRealmObject) object, cache);
        } else if (clazz.equals(BarcodeRealmObject.class)) {
            com_solriro_zennelia_domainImpl_db_BarcodeRealmObjectRealmProxy.insert(realm, (BarcodeRealmObject) object, cache);
        } else if (clazz.equals(ClientReturnSku.class)) {
            com_solriro_zennelia_domainImpl_db_ClientReturnSkuRealmProxy.insert(realm, (ClientReturnSku) object, cache);
        } else if (clazz.equals(ClothingSizeRealmObject.class)) {
            com_solriro_zennelia_domainImpl_db_ClothingSizeRealmObjectRealmProxy.insert(realm, (ClothingSizeRealmObject) object, cache);
        } else if (clazz.equals(ColorRealmObject.class)) {
            com_solriro_zennelia_domainImpl_db_ColorRealmObjectRealmProxy.insert(realm, (ColorRealmObject) object, cache);
        } else if (clazz.equals(ColorVatRealmObject.class)) {
            // ColorVatRealmObject has its own test apart from ColorRealmObject just above. With
            // exact class matching, a Color instance never lands here even though the two names
            // share a prefix.
            com_solriro_zennelia_domainImpl_db_ColorVatRealmObjectRealmProxy.insert(realm, (ColorVatRealmObject) object, cache);
        } else if (clazz.equals(ExtensionItemRealmObject.class)) {
            com_solriro_zennelia_domainImpl_db_ExtensionItemRealmObjectRealmProxy.insert(realm, (ExtensionItemRealmObject) object, cache);
        } else if (clazz.equals(ExtensionsRealmObject.class)) {
            com_solriro_zennelia_domainImpl_db_ExtensionsRealmObjectRealmProxy.insert(realm, (ExtensionsRealmObject) object, cache);
        } else if (clazz.equals(IdRealmObject.class)) {
            com_solriro_zennelia_domainImpl_db_IdRealmObjectRealmProxy.insert(realm, (IdRealmObject) object, cache);
        } else if (clazz.equals(InventoryCart.class)) {
            // Cart and cart-line classes are tested separately, and dispatch depends only on the
            // class of the outer object passed in. Inserting an InventoryCart calls only the
            // InventoryCart proxy here, and this chain plays no further part in that call.
            com_solriro_zennelia_domainImpl_db_InventoryCartRealmProxy.insert(realm, (InventoryCart) object, cache);
        } else if (clazz.equals(InventoryCartSku.class)) {
            com_solriro_zennelia_domainImpl_db_InventoryCartSkuRealmProxy.insert(realm, (InventoryCartSku) object, cache);
        } else if (clazz.equals(ItemSku.class)) {
            com_solriro_zennelia_domainImpl_db_ItemSkuRealmProxy.insert(realm, (ItemSku) object, cache);
        } else if (clazz.equals(PluginRealmObject.class)) {
            com_solriro_zennelia_domainImpl_db_PluginRealmObjectRealmProxy.insert(realm, (PluginRealmObject) object, cache);
        } else if (clazz.equals(PurchaseModifyInfo.class)) {
            com_solriro_zennelia_domainImpl_db_PurchaseModifyInfoRealmProxy.insert(realm, (PurchaseModifyInfo) object, cache);
        } else if (clazz.equals(PurchaseOrderShoppingCart.class)) {
            com_solriro_zennelia_domainImpl_db_PurchaseOrderShoppingCartRealmProxy.insert(realm, (PurchaseOrderShoppingCart) object, cache);
        } else if (clazz.equals(PurchaseOrderShoppingCartSku.class)) {
            com_solriro_zennelia_domainImpl_db_PurchaseOrderShoppingCartSkuRealmProxy.insert(realm, (PurchaseOrderShoppingCartSku) object, cache);
        } else if (clazz.equals(PurchaseReturnShoppingCart.class)) {
            com_solriro_zennelia_domainImpl_db_PurchaseReturnShoppingCartRealmProxy.insert(realm, (PurchaseReturnShoppingCart) object, cache);
        } else if (clazz.equals(PurchaseReturnShoppingCartSku.class)) {
            com_solriro_zennelia_domainImpl_db_PurchaseReturnShoppingCartSkuRealmProxy.insert(realm, (PurchaseReturnShoppingCartSku) object, cache);
        } else if (clazz.equals(SalesModifyInfo.class)) {
            com_solriro_zennelia_domainImpl_db_SalesModifyInfoRealmProxy.insert(realm, (SalesModifyInfo) object, cache);
        } else if (clazz.equals(SalesOrderShoppingCart.class)) {
            com_solriro_zennelia_domainImpl_db_SalesOrderShoppingCartRealmProxy.insert(realm, (SalesOrderShoppingCart) object, cache);
        } else if (clazz.equals(SalesOrderShoppingCartSku.class)) {
            com_solriro_zennelia_domainImpl_db_SalesOrderShoppingCartSkuRealmProxy.insert(realm, (SalesOrderShoppingCartSku) object, cache);
        } else if (clazz.equals(SalesRecord.class)) {
            com_solriro_zennelia_domainImpl_db_SalesRecordRealmProxy.insert(realm, (SalesRecord) object, cache);
        } else if (clazz.equals(SalesReturnShoppingCart.class)) {
            com_solriro_zennelia_domainImpl_db_SalesReturnShoppingCartRealmProxy.insert(realm, (SalesReturnShoppingCart) object, cache);
        } else if (clazz.equals(SalesReturnShoppingCartSku.class)) {
            com_solriro_zennelia_domainImpl_db_SalesReturnShoppingCartSkuRealmProxy.insert(realm, (SalesReturnShoppingCartSku) object, cache);
        } else if (clazz.equals(SyncRealmObject.class)) {
            com_solriro_zennelia_domainImpl_db_SyncRealmObjectRealmProxy.insert(realm, (SyncRealmObject) object, cache);
        } else if (clazz.equals(VatRealmObject.class)) {
            com_solriro_zennelia_domainImpl_db_VatRealmObjectRealmProxy.insert(realm, (VatRealmObject) object, cache);
        } else if (clazz.equals(VolumeRealmObject.class)) {
            com_solriro_zennelia_domainImpl_db_VolumeRealmObjectRealmProxy.insert(realm, (VolumeRealmObject) object, cache);
        } else if (clazz.equals(ClientVipRealmObject.class)) {
            // The tests form two alphabetical runs, Address through Volume and then ClientVip
            // through Warehouse. Since matches are exact, a test for a new model class can go in
            // either run without changing which proxy existing classes reach.
            com_solriro_zennelia_domainImpl_db_ClientVipRealmObjectRealmProxy.insert(realm, (ClientVipRealmObject) object, cache);
        } else if (clazz.equals(CustomerDetailRealmObject.class)) {
            com_solriro_zennelia_domainImpl_db_CustomerDetailRealmObjectRealmProxy.insert(realm, (CustomerDetailRealmObject) object, cache);
        } else if (clazz.equals(CustomerGroupRealmObject.class)) {
            com_solriro_zennelia_domainImpl_db_CustomerGroupRealmObjectRealmProxy.insert(realm, (CustomerGroupRealmObject) object, cache);
        } else if (clazz.equals(CustomerRealmObject.class)) {
            com_solriro_zennelia_domainImpl_db_CustomerRealmObjectRealmProxy.insert(realm, (CustomerRealmObject) object, cache);
        } else if (clazz.equals(EntryRealmObject.class)) {
            com_solriro_zennelia_domainImpl_db_EntryRealmObjectRealmProxy.insert(realm, (EntryRealmObject) object, cache);
        } else if (clazz.equals(ExpenditureItemRealmObject.class)) {
            com_solriro_zennelia_domainImpl_db_ExpenditureItemRealmObjectRealmProxy.insert(realm, (ExpenditureItemRealmObject) object, cache);
        } else if (clazz.equals(LayoutAndFilterJsonRealmObject.class)) {
            com_solriro_zennelia_domainImpl_db_LayoutAndFilterJsonRealmObjectRealmProxy.insert(realm, (LayoutAndFilterJsonRealmObject) object, cache);
        } else if (clazz.equals(OrderFeeTypeRealmObject.class)) {
            com_solriro_zennelia_domainImpl_db_OrderFeeTypeRealmObjectRealmProxy.insert(realm, (OrderFeeTypeRealmObject) object, cache);
        } else if (clazz.equals(OrderSkuTagRealmObject.class)) {
            com_solriro_zennelia_domainImpl_db_OrderSkuTagRealmObjectRealmProxy.insert(realm, (OrderSkuTagRealmObject) object, cache);
        } else if (clazz.equals(OrderTagRealmObject.class)) {
            com_solriro_zennelia_domainImpl_db_OrderTagRealmObjectRealmProxy.insert(realm, (OrderTagRealmObject) object, cache);
        } else if (clazz.equals(OrderTypeRealmObject.class)) {
            com_solriro_zennelia_domainImpl_db_OrderTypeRealmObjectRealmProxy.insert(realm, (OrderTypeRealmObject) object, cache);
        } else if (clazz.equals(PaymentMethodRealmObject.class)) {
            com_solriro_zennelia_domainImpl_db_PaymentMethodRealmObjectRealmProxy.insert(realm, (PaymentMethodRealmObject) object, cache);
        } else if (clazz.equals(PermissionsRealmObject.class)) {
            com_solriro_zennelia_domainImpl_db_PermissionsRealmObjectRealmProxy.insert(realm, (PermissionsRealmObject) object, cache);
        } else if (clazz.equals(PriceLevelRealmObject.class)) {
            com_solriro_zennelia_domainImpl_db_PriceLevelRealmObjectRealmProxy.insert(realm, (PriceLevelRealmObject) object, cache);
        } else if (clazz.equals(ProductGroupRealmObject.class)) {
            com_solriro_zennelia_domainImpl_db_ProductGroupRealmObjectRealmProxy.insert(realm, (ProductGroupRealmObject) object, cache);
        } else if (clazz.equals(ProductPriceRealmObject.class)) {
            com_solriro_zennelia_domainImpl_db_ProductPriceRealmObjectRealmProxy.insert(realm, (ProductPriceRealmObject) object, cache);
        } else if (clazz.equals(ProductRealmObject.class)) {
            // ProductRealmObject is tested after ProductGroupRealmObject and
            // ProductPriceRealmObject. With equals-based matching this order has no effect on
            // which branch runs.
            com_solriro_zennelia_domainImpl_db_ProductRealmObjectRealmProxy.insert(realm, (ProductRealmObject) object, cache);
        } else if (clazz.equals(QuantityRangeGroupRealmObject.class)) {
            com_solriro_zennelia_domainImpl_db_QuantityRangeGroupRealmObjectRealmProxy.insert(realm, (QuantityRangeGroupRealmObject) object, cache);
        } else if (clazz.equals(QuantityRangeRealmObject.class)) {
            com_solriro_zennelia_domainImpl_db_QuantityRangeRealmObjectRealmProxy.insert(realm, (QuantityRangeRealmObject) object, cache);
        } else if (clazz.equals(RoleRealmObject.class)) {
            com_solriro_zennelia_domainImpl_db_RoleRealmObjectRealmProxy.insert(realm, (RoleRealmObject) object, cache);
        } else if (clazz.equals(ShopRealmObject.class)) {
            com_solriro_zennelia_domainImpl_db_ShopRealmObjectRealmProxy.insert(realm, (ShopRealmObject) object, cache);
        } else if (clazz.equals(SkuAttributeGroupRealmObject.class)) {
            com_solriro_zennelia_domainImpl_db_SkuAttributeGroupRealmObjectRealmProxy.insert(realm, (SkuAttributeGroupRealmObject) object, cache);
        } else if (clazz.equals(SkuAttributeRealmObject.class)) {
            com_solriro_zennelia_domainImpl_db_SkuAttributeRealmObjectRealmProxy.insert(realm, (SkuAttributeRealmObject) object, cache);
        } else if (clazz.equals(SkuAttributeTypeRealmObject.class)) {
            com_solriro_zennelia_domainImpl_db_SkuAttributeTypeRealmObjectRealmProxy.insert(realm, (SkuAttributeTypeRealmObject) object, cache);
        } else if (clazz.equals(SkuRealmObject.class)) {
            com_solriro_zennelia_domainImpl_db_SkuRealmObjectRealmProxy.insert(realm, (SkuRealmObject) object, cache);
        } else if (clazz.equals(SkuStockRealmObject.class)) {
            com_solriro_zennelia_domainImpl_db_SkuStockRealmObjectRealmProxy.insert(realm, (SkuStockRealmObject) object, cache);
        } else if (clazz.equals(SpecificationRealmObject.class)) {
            com_solriro_zennelia_domainImpl_db_SpecificationRealmObjectRealmProxy.insert(realm, (SpecificationRealmObject) object, cache);
        } else if (clazz.equals(StaffRealmObject.class)) {
            com_solriro_zennelia_domainImpl_db_StaffRealmObjectRealmProxy.insert(realm, (StaffRealmObject) object, cache);
        } else if (clazz.equals(StockWarningRealmObject.class)) {
            com_solriro_zennelia_domainImpl_db_StockWarningRealmObjectRealmProxy.insert(realm, (StockWarningRealmObject) object, cache);
        } else if (clazz.equals(SupplierDetailRealmObject.class)) {
            com_solriro_zennelia_domainImpl_db_SupplierDetailRealmObjectRealmProxy.insert(realm, (SupplierDetailRealmObject) object, cache);
        } else if (clazz.equals(SupplierRealmObject.class)) {
            com_solriro_zennelia_domainImpl_db_SupplierRealmObjectRealmProxy.insert(realm, (SupplierRealmObject) object, cache);
        } else if (clazz.equals(SystemConfigRealmObject.class)) {
            com_solriro_zennelia_domainImpl_db_SystemConfigRealmObjectRealmProxy.insert(realm, (SystemConfigRealmObject) object, cache);
        } else if (clazz.equals(UnitPackingRealmObject.class)) {
            com_solriro_zennelia_domainImpl_db_UnitPackingRealmObjectRealmProxy.insert(realm, (UnitPackingRealmObject) object, cache);
        } else if (clazz.equals(WarehouseRealmObject.class)) {
            // This is the last class with a proxy here, and anything not matched by now falls to
            // the else branch. A model class that gets no test in this chain is rejected at
            // runtime, not at compile time, since nothing here checks the chain against the
            // imported model classes.
            com_solriro_zennelia_domainImpl_db_WarehouseRealmObjectRealmProxy.insert(realm, (WarehouseRealmObject) object, cache);
        } else {
            // getMissingProxyClassException is inherited from RealmProxyMediator and builds the
            // exception from the resolved class. This method throws it, so an unmatched object
            // always ends in an exception rather than a silent return. No proxy insert has been
            // called by then.
            throw getMissingProxyClassException(clazz);
        }
    }

}
