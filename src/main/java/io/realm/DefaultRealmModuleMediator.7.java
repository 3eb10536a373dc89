/*
 * Routes a bulk insert of Realm model objects to per-class proxy helpers, and picks the helper
 * from the runtime class of the first element alone. The insert method looks through a
 * RealmObjectProxy to its parent class. An if-else chain of exact class comparisons then sends the
 * first element to that class's single-object insert. If elements remain, a second chain over the
 * same classes, in the same order, passes the partly used iterator to that class's iterator-based
 * insert. Both calls share one HashMap, and an unlisted class throws before anything is inserted.
 */
package io.realm;

import io.realm.annotations.RealmModule;
import io.realm.internal.RealmObjectProxy;
import io.realm.internal.RealmProxyMediator;
import java.util.Collection;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

@RealmModule
class DefaultRealmModuleMediator extends RealmProxyMediator {

    /**
     * Precondition: objects is non-null, and its elements are expected to share the first
     * element's model class, since only that element is inspected. Worked case: three
     * WarehouseRealmObject instances give clazz WarehouseRealmObject. The first chain inserts
     * element one with the single-object call, and the second chain hands elements two and three
     * to the iterator call. An empty collection returns with no insert and no exception.
     */
    @Override
    public void insert(Realm realm, Collection<? extends RealmModel> objects) {
        // One iterator serves both phases. The next() call below takes element one, and the same
        // iterator, now past it, goes to the iterator-based insert, so no element is visited by
        // both phases.
        Iterator<? extends RealmModel> iterator = objects.iterator();
        // Declared before the emptiness check, so for an empty collection it is never assigned and
        // never read.
        RealmModel object = null;
        // The collection size is only a capacity hint. For 100 objects HashMap rounds the table to
        // 128 slots and resizes once more than 96 entries are stored. Keys are RealmModel
        // instances, so lookups go by their equals and hashCode. The same map reaches both the
        // single-object call and the iterator call, so whatever the first call records stays
        // visible while the rest are processed.
        Map<RealmModel, Long> cache = new HashMap<RealmModel, Long>(objects.size());
        // For an empty collection the whole body is skipped: no class is looked up, nothing is
        // inserted and no exception is raised. A null collection never gets here, because
        // objects.iterator() above fails first with NullPointerException.
        if (iterator.hasNext()) {
            //  We access the first object to find the correct 'schema'. After that every other entry in the collection will be the same.
            object = iterator.next();
            // A RealmObjectProxy is compared by its direct superclass, and a plain object by its
            // own class. Only one level is climbed, so a plain subclass of a listed model class
            // keeps its own class and falls through to the exception below. A null first element
            // is not an instance of RealmObjectProxy, so it reaches object.getClass() and throws
            // NullPointerException before any insert.
            Class<?> clazz = (object instanceof RealmObjectProxy) ? object.getClass().getSuperclass() : object.getClass();

            // Class.equals compares Class objects by identity, not by assignability. Branch order
            // therefore never changes which branch is taken, only how many comparisons run before
            // it. A match means object is this class itself or a proxy directly beneath it, so the
            // cast on the next line cannot fail.
            if (clazz.equals(com.solriro.zennelia.domainImpl.db.AddressRealmObject.class)) {
                // The first element goes through the overload that takes one typed object plus the
                // cache. An AddressRealmObject collection costs one comparison here and one in the
                // second chain, however many elements it holds.
                com_solriro_zennelia_domainImpl_db_AddressRealmObjectRealmProxy.insert(realm, (com.solriro.zennelia.domainImpl.db.AddressRealmObject) object, cache);
            } else if (clazz.equals(com.solriro.zennelia.domainImpl.db.BarcodeRealmObject.class)) {
                com_solriro_zennelia_domainImpl_db_BarcodeRealmObjectRealmProxy.insert(realm, (com.solriro.zennelia.domainImpl.db.BarcodeRealmObject) object, cache);
            } else if (clazz.equals(com.solriro.zennelia.domainImpl.db.ClientReturnSku.class)) {
                com_solriro_zennelia_domainImpl_db_ClientReturnSkuRealmProxy.insert(realm, (com.solriro.zennelia.domainImpl.db.ClientReturnSku) object, cache);
            } else if (clazz.equals(com.solriro.zennelia.domainImpl.db.ClothingSizeRealmObject.class)) {
                com_solriro_zennelia_domainImpl_db_ClothingSizeRealmObjectRealmProxy.insert(realm, (com.solriro.zennelia.domainImpl.db.ClothingSizeRealmObject) object, cache);
            } else if (clazz.equals(com.solriro.zennelia.domainImpl.db.ColorRealmObject.class)) {
                com_solriro_zennelia_domainImpl_db_ColorRealmObjectRealmProxy.insert(realm, (com.solriro.zennelia.domainImpl.db.ColorRealmObject) object, cache);
            } else if (clazz.equals(com.solriro.zennelia.domainImpl.db.ColorVatRealmObject.class)) {
                com_solriro_zennelia_domainImpl_db_ColorVatRealmObjectRealmProxy.insert(realm, (com.solriro.zennelia.domainImpl.db.ColorVatRealmObject) object, cache);
            } else if (clazz.equals(com.solriro.zennelia.domainImpl.db.ExtensionItemRealmObject.class)) {
                com_solriro_zennelia_domainImpl_db_ExtensionItemRealmObjectRealmProxy.insert(realm, (com.solriro.zennelia.domainImpl.db.ExtensionItemRealmObject) object, cache);
            } else if (clazz.equals(com.solriro.zennelia.domainImpl.db.ExtensionsRealmObject.class)) {
                // ExtensionsRealmObject and ExtensionItemRealmObject, tested just above, each have
                // their own helper. Because the test is exact, an ExtensionsRealmObject list is
                // never sent to the item helper even though the names share a prefix.
                com_solriro_zennelia_domainImpl_db_ExtensionsRealmObjectRealmProxy.insert(realm, (com.solriro.zennelia.domainImpl.db.ExtensionsRealmObject) object, cache);
            } else if (clazz.equals(com.solriro.zennelia.domainImpl.db.IdRealmObject.class)) {
                com_solriro_zennelia_domainImpl_db_IdRealmObjectRealmProxy.insert(realm, (com.solriro.zennelia.domainImpl.db.IdRealmObject) object, cache);
            } else if (clazz.equals(com.solriro.zennelia.domainImpl.db.InventoryCart.class)) {
                // Worked case for a proxy: an InventoryCart read back from a realm is a
                // RealmObjectProxy, so getClass() gives the proxy type. If that proxy type extends
                // InventoryCart directly, getSuperclass() gives InventoryCart and the object lands
                // here, the same branch an unmanaged InventoryCart created with new reaches.
                com_solriro_zennelia_domainImpl_db_InventoryCartRealmProxy.insert(realm, (com.solriro.zennelia.domainImpl.db.InventoryCart) object, cache);
            } else if (clazz.equals(com.solriro.zennelia.domainImpl.db.InventoryCartSku.class)) {
                com_solriro_zennelia_domainImpl_db_InventoryCartSkuRealmProxy.insert(realm, (com.solriro.zennelia.domainImpl.db.InventoryCartSku) object, cache);
            } else if (clazz.equals(com.solriro.zennelia.domainImpl.db.ItemSku.class)) {
                com_solriro_zennelia_domainImpl_db_ItemSkuRealmProxy.insert(realm, (com.solriro.zennelia.domainImpl.db.ItemSku) object, cache);
            } else if (clazz.equals(com.solriro.zennelia.domainImpl.db.PluginRealmObject.class)) {
                com_solriro_zennelia_domainImpl_db_PluginRealmObjectRealmProxy.insert(realm, (com.solriro.zennelia.domainImpl.db.PluginRealmObject) object, cache);
            } else if (clazz.equals(com.solriro.zennelia.domainImpl.db.PurchaseModifyInfo.class)) {
                com_solriro_zennelia_domainImpl_db_PurchaseModifyInfoRealmProxy.insert(realm, (com.solriro.zennelia.domainImpl.db.PurchaseModifyInfo) object, cache);
            } else if (clazz.equals(com.solriro.zennelia.domainImpl.db.PurchaseOrderShoppingCart.class)) {
                com_solriro_zennelia_domainImpl_db_PurchaseOrderShoppingCartRealmProxy.insert(realm, (com.solriro.zennelia.domainImpl.db.PurchaseOrderShoppingCart) object, cache);
            } else if (clazz.equals(com.solriro.zennelia.domainImpl.db.PurchaseOrderShoppingCartSku.class)) {
                com_solriro_zennelia_domainImpl_db_PurchaseOrderShoppingCartSkuRealmProxy.insert(realm, (com.solriro.zennelia.domainImpl.db.PurchaseOrderShoppingCartSku) object, cache);
            } else if (clazz.equals(com.solriro.zennelia.domainImpl.db.PurchaseReturnShoppingCart.class)) {
                com_solriro_zennelia_domainImpl_db_PurchaseReturnShoppingCartRealmProxy.insert(realm, (com.solriro.zennelia.domainImpl.db.PurchaseReturnShoppingCart) object, cache);
            } else if (clazz.equals(com.solriro.zennelia.domainImpl.db.PurchaseReturnShoppingCartSku.class)) {
                com_solriro_zennelia_domainImpl_db_PurchaseReturnShoppingCartSkuRealmProxy.insert(realm, (com.solriro.zennelia.domainImpl.db.PurchaseReturnShoppingCartSku) object, cache);
            } else if (clazz.equals(com.solriro.zennelia.domainImpl.db.SalesModifyInfo.class)) {
                com_solriro_zennelia_domainImpl_db_SalesModifyInfoRealmProxy.insert(realm, (com.solriro.zennelia.domainImpl.db.SalesModifyInfo) object, cache);
            } else if (clazz.equals(com.solriro.zennelia.domainImpl.db.SalesOrderShoppingCart.class)) {
                com_solriro_zennelia_domainImpl_db_SalesOrderShoppingCartRealmProxy.insert(realm, (com.solriro.zennelia.domainImpl.db.SalesOrderShoppingCart) object, cache);
            } else if (clazz.equals(com.solriro.zennelia.domainImpl.db.SalesOrderShoppingCartSku.class)) {
                // Routing depends on the first element only. Take a list whose first element is a
                // SalesOrderShoppingCart and whose second is a SalesOrderShoppingCartSku. The
                // SalesOrderShoppingCart branch matches, so this call is skipped even though the
                // list holds a SKU.
                com_solriro_zennelia_domainImpl_db_SalesOrderShoppingCartSkuRealmProxy.insert(realm, (com.solriro.zennelia.domainImpl.db.SalesOrderShoppingCartSku) object, cache);
            } else if (clazz.equals(com.solriro.zennelia.domainImpl.db.SalesRecord.class)) {
                com_solriro_zennelia_domainImpl_db_SalesRecordRealmProxy.insert(realm, (com.solriro.zennelia.domainImpl.db.SalesRecord) object, cache);
            } else if (clazz.equals(com.solriro.zennelia.domainImpl.db.SalesReturnShoppingCart.class)) {
                com_solriro_zennelia_domainImpl_db_SalesReturnShoppingCartRealmProxy.insert(realm, (com.solriro.zennelia.domainImpl.db.SalesReturnShoppingCart) object, cache);
            } else if (clazz.equals(com.solriro.zennelia.domainImpl.db.SalesReturnShoppingCartSku.class)) {
                com_solriro_zennelia_domainImpl_db_SalesReturnShoppingCartSkuRealmProxy.insert(realm, (com.solriro.zennelia.domainImpl.db.SalesReturnShoppingCartSku) object, cache);
            } else if (clazz.equals(com.solriro.zennelia.domainImpl.db.SyncRealmObject.class)) {
                com_solriro_zennelia_domainImpl_db_SyncRealmObjectRealmProxy.insert(realm, (com.solriro.zennelia.domainImpl.db.SyncRealmObject) object, cache);
            } else if (clazz.equals(com.solriro.zennelia.domainImpl.db.VatRealmObject.class)) {
                com_solriro_zennelia_domainImpl_db_VatRealmObjectRealmProxy.insert(realm, (com.solriro.zennelia.domainImpl.db.VatRealmObject) object, cache);
            } else if (clazz.equals(com.solriro.zennelia.domainImpl.db.VolumeRealmObject.class)) {
                com_solriro_zennelia_domainImpl_db_VolumeRealmObjectRealmProxy.insert(realm, (com.solriro.zennelia.domainImpl.db.VolumeRealmObject) object, cache);
            } else if (clazz.equals(com.solriro.zennelia.domainImpl.db.ClientVipRealmObject.class)) {
                com_solriro_zennelia_domainImpl_db_ClientVipRealmObjectRealmProxy.insert(realm, (com.solriro.zennelia.domainImpl.db.ClientVipRealmObject) object, cache);
            } else if (clazz.equals(com.solriro.zennelia.domainImpl.db.CustomerDetailRealmObject.class)) {
                com_solriro_zennelia_domainImpl_db_CustomerDetailRealmObjectRealmProxy.insert(realm, (com.solriro.zennelia.domainImpl.db.CustomerDetailRealmObject) object, cache);
            } else if (clazz.equals(com.solriro.zennelia.domainImpl.db.CustomerGroupRealmObject.class)) {
                com_solriro_zennelia_domainImpl_db_CustomerGroupRealmObjectRealmProxy.insert(realm, (com.solriro.zennelia.domainImpl.db.CustomerGroupRealmObject) object, cache);
            } else if (clazz.equals(com.solriro.zennelia.domainImpl.db.CustomerRealmObject.class)) {
                com_solriro_zennelia_domainImpl_db_CustomerRealmObjectRealmProxy.insert(realm, (com.solriro.zennelia.domainImpl.db.CustomerRealmObject) object, cache);
            } else if (clazz.equals(com.solriro.zennelia.domainImpl.db.EntryRealmObject.class)) {
                com_solriro_zennelia_domainImpl_db_EntryRealmObjectRealmProxy.insert(realm, (com.solriro.zennelia.domainImpl.db.EntryRealmObject) object, cache);
            } else if (clazz.equals(com.solriro.zennelia.domainImpl.db.ExpenditureItemRealmObject.class)) {
                com_solriro_zennelia_domainImpl_db_ExpenditureItemRealmObjectRealmProxy.insert(realm, (com.solriro.zennelia.domainImpl.db.ExpenditureItemRealmObject) object, cache);
            } else if (clazz.equals(com.solriro.zennelia.domainImpl.db.LayoutAndFilterJsonRealmObject.class)) {
                com_solriro_zennelia_domainImpl_db_LayoutAndFilterJsonRealmObjectRealmProxy.insert(realm, (com.solriro.zennelia.domainImpl.db.LayoutAndFilterJsonRealmObject) object, cache);
            } else if (clazz.equals(com.solriro.zennelia.domainImpl.db.OrderFeeTypeRealmObject.class)) {
                com_solriro_zennelia_domainImpl_db_OrderFeeTypeRealmObjectRealmProxy.insert(realm, (com.solriro.zennelia.domainImpl.db.OrderFeeTypeRealmObject) object, cache);
            } else if (clazz.equals(com.solriro.zennelia.domainImpl.db.OrderSkuTagRealmObject.class)) {
                com_solriro_zennelia_domainImpl_db_OrderSkuTagRealmObjectRealmProxy.insert(realm, (com.solriro.zennelia.domainImpl.db.OrderSkuTagRealmObject) object, cache);
            } else if (clazz.equals(com.solriro.zennelia.domainImpl.db.OrderTagRealmObject.class)) {
                com_solriro_zennelia_domainImpl_db_OrderTagRealmObjectRealmProxy.insert(realm, (com.solriro.zennelia.domainImpl.db.OrderTagRealmObject) object, cache);
            } else if (clazz.equals(com.solriro.zennelia.domainImpl.db.OrderTypeRealmObject.class)) {
                com_solriro_zennelia_domainImpl_db_OrderTypeRealmObjectRealmProxy.insert(realm, (com.solriro.zennelia.domainImpl.db.OrderTypeRealmObject) object, cache);
            } else if (clazz.equals(com.solriro.zennelia.domainImpl.db.PaymentMethodRealmObject.class)) {
                com_solriro_zennelia_domainImpl_db_PaymentMethodRealmObjectRealmProxy.insert(realm, (com.solriro.zennelia.domainImpl.db.PaymentMethodRealmObject) object, cache);
            } else if (clazz.equals(com.solriro.zennelia.domainImpl.db.PermissionsRealmObject.class)) {
                com_solriro_zennelia_domainImpl_db_PermissionsRealmObjectRealmProxy.insert(realm, (com.solriro.zennelia.domainImpl.db.PermissionsRealmObject) object, cache);
            } else if (clazz.equals(com.solriro.zennelia.domainImpl.db.PriceLevelRealmObject.class)) {
                com_solriro_zennelia_domainImpl_db_PriceLevelRealmObjectRealmProxy.insert(realm, (com.solriro.zennelia.domainImpl.db.PriceLevelRealmObject) object, cache);
            } else if (clazz.equals(com.solriro.zennelia.domainImpl.db.ProductGroupRealmObject.class)) {
                com_solriro_zennelia_domainImpl_db_ProductGroupRealmObjectRealmProxy.insert(realm, (com.solriro.zennelia.domainImpl.db.ProductGroupRealmObject) object, cache);
            } else if (clazz.equals(com.solriro.zennelia.domainImpl.db.ProductPriceRealmObject.class)) {
                com_solriro_zennelia_domainImpl_db_ProductPriceRealmObjectRealmProxy.insert(realm, (com.solriro.zennelia.domainImpl.db.ProductPriceRealmObject) object, cache);
            } else if (clazz.equals(com.solriro.zennelia.domainImpl.db.ProductRealmObject.class)) {
                com_solriro_zennelia_domainImpl_db_ProductRealmObjectRealmProxy.insert(realm, (com.solriro.zennelia.domainImpl.db.ProductRealmObject) object, cache);
            } else if (clazz.equals(com.solriro.zennelia.domainImpl.db.QuantityRangeGroupRealmObject.class)) {
                com_solriro_zennelia_domainImpl_db_QuantityRangeGroupRealmObjectRealmProxy.insert(realm, (com.solriro.zennelia.domainImpl.db.QuantityRangeGroupRealmObject) object, cache);
            } else if (clazz.equals(com.solriro.zennelia.domainImpl.db.QuantityRangeRealmObject.class)) {
                com_solriro_zennelia_domainImpl_db_QuantityRangeRealmObjectRealmProxy.insert(realm, (com.solriro.zennelia.domainImpl.db.QuantityRangeRealmObject) object, cache);
            } else if (clazz.equals(com.solriro.zennelia.domainImpl.db.RoleRealmObject.class)) {
                com_solriro_zennelia_domainImpl_db_RoleRealmObjectRealmProxy.insert(realm, (com.solriro.zennelia.domainImpl.db.RoleRealmObject) object, cache);
            } else if (clazz.equals(com.solriro.zennelia.domainImpl.db.ShopRealmObject.class)) {
                com_solriro_zennelia_domainImpl_db_ShopRealmObjectRealmProxy.insert(realm, (com.solriro.zennelia.domainImpl.db.ShopRealmObject) object, cache);
            } else if (clazz.equals(com.solriro.zennelia.domainImpl.db.SkuAttributeGroupRealmObject.class)) {
                com_solriro_zennelia_domainImpl_db_SkuAttributeGroupRealmObjectRealmProxy.insert(realm, (com.solriro.zennelia.domainImpl.db.SkuAttributeGroupRealmObject) object, cache);
            } else if (clazz.equals(com.solriro.zennelia.domainImpl.db.SkuAttributeRealmObject.class)) {
                com_solriro_zennelia_domainImpl_db_SkuAttributeRealmObjectRealmProxy.insert(realm, (com.solriro.zennelia.domainImpl.db.SkuAttributeRealmObject) object, cache);
            } else if (clazz.equals(com.solriro.zennelia.domainImpl.db.SkuAttributeTypeRealmObject.class)) {
                com_solriro_zennelia_domainImpl_db_SkuAttributeTypeRealmObjectRealmProxy.insert(realm, (com.solriro.zennelia.domainImpl.db.SkuAttributeTypeRealmObject) object, cache);
            } else if (clazz.equals(com.solriro.zennelia.domainImpl.db.SkuRealmObject.class)) {
                com_solriro_zennelia_domainImpl_db_SkuRealmObjectRealmProxy.insert(realm, (com.solriro.zennelia.domainImpl.db.SkuRealmObject) object, cache);
            } else if (clazz.equals(com.solriro.zennelia.domainImpl.db.SkuStockRealmObject.class)) {
                com_solriro_zennelia_domainImpl_db_SkuStockRealmObjectRealmProxy.insert(realm, (com.solriro.zennelia.domainImpl.db.SkuStockRealmObject) object, cache);
            } else if (clazz.equals(com.solriro.zennelia.domainImpl.db.SpecificationRealmObject.class)) {
                com_solriro_zennelia_domainImpl_db_SpecificationRealmObjectRealmProxy.insert(realm, (com.solriro.zennelia.domainImpl.db.SpecificationRealmObject) object, cache);
            } else if (clazz.equals(com.solriro.zennelia.domainImpl.db.StaffRealmObject.class)) {
                com_solriro_zennelia_domainImpl_db_StaffRealmObjectRealmProxy.insert(realm, (com.solriro.zennelia.domainImpl.db.StaffRealmObject) object, cache);
            } else if (clazz.equals(com.solriro.zennelia.domainImpl.db.StockWarningRealmObject.class)) {
                com_solriro_zennelia_domainImpl_db_StockWarningRealmObjectRealmProxy.insert(realm, (com.solriro.zennelia.domainImpl.db.StockWarningRealmObject) object, cache);
            } else if (clazz.equals(com.solriro.zennelia.domainImpl.db.SupplierDetailRealmObject.class)) {
                com_solriro_zennelia_domainImpl_db_SupplierDetailRealmObjectRealmProxy.insert(realm, (com.solriro.zennelia.domainImpl.db.SupplierDetailRealmObject) object, cache);
            } else if (clazz.equals(com.solriro.zennelia.domainImpl.db.SupplierRealmObject.class)) {
                com_solriro_zennelia_domainImpl_db_SupplierRealmObjectRealmProxy.insert(realm, (com.solriro.zennelia.domainImpl.db.SupplierRealmObject) object, cache);
            } else if (clazz.equals(com.solriro.zennelia.domainImpl.db.SystemConfigRealmObject.class)) {
                com_solriro_zennelia_domainImpl_db_SystemConfigRealmObjectRealmProxy.insert(realm, (com.solriro.zennelia.domainImpl.db.SystemConfigRealmObject) object, cache);
            } else if (clazz.equals(com.solriro.zennelia.domainImpl.db.UnitPackingRealmObject.class)) {
                com_solriro_zennelia_domainImpl_db_UnitPackingRealmObjectRealmProxy.insert(realm, (com.solriro.zennelia.domainImpl.db.UnitPackingRealmObject) object, cache);
            } else if (clazz.equals(com.solriro.zennelia.domainImpl.db.WarehouseRealmObject.class)) {
                // WarehouseRealmObject is the last class tested, so its first element passes every
                // earlier comparison before it matches. That cost is paid once here and once in
                // the second chain, never once per element.
                com_solriro_zennelia_domainImpl_db_WarehouseRealmObjectRealmProxy.insert(realm, (com.solriro.zennelia.domainImpl.db.WarehouseRealmObject) object, cache);
            } else {
                // Reached when clazz matches none of the listed classes. It fires before any proxy
                // insert and while the cache is still empty, so this call writes nothing to the
                // realm. getMissingProxyClassException, inherited from RealmProxyMediator, builds
                // the exception, and this line throws it.
                throw getMissingProxyClassException(clazz);
            }
            // False for a one-element collection, so the iterator-based insert runs only when at
            // least one element follows the first; with three elements it receives elements two
            // and three. Element one's insert has already run by this point, so anything thrown by
            // the calls below comes after it.
            if (iterator.hasNext()) {
                // clazz is unchanged, and this chain lists the same classes in the same order as
                // the first. It therefore selects the proxy whose single-object insert just ran. A
                // second chain is needed because the follow-up call has a different shape: it
                // takes the iterator rather than a cast object.
                if (clazz.equals(com.solriro.zennelia.domainImpl.db.AddressRealmObject.class)) {
                    // The iterator has already returned element one, so this call starts at
                    // element two; a fresh objects.iterator() here would start over and reach
                    // element one again. The cache passed in is the map the single-object call
                    // just wrote to.
                    com_solriro_zennelia_domainImpl_db_AddressRealmObjectRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(com.solriro.zennelia.domainImpl.db.BarcodeRealmObject.class)) {
                    com_solriro_zennelia_domainImpl_db_BarcodeRealmObjectRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(com.solriro.zennelia.domainImpl.db.ClientReturnSku.class)) {
                    com_solriro_zennelia_domainImpl_db_ClientReturnSkuRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(com.solriro.zennelia.domainImpl.db.ClothingSizeRealmObject.class)) {
                    com_solriro_zennelia_domainImpl_db_ClothingSizeRealmObjectRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(com.solriro.zennelia.domainImpl.db.ColorRealmObject.class)) {
                    com_solriro_zennelia_domainImpl_db_ColorRealmObjectRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(com.solriro.zennelia.domainImpl.db.ColorVatRealmObject.class)) {
                    com_solriro_zennelia_domainImpl_db_ColorVatRealmObjectRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(com.solriro.zennelia.domainImpl.db.ExtensionItemRealmObject.class)) {
                    com_solriro_zennelia_domainImpl_db_ExtensionItemRealmObjectRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(com.solriro.zennelia.domainImpl.db.ExtensionsRealmObject.class)) {
                    com_solriro_zennelia_domainImpl_db_ExtensionsRealmObjectRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(com.solriro.zennelia.domainImpl.db.IdRealmObject.class)) {
                    com_solriro_zennelia_domainImpl_db_IdRealmObjectRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(com.solriro.zennelia.domainImpl.db.InventoryCart.class)) {
                    com_solriro_zennelia_domainImpl_db_InventoryCartRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(com.solriro.zennelia.domainImpl.db.InventoryCartSku.class)) {
                    com_solriro_zennelia_domainImpl_db_InventoryCartSkuRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(com.solriro.zennelia.domainImpl.db.ItemSku.class)) {
                    // This method never checks the elements reaching this call against ItemSku.
                    // The iterator yields them as RealmModel of whatever class they are, and any
                    // handling they get happens inside the proxy helper.
                    com_solriro_zennelia_domainImpl_db_ItemSkuRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(com.solriro.zennelia.domainImpl.db.PluginRealmObject.class)) {
                    com_solriro_zennelia_domainImpl_db_PluginRealmObjectRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(com.solriro.zennelia.domainImpl.db.PurchaseModifyInfo.class)) {
                    com_solriro_zennelia_domainImpl_db_PurchaseModifyInfoRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(com.solriro.zennelia.domainImpl.db.PurchaseOrderShoppingCart.class)) {
                    com_solriro_zennelia_domainImpl_db_PurchaseOrderShoppingCartRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(com.solriro.zennelia.domainImpl.db.PurchaseOrderShoppingCartSku.class)) {
                    com_solriro_zennelia_domainImpl_db_PurchaseOrderShoppingCartSkuRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(com.solriro.zennelia.domainImpl.db.PurchaseReturnShoppingCart.class)) {
                    com_solriro_zennelia_domainImpl_db_PurchaseReturnShoppingCartRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(com.solriro.zennelia.domainImpl.db.PurchaseReturnShoppingCartSku.class)) {
                    com_solriro_zennelia_domainImpl_db_PurchaseReturnShoppingCartSkuRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(com.solriro.zennelia.domainImpl.db.SalesModifyInfo.class)) {
                    com_solriro_zennelia_domainImpl_db_SalesModifyInfoRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(com.solriro.zennelia.domainImpl.db.SalesOrderShoppingCart.class)) {
                    // Continuing the mixed example from the first chain: here the
                    // SalesOrderShoppingCart helper receives the iterator that still holds the
                    // SalesOrderShoppingCartSku. This chain keys on clazz, not on the element
                    // about to be read.
                    com_solriro_zennelia_domainImpl_db_SalesOrderShoppingCartRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(com.solriro.zennelia.domainImpl.db.SalesOrderShoppingCartSku.class)) {
                    com_solriro_zennelia_domainImpl_db_SalesOrderShoppingCartSkuRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(com.solriro.zennelia.domainImpl.db.SalesRecord.class)) {
                    com_solriro_zennelia_domainImpl_db_SalesRecordRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(com.solriro.zennelia.domainImpl.db.SalesReturnShoppingCart.class)) {
                    com_solriro_zennelia_domainImpl_db_SalesReturnShoppingCartRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(com.solriro.zennelia.domainImpl.db.SalesReturnShoppingCartSku.class)) {
                    com_solriro_zennelia_domainImpl_db_SalesReturnShoppingCartSkuRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(com.solriro.zennelia.domainImpl.db.SyncRealmObject.class)) {
                    com_solriro_zennelia_domainImpl_db_SyncRealmObjectRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(com.solriro.zennelia.domainImpl.db.VatRealmObject.class)) {
                    com_solriro_zennelia_domainImpl_db_VatRealmObjectRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(com.solriro.zennelia.domainImpl.db.VolumeRealmObject.class)) {
                    com_solriro_zennelia_domainImpl_db_VolumeRealmObjectRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(com.solriro.zennelia.domainImpl.db.ClientVipRealmObject.class)) {
                    com_solriro_zennelia_domainImpl_db_ClientVipRealmObjectRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(com.solriro.zennelia.domainImpl.db.CustomerDetailRealmObject.class)) {
                    com_solriro_zennelia_domainImpl_db_CustomerDetailRealmObjectRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(com.solriro.zennelia.domainImpl.db.CustomerGroupRealmObject.class)) {
                    com_solriro_zennelia_domainImpl_db_CustomerGroupRealmObjectRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(com.solriro.zennelia.domainImpl.db.CustomerRealmObject.class)) {
                    com_solriro_zennelia_domainImpl_db_CustomerRealmObjectRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(com.solriro.zennelia.domainImpl.db.EntryRealmObject.class)) {
                    com_solriro_zennelia_domainImpl_db_EntryRealmObjectRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(com.solriro.zennelia.domainImpl.db.ExpenditureItemRealmObject.class)) {
                    com_solriro_zennelia_domainImpl_db_ExpenditureItemRealmObjectRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(com.solriro.zennelia.domainImpl.db.LayoutAndFilterJsonRealmObject.class)) {
                    com_solriro_zennelia_domainImpl_db_LayoutAndFilterJsonRealmObjectRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(com.solriro.zennelia.domainImpl.db.OrderFeeTypeRealmObject.class)) {
                    com_solriro_zennelia_domainImpl_db_OrderFeeTypeRealmObjectRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(com.solriro.zennelia.domainImpl.db.OrderSkuTagRealmObject.class)) {
                    com_solriro_zennelia_domainImpl_db_OrderSkuTagRealmObjectRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(com.solriro.zennelia.domainImpl.db.OrderTagRealmObject.class)) {
                    com_solriro_zennelia_domainImpl_db_OrderTagRealmObjectRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(com.solriro.zennelia.domainImpl.db.OrderTypeRealmObject.class)) {
                    com_solriro_zennelia_domainImpl_db_OrderTypeRealmObjectRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(com.solriro.zennelia.domainImpl.db.PaymentMethodRealmObject.class)) {
                    com_solriro_zennelia_domainImpl_db_PaymentMethodRealmObjectRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(com.solriro.zennelia.domainImpl.db.PermissionsRealmObject.class)) {
                    com_solriro_zennelia_domainImpl_db_PermissionsRealmObjectRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(com.solriro.zennelia.domainImpl.db.PriceLevelRealmObject.class)) {
                    com_solriro_zennelia_domainImpl_db_PriceLevelRealmObjectRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(com.solriro.zennelia.domainImpl.db.ProductGroupRealmObject.class)) {
                    com_solriro_zennelia_domainImpl_db_ProductGroupRealmObjectRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(com.solriro.zennelia.domainImpl.db.ProductPriceRealmObject.class)) {
                    com_solriro_zennelia_domainImpl_db_ProductPriceRealmObjectRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(com.solriro.zennelia.domainImpl.db.ProductRealmObject.class)) {
                    com_solriro_zennelia_domainImpl_db_ProductRealmObjectRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(com.solriro.zennelia.domainImpl.db.QuantityRangeGroupRealmObject.class)) {
                    com_solriro_zennelia_domainImpl_db_QuantityRangeGroupRealmObjectRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(com.solriro.zennelia.domainImpl.db.QuantityRangeRealmObject.class)) {
                    com_solriro_zennelia_domainImpl_db_QuantityRangeRealmObjectRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(com.solriro.zennelia.domainImpl.db.RoleRealmObject.class)) {
                    com_solriro_zennelia_domainImpl_db_RoleRealmObjectRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(com.solriro.zennelia.domainImpl.db.ShopRealmObject.class)) {
                    com_solriro_zennelia_domainImpl_db_ShopRealmObjectRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(com.solriro.zennelia.domainImpl.db.SkuAttributeGroupRealmObject.class)) {
                    com_solriro_zennelia_domainImpl_db_SkuAttributeGroupRealmObjectRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(com.solriro.zennelia.domainImpl.db.SkuAttributeRealmObject.class)) {
                    com_solriro_zennelia_domainImpl_db_SkuAttributeRealmObjectRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(com.solriro.zennelia.domainImpl.db.SkuAttributeTypeRealmObject.class)) {
                    com_solriro_zennelia_domainImpl_db_SkuAttributeTypeRealmObjectRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(com.solriro.zennelia.domainImpl.db.SkuRealmObject.class)) {
                    com_solriro_zennelia_domainImpl_db_SkuRealmObjectRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(com.solriro.zennelia.domainImpl.db.SkuStockRealmObject.class)) {
                    com_solriro_zennelia_domainImpl_db_SkuStockRealmObjectRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(com.solriro.zennelia.domainImpl.db.SpecificationRealmObject.class)) {
                    com_solriro_zennelia_domainImpl_db_SpecificationRealmObjectRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(com.solriro.zennelia.domainImpl.db.StaffRealmObject.class)) {
                    com_solriro_zennelia_domainImpl_db_StaffRealmObjectRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(com.solriro.zennelia.domainImpl.db.StockWarningRealmObject.class)) {
                    com_solriro_zennelia_domainImpl_db_StockWarningRealmObjectRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(com.solriro.zennelia.domainImpl.db.SupplierDetailRealmObject.class)) {
                    com_solriro_zennelia_domainImpl_db_SupplierDetailRealmObjectRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(com.solriro.zennelia.domainImpl.db.SupplierRealmObject.class)) {
                    com_solriro_zennelia_domainImpl_db_SupplierRealmObjectRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(com.solriro.zennelia.domainImpl.db.SystemConfigRealmObject.class)) {
                    com_solriro_zennelia_domainImpl_db_SystemConfigRealmObjectRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(com.solriro.zennelia.domainImpl.db.UnitPackingRealmObject.class)) {
                    com_solriro_zennelia_domainImpl_db_UnitPackingRealmObjectRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(com.solriro.zennelia.domainImpl.db.WarehouseRealmObject.class)) {
                    // Like the first chain, this one tests WarehouseRealmObject last, so this call
                    // follows a second full pass of comparisons.
                    com_solriro_zennelia_domainImpl_db_WarehouseRealmObjectRealmProxy.insert(realm, iterator, cache);
                } else {
                    // Mirrors the first chain's fallback and tests the same clazz that the first
                    // chain already accepted.
                    throw getMissingProxyClassException(clazz);
                }
            }
        }
    }

}
