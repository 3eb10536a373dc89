/*
 * Maps each listed model class to a fixed name string by running a given class through a linear
 * chain of exact equality tests and returning the string of the first match. The class takes part
 * in the Realm library's mediator scheme by overriding a hook of RealmProxyMediator, so callers
 * reach this mapping through that base type rather than directly. The only state involved is the
 * set of class literals written into the chain. An input that passes validation but matches none
 * of the entries ends in a thrown exception, never in a null or empty result.
 */
package io.realm;

import io.realm.annotations.RealmModule;
import io.realm.internal.RealmProxyMediator;

/**
 * The annotation and the RealmProxyMediator base tie this package-private class into Realm; it
 * adds no fields, so every answer depends only on the argument passed in.
 */
@RealmModule
class DefaultRealmModuleMediator extends RealmProxyMediator {

    /**
     * Each branch returns a literal that equals the simple name of the class it tests, so the
     * result matches Class.getSimpleName() for each listed class. Because the strings are
     * literals, renaming a model class without editing its branch makes the two drift apart. To
     * cover a new model class, add both the equality test and its string here.
     */
    @Override
    public String getSimpleClassNameImpl(Class<? extends RealmModel> clazz) {
        // Validation runs before any comparison. If a null were allowed past this call, the first
        // clazz.equals below would throw a NullPointerException.
        checkClass(clazz);

        // Class.equals is identity, so only the exact listed class matches. A subclass of a listed
        // type fails every test and reaches the throw at the end. The tests are independent
        // because no two entries name the same class, and their order affects only cost. For
        // example, ItemSku matches on the twelfth comparison and returns "ItemSku".
        if (clazz.equals(com.solriro.zennelia.domainImpl.db.AddressRealmObject.class)) {
            return "AddressRealmObject";
        }
        if (clazz.equals(com.solriro.zennelia.domainImpl.db.BarcodeRealmObject.class)) {
            return "BarcodeRealmObject";
        }
        if (clazz.equals(com.solriro.zennelia.domainImpl.db.ClientReturnSku.class)) {
            return "ClientReturnSku";
        }
        if (clazz.equals(com.solriro.zennelia.domainImpl.db.ClothingSizeRealmObject.class)) {
            return "ClothingSizeRealmObject";
        }
        if (clazz.equals(com.solriro.zennelia.domainImpl.db.ColorRealmObject.class)) {
            return "ColorRealmObject";
        }
        if (clazz.equals(com.solriro.zennelia.domainImpl.db.ColorVatRealmObject.class)) {
            return "ColorVatRealmObject";
        }
        if (clazz.equals(com.solriro.zennelia.domainImpl.db.ExtensionItemRealmObject.class)) {
            return "ExtensionItemRealmObject";
        }
        if (clazz.equals(com.solriro.zennelia.domainImpl.db.ExtensionsRealmObject.class)) {
            return "ExtensionsRealmObject";
        }
        if (clazz.equals(com.solriro.zennelia.domainImpl.db.IdRealmObject.class)) {
            return "IdRealmObject";
        }
        // InventoryCart and InventoryCartSku are separate entries, so each needs its own exact
        // match. Passing the cart class returns "InventoryCart" on the tenth test and never
        // reaches the Sku entry.
        if (clazz.equals(com.solriro.zennelia.domainImpl.db.InventoryCart.class)) {
            return "InventoryCart";
        }
        if (clazz.equals(com.solriro.zennelia.domainImpl.db.InventoryCartSku.class)) {
            return "InventoryCartSku";
        }
        if (clazz.equals(com.solriro.zennelia.domainImpl.db.ItemSku.class)) {
            return "ItemSku";
        }
        if (clazz.equals(com.solriro.zennelia.domainImpl.db.PluginRealmObject.class)) {
            return "PluginRealmObject";
        }
        if (clazz.equals(com.solriro.zennelia.domainImpl.db.PurchaseModifyInfo.class)) {
            return "PurchaseModifyInfo";
        }
        if (clazz.equals(com.solriro.zennelia.domainImpl.db.PurchaseOrderShoppingCart.class)) {
            return "PurchaseOrderShoppingCart";
        }
        if (clazz.equals(com.solriro.zennelia.domainImpl.db.PurchaseOrderShoppingCartSku.class)) {
            return "PurchaseOrderShoppingCartSku";
        }
        if (clazz.equals(com.solriro.zennelia.domainImpl.db.PurchaseReturnShoppingCart.class)) {
            return "PurchaseReturnShoppingCart";
        }
        if (clazz.equals(com.solriro.zennelia.domainImpl.db.PurchaseReturnShoppingCartSku.class)) {
            return "PurchaseReturnShoppingCartSku";
        }
        if (clazz.equals(com.solriro.zennelia.domainImpl.db.SalesModifyInfo.class)) {
            return "SalesModifyInfo";
        }
        if (clazz.equals(com.solriro.zennelia.domainImpl.db.SalesOrderShoppingCart.class)) {
            return "SalesOrderShoppingCart";
        }
        if (clazz.equals(com.solriro.zennelia.domainImpl.db.SalesOrderShoppingCartSku.class)) {
            return "SalesOrderShoppingCartSku";
        }
        if (clazz.equals(com.solriro.zennelia.domainImpl.db.SalesRecord.class)) {
            return "SalesRecord";
        }
        if (clazz.equals(com.solriro.zennelia.domainImpl.db.SalesReturnShoppingCart.class)) {
            return "SalesReturnShoppingCart";
        }
        if (clazz.equals(com.solriro.zennelia.domainImpl.db.SalesReturnShoppingCartSku.class)) {
            return "SalesReturnShoppingCartSku";
        }
        if (clazz.equals(com.solriro.zennelia.domainImpl.db.SyncRealmObject.class)) {
            return "SyncRealmObject";
        }
        if (clazz.equals(com.solriro.zennelia.domainImpl.db.VatRealmObject.class)) {
            return "VatRealmObject";
        }
        if (clazz.equals(com.solriro.zennelia.domainImpl.db.VolumeRealmObject.class)) {
            return "VolumeRealmObject";
        }
        // A second run of entries, alphabetical within itself, starts here. Its position after
        // VolumeRealmObject means these classes cost more comparisons, with no change in results.
        // ClientVipRealmObject is found on the twenty-ninth test.
        if (clazz.equals(com.solriro.zennelia.domainImpl.db.ClientVipRealmObject.class)) {
            return "ClientVipRealmObject";
        }
        if (clazz.equals(com.solriro.zennelia.domainImpl.db.CustomerDetailRealmObject.class)) {
            return "CustomerDetailRealmObject";
        }
        if (clazz.equals(com.solriro.zennelia.domainImpl.db.CustomerGroupRealmObject.class)) {
            return "CustomerGroupRealmObject";
        }
        if (clazz.equals(com.solriro.zennelia.domainImpl.db.CustomerRealmObject.class)) {
            return "CustomerRealmObject";
        }
        if (clazz.equals(com.solriro.zennelia.domainImpl.db.EntryRealmObject.class)) {
            return "EntryRealmObject";
        }
        if (clazz.equals(com.solriro.zennelia.domainImpl.db.ExpenditureItemRealmObject.class)) {
            return "ExpenditureItemRealmObject";
        }
        if (clazz.equals(com.solriro.zennelia.domainImpl.db.LayoutAndFilterJsonRealmObject.class)) {
            return "LayoutAndFilterJsonRealmObject";
        }
        if (clazz.equals(com.solriro.zennelia.domainImpl.db.OrderFeeTypeRealmObject.class)) {
            return "OrderFeeTypeRealmObject";
        }
        if (clazz.equals(com.solriro.zennelia.domainImpl.db.OrderSkuTagRealmObject.class)) {
            return "OrderSkuTagRealmObject";
        }
        if (clazz.equals(com.solriro.zennelia.domainImpl.db.OrderTagRealmObject.class)) {
            return "OrderTagRealmObject";
        }
        if (clazz.equals(com.solriro.zennelia.domainImpl.db.OrderTypeRealmObject.class)) {
            return "OrderTypeRealmObject";
        }
        if (clazz.equals(com.solriro.zennelia.domainImpl.db.PaymentMethodRealmObject.class)) {
            return "PaymentMethodRealmObject";
        }
        if (clazz.equals(com.solriro.zennelia.domainImpl.db.PermissionsRealmObject.class)) {
            return "PermissionsRealmObject";
        }
        if (clazz.equals(com.solriro.zennelia.domainImpl.db.PriceLevelRealmObject.class)) {
            return "PriceLevelRealmObject";
        }
        if (clazz.equals(com.solriro.zennelia.domainImpl.db.ProductGroupRealmObject.class)) {
            return "ProductGroupRealmObject";
        }
        if (clazz.equals(com.solriro.zennelia.domainImpl.db.ProductPriceRealmObject.class)) {
            return "ProductPriceRealmObject";
        }
        // ProductRealmObject comes after ProductGroupRealmObject and ProductPriceRealmObject. That
        // order is harmless, because equality cannot confuse classes whose names share a prefix.
        if (clazz.equals(com.solriro.zennelia.domainImpl.db.ProductRealmObject.class)) {
            return "ProductRealmObject";
        }
        if (clazz.equals(com.solriro.zennelia.domainImpl.db.QuantityRangeGroupRealmObject.class)) {
            return "QuantityRangeGroupRealmObject";
        }
        if (clazz.equals(com.solriro.zennelia.domainImpl.db.QuantityRangeRealmObject.class)) {
            return "QuantityRangeRealmObject";
        }
        if (clazz.equals(com.solriro.zennelia.domainImpl.db.RoleRealmObject.class)) {
            return "RoleRealmObject";
        }
        if (clazz.equals(com.solriro.zennelia.domainImpl.db.ShopRealmObject.class)) {
            return "ShopRealmObject";
        }
        if (clazz.equals(com.solriro.zennelia.domainImpl.db.SkuAttributeGroupRealmObject.class)) {
            return "SkuAttributeGroupRealmObject";
        }
        if (clazz.equals(com.solriro.zennelia.domainImpl.db.SkuAttributeRealmObject.class)) {
            return "SkuAttributeRealmObject";
        }
        if (clazz.equals(com.solriro.zennelia.domainImpl.db.SkuAttributeTypeRealmObject.class)) {
            return "SkuAttributeTypeRealmObject";
        }
        // SkuRealmObject is matched on its own. Names that share the same prefix, like the
        // SkuAttribute and SkuStock entries around it, are different classes and never answer for
        // it.
        if (clazz.equals(com.solriro.zennelia.domainImpl.db.SkuRealmObject.class)) {
            return "SkuRealmObject";
        }
        if (clazz.equals(com.solriro.zennelia.domainImpl.db.SkuStockRealmObject.class)) {
            return "SkuStockRealmObject";
        }
        if (clazz.equals(com.solriro.zennelia.domainImpl.db.SpecificationRealmObject.class)) {
            return "SpecificationRealmObject";
        }
        if (clazz.equals(com.solriro.zennelia.domainImpl.db.StaffRealmObject.class)) {
            return "StaffRealmObject";
        }
        if (clazz.equals(com.solriro.zennelia.domainImpl.db.StockWarningRealmObject.class)) {
            return "StockWarningRealmObject";
        }
        if (clazz.equals(com.solriro.zennelia.domainImpl.db.SupplierDetailRealmObject.class)) {
            return "SupplierDetailRealmObject";
        }
        if (clazz.equals(com.solriro.zennelia.domainImpl.db.SupplierRealmObject.class)) {
            return "SupplierRealmObject";
        }
        if (clazz.equals(com.solriro.zennelia.domainImpl.db.SystemConfigRealmObject.class)) {
            return "SystemConfigRealmObject";
        }
        if (clazz.equals(com.solriro.zennelia.domainImpl.db.UnitPackingRealmObject.class)) {
            return "UnitPackingRealmObject";
        }
        // This is the last of sixty-one tests. An input that matches nothing has made all
        // sixty-one comparisons before execution falls through to the exception.
        if (clazz.equals(com.solriro.zennelia.domainImpl.db.WarehouseRealmObject.class)) {
            return "WarehouseRealmObject";
        }
        // The base class builds the exception and this method throws it, so every class missing
        // from the chain fails loudly and no default name is invented. Callers must be ready for
        // this exception when they pass a model class that has no branch above.
        throw getMissingProxyClassException(clazz);
    }

}
