/*
 * Sends a batch of model objects to the per-class proxy code that writes them into a Realm,
 * choosing the handler from the runtime class of the first element only. The one method works out
 * that class once and passes the first object to the matching proxy's single-object
 * insertOrUpdate. It then passes the same iterator, now past the first element, to that proxy's
 * iterator overload for the remaining elements. Both calls receive one shared map keyed by model
 * object, so anything the first call stores in it is visible to the second. A class with no branch
 * ends in the exception from getMissingProxyClassException, and an empty collection writes
 * nothing.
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
import java.util.Collection;
import java.util.HashMap;
import java.util.Iterator;

/**
 * The one member overridden here is the collection form of insertOrUpdate. It dispatches on 61
 * model types, and each type appears as an exact-match branch in two parallel if-else chains that
 * name the same classes and the same proxies in the same order.
 */
@RealmModule
class DefaultRealmModuleMediator extends RealmProxyMediator {

    /**
     * Preconditions: objects must be non-null because iterator() is called on it, and its first
     * element must be non-null because getClass() is called on it. Later elements are never
     * inspected here. The class of the first element alone decides which proxy handles every
     * element, so the code expects the whole collection to share that class.
     */
    @Override
    public void insertOrUpdate(Realm realm, Collection<? extends RealmModel> objects) {
        // One iterator serves the whole call. next() below consumes the first element, and the
        // bulk call later receives this same iterator, so it starts at the second element and the
        // first is not handed over twice.
        Iterator<? extends RealmModel> iterator = objects.iterator();
        // The map is sized from the element count. For 10 objects, HashMap rounds the capacity up
        // to 16, which at the default 0.75 load factor holds 12 entries before it resizes. The map
        // is created even for an empty collection, and in that case it is simply discarded.
        java.util.Map<RealmModel,Long> cache = new HashMap<>(objects.size());
        // With an empty collection hasNext is false, so no proxy is called and no exception is
        // thrown. The method returns without writing anything.
        if (iterator.hasNext()) {
            // Only this element's class is examined. A null element here leads to a
            // NullPointerException on the next statement: instanceof is false for null, so the
            // expression falls through to first.getClass().
            RealmModel first = iterator.next();
            // Managed objects are proxies, so the model class is their superclass
            @SuppressWarnings("unchecked")
            Class<? extends RealmModel> clazz = (Class<? extends RealmModel>) (first instanceof RealmObjectProxy ? first.getClass().getSuperclass() : first.getClass());

            // Branches compare with equals on the Class object, not instanceof. A plain subclass
            // of a model that is not a Realm proxy therefore matches no branch and reaches the
            // exception. Tests run top to bottom, once per method call rather than once per
            // element: AddressRealmObject matches on the first comparison, while
            // WarehouseRealmObject needs all 61.
            if (clazz.equals(AddressRealmObject.class)) {
                // This cast cannot fail. For a plain model, clazz is its own class; for a proxy,
                // clazz is its superclass. In both cases first is an instance of the tested type.
                // The single-object overload receives only first, together with the shared cache.
                com_solriro_zennelia_domainImpl_db_AddressRealmObjectRealmProxy.insertOrUpdate(realm, (AddressRealmObject) first, cache);
            } else if (clazz.equals(BarcodeRealmObject.class)) {
                // Every proxy method is called statically on its proxy class, so dispatching
                // creates no proxy instance. The only objects built for the call are the iterator
                // and the cache map.
                com_solriro_zennelia_domainImpl_db_BarcodeRealmObjectRealmProxy.insertOrUpdate(realm, (BarcodeRealmObject) first, cache);
            } else if (clazz.equals(ClientReturnSku.class)) {
                com_solriro_zennelia_domainImpl_db_ClientReturnSkuRealmProxy.insertOrUpdate(realm, (ClientReturnSku) first, cache);
            } else if (clazz.equals(ClothingSizeRealmObject.class)) {
                com_solriro_zennelia_domainImpl_db_ClothingSizeRealmObjectRealmProxy.insertOrUpdate(realm, (ClothingSizeRealmObject) first, cache);
            } else if (clazz.equals(ColorRealmObject.class)) {
                com_solriro_zennelia_domainImpl_db_ColorRealmObjectRealmProxy.insertOrUpdate(realm, (ColorRealmObject) first, cache);
            } else if (clazz.equals(ColorVatRealmObject.class)) {
                com_solriro_zennelia_domainImpl_db_ColorVatRealmObjectRealmProxy.insertOrUpdate(realm, (ColorVatRealmObject) first, cache);
            } else if (clazz.equals(ExtensionItemRealmObject.class)) {
                com_solriro_zennelia_domainImpl_db_ExtensionItemRealmObjectRealmProxy.insertOrUpdate(realm, (ExtensionItemRealmObject) first, cache);
            } else if (clazz.equals(ExtensionsRealmObject.class)) {
                com_solriro_zennelia_domainImpl_db_ExtensionsRealmObjectRealmProxy.insertOrUpdate(realm, (ExtensionsRealmObject) first, cache);
            } else if (clazz.equals(IdRealmObject.class)) {
                com_solriro_zennelia_domainImpl_db_IdRealmObjectRealmProxy.insertOrUpdate(realm, (IdRealmObject) first, cache);
            } else if (clazz.equals(InventoryCart.class)) {
                com_solriro_zennelia_domainImpl_db_InventoryCartRealmProxy.insertOrUpdate(realm, (InventoryCart) first, cache);
            } else if (clazz.equals(InventoryCartSku.class)) {
                com_solriro_zennelia_domainImpl_db_InventoryCartSkuRealmProxy.insertOrUpdate(realm, (InventoryCartSku) first, cache);
            } else if (clazz.equals(ItemSku.class)) {
                com_solriro_zennelia_domainImpl_db_ItemSkuRealmProxy.insertOrUpdate(realm, (ItemSku) first, cache);
            } else if (clazz.equals(PluginRealmObject.class)) {
                com_solriro_zennelia_domainImpl_db_PluginRealmObjectRealmProxy.insertOrUpdate(realm, (PluginRealmObject) first, cache);
            } else if (clazz.equals(PurchaseModifyInfo.class)) {
                // Model names without the RealmObject suffix, such as this one and ItemSku, follow
                // the same pairing rule as the rest. The proxy name is the model's package and
                // simple name joined by underscores with RealmProxy appended, so each branch pairs
                // one model with one proxy.
                com_solriro_zennelia_domainImpl_db_PurchaseModifyInfoRealmProxy.insertOrUpdate(realm, (PurchaseModifyInfo) first, cache);
            } else if (clazz.equals(PurchaseOrderShoppingCart.class)) {
                com_solriro_zennelia_domainImpl_db_PurchaseOrderShoppingCartRealmProxy.insertOrUpdate(realm, (PurchaseOrderShoppingCart) first, cache);
            } else if (clazz.equals(PurchaseOrderShoppingCartSku.class)) {
                com_solriro_zennelia_domainImpl_db_PurchaseOrderShoppingCartSkuRealmProxy.insertOrUpdate(realm, (PurchaseOrderShoppingCartSku) first, cache);
            } else if (clazz.equals(PurchaseReturnShoppingCart.class)) {
                com_solriro_zennelia_domainImpl_db_PurchaseReturnShoppingCartRealmProxy.insertOrUpdate(realm, (PurchaseReturnShoppingCart) first, cache);
            } else if (clazz.equals(PurchaseReturnShoppingCartSku.class)) {
                com_solriro_zennelia_domainImpl_db_PurchaseReturnShoppingCartSkuRealmProxy.insertOrUpdate(realm, (PurchaseReturnShoppingCartSku) first, cache);
            } else if (clazz.equals(SalesModifyInfo.class)) {
                com_solriro_zennelia_domainImpl_db_SalesModifyInfoRealmProxy.insertOrUpdate(realm, (SalesModifyInfo) first, cache);
            } else if (clazz.equals(SalesOrderShoppingCart.class)) {
                // Any exception from a single-object call propagates straight out of this method.
                // The iterator is then left just past the first element, and the bulk call further
                // down never runs for that batch.
                com_solriro_zennelia_domainImpl_db_SalesOrderShoppingCartRealmProxy.insertOrUpdate(realm, (SalesOrderShoppingCart) first, cache);
            } else if (clazz.equals(SalesOrderShoppingCartSku.class)) {
                com_solriro_zennelia_domainImpl_db_SalesOrderShoppingCartSkuRealmProxy.insertOrUpdate(realm, (SalesOrderShoppingCartSku) first, cache);
            } else if (clazz.equals(SalesRecord.class)) {
                com_solriro_zennelia_domainImpl_db_SalesRecordRealmProxy.insertOrUpdate(realm, (SalesRecord) first, cache);
            } else if (clazz.equals(SalesReturnShoppingCart.class)) {
                com_solriro_zennelia_domainImpl_db_SalesReturnShoppingCartRealmProxy.insertOrUpdate(realm, (SalesReturnShoppingCart) first, cache);
            } else if (clazz.equals(SalesReturnShoppingCartSku.class)) {
                com_solriro_zennelia_domainImpl_db_SalesReturnShoppingCartSkuRealmProxy.insertOrUpdate(realm, (SalesReturnShoppingCartSku) first, cache);
            } else if (clazz.equals(SyncRealmObject.class)) {
                com_solriro_zennelia_domainImpl_db_SyncRealmObjectRealmProxy.insertOrUpdate(realm, (SyncRealmObject) first, cache);
            } else if (clazz.equals(VatRealmObject.class)) {
                com_solriro_zennelia_domainImpl_db_VatRealmObjectRealmProxy.insertOrUpdate(realm, (VatRealmObject) first, cache);
            } else if (clazz.equals(VolumeRealmObject.class)) {
                com_solriro_zennelia_domainImpl_db_VolumeRealmObjectRealmProxy.insertOrUpdate(realm, (VolumeRealmObject) first, cache);
            } else if (clazz.equals(ClientVipRealmObject.class)) {
                // The classes are listed in two alphabetical runs, and this branch, 28th in the
                // chain, starts the second run. Order does not affect which branch is taken,
                // because a class can equal at most one tested class. It only affects how many
                // comparisons run before a match.
                com_solriro_zennelia_domainImpl_db_ClientVipRealmObjectRealmProxy.insertOrUpdate(realm, (ClientVipRealmObject) first, cache);
            } else if (clazz.equals(CustomerDetailRealmObject.class)) {
                com_solriro_zennelia_domainImpl_db_CustomerDetailRealmObjectRealmProxy.insertOrUpdate(realm, (CustomerDetailRealmObject) first, cache);
            } else if (clazz.equals(CustomerGroupRealmObject.class)) {
                com_solriro_zennelia_domainImpl_db_CustomerGroupRealmObjectRealmProxy.insertOrUpdate(realm, (CustomerGroupRealmObject) first, cache);
            } else if (clazz.equals(CustomerRealmObject.class)) {
                com_solriro_zennelia_domainImpl_db_CustomerRealmObjectRealmProxy.insertOrUpdate(realm, (CustomerRealmObject) first, cache);
            } else if (clazz.equals(EntryRealmObject.class)) {
                com_solriro_zennelia_domainImpl_db_EntryRealmObjectRealmProxy.insertOrUpdate(realm, (EntryRealmObject) first, cache);
            } else if (clazz.equals(ExpenditureItemRealmObject.class)) {
                com_solriro_zennelia_domainImpl_db_ExpenditureItemRealmObjectRealmProxy.insertOrUpdate(realm, (ExpenditureItemRealmObject) first, cache);
            } else if (clazz.equals(LayoutAndFilterJsonRealmObject.class)) {
                com_solriro_zennelia_domainImpl_db_LayoutAndFilterJsonRealmObjectRealmProxy.insertOrUpdate(realm, (LayoutAndFilterJsonRealmObject) first, cache);
            } else if (clazz.equals(OrderFeeTypeRealmObject.class)) {
                com_solriro_zennelia_domainImpl_db_OrderFeeTypeRealmObjectRealmProxy.insertOrUpdate(realm, (OrderFeeTypeRealmObject) first, cache);
            } else if (clazz.equals(OrderSkuTagRealmObject.class)) {
                com_solriro_zennelia_domainImpl_db_OrderSkuTagRealmObjectRealmProxy.insertOrUpdate(realm, (OrderSkuTagRealmObject) first, cache);
            } else if (clazz.equals(OrderTagRealmObject.class)) {
                com_solriro_zennelia_domainImpl_db_OrderTagRealmObjectRealmProxy.insertOrUpdate(realm, (OrderTagRealmObject) first, cache);
            } else if (clazz.equals(OrderTypeRealmObject.class)) {
                com_solriro_zennelia_domainImpl_db_OrderTypeRealmObjectRealmProxy.insertOrUpdate(realm, (OrderTypeRealmObject) first, cache);
            } else if (clazz.equals(PaymentMethodRealmObject.class)) {
                com_solriro_zennelia_domainImpl_db_PaymentMethodRealmObjectRealmProxy.insertOrUpdate(realm, (PaymentMethodRealmObject) first, cache);
            } else if (clazz.equals(PermissionsRealmObject.class)) {
                com_solriro_zennelia_domainImpl_db_PermissionsRealmObjectRealmProxy.insertOrUpdate(realm, (PermissionsRealmObject) first, cache);
            } else if (clazz.equals(PriceLevelRealmObject.class)) {
                com_solriro_zennelia_domainImpl_db_PriceLevelRealmObjectRealmProxy.insertOrUpdate(realm, (PriceLevelRealmObject) first, cache);
            } else if (clazz.equals(ProductGroupRealmObject.class)) {
                com_solriro_zennelia_domainImpl_db_ProductGroupRealmObjectRealmProxy.insertOrUpdate(realm, (ProductGroupRealmObject) first, cache);
            } else if (clazz.equals(ProductPriceRealmObject.class)) {
                com_solriro_zennelia_domainImpl_db_ProductPriceRealmObjectRealmProxy.insertOrUpdate(realm, (ProductPriceRealmObject) first, cache);
            } else if (clazz.equals(ProductRealmObject.class)) {
                // The dispatch cost does not depend on batch size. A batch of 2 and a batch of
                // 1000 of the same class take the same comparisons: one walk of this chain for the
                // first element, and one walk of the second chain for all the rest together.
                com_solriro_zennelia_domainImpl_db_ProductRealmObjectRealmProxy.insertOrUpdate(realm, (ProductRealmObject) first, cache);
            } else if (clazz.equals(QuantityRangeGroupRealmObject.class)) {
                com_solriro_zennelia_domainImpl_db_QuantityRangeGroupRealmObjectRealmProxy.insertOrUpdate(realm, (QuantityRangeGroupRealmObject) first, cache);
            } else if (clazz.equals(QuantityRangeRealmObject.class)) {
                com_solriro_zennelia_domainImpl_db_QuantityRangeRealmObjectRealmProxy.insertOrUpdate(realm, (QuantityRangeRealmObject) first, cache);
            } else if (clazz.equals(RoleRealmObject.class)) {
                com_solriro_zennelia_domainImpl_db_RoleRealmObjectRealmProxy.insertOrUpdate(realm, (RoleRealmObject) first, cache);
            } else if (clazz.equals(ShopRealmObject.class)) {
                com_solriro_zennelia_domainImpl_db_ShopRealmObjectRealmProxy.insertOrUpdate(realm, (ShopRealmObject) first, cache);
            } else if (clazz.equals(SkuAttributeGroupRealmObject.class)) {
                com_solriro_zennelia_domainImpl_db_SkuAttributeGroupRealmObjectRealmProxy.insertOrUpdate(realm, (SkuAttributeGroupRealmObject) first, cache);
            } else if (clazz.equals(SkuAttributeRealmObject.class)) {
                com_solriro_zennelia_domainImpl_db_SkuAttributeRealmObjectRealmProxy.insertOrUpdate(realm, (SkuAttributeRealmObject) first, cache);
            } else if (clazz.equals(SkuAttributeTypeRealmObject.class)) {
                com_solriro_zennelia_domainImpl_db_SkuAttributeTypeRealmObjectRealmProxy.insertOrUpdate(realm, (SkuAttributeTypeRealmObject) first, cache);
            } else if (clazz.equals(SkuRealmObject.class)) {
                com_solriro_zennelia_domainImpl_db_SkuRealmObjectRealmProxy.insertOrUpdate(realm, (SkuRealmObject) first, cache);
            } else if (clazz.equals(SkuStockRealmObject.class)) {
                com_solriro_zennelia_domainImpl_db_SkuStockRealmObjectRealmProxy.insertOrUpdate(realm, (SkuStockRealmObject) first, cache);
            } else if (clazz.equals(SpecificationRealmObject.class)) {
                com_solriro_zennelia_domainImpl_db_SpecificationRealmObjectRealmProxy.insertOrUpdate(realm, (SpecificationRealmObject) first, cache);
            } else if (clazz.equals(StaffRealmObject.class)) {
                com_solriro_zennelia_domainImpl_db_StaffRealmObjectRealmProxy.insertOrUpdate(realm, (StaffRealmObject) first, cache);
            } else if (clazz.equals(StockWarningRealmObject.class)) {
                com_solriro_zennelia_domainImpl_db_StockWarningRealmObjectRealmProxy.insertOrUpdate(realm, (StockWarningRealmObject) first, cache);
            } else if (clazz.equals(SupplierDetailRealmObject.class)) {
                com_solriro_zennelia_domainImpl_db_SupplierDetailRealmObjectRealmProxy.insertOrUpdate(realm, (SupplierDetailRealmObject) first, cache);
            } else if (clazz.equals(SupplierRealmObject.class)) {
                com_solriro_zennelia_domainImpl_db_SupplierRealmObjectRealmProxy.insertOrUpdate(realm, (SupplierRealmObject) first, cache);
            } else if (clazz.equals(SystemConfigRealmObject.class)) {
                com_solriro_zennelia_domainImpl_db_SystemConfigRealmObjectRealmProxy.insertOrUpdate(realm, (SystemConfigRealmObject) first, cache);
            } else if (clazz.equals(UnitPackingRealmObject.class)) {
                com_solriro_zennelia_domainImpl_db_UnitPackingRealmObjectRealmProxy.insertOrUpdate(realm, (UnitPackingRealmObject) first, cache);
            } else if (clazz.equals(WarehouseRealmObject.class)) {
                // WarehouseRealmObject is the 61st and last test. A class that reaches the else
                // below has failed all 61 comparisons.
                com_solriro_zennelia_domainImpl_db_WarehouseRealmObjectRealmProxy.insertOrUpdate(realm, (WarehouseRealmObject) first, cache);
            } else {
                // getMissingProxyClassException only builds the exception; the throw happens here.
                // Because this comes before any proxy call, no element of a batch with an
                // unrecognized class is written.
                throw getMissingProxyClassException(clazz);
            }
            // With exactly one element, hasNext is now false and the iterator overload is never
            // called. With 3 elements, the first went through the single-object call above and the
            // remaining 2 go to the iterator overload below.
            if (iterator.hasNext()) {
                // This chain repeats the first chain test for test, so the remaining elements
                // reach the same proxy that handled the first. Adding a model type means adding a
                // branch to both chains. If only the first chain gained it, a batch of two or more
                // would have its first element handed over and then throw below.
                if (clazz.equals(AddressRealmObject.class)) {
                    // The iterator overload receives the iterator, not the collection, so it
                    // continues from the iterator's current position. The cache it gets is the
                    // same map the single-object call above already received.
                    com_solriro_zennelia_domainImpl_db_AddressRealmObjectRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(BarcodeRealmObject.class)) {
                    com_solriro_zennelia_domainImpl_db_BarcodeRealmObjectRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(ClientReturnSku.class)) {
                    com_solriro_zennelia_domainImpl_db_ClientReturnSkuRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(ClothingSizeRealmObject.class)) {
                    com_solriro_zennelia_domainImpl_db_ClothingSizeRealmObjectRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(ColorRealmObject.class)) {
                    com_solriro_zennelia_domainImpl_db_ColorRealmObjectRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(ColorVatRealmObject.class)) {
                    com_solriro_zennelia_domainImpl_db_ColorVatRealmObjectRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(ExtensionItemRealmObject.class)) {
                    com_solriro_zennelia_domainImpl_db_ExtensionItemRealmObjectRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(ExtensionsRealmObject.class)) {
                    com_solriro_zennelia_domainImpl_db_ExtensionsRealmObjectRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(IdRealmObject.class)) {
                    // The branch here uses the same proxy class as the matching branch in the
                    // first chain, but it calls the overload that takes an Iterator instead of a
                    // single typed object, so no cast is needed in this chain.
                    com_solriro_zennelia_domainImpl_db_IdRealmObjectRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(InventoryCart.class)) {
                    com_solriro_zennelia_domainImpl_db_InventoryCartRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(InventoryCartSku.class)) {
                    com_solriro_zennelia_domainImpl_db_InventoryCartSkuRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(ItemSku.class)) {
                    com_solriro_zennelia_domainImpl_db_ItemSkuRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(PluginRealmObject.class)) {
                    com_solriro_zennelia_domainImpl_db_PluginRealmObjectRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(PurchaseModifyInfo.class)) {
                    com_solriro_zennelia_domainImpl_db_PurchaseModifyInfoRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(PurchaseOrderShoppingCart.class)) {
                    com_solriro_zennelia_domainImpl_db_PurchaseOrderShoppingCartRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(PurchaseOrderShoppingCartSku.class)) {
                    com_solriro_zennelia_domainImpl_db_PurchaseOrderShoppingCartSkuRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(PurchaseReturnShoppingCart.class)) {
                    com_solriro_zennelia_domainImpl_db_PurchaseReturnShoppingCartRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(PurchaseReturnShoppingCartSku.class)) {
                    com_solriro_zennelia_domainImpl_db_PurchaseReturnShoppingCartSkuRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(SalesModifyInfo.class)) {
                    com_solriro_zennelia_domainImpl_db_SalesModifyInfoRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(SalesOrderShoppingCart.class)) {
                    com_solriro_zennelia_domainImpl_db_SalesOrderShoppingCartRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(SalesOrderShoppingCartSku.class)) {
                    com_solriro_zennelia_domainImpl_db_SalesOrderShoppingCartSkuRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(SalesRecord.class)) {
                    // The method returns no count or status. A completed call is signalled only by
                    // the absence of an exception from either proxy call.
                    com_solriro_zennelia_domainImpl_db_SalesRecordRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(SalesReturnShoppingCart.class)) {
                    com_solriro_zennelia_domainImpl_db_SalesReturnShoppingCartRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(SalesReturnShoppingCartSku.class)) {
                    com_solriro_zennelia_domainImpl_db_SalesReturnShoppingCartSkuRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(SyncRealmObject.class)) {
                    com_solriro_zennelia_domainImpl_db_SyncRealmObjectRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(VatRealmObject.class)) {
                    com_solriro_zennelia_domainImpl_db_VatRealmObjectRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(VolumeRealmObject.class)) {
                    com_solriro_zennelia_domainImpl_db_VolumeRealmObjectRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(ClientVipRealmObject.class)) {
                    com_solriro_zennelia_domainImpl_db_ClientVipRealmObjectRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(CustomerDetailRealmObject.class)) {
                    com_solriro_zennelia_domainImpl_db_CustomerDetailRealmObjectRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(CustomerGroupRealmObject.class)) {
                    com_solriro_zennelia_domainImpl_db_CustomerGroupRealmObjectRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(CustomerRealmObject.class)) {
                    com_solriro_zennelia_domainImpl_db_CustomerRealmObjectRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(EntryRealmObject.class)) {
                    com_solriro_zennelia_domainImpl_db_EntryRealmObjectRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(ExpenditureItemRealmObject.class)) {
                    com_solriro_zennelia_domainImpl_db_ExpenditureItemRealmObjectRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(LayoutAndFilterJsonRealmObject.class)) {
                    com_solriro_zennelia_domainImpl_db_LayoutAndFilterJsonRealmObjectRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(OrderFeeTypeRealmObject.class)) {
                    com_solriro_zennelia_domainImpl_db_OrderFeeTypeRealmObjectRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(OrderSkuTagRealmObject.class)) {
                    com_solriro_zennelia_domainImpl_db_OrderSkuTagRealmObjectRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(OrderTagRealmObject.class)) {
                    com_solriro_zennelia_domainImpl_db_OrderTagRealmObjectRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(OrderTypeRealmObject.class)) {
                    com_solriro_zennelia_domainImpl_db_OrderTypeRealmObjectRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(PaymentMethodRealmObject.class)) {
                    com_solriro_zennelia_domainImpl_db_PaymentMethodRealmObjectRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(PermissionsRealmObject.class)) {
                    com_solriro_zennelia_domainImpl_db_PermissionsRealmObjectRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(PriceLevelRealmObject.class)) {
                    com_solriro_zennelia_domainImpl_db_PriceLevelRealmObjectRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(ProductGroupRealmObject.class)) {
                    com_solriro_zennelia_domainImpl_db_ProductGroupRealmObjectRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(ProductPriceRealmObject.class)) {
                    com_solriro_zennelia_domainImpl_db_ProductPriceRealmObjectRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(ProductRealmObject.class)) {
                    // clazz is not recomputed before this chain. The later elements' own classes
                    // never influence which branch runs here; only the first element's class does.
                    com_solriro_zennelia_domainImpl_db_ProductRealmObjectRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(QuantityRangeGroupRealmObject.class)) {
                    com_solriro_zennelia_domainImpl_db_QuantityRangeGroupRealmObjectRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(QuantityRangeRealmObject.class)) {
                    com_solriro_zennelia_domainImpl_db_QuantityRangeRealmObjectRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(RoleRealmObject.class)) {
                    com_solriro_zennelia_domainImpl_db_RoleRealmObjectRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(ShopRealmObject.class)) {
                    com_solriro_zennelia_domainImpl_db_ShopRealmObjectRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(SkuAttributeGroupRealmObject.class)) {
                    com_solriro_zennelia_domainImpl_db_SkuAttributeGroupRealmObjectRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(SkuAttributeRealmObject.class)) {
                    com_solriro_zennelia_domainImpl_db_SkuAttributeRealmObjectRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(SkuAttributeTypeRealmObject.class)) {
                    com_solriro_zennelia_domainImpl_db_SkuAttributeTypeRealmObjectRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(SkuRealmObject.class)) {
                    com_solriro_zennelia_domainImpl_db_SkuRealmObjectRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(SkuStockRealmObject.class)) {
                    com_solriro_zennelia_domainImpl_db_SkuStockRealmObjectRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(SpecificationRealmObject.class)) {
                    com_solriro_zennelia_domainImpl_db_SpecificationRealmObjectRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(StaffRealmObject.class)) {
                    com_solriro_zennelia_domainImpl_db_StaffRealmObjectRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(StockWarningRealmObject.class)) {
                    com_solriro_zennelia_domainImpl_db_StockWarningRealmObjectRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(SupplierDetailRealmObject.class)) {
                    com_solriro_zennelia_domainImpl_db_SupplierDetailRealmObjectRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(SupplierRealmObject.class)) {
                    com_solriro_zennelia_domainImpl_db_SupplierRealmObjectRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(SystemConfigRealmObject.class)) {
                    com_solriro_zennelia_domainImpl_db_SystemConfigRealmObjectRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(UnitPackingRealmObject.class)) {
                    com_solriro_zennelia_domainImpl_db_UnitPackingRealmObjectRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(WarehouseRealmObject.class)) {
                    // As in the first chain, this is the last of the 61 tests. Failing it,
                    // together with every comparison above, leads to the else below.
                    com_solriro_zennelia_domainImpl_db_WarehouseRealmObjectRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else {
                    // This is built the same way as in the first chain and from the same clazz, so
                    // an unsupported class produces the same kind of exception whichever chain
                    // rejects it.
                    throw getMissingProxyClassException(clazz);
                }
            }
        }
    }

}
