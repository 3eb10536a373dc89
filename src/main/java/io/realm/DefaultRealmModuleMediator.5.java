/*
 * Sends a copy-or-update request for a model object to the proxy class that handles that object's
 * type. The single method first finds the object's model class. It then walks an if/else-if chain
 * that compares that class by exact equality against each imported model type. On a match it reads
 * the type's column info from the Realm's schema, narrows both that info and the object to the
 * types the proxy expects, and calls the proxy's static copyOrUpdate with the same realm, update
 * flag, cache and flags. The proxy's result is cast back to the caller's type, and a class with no
 * branch ends in the inherited missing-proxy exception.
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
import java.util.Set;

/**
 * Realm module whose mediator extends RealmProxyMediator, so Realm can ask it for per-class work
 * without knowing the concrete proxies. The class declares no fields, so each call depends only on
 * its arguments.
 */
@RealmModule
class DefaultRealmModuleMediator extends RealmProxyMediator {

    /**
     * Returns whatever the matching proxy's copyOrUpdate produces for obj. The arguments realm,
     * update, cache and flags reach that branch unchanged, so the proxy works with the caller's
     * own cache map instance. A null obj fails with a NullPointerException before any branch runs:
     * instanceof is false for null, and the else arm still calls obj.getClass().
     */
    @Override
    @SuppressWarnings("cast")
    public <E extends RealmModel> E copyOrUpdate(Realm realm, E obj, boolean update, Map<RealmModel, RealmObjectProxy> cache, Set<ImportFlag> flags) {
        // This cast is correct because obj is either
        // generated by RealmProxy or the original type extending directly from RealmObject
        @SuppressWarnings("unchecked") Class<E> clazz = (obj instanceof RealmObjectProxy) ? (Class<E>) obj.getClass().getSuperclass() : (Class<E>) obj.getClass();
        // The tests use Class.equals, not isAssignableFrom, so at most one branch can match.
        // Branch order never changes the result, only how many comparisons run. Example: a managed
        // CustomerRealmObject proxy resolves to CustomerRealmObject through getSuperclass and
        // fails thirty tests before it matches as the thirty-first. An unmanaged new
        // CustomerRealmObject reaches the same branch with no superclass step. A plain subclass of
        // a model type that is not a proxy keeps its own class, matches nothing and reaches the
        // exception at the end.
        if (clazz.equals(AddressRealmObject.class)) {
            // Every branch follows the same steps. It fetches the column info registered for the
            // class from realm.getSchema() and casts it to the proxy's nested column-info type. It
            // casts obj to the model type and calls the proxy's static copyOrUpdate. The obj cast
            // cannot fail here, because clazz equals AddressRealmObject, so obj is either that
            // class or a proxy whose superclass it is. clazz.cast then retypes the proxy's
            // AddressRealmObject result as E, checking it at run time.
            return clazz.cast(com_solriro_zennelia_domainImpl_db_AddressRealmObjectRealmProxy.copyOrUpdate(realm, (com_solriro_zennelia_domainImpl_db_AddressRealmObjectRealmProxy.AddressRealmObjectColumnInfo) realm.getSchema().getColumnInfo(AddressRealmObject.class), (AddressRealmObject) obj, update, cache, flags));
        }
        else if (clazz.equals(BarcodeRealmObject.class)) {
            // Proxy and column-info names follow one pattern: the model's package with dots
            // replaced by underscores, then the class name plus RealmProxy, with a nested class
            // named after the model plus ColumnInfo. A model class with no branch of this form
            // reaches the exception at the end of the chain.
            return clazz.cast(com_solriro_zennelia_domainImpl_db_BarcodeRealmObjectRealmProxy.copyOrUpdate(realm, (com_solriro_zennelia_domainImpl_db_BarcodeRealmObjectRealmProxy.BarcodeRealmObjectColumnInfo) realm.getSchema().getColumnInfo(BarcodeRealmObject.class), (BarcodeRealmObject) obj, update, cache, flags));
        }
        else if (clazz.equals(ClientReturnSku.class)) {
            // Column info is looked up inside the branch on every call, never kept in the
            // mediator. It therefore always comes from the schema of the realm passed in, and the
            // schema is read only once, after the match.
            return clazz.cast(com_solriro_zennelia_domainImpl_db_ClientReturnSkuRealmProxy.copyOrUpdate(realm, (com_solriro_zennelia_domainImpl_db_ClientReturnSkuRealmProxy.ClientReturnSkuColumnInfo) realm.getSchema().getColumnInfo(ClientReturnSku.class), (ClientReturnSku) obj, update, cache, flags));
        }
        else if (clazz.equals(ClothingSizeRealmObject.class)) {
            // The mediator never reads the update flag itself, so any choice between inserting and
            // overwriting an existing object is made inside the proxy's copyOrUpdate.
            return clazz.cast(com_solriro_zennelia_domainImpl_db_ClothingSizeRealmObjectRealmProxy.copyOrUpdate(realm, (com_solriro_zennelia_domainImpl_db_ClothingSizeRealmObjectRealmProxy.ClothingSizeRealmObjectColumnInfo) realm.getSchema().getColumnInfo(ClothingSizeRealmObject.class), (ClothingSizeRealmObject) obj, update, cache, flags));
        }
        else if (clazz.equals(ColorRealmObject.class)) {
            // A ColorVatRealmObject does not match this test even though its name begins with
            // Color, because the comparison is between Class objects and not between names or
            // prefixes.
            return clazz.cast(com_solriro_zennelia_domainImpl_db_ColorRealmObjectRealmProxy.copyOrUpdate(realm, (com_solriro_zennelia_domainImpl_db_ColorRealmObjectRealmProxy.ColorRealmObjectColumnInfo) realm.getSchema().getColumnInfo(ColorRealmObject.class), (ColorRealmObject) obj, update, cache, flags));
        }
        else if (clazz.equals(ColorVatRealmObject.class)) {
            // Sixth test in the chain. It runs only after the Address, Barcode, ClientReturnSku,
            // ClothingSize and Color comparisons have all returned false.
            return clazz.cast(com_solriro_zennelia_domainImpl_db_ColorVatRealmObjectRealmProxy.copyOrUpdate(realm, (com_solriro_zennelia_domainImpl_db_ColorVatRealmObjectRealmProxy.ColorVatRealmObjectColumnInfo) realm.getSchema().getColumnInfo(ColorVatRealmObject.class), (ColorVatRealmObject) obj, update, cache, flags));
        }
        else if (clazz.equals(ExtensionItemRealmObject.class)) {
            return clazz.cast(com_solriro_zennelia_domainImpl_db_ExtensionItemRealmObjectRealmProxy.copyOrUpdate(realm, (com_solriro_zennelia_domainImpl_db_ExtensionItemRealmObjectRealmProxy.ExtensionItemRealmObjectColumnInfo) realm.getSchema().getColumnInfo(ExtensionItemRealmObject.class), (ExtensionItemRealmObject) obj, update, cache, flags));
        }
        else if (clazz.equals(ExtensionsRealmObject.class)) {
            // This mediator copies only the single object it is given. Any objects it refers to
            // are left to the proxy, which receives the same cache and flags.
            return clazz.cast(com_solriro_zennelia_domainImpl_db_ExtensionsRealmObjectRealmProxy.copyOrUpdate(realm, (com_solriro_zennelia_domainImpl_db_ExtensionsRealmObjectRealmProxy.ExtensionsRealmObjectColumnInfo) realm.getSchema().getColumnInfo(ExtensionsRealmObject.class), (ExtensionsRealmObject) obj, update, cache, flags));
        }
        else if (clazz.equals(IdRealmObject.class)) {
            // Ninth test. An IdRealmObject is dispatched after eight failed equals calls.
            return clazz.cast(com_solriro_zennelia_domainImpl_db_IdRealmObjectRealmProxy.copyOrUpdate(realm, (com_solriro_zennelia_domainImpl_db_IdRealmObjectRealmProxy.IdRealmObjectColumnInfo) realm.getSchema().getColumnInfo(IdRealmObject.class), (IdRealmObject) obj, update, cache, flags));
        }
        else if (clazz.equals(InventoryCart.class)) {
            // InventoryCart and InventoryCartSku are separate classes with separate proxies. A
            // cart object never reaches the Sku branch below, and a Sku object never reaches this
            // one.
            return clazz.cast(com_solriro_zennelia_domainImpl_db_InventoryCartRealmProxy.copyOrUpdate(realm, (com_solriro_zennelia_domainImpl_db_InventoryCartRealmProxy.InventoryCartColumnInfo) realm.getSchema().getColumnInfo(InventoryCart.class), (InventoryCart) obj, update, cache, flags));
        }
        else if (clazz.equals(InventoryCartSku.class)) {
            // The compiler cannot check the cast of obj to InventoryCartSku against E, but at run
            // time it always succeeds because the equality test just above guarantees the type.
            return clazz.cast(com_solriro_zennelia_domainImpl_db_InventoryCartSkuRealmProxy.copyOrUpdate(realm, (com_solriro_zennelia_domainImpl_db_InventoryCartSkuRealmProxy.InventoryCartSkuColumnInfo) realm.getSchema().getColumnInfo(InventoryCartSku.class), (InventoryCartSku) obj, update, cache, flags));
        }
        else if (clazz.equals(ItemSku.class)) {
            // The column-info cast throws ClassCastException only if the schema holds column info
            // of another type for ItemSku.class. The branch relies on the schema and the proxy
            // agreeing on that type.
            return clazz.cast(com_solriro_zennelia_domainImpl_db_ItemSkuRealmProxy.copyOrUpdate(realm, (com_solriro_zennelia_domainImpl_db_ItemSkuRealmProxy.ItemSkuColumnInfo) realm.getSchema().getColumnInfo(ItemSku.class), (ItemSku) obj, update, cache, flags));
        }
        else if (clazz.equals(PluginRealmObject.class)) {
            // Class.cast lets null through without an exception. The only check clazz.cast adds is
            // on the type of a non-null result from the proxy.
            return clazz.cast(com_solriro_zennelia_domainImpl_db_PluginRealmObjectRealmProxy.copyOrUpdate(realm, (com_solriro_zennelia_domainImpl_db_PluginRealmObjectRealmProxy.PluginRealmObjectColumnInfo) realm.getSchema().getColumnInfo(PluginRealmObject.class), (PluginRealmObject) obj, update, cache, flags));
        }
        else if (clazz.equals(PurchaseModifyInfo.class)) {
            // Fourteenth test. A PurchaseModifyInfo object fails thirteen earlier comparisons
            // before it reaches this proxy.
            return clazz.cast(com_solriro_zennelia_domainImpl_db_PurchaseModifyInfoRealmProxy.copyOrUpdate(realm, (com_solriro_zennelia_domainImpl_db_PurchaseModifyInfoRealmProxy.PurchaseModifyInfoColumnInfo) realm.getSchema().getColumnInfo(PurchaseModifyInfo.class), (PurchaseModifyInfo) obj, update, cache, flags));
        }
        else if (clazz.equals(PurchaseOrderShoppingCart.class)) {
            // Purchase-order and purchase-return carts are distinct classes, each with its own
            // branch, so the two never share a proxy or a column-info type.
            return clazz.cast(com_solriro_zennelia_domainImpl_db_PurchaseOrderShoppingCartRealmProxy.copyOrUpdate(realm, (com_solriro_zennelia_domainImpl_db_PurchaseOrderShoppingCartRealmProxy.PurchaseOrderShoppingCartColumnInfo) realm.getSchema().getColumnInfo(PurchaseOrderShoppingCart.class), (PurchaseOrderShoppingCart) obj, update, cache, flags));
        }
        else if (clazz.equals(PurchaseOrderShoppingCartSku.class)) {
            return clazz.cast(com_solriro_zennelia_domainImpl_db_PurchaseOrderShoppingCartSkuRealmProxy.copyOrUpdate(realm, (com_solriro_zennelia_domainImpl_db_PurchaseOrderShoppingCartSkuRealmProxy.PurchaseOrderShoppingCartSkuColumnInfo) realm.getSchema().getColumnInfo(PurchaseOrderShoppingCartSku.class), (PurchaseOrderShoppingCartSku) obj, update, cache, flags));
        }
        else if (clazz.equals(PurchaseReturnShoppingCart.class)) {
            return clazz.cast(com_solriro_zennelia_domainImpl_db_PurchaseReturnShoppingCartRealmProxy.copyOrUpdate(realm, (com_solriro_zennelia_domainImpl_db_PurchaseReturnShoppingCartRealmProxy.PurchaseReturnShoppingCartColumnInfo) realm.getSchema().getColumnInfo(PurchaseReturnShoppingCart.class), (PurchaseReturnShoppingCart) obj, update, cache, flags));
        }
        else if (clazz.equals(PurchaseReturnShoppingCartSku.class)) {
            // Eighteenth test. Each cart's Sku counterpart, such as PurchaseReturnShoppingCartSku
            // here, is a separate class matched by its own equality check.
            return clazz.cast(com_solriro_zennelia_domainImpl_db_PurchaseReturnShoppingCartSkuRealmProxy.copyOrUpdate(realm, (com_solriro_zennelia_domainImpl_db_PurchaseReturnShoppingCartSkuRealmProxy.PurchaseReturnShoppingCartSkuColumnInfo) realm.getSchema().getColumnInfo(PurchaseReturnShoppingCartSku.class), (PurchaseReturnShoppingCartSku) obj, update, cache, flags));
        }
        else if (clazz.equals(SalesModifyInfo.class)) {
            // SalesModifyInfo is handled apart from PurchaseModifyInfo above. Equality on Class
            // keeps similarly named pairs from matching each other's branch.
            return clazz.cast(com_solriro_zennelia_domainImpl_db_SalesModifyInfoRealmProxy.copyOrUpdate(realm, (com_solriro_zennelia_domainImpl_db_SalesModifyInfoRealmProxy.SalesModifyInfoColumnInfo) realm.getSchema().getColumnInfo(SalesModifyInfo.class), (SalesModifyInfo) obj, update, cache, flags));
        }
        else if (clazz.equals(SalesOrderShoppingCart.class)) {
            // Twentieth test. A SalesOrderShoppingCart is dispatched after nineteen failed
            // comparisons.
            return clazz.cast(com_solriro_zennelia_domainImpl_db_SalesOrderShoppingCartRealmProxy.copyOrUpdate(realm, (com_solriro_zennelia_domainImpl_db_SalesOrderShoppingCartRealmProxy.SalesOrderShoppingCartColumnInfo) realm.getSchema().getColumnInfo(SalesOrderShoppingCart.class), (SalesOrderShoppingCart) obj, update, cache, flags));
        }
        else if (clazz.equals(SalesOrderShoppingCartSku.class)) {
            return clazz.cast(com_solriro_zennelia_domainImpl_db_SalesOrderShoppingCartSkuRealmProxy.copyOrUpdate(realm, (com_solriro_zennelia_domainImpl_db_SalesOrderShoppingCartSkuRealmProxy.SalesOrderShoppingCartSkuColumnInfo) realm.getSchema().getColumnInfo(SalesOrderShoppingCartSku.class), (SalesOrderShoppingCartSku) obj, update, cache, flags));
        }
        else if (clazz.equals(SalesRecord.class)) {
            // Twenty-second test. Cost grows with position because every earlier comparison runs
            // first, but each comparison is a single Class.equals call.
            return clazz.cast(com_solriro_zennelia_domainImpl_db_SalesRecordRealmProxy.copyOrUpdate(realm, (com_solriro_zennelia_domainImpl_db_SalesRecordRealmProxy.SalesRecordColumnInfo) realm.getSchema().getColumnInfo(SalesRecord.class), (SalesRecord) obj, update, cache, flags));
        }
        else if (clazz.equals(SalesReturnShoppingCart.class)) {
            return clazz.cast(com_solriro_zennelia_domainImpl_db_SalesReturnShoppingCartRealmProxy.copyOrUpdate(realm, (com_solriro_zennelia_domainImpl_db_SalesReturnShoppingCartRealmProxy.SalesReturnShoppingCartColumnInfo) realm.getSchema().getColumnInfo(SalesReturnShoppingCart.class), (SalesReturnShoppingCart) obj, update, cache, flags));
        }
        else if (clazz.equals(SalesReturnShoppingCartSku.class)) {
            return clazz.cast(com_solriro_zennelia_domainImpl_db_SalesReturnShoppingCartSkuRealmProxy.copyOrUpdate(realm, (com_solriro_zennelia_domainImpl_db_SalesReturnShoppingCartSkuRealmProxy.SalesReturnShoppingCartSkuColumnInfo) realm.getSchema().getColumnInfo(SalesReturnShoppingCartSku.class), (SalesReturnShoppingCartSku) obj, update, cache, flags));
        }
        else if (clazz.equals(SyncRealmObject.class)) {
            // Twenty-fifth test. Like every branch, it returns directly, so nothing after a
            // matching branch runs.
            return clazz.cast(com_solriro_zennelia_domainImpl_db_SyncRealmObjectRealmProxy.copyOrUpdate(realm, (com_solriro_zennelia_domainImpl_db_SyncRealmObjectRealmProxy.SyncRealmObjectColumnInfo) realm.getSchema().getColumnInfo(SyncRealmObject.class), (SyncRealmObject) obj, update, cache, flags));
        }
        else if (clazz.equals(VatRealmObject.class)) {
            return clazz.cast(com_solriro_zennelia_domainImpl_db_VatRealmObjectRealmProxy.copyOrUpdate(realm, (com_solriro_zennelia_domainImpl_db_VatRealmObjectRealmProxy.VatRealmObjectColumnInfo) realm.getSchema().getColumnInfo(VatRealmObject.class), (VatRealmObject) obj, update, cache, flags));
        }
        else if (clazz.equals(VolumeRealmObject.class)) {
            // The flags set reaches the proxy as the caller passed it. The mediator neither reads
            // it nor builds a new set.
            return clazz.cast(com_solriro_zennelia_domainImpl_db_VolumeRealmObjectRealmProxy.copyOrUpdate(realm, (com_solriro_zennelia_domainImpl_db_VolumeRealmObjectRealmProxy.VolumeRealmObjectColumnInfo) realm.getSchema().getColumnInfo(VolumeRealmObject.class), (VolumeRealmObject) obj, update, cache, flags));
        }
        else if (clazz.equals(ClientVipRealmObject.class)) {
            // The chain is not in alphabetical order: ClientVip is the twenty-eighth test, after
            // Sync, Vat and Volume. Reordering branches would not change any result, because only
            // one branch can match a given class.
            return clazz.cast(com_solriro_zennelia_domainImpl_db_ClientVipRealmObjectRealmProxy.copyOrUpdate(realm, (com_solriro_zennelia_domainImpl_db_ClientVipRealmObjectRealmProxy.ClientVipRealmObjectColumnInfo) realm.getSchema().getColumnInfo(ClientVipRealmObject.class), (ClientVipRealmObject) obj, update, cache, flags));
        }
        else if (clazz.equals(CustomerDetailRealmObject.class)) {
            // CustomerDetailRealmObject, CustomerGroupRealmObject and CustomerRealmObject are
            // tested in that order as the twenty-ninth to thirty-first tests. Exact equality stops
            // a Customer object from stopping at either of the first two.
            return clazz.cast(com_solriro_zennelia_domainImpl_db_CustomerDetailRealmObjectRealmProxy.copyOrUpdate(realm, (com_solriro_zennelia_domainImpl_db_CustomerDetailRealmObjectRealmProxy.CustomerDetailRealmObjectColumnInfo) realm.getSchema().getColumnInfo(CustomerDetailRealmObject.class), (CustomerDetailRealmObject) obj, update, cache, flags));
        }
        else if (clazz.equals(CustomerGroupRealmObject.class)) {
            return clazz.cast(com_solriro_zennelia_domainImpl_db_CustomerGroupRealmObjectRealmProxy.copyOrUpdate(realm, (com_solriro_zennelia_domainImpl_db_CustomerGroupRealmObjectRealmProxy.CustomerGroupRealmObjectColumnInfo) realm.getSchema().getColumnInfo(CustomerGroupRealmObject.class), (CustomerGroupRealmObject) obj, update, cache, flags));
        }
        else if (clazz.equals(CustomerRealmObject.class)) {
            return clazz.cast(com_solriro_zennelia_domainImpl_db_CustomerRealmObjectRealmProxy.copyOrUpdate(realm, (com_solriro_zennelia_domainImpl_db_CustomerRealmObjectRealmProxy.CustomerRealmObjectColumnInfo) realm.getSchema().getColumnInfo(CustomerRealmObject.class), (CustomerRealmObject) obj, update, cache, flags));
        }
        else if (clazz.equals(EntryRealmObject.class)) {
            // Thirty-second test. It is the first of the branches that follow the customer types.
            return clazz.cast(com_solriro_zennelia_domainImpl_db_EntryRealmObjectRealmProxy.copyOrUpdate(realm, (com_solriro_zennelia_domainImpl_db_EntryRealmObjectRealmProxy.EntryRealmObjectColumnInfo) realm.getSchema().getColumnInfo(EntryRealmObject.class), (EntryRealmObject) obj, update, cache, flags));
        }
        else if (clazz.equals(ExpenditureItemRealmObject.class)) {
            return clazz.cast(com_solriro_zennelia_domainImpl_db_ExpenditureItemRealmObjectRealmProxy.copyOrUpdate(realm, (com_solriro_zennelia_domainImpl_db_ExpenditureItemRealmObjectRealmProxy.ExpenditureItemRealmObjectColumnInfo) realm.getSchema().getColumnInfo(ExpenditureItemRealmObject.class), (ExpenditureItemRealmObject) obj, update, cache, flags));
        }
        else if (clazz.equals(LayoutAndFilterJsonRealmObject.class)) {
            return clazz.cast(com_solriro_zennelia_domainImpl_db_LayoutAndFilterJsonRealmObjectRealmProxy.copyOrUpdate(realm, (com_solriro_zennelia_domainImpl_db_LayoutAndFilterJsonRealmObjectRealmProxy.LayoutAndFilterJsonRealmObjectColumnInfo) realm.getSchema().getColumnInfo(LayoutAndFilterJsonRealmObject.class), (LayoutAndFilterJsonRealmObject) obj, update, cache, flags));
        }
        else if (clazz.equals(OrderFeeTypeRealmObject.class)) {
            // Thirty-fifth test. The column info for OrderFeeTypeRealmObject is requested only
            // after the match, so classes tested earlier cause no schema lookups.
            return clazz.cast(com_solriro_zennelia_domainImpl_db_OrderFeeTypeRealmObjectRealmProxy.copyOrUpdate(realm, (com_solriro_zennelia_domainImpl_db_OrderFeeTypeRealmObjectRealmProxy.OrderFeeTypeRealmObjectColumnInfo) realm.getSchema().getColumnInfo(OrderFeeTypeRealmObject.class), (OrderFeeTypeRealmObject) obj, update, cache, flags));
        }
        else if (clazz.equals(OrderSkuTagRealmObject.class)) {
            return clazz.cast(com_solriro_zennelia_domainImpl_db_OrderSkuTagRealmObjectRealmProxy.copyOrUpdate(realm, (com_solriro_zennelia_domainImpl_db_OrderSkuTagRealmObjectRealmProxy.OrderSkuTagRealmObjectColumnInfo) realm.getSchema().getColumnInfo(OrderSkuTagRealmObject.class), (OrderSkuTagRealmObject) obj, update, cache, flags));
        }
        else if (clazz.equals(OrderTagRealmObject.class)) {
            // OrderTagRealmObject and OrderSkuTagRealmObject, the thirty-seventh and thirty-sixth
            // tests, go to different proxies even though both names contain Tag.
            return clazz.cast(com_solriro_zennelia_domainImpl_db_OrderTagRealmObjectRealmProxy.copyOrUpdate(realm, (com_solriro_zennelia_domainImpl_db_OrderTagRealmObjectRealmProxy.OrderTagRealmObjectColumnInfo) realm.getSchema().getColumnInfo(OrderTagRealmObject.class), (OrderTagRealmObject) obj, update, cache, flags));
        }
        else if (clazz.equals(OrderTypeRealmObject.class)) {
            return clazz.cast(com_solriro_zennelia_domainImpl_db_OrderTypeRealmObjectRealmProxy.copyOrUpdate(realm, (com_solriro_zennelia_domainImpl_db_OrderTypeRealmObjectRealmProxy.OrderTypeRealmObjectColumnInfo) realm.getSchema().getColumnInfo(OrderTypeRealmObject.class), (OrderTypeRealmObject) obj, update, cache, flags));
        }
        else if (clazz.equals(PaymentMethodRealmObject.class)) {
            return clazz.cast(com_solriro_zennelia_domainImpl_db_PaymentMethodRealmObjectRealmProxy.copyOrUpdate(realm, (com_solriro_zennelia_domainImpl_db_PaymentMethodRealmObjectRealmProxy.PaymentMethodRealmObjectColumnInfo) realm.getSchema().getColumnInfo(PaymentMethodRealmObject.class), (PaymentMethodRealmObject) obj, update, cache, flags));
        }
        else if (clazz.equals(PermissionsRealmObject.class)) {
            return clazz.cast(com_solriro_zennelia_domainImpl_db_PermissionsRealmObjectRealmProxy.copyOrUpdate(realm, (com_solriro_zennelia_domainImpl_db_PermissionsRealmObjectRealmProxy.PermissionsRealmObjectColumnInfo) realm.getSchema().getColumnInfo(PermissionsRealmObject.class), (PermissionsRealmObject) obj, update, cache, flags));
        }
        else if (clazz.equals(PriceLevelRealmObject.class)) {
            // Forty-first test. PriceLevelRealmObject gets its own column-info type, cast from the
            // schema's entry for PriceLevelRealmObject.class.
            return clazz.cast(com_solriro_zennelia_domainImpl_db_PriceLevelRealmObjectRealmProxy.copyOrUpdate(realm, (com_solriro_zennelia_domainImpl_db_PriceLevelRealmObjectRealmProxy.PriceLevelRealmObjectColumnInfo) realm.getSchema().getColumnInfo(PriceLevelRealmObject.class), (PriceLevelRealmObject) obj, update, cache, flags));
        }
        else if (clazz.equals(ProductGroupRealmObject.class)) {
            // ProductGroup, ProductPrice and Product come forty-second to forty-fourth in that
            // order. Each has its own proxy and column info, and none falls through to another.
            return clazz.cast(com_solriro_zennelia_domainImpl_db_ProductGroupRealmObjectRealmProxy.copyOrUpdate(realm, (com_solriro_zennelia_domainImpl_db_ProductGroupRealmObjectRealmProxy.ProductGroupRealmObjectColumnInfo) realm.getSchema().getColumnInfo(ProductGroupRealmObject.class), (ProductGroupRealmObject) obj, update, cache, flags));
        }
        else if (clazz.equals(ProductPriceRealmObject.class)) {
            return clazz.cast(com_solriro_zennelia_domainImpl_db_ProductPriceRealmObjectRealmProxy.copyOrUpdate(realm, (com_solriro_zennelia_domainImpl_db_ProductPriceRealmObjectRealmProxy.ProductPriceRealmObjectColumnInfo) realm.getSchema().getColumnInfo(ProductPriceRealmObject.class), (ProductPriceRealmObject) obj, update, cache, flags));
        }
        else if (clazz.equals(ProductRealmObject.class)) {
            // Forty-fourth test. A managed ProductRealmObject proxy resolves to ProductRealmObject
            // through getSuperclass and matches here after forty-three failed comparisons.
            return clazz.cast(com_solriro_zennelia_domainImpl_db_ProductRealmObjectRealmProxy.copyOrUpdate(realm, (com_solriro_zennelia_domainImpl_db_ProductRealmObjectRealmProxy.ProductRealmObjectColumnInfo) realm.getSchema().getColumnInfo(ProductRealmObject.class), (ProductRealmObject) obj, update, cache, flags));
        }
        else if (clazz.equals(QuantityRangeGroupRealmObject.class)) {
            // QuantityRangeGroupRealmObject is the forty-fifth test, directly before
            // QuantityRangeRealmObject. They are distinct classes, so each object goes only to its
            // own proxy.
            return clazz.cast(com_solriro_zennelia_domainImpl_db_QuantityRangeGroupRealmObjectRealmProxy.copyOrUpdate(realm, (com_solriro_zennelia_domainImpl_db_QuantityRangeGroupRealmObjectRealmProxy.QuantityRangeGroupRealmObjectColumnInfo) realm.getSchema().getColumnInfo(QuantityRangeGroupRealmObject.class), (QuantityRangeGroupRealmObject) obj, update, cache, flags));
        }
        else if (clazz.equals(QuantityRangeRealmObject.class)) {
            return clazz.cast(com_solriro_zennelia_domainImpl_db_QuantityRangeRealmObjectRealmProxy.copyOrUpdate(realm, (com_solriro_zennelia_domainImpl_db_QuantityRangeRealmObjectRealmProxy.QuantityRangeRealmObjectColumnInfo) realm.getSchema().getColumnInfo(QuantityRangeRealmObject.class), (QuantityRangeRealmObject) obj, update, cache, flags));
        }
        else if (clazz.equals(RoleRealmObject.class)) {
            return clazz.cast(com_solriro_zennelia_domainImpl_db_RoleRealmObjectRealmProxy.copyOrUpdate(realm, (com_solriro_zennelia_domainImpl_db_RoleRealmObjectRealmProxy.RoleRealmObjectColumnInfo) realm.getSchema().getColumnInfo(RoleRealmObject.class), (RoleRealmObject) obj, update, cache, flags));
        }
        else if (clazz.equals(ShopRealmObject.class)) {
            return clazz.cast(com_solriro_zennelia_domainImpl_db_ShopRealmObjectRealmProxy.copyOrUpdate(realm, (com_solriro_zennelia_domainImpl_db_ShopRealmObjectRealmProxy.ShopRealmObjectColumnInfo) realm.getSchema().getColumnInfo(ShopRealmObject.class), (ShopRealmObject) obj, update, cache, flags));
        }
        else if (clazz.equals(SkuAttributeGroupRealmObject.class)) {
            // Three Sku attribute types follow as the forty-ninth to fifty-first tests: group,
            // plain attribute and type. Each uses its own ColumnInfo subclass.
            return clazz.cast(com_solriro_zennelia_domainImpl_db_SkuAttributeGroupRealmObjectRealmProxy.copyOrUpdate(realm, (com_solriro_zennelia_domainImpl_db_SkuAttributeGroupRealmObjectRealmProxy.SkuAttributeGroupRealmObjectColumnInfo) realm.getSchema().getColumnInfo(SkuAttributeGroupRealmObject.class), (SkuAttributeGroupRealmObject) obj, update, cache, flags));
        }
        else if (clazz.equals(SkuAttributeRealmObject.class)) {
            return clazz.cast(com_solriro_zennelia_domainImpl_db_SkuAttributeRealmObjectRealmProxy.copyOrUpdate(realm, (com_solriro_zennelia_domainImpl_db_SkuAttributeRealmObjectRealmProxy.SkuAttributeRealmObjectColumnInfo) realm.getSchema().getColumnInfo(SkuAttributeRealmObject.class), (SkuAttributeRealmObject) obj, update, cache, flags));
        }
        else if (clazz.equals(SkuAttributeTypeRealmObject.class)) {
            return clazz.cast(com_solriro_zennelia_domainImpl_db_SkuAttributeTypeRealmObjectRealmProxy.copyOrUpdate(realm, (com_solriro_zennelia_domainImpl_db_SkuAttributeTypeRealmObjectRealmProxy.SkuAttributeTypeRealmObjectColumnInfo) realm.getSchema().getColumnInfo(SkuAttributeTypeRealmObject.class), (SkuAttributeTypeRealmObject) obj, update, cache, flags));
        }
        else if (clazz.equals(SkuRealmObject.class)) {
            // Fifty-second test. SkuRealmObject is a different class from ItemSku and from the
            // cart Sku types tested earlier, so none of those branches can take a SkuRealmObject.
            return clazz.cast(com_solriro_zennelia_domainImpl_db_SkuRealmObjectRealmProxy.copyOrUpdate(realm, (com_solriro_zennelia_domainImpl_db_SkuRealmObjectRealmProxy.SkuRealmObjectColumnInfo) realm.getSchema().getColumnInfo(SkuRealmObject.class), (SkuRealmObject) obj, update, cache, flags));
        }
        else if (clazz.equals(SkuStockRealmObject.class)) {
            return clazz.cast(com_solriro_zennelia_domainImpl_db_SkuStockRealmObjectRealmProxy.copyOrUpdate(realm, (com_solriro_zennelia_domainImpl_db_SkuStockRealmObjectRealmProxy.SkuStockRealmObjectColumnInfo) realm.getSchema().getColumnInfo(SkuStockRealmObject.class), (SkuStockRealmObject) obj, update, cache, flags));
        }
        else if (clazz.equals(SpecificationRealmObject.class)) {
            // Fifty-fourth test. SpecificationRealmObject follows the same fetch, cast, call and
            // cast-back pattern as every other branch.
            return clazz.cast(com_solriro_zennelia_domainImpl_db_SpecificationRealmObjectRealmProxy.copyOrUpdate(realm, (com_solriro_zennelia_domainImpl_db_SpecificationRealmObjectRealmProxy.SpecificationRealmObjectColumnInfo) realm.getSchema().getColumnInfo(SpecificationRealmObject.class), (SpecificationRealmObject) obj, update, cache, flags));
        }
        else if (clazz.equals(StaffRealmObject.class)) {
            return clazz.cast(com_solriro_zennelia_domainImpl_db_StaffRealmObjectRealmProxy.copyOrUpdate(realm, (com_solriro_zennelia_domainImpl_db_StaffRealmObjectRealmProxy.StaffRealmObjectColumnInfo) realm.getSchema().getColumnInfo(StaffRealmObject.class), (StaffRealmObject) obj, update, cache, flags));
        }
        else if (clazz.equals(StockWarningRealmObject.class)) {
            return clazz.cast(com_solriro_zennelia_domainImpl_db_StockWarningRealmObjectRealmProxy.copyOrUpdate(realm, (com_solriro_zennelia_domainImpl_db_StockWarningRealmObjectRealmProxy.StockWarningRealmObjectColumnInfo) realm.getSchema().getColumnInfo(StockWarningRealmObject.class), (StockWarningRealmObject) obj, update, cache, flags));
        }
        else if (clazz.equals(SupplierDetailRealmObject.class)) {
            // SupplierDetailRealmObject is the fifty-seventh test and SupplierRealmObject the
            // fifty-eighth. This matches the order used for the customer detail and customer
            // types.
            return clazz.cast(com_solriro_zennelia_domainImpl_db_SupplierDetailRealmObjectRealmProxy.copyOrUpdate(realm, (com_solriro_zennelia_domainImpl_db_SupplierDetailRealmObjectRealmProxy.SupplierDetailRealmObjectColumnInfo) realm.getSchema().getColumnInfo(SupplierDetailRealmObject.class), (SupplierDetailRealmObject) obj, update, cache, flags));
        }
        else if (clazz.equals(SupplierRealmObject.class)) {
            return clazz.cast(com_solriro_zennelia_domainImpl_db_SupplierRealmObjectRealmProxy.copyOrUpdate(realm, (com_solriro_zennelia_domainImpl_db_SupplierRealmObjectRealmProxy.SupplierRealmObjectColumnInfo) realm.getSchema().getColumnInfo(SupplierRealmObject.class), (SupplierRealmObject) obj, update, cache, flags));
        }
        else if (clazz.equals(SystemConfigRealmObject.class)) {
            // Fifty-ninth test. Only the UnitPacking and Warehouse comparisons remain after this
            // one.
            return clazz.cast(com_solriro_zennelia_domainImpl_db_SystemConfigRealmObjectRealmProxy.copyOrUpdate(realm, (com_solriro_zennelia_domainImpl_db_SystemConfigRealmObjectRealmProxy.SystemConfigRealmObjectColumnInfo) realm.getSchema().getColumnInfo(SystemConfigRealmObject.class), (SystemConfigRealmObject) obj, update, cache, flags));
        }
        else if (clazz.equals(UnitPackingRealmObject.class)) {
            return clazz.cast(com_solriro_zennelia_domainImpl_db_UnitPackingRealmObjectRealmProxy.copyOrUpdate(realm, (com_solriro_zennelia_domainImpl_db_UnitPackingRealmObjectRealmProxy.UnitPackingRealmObjectColumnInfo) realm.getSchema().getColumnInfo(UnitPackingRealmObject.class), (UnitPackingRealmObject) obj, update, cache, flags));
        }
        else if (clazz.equals(WarehouseRealmObject.class)) {
            // Sixty-first and last test. A WarehouseRealmObject reaches its proxy only after sixty
            // failed comparisons, the longest path through the chain that still ends in a copy.
            return clazz.cast(com_solriro_zennelia_domainImpl_db_WarehouseRealmObjectRealmProxy.copyOrUpdate(realm, (com_solriro_zennelia_domainImpl_db_WarehouseRealmObjectRealmProxy.WarehouseRealmObjectColumnInfo) realm.getSchema().getColumnInfo(WarehouseRealmObject.class), (WarehouseRealmObject) obj, update, cache, flags));
        }
        else {
            // Reached only when clazz failed all sixty-one tests. Examples are a class with no
            // branch here, or a non-proxy subclass of a model type. The inherited
            // getMissingProxyClassException builds the exception, and throwing it means an unknown
            // class never produces a return value.
            throw getMissingProxyClassException(clazz);
        }
    }

}
