/*
 * Dispatches one RealmModel to the insertOrUpdate method of the proxy class for its model type,
 * across a fixed set of 61 model classes. The single method first finds the object's model class,
 * stepping from a managed proxy up one superclass. It then walks an if/else chain that compares
 * that class by exact equality against each model class, casts the object and forwards realm,
 * object and cache unchanged. The cache map is neither read nor written here, and the same
 * instance goes to whichever proxy runs, so anything that proxy records in it stays visible to the
 * caller. A class that matches no branch ends in the exception built by the inherited
 * getMissingProxyClassException.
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
 * Package-private, so only code inside io.realm can refer to this mediator by name. The model
 * classes it can handle are exactly the ones with a branch below, one branch for each of the 61
 * imported model classes.
 */
@RealmModule
class DefaultRealmModuleMediator extends RealmProxyMediator {

    // Routes an insert-or-update call to the proxy class matching the model's type.
    @Override
    public void insertOrUpdate(Realm realm, RealmModel object, Map<RealmModel,Long> cache) {
        // A managed object is an instance of a proxy class that implements RealmObjectProxy, and
        // that proxy class itself would match no branch. The code therefore takes one superclass
        // step, which relies on the proxy extending the model class directly. An unmanaged object
        // keeps its own class. Example: a managed ShopRealmObject yields ShopRealmObject through
        // getSuperclass, and a plain new ShopRealmObject yields it through getClass. A null object
        // fails instanceof and then throws NullPointerException at getClass, before any branch
        // runs.
        Class clazz = (object instanceof RealmObjectProxy) ? object.getClass().getSuperclass() : object.getClass();
        // Each test uses Class.equals, an exact match, so a subclass of a model that is not its
        // direct proxy falls through to the exception. Because matches are exact, branch order
        // never changes which proxy runs, only how many comparisons happen first. The chain holds
        // two alphabetical runs, AddressRealmObject through VolumeRealmObject and then
        // ClientVipRealmObject through WarehouseRealmObject.
        if (clazz.equals(AddressRealmObject.class)) {
            // The cast cannot fail here because clazz equals AddressRealmObject, so object is that
            // class or its proxy subclass. The same reasoning covers the cast in every later
            // branch.
            com_solriro_zennelia_domainImpl_db_AddressRealmObjectRealmProxy.insertOrUpdate(realm, (AddressRealmObject) object, cache);
        } else if (clazz.equals(BarcodeRealmObject.class)) {
            com_solriro_zennelia_domainImpl_db_BarcodeRealmObjectRealmProxy.insertOrUpdate(realm, (BarcodeRealmObject) object, cache);
        } else if (clazz.equals(ClientReturnSku.class)) {
            com_solriro_zennelia_domainImpl_db_ClientReturnSkuRealmProxy.insertOrUpdate(realm, (ClientReturnSku) object, cache);
        } else if (clazz.equals(ClothingSizeRealmObject.class)) {
            com_solriro_zennelia_domainImpl_db_ClothingSizeRealmObjectRealmProxy.insertOrUpdate(realm, (ClothingSizeRealmObject) object, cache);
        } else if (clazz.equals(ColorRealmObject.class)) {
            com_solriro_zennelia_domainImpl_db_ColorRealmObjectRealmProxy.insertOrUpdate(realm, (ColorRealmObject) object, cache);
        } else if (clazz.equals(ColorVatRealmObject.class)) {
            // Exact comparison keeps ColorRealmObject and ColorVatRealmObject apart despite the
            // shared name prefix, so an object of either class reaches only its own proxy.
            com_solriro_zennelia_domainImpl_db_ColorVatRealmObjectRealmProxy.insertOrUpdate(realm, (ColorVatRealmObject) object, cache);
        } else if (clazz.equals(ExtensionItemRealmObject.class)) {
            com_solriro_zennelia_domainImpl_db_ExtensionItemRealmObjectRealmProxy.insertOrUpdate(realm, (ExtensionItemRealmObject) object, cache);
        } else if (clazz.equals(ExtensionsRealmObject.class)) {
            com_solriro_zennelia_domainImpl_db_ExtensionsRealmObjectRealmProxy.insertOrUpdate(realm, (ExtensionsRealmObject) object, cache);
        } else if (clazz.equals(IdRealmObject.class)) {
            com_solriro_zennelia_domainImpl_db_IdRealmObjectRealmProxy.insertOrUpdate(realm, (IdRealmObject) object, cache);
        } else if (clazz.equals(InventoryCart.class)) {
            com_solriro_zennelia_domainImpl_db_InventoryCartRealmProxy.insertOrUpdate(realm, (InventoryCart) object, cache);
        } else if (clazz.equals(InventoryCartSku.class)) {
            // The cart and its SKU type each have their own branch. This method never walks from a
            // cart to the SKUs it holds, so any nested objects are left to the proxy call that
            // receives the shared cache.
            com_solriro_zennelia_domainImpl_db_InventoryCartSkuRealmProxy.insertOrUpdate(realm, (InventoryCartSku) object, cache);
        } else if (clazz.equals(ItemSku.class)) {
            com_solriro_zennelia_domainImpl_db_ItemSkuRealmProxy.insertOrUpdate(realm, (ItemSku) object, cache);
        } else if (clazz.equals(PluginRealmObject.class)) {
            com_solriro_zennelia_domainImpl_db_PluginRealmObjectRealmProxy.insertOrUpdate(realm, (PluginRealmObject) object, cache);
        } else if (clazz.equals(PurchaseModifyInfo.class)) {
            com_solriro_zennelia_domainImpl_db_PurchaseModifyInfoRealmProxy.insertOrUpdate(realm, (PurchaseModifyInfo) object, cache);
        } else if (clazz.equals(PurchaseOrderShoppingCart.class)) {
            // Purchase-order, purchase-return, sales-order and sales-return carts each have a cart
            // class and a separate SKU class. A further cart kind with its own SKU class would
            // need two branches to avoid the exception at the end.
            com_solriro_zennelia_domainImpl_db_PurchaseOrderShoppingCartRealmProxy.insertOrUpdate(realm, (PurchaseOrderShoppingCart) object, cache);
        } else if (clazz.equals(PurchaseOrderShoppingCartSku.class)) {
            com_solriro_zennelia_domainImpl_db_PurchaseOrderShoppingCartSkuRealmProxy.insertOrUpdate(realm, (PurchaseOrderShoppingCartSku) object, cache);
        } else if (clazz.equals(PurchaseReturnShoppingCart.class)) {
            com_solriro_zennelia_domainImpl_db_PurchaseReturnShoppingCartRealmProxy.insertOrUpdate(realm, (PurchaseReturnShoppingCart) object, cache);
        } else if (clazz.equals(PurchaseReturnShoppingCartSku.class)) {
            com_solriro_zennelia_domainImpl_db_PurchaseReturnShoppingCartSkuRealmProxy.insertOrUpdate(realm, (PurchaseReturnShoppingCartSku) object, cache);
        } else if (clazz.equals(SalesModifyInfo.class)) {
            com_solriro_zennelia_domainImpl_db_SalesModifyInfoRealmProxy.insertOrUpdate(realm, (SalesModifyInfo) object, cache);
        } else if (clazz.equals(SalesOrderShoppingCart.class)) {
            com_solriro_zennelia_domainImpl_db_SalesOrderShoppingCartRealmProxy.insertOrUpdate(realm, (SalesOrderShoppingCart) object, cache);
        } else if (clazz.equals(SalesOrderShoppingCartSku.class)) {
            com_solriro_zennelia_domainImpl_db_SalesOrderShoppingCartSkuRealmProxy.insertOrUpdate(realm, (SalesOrderShoppingCartSku) object, cache);
        } else if (clazz.equals(SalesRecord.class)) {
            com_solriro_zennelia_domainImpl_db_SalesRecordRealmProxy.insertOrUpdate(realm, (SalesRecord) object, cache);
        } else if (clazz.equals(SalesReturnShoppingCart.class)) {
            com_solriro_zennelia_domainImpl_db_SalesReturnShoppingCartRealmProxy.insertOrUpdate(realm, (SalesReturnShoppingCart) object, cache);
        } else if (clazz.equals(SalesReturnShoppingCartSku.class)) {
            com_solriro_zennelia_domainImpl_db_SalesReturnShoppingCartSkuRealmProxy.insertOrUpdate(realm, (SalesReturnShoppingCartSku) object, cache);
        } else if (clazz.equals(SyncRealmObject.class)) {
            com_solriro_zennelia_domainImpl_db_SyncRealmObjectRealmProxy.insertOrUpdate(realm, (SyncRealmObject) object, cache);
        } else if (clazz.equals(VatRealmObject.class)) {
            com_solriro_zennelia_domainImpl_db_VatRealmObjectRealmProxy.insertOrUpdate(realm, (VatRealmObject) object, cache);
        } else if (clazz.equals(VolumeRealmObject.class)) {
            // VolumeRealmObject closes the first alphabetical run, so a model placed in that group
            // belongs above this branch if the sorting is to be kept.
            com_solriro_zennelia_domainImpl_db_VolumeRealmObjectRealmProxy.insertOrUpdate(realm, (VolumeRealmObject) object, cache);
        } else if (clazz.equals(ClientVipRealmObject.class)) {
            // Start of the second alphabetical run. A ClientVipRealmObject is compared only after
            // the 27 classes of the first run, so it takes 28 equals checks before dispatch.
            com_solriro_zennelia_domainImpl_db_ClientVipRealmObjectRealmProxy.insertOrUpdate(realm, (ClientVipRealmObject) object, cache);
        } else if (clazz.equals(CustomerDetailRealmObject.class)) {
            com_solriro_zennelia_domainImpl_db_CustomerDetailRealmObjectRealmProxy.insertOrUpdate(realm, (CustomerDetailRealmObject) object, cache);
        } else if (clazz.equals(CustomerGroupRealmObject.class)) {
            com_solriro_zennelia_domainImpl_db_CustomerGroupRealmObjectRealmProxy.insertOrUpdate(realm, (CustomerGroupRealmObject) object, cache);
        } else if (clazz.equals(CustomerRealmObject.class)) {
            com_solriro_zennelia_domainImpl_db_CustomerRealmObjectRealmProxy.insertOrUpdate(realm, (CustomerRealmObject) object, cache);
        } else if (clazz.equals(EntryRealmObject.class)) {
            com_solriro_zennelia_domainImpl_db_EntryRealmObjectRealmProxy.insertOrUpdate(realm, (EntryRealmObject) object, cache);
        } else if (clazz.equals(ExpenditureItemRealmObject.class)) {
            com_solriro_zennelia_domainImpl_db_ExpenditureItemRealmObjectRealmProxy.insertOrUpdate(realm, (ExpenditureItemRealmObject) object, cache);
        } else if (clazz.equals(LayoutAndFilterJsonRealmObject.class)) {
            com_solriro_zennelia_domainImpl_db_LayoutAndFilterJsonRealmObjectRealmProxy.insertOrUpdate(realm, (LayoutAndFilterJsonRealmObject) object, cache);
        } else if (clazz.equals(OrderFeeTypeRealmObject.class)) {
            com_solriro_zennelia_domainImpl_db_OrderFeeTypeRealmObjectRealmProxy.insertOrUpdate(realm, (OrderFeeTypeRealmObject) object, cache);
        } else if (clazz.equals(OrderSkuTagRealmObject.class)) {
            com_solriro_zennelia_domainImpl_db_OrderSkuTagRealmObjectRealmProxy.insertOrUpdate(realm, (OrderSkuTagRealmObject) object, cache);
        } else if (clazz.equals(OrderTagRealmObject.class)) {
            com_solriro_zennelia_domainImpl_db_OrderTagRealmObjectRealmProxy.insertOrUpdate(realm, (OrderTagRealmObject) object, cache);
        } else if (clazz.equals(OrderTypeRealmObject.class)) {
            com_solriro_zennelia_domainImpl_db_OrderTypeRealmObjectRealmProxy.insertOrUpdate(realm, (OrderTypeRealmObject) object, cache);
        } else if (clazz.equals(PaymentMethodRealmObject.class)) {
            com_solriro_zennelia_domainImpl_db_PaymentMethodRealmObjectRealmProxy.insertOrUpdate(realm, (PaymentMethodRealmObject) object, cache);
        } else if (clazz.equals(PermissionsRealmObject.class)) {
            com_solriro_zennelia_domainImpl_db_PermissionsRealmObjectRealmProxy.insertOrUpdate(realm, (PermissionsRealmObject) object, cache);
        } else if (clazz.equals(PriceLevelRealmObject.class)) {
            com_solriro_zennelia_domainImpl_db_PriceLevelRealmObjectRealmProxy.insertOrUpdate(realm, (PriceLevelRealmObject) object, cache);
        } else if (clazz.equals(ProductGroupRealmObject.class)) {
            com_solriro_zennelia_domainImpl_db_ProductGroupRealmObjectRealmProxy.insertOrUpdate(realm, (ProductGroupRealmObject) object, cache);
        } else if (clazz.equals(ProductPriceRealmObject.class)) {
            com_solriro_zennelia_domainImpl_db_ProductPriceRealmObjectRealmProxy.insertOrUpdate(realm, (ProductPriceRealmObject) object, cache);
        } else if (clazz.equals(ProductRealmObject.class)) {
            // ProductGroupRealmObject and ProductPriceRealmObject are tested first. Since the test
            // is exact, a ProductRealmObject passes both without matching and lands here.
            com_solriro_zennelia_domainImpl_db_ProductRealmObjectRealmProxy.insertOrUpdate(realm, (ProductRealmObject) object, cache);
        } else if (clazz.equals(QuantityRangeGroupRealmObject.class)) {
            com_solriro_zennelia_domainImpl_db_QuantityRangeGroupRealmObjectRealmProxy.insertOrUpdate(realm, (QuantityRangeGroupRealmObject) object, cache);
        } else if (clazz.equals(QuantityRangeRealmObject.class)) {
            com_solriro_zennelia_domainImpl_db_QuantityRangeRealmObjectRealmProxy.insertOrUpdate(realm, (QuantityRangeRealmObject) object, cache);
        } else if (clazz.equals(RoleRealmObject.class)) {
            com_solriro_zennelia_domainImpl_db_RoleRealmObjectRealmProxy.insertOrUpdate(realm, (RoleRealmObject) object, cache);
        } else if (clazz.equals(ShopRealmObject.class)) {
            com_solriro_zennelia_domainImpl_db_ShopRealmObjectRealmProxy.insertOrUpdate(realm, (ShopRealmObject) object, cache);
        } else if (clazz.equals(SkuAttributeGroupRealmObject.class)) {
            com_solriro_zennelia_domainImpl_db_SkuAttributeGroupRealmObjectRealmProxy.insertOrUpdate(realm, (SkuAttributeGroupRealmObject) object, cache);
        } else if (clazz.equals(SkuAttributeRealmObject.class)) {
            com_solriro_zennelia_domainImpl_db_SkuAttributeRealmObjectRealmProxy.insertOrUpdate(realm, (SkuAttributeRealmObject) object, cache);
        } else if (clazz.equals(SkuAttributeTypeRealmObject.class)) {
            com_solriro_zennelia_domainImpl_db_SkuAttributeTypeRealmObjectRealmProxy.insertOrUpdate(realm, (SkuAttributeTypeRealmObject) object, cache);
        } else if (clazz.equals(SkuRealmObject.class)) {
            // The three SkuAttribute classes come before SkuRealmObject in the chain. Exact
            // matching means a SkuRealmObject is never caught by them and reaches this branch
            // after those three checks fail.
            com_solriro_zennelia_domainImpl_db_SkuRealmObjectRealmProxy.insertOrUpdate(realm, (SkuRealmObject) object, cache);
        } else if (clazz.equals(SkuStockRealmObject.class)) {
            com_solriro_zennelia_domainImpl_db_SkuStockRealmObjectRealmProxy.insertOrUpdate(realm, (SkuStockRealmObject) object, cache);
        } else if (clazz.equals(SpecificationRealmObject.class)) {
            com_solriro_zennelia_domainImpl_db_SpecificationRealmObjectRealmProxy.insertOrUpdate(realm, (SpecificationRealmObject) object, cache);
        } else if (clazz.equals(StaffRealmObject.class)) {
            com_solriro_zennelia_domainImpl_db_StaffRealmObjectRealmProxy.insertOrUpdate(realm, (StaffRealmObject) object, cache);
        } else if (clazz.equals(StockWarningRealmObject.class)) {
            com_solriro_zennelia_domainImpl_db_StockWarningRealmObjectRealmProxy.insertOrUpdate(realm, (StockWarningRealmObject) object, cache);
        } else if (clazz.equals(SupplierDetailRealmObject.class)) {
            com_solriro_zennelia_domainImpl_db_SupplierDetailRealmObjectRealmProxy.insertOrUpdate(realm, (SupplierDetailRealmObject) object, cache);
        } else if (clazz.equals(SupplierRealmObject.class)) {
            com_solriro_zennelia_domainImpl_db_SupplierRealmObjectRealmProxy.insertOrUpdate(realm, (SupplierRealmObject) object, cache);
        } else if (clazz.equals(SystemConfigRealmObject.class)) {
            com_solriro_zennelia_domainImpl_db_SystemConfigRealmObjectRealmProxy.insertOrUpdate(realm, (SystemConfigRealmObject) object, cache);
        } else if (clazz.equals(UnitPackingRealmObject.class)) {
            com_solriro_zennelia_domainImpl_db_UnitPackingRealmObjectRealmProxy.insertOrUpdate(realm, (UnitPackingRealmObject) object, cache);
        } else if (clazz.equals(WarehouseRealmObject.class)) {
            // This is the last of the 61 branches. A WarehouseRealmObject is compared 61 times
            // before its proxy is called, the most of any model, because lookup cost grows
            // linearly with a class's position in the chain.
            com_solriro_zennelia_domainImpl_db_WarehouseRealmObjectRealmProxy.insertOrUpdate(realm, (WarehouseRealmObject) object, cache);
        } else {
            // Reached for any class outside the 61 listed, such as a RealmModel class that has no
            // branch here, or an unmanaged subclass of a listed model. Nothing has been passed to
            // any proxy before this point, so the object is rejected without anything from it
            // being written. The exception thrown is whatever getMissingProxyClassException builds
            // for clazz.
            throw getMissingProxyClassException(clazz);
        }
    }

}
