/*
 * Routes a request to create or update a stored object from a JSON object to the proxy helper for
 * the requested model class. The single method first checks the class argument. It then walks an
 * if/else chain that compares the class by exact equality against each of the 61 imported model
 * classes. The matching proxy's static createOrUpdateUsingJsonObject receives the same realm, JSON
 * and update flag, and its result is cast back to the caller's generic type. A class with no
 * branch ends in a thrown exception, and with no fields or shared state, calls do not depend on
 * each other or on call order.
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
import io.realm.internal.RealmProxyMediator;

import org.json.JSONException;
import org.json.JSONObject;

@RealmModule
class DefaultRealmModuleMediator extends RealmProxyMediator {

    /**
     * Contract: clazz must equal one of the listed model classes, and realm and json are handed on
     * untouched. update is forwarded without being read here, so whether an existing object is
     * overwritten is decided entirely inside the proxy. A JSONException raised while the proxy
     * reads the JSON propagates out unchanged, because nothing here catches it.
     */
    @Override
    public <E extends RealmModel> E createOrUpdateUsingJsonObject(Class<E> clazz, Realm realm, JSONObject json, boolean update)
        throws JSONException {
        // Validates the class argument through the base class before the chain is walked. Without
        // this step a null clazz would reach the first equals call below and fail there with a
        // bare NullPointerException instead of the base class's own handling.
        checkClass(clazz);

        // Matching uses Class.equals, so it is exact: a subclass of a model class, including a
        // generated proxy subclass, matches no branch and falls through to the exception. At most
        // one branch can match, so the order of the chain changes only how many comparisons are
        // made, not the result. AddressRealmObject is found after 1 comparison,
        // WarehouseRealmObject after 61.
        if (clazz.equals(AddressRealmObject.class)) {
            // clazz.cast checks at run time that the proxy's result is an instance of clazz and
            // returns it typed as E. A null result passes through the cast as null, and an object
            // of any other type throws ClassCastException. Every branch below repeats this
            // pattern, differing only in the class tested and the proxy called.
            return clazz.cast(com_solriro_zennelia_domainImpl_db_AddressRealmObjectRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(BarcodeRealmObject.class)) {
            return clazz.cast(com_solriro_zennelia_domainImpl_db_BarcodeRealmObjectRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(ClientReturnSku.class)) {
            // Proxy names are the model's full class name with dots replaced by underscores,
            // followed by RealmProxy. ClientReturnSku therefore maps to
            // com_solriro_zennelia_domainImpl_db_ClientReturnSkuRealmProxy even though the model
            // lacks the RealmObject suffix. Renaming or moving a model class means changing both
            // the import and the proxy reference in its branch.
            return clazz.cast(com_solriro_zennelia_domainImpl_db_ClientReturnSkuRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(ClothingSizeRealmObject.class)) {
            return clazz.cast(com_solriro_zennelia_domainImpl_db_ClothingSizeRealmObjectRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(ColorRealmObject.class)) {
            return clazz.cast(com_solriro_zennelia_domainImpl_db_ColorRealmObjectRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(ColorVatRealmObject.class)) {
            return clazz.cast(com_solriro_zennelia_domainImpl_db_ColorVatRealmObjectRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(ExtensionItemRealmObject.class)) {
            return clazz.cast(com_solriro_zennelia_domainImpl_db_ExtensionItemRealmObjectRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(ExtensionsRealmObject.class)) {
            return clazz.cast(com_solriro_zennelia_domainImpl_db_ExtensionsRealmObjectRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(IdRealmObject.class)) {
            return clazz.cast(com_solriro_zennelia_domainImpl_db_IdRealmObjectRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(InventoryCart.class)) {
            return clazz.cast(com_solriro_zennelia_domainImpl_db_InventoryCartRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(InventoryCartSku.class)) {
            return clazz.cast(com_solriro_zennelia_domainImpl_db_InventoryCartSkuRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(ItemSku.class)) {
            return clazz.cast(com_solriro_zennelia_domainImpl_db_ItemSkuRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(PluginRealmObject.class)) {
            return clazz.cast(com_solriro_zennelia_domainImpl_db_PluginRealmObjectRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(PurchaseModifyInfo.class)) {
            return clazz.cast(com_solriro_zennelia_domainImpl_db_PurchaseModifyInfoRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(PurchaseOrderShoppingCart.class)) {
            return clazz.cast(com_solriro_zennelia_domainImpl_db_PurchaseOrderShoppingCartRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(PurchaseOrderShoppingCartSku.class)) {
            return clazz.cast(com_solriro_zennelia_domainImpl_db_PurchaseOrderShoppingCartSkuRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(PurchaseReturnShoppingCart.class)) {
            return clazz.cast(com_solriro_zennelia_domainImpl_db_PurchaseReturnShoppingCartRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(PurchaseReturnShoppingCartSku.class)) {
            return clazz.cast(com_solriro_zennelia_domainImpl_db_PurchaseReturnShoppingCartSkuRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(SalesModifyInfo.class)) {
            return clazz.cast(com_solriro_zennelia_domainImpl_db_SalesModifyInfoRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(SalesOrderShoppingCart.class)) {
            // A shopping cart type and its SKU line type each get a separate branch, so a call
            // creates or updates only the type named by clazz. Any handling of nested JSON content
            // is left entirely to the proxy that is called.
            return clazz.cast(com_solriro_zennelia_domainImpl_db_SalesOrderShoppingCartRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(SalesOrderShoppingCartSku.class)) {
            return clazz.cast(com_solriro_zennelia_domainImpl_db_SalesOrderShoppingCartSkuRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(SalesRecord.class)) {
            return clazz.cast(com_solriro_zennelia_domainImpl_db_SalesRecordRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(SalesReturnShoppingCart.class)) {
            return clazz.cast(com_solriro_zennelia_domainImpl_db_SalesReturnShoppingCartRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(SalesReturnShoppingCartSku.class)) {
            return clazz.cast(com_solriro_zennelia_domainImpl_db_SalesReturnShoppingCartSkuRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(SyncRealmObject.class)) {
            return clazz.cast(com_solriro_zennelia_domainImpl_db_SyncRealmObjectRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(VatRealmObject.class)) {
            return clazz.cast(com_solriro_zennelia_domainImpl_db_VatRealmObjectRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(VolumeRealmObject.class)) {
            return clazz.cast(com_solriro_zennelia_domainImpl_db_VolumeRealmObjectRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(ClientVipRealmObject.class)) {
            // The chain runs alphabetically in two stretches: from AddressRealmObject through
            // VolumeRealmObject, then again from ClientVipRealmObject through
            // WarehouseRealmObject. A new branch can go anywhere without changing behaviour, since
            // equality is exact, but its position sets how many comparisons run before it is
            // reached.
            return clazz.cast(com_solriro_zennelia_domainImpl_db_ClientVipRealmObjectRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(CustomerDetailRealmObject.class)) {
            return clazz.cast(com_solriro_zennelia_domainImpl_db_CustomerDetailRealmObjectRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(CustomerGroupRealmObject.class)) {
            return clazz.cast(com_solriro_zennelia_domainImpl_db_CustomerGroupRealmObjectRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(CustomerRealmObject.class)) {
            return clazz.cast(com_solriro_zennelia_domainImpl_db_CustomerRealmObjectRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(EntryRealmObject.class)) {
            return clazz.cast(com_solriro_zennelia_domainImpl_db_EntryRealmObjectRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(ExpenditureItemRealmObject.class)) {
            return clazz.cast(com_solriro_zennelia_domainImpl_db_ExpenditureItemRealmObjectRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(LayoutAndFilterJsonRealmObject.class)) {
            return clazz.cast(com_solriro_zennelia_domainImpl_db_LayoutAndFilterJsonRealmObjectRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(OrderFeeTypeRealmObject.class)) {
            return clazz.cast(com_solriro_zennelia_domainImpl_db_OrderFeeTypeRealmObjectRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(OrderSkuTagRealmObject.class)) {
            return clazz.cast(com_solriro_zennelia_domainImpl_db_OrderSkuTagRealmObjectRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(OrderTagRealmObject.class)) {
            return clazz.cast(com_solriro_zennelia_domainImpl_db_OrderTagRealmObjectRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(OrderTypeRealmObject.class)) {
            return clazz.cast(com_solriro_zennelia_domainImpl_db_OrderTypeRealmObjectRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(PaymentMethodRealmObject.class)) {
            return clazz.cast(com_solriro_zennelia_domainImpl_db_PaymentMethodRealmObjectRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(PermissionsRealmObject.class)) {
            return clazz.cast(com_solriro_zennelia_domainImpl_db_PermissionsRealmObjectRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(PriceLevelRealmObject.class)) {
            return clazz.cast(com_solriro_zennelia_domainImpl_db_PriceLevelRealmObjectRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(ProductGroupRealmObject.class)) {
            return clazz.cast(com_solriro_zennelia_domainImpl_db_ProductGroupRealmObjectRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(ProductPriceRealmObject.class)) {
            return clazz.cast(com_solriro_zennelia_domainImpl_db_ProductPriceRealmObjectRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(ProductRealmObject.class)) {
            // Each branch must pair a model class with that same model's proxy. If a class were
            // paired with another model's proxy, the returned object would not be an instance of
            // clazz, and the cast would throw ClassCastException rather than hand back a wrongly
            // typed object.
            return clazz.cast(com_solriro_zennelia_domainImpl_db_ProductRealmObjectRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(QuantityRangeGroupRealmObject.class)) {
            return clazz.cast(com_solriro_zennelia_domainImpl_db_QuantityRangeGroupRealmObjectRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(QuantityRangeRealmObject.class)) {
            return clazz.cast(com_solriro_zennelia_domainImpl_db_QuantityRangeRealmObjectRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(RoleRealmObject.class)) {
            return clazz.cast(com_solriro_zennelia_domainImpl_db_RoleRealmObjectRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(ShopRealmObject.class)) {
            return clazz.cast(com_solriro_zennelia_domainImpl_db_ShopRealmObjectRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(SkuAttributeGroupRealmObject.class)) {
            return clazz.cast(com_solriro_zennelia_domainImpl_db_SkuAttributeGroupRealmObjectRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(SkuAttributeRealmObject.class)) {
            return clazz.cast(com_solriro_zennelia_domainImpl_db_SkuAttributeRealmObjectRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(SkuAttributeTypeRealmObject.class)) {
            return clazz.cast(com_solriro_zennelia_domainImpl_db_SkuAttributeTypeRealmObjectRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(SkuRealmObject.class)) {
            // Worked case: for clazz equal to SkuRealmObject.class, the 51 earlier tests fail and
            // this branch matches as the 52nd. The SkuRealmObject proxy then receives the caller's
            // realm, json and update flag. Its result is cast to SkuRealmObject and returned as E.
            return clazz.cast(com_solriro_zennelia_domainImpl_db_SkuRealmObjectRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(SkuStockRealmObject.class)) {
            return clazz.cast(com_solriro_zennelia_domainImpl_db_SkuStockRealmObjectRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(SpecificationRealmObject.class)) {
            return clazz.cast(com_solriro_zennelia_domainImpl_db_SpecificationRealmObjectRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(StaffRealmObject.class)) {
            return clazz.cast(com_solriro_zennelia_domainImpl_db_StaffRealmObjectRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(StockWarningRealmObject.class)) {
            return clazz.cast(com_solriro_zennelia_domainImpl_db_StockWarningRealmObjectRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(SupplierDetailRealmObject.class)) {
            return clazz.cast(com_solriro_zennelia_domainImpl_db_SupplierDetailRealmObjectRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(SupplierRealmObject.class)) {
            return clazz.cast(com_solriro_zennelia_domainImpl_db_SupplierRealmObjectRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(SystemConfigRealmObject.class)) {
            return clazz.cast(com_solriro_zennelia_domainImpl_db_SystemConfigRealmObjectRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(UnitPackingRealmObject.class)) {
            return clazz.cast(com_solriro_zennelia_domainImpl_db_UnitPackingRealmObjectRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(WarehouseRealmObject.class)) {
            // Last branch of the chain. Reaching it costs 60 failed comparisons first, and any
            // class not listed here costs all 61 comparisons before the exception below is thrown.
            return clazz.cast(com_solriro_zennelia_domainImpl_db_WarehouseRealmObjectRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else {
            // getMissingProxyClassException builds the exception for a class that has no proxy,
            // and the throw keyword raises it rather than returning it. For an unlisted class this
            // method therefore never completes normally and never hands back a placeholder or null
            // value.
            throw getMissingProxyClassException(clazz);
        }
    }

}
