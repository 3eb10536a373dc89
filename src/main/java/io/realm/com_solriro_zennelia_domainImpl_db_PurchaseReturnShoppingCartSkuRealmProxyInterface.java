/*
 * Declares the Realm accessor pairs for one line of a purchase return cart. It is shaped like a
 * purchase order line, but has purchaseReturnOrderId and orderSkuId in place of that line's
 * purchaseorderId, linkId, sort and unitChange. Every field is a String, a boxed number or a
 * RealmList, so any getter may return null.
 */
package io.realm;

import com.solriro.zennelia.domainImpl.db.SkuAttributeRealmObject;

public interface com_solriro_zennelia_domainImpl_db_PurchaseReturnShoppingCartSkuRealmProxyInterface {
    public String realmGet$id();
    public Long realmGet$itemId();
    public Long realmGet$skuId();
    public Double realmGet$quantity();
    public Double realmGet$price();
    public Double realmGet$totalQuantity();
    public Double realmGet$totalPrice();
    public Long realmGet$createdAt();
    public Long realmGet$updatedAt();
    public Long realmGet$deletedAt();
    /**
     * purchaseReturnOrderId is a String, the same type as the return cart's id.
     */
    public String realmGet$purchaseReturnOrderId();
    public Integer realmGet$priceChange();
    public Double realmGet$dealPrice();
    public Long realmGet$warehouseId();
    public Double realmGet$unitNumber();
    public Long realmGet$unitId();
    public Double realmGet$docSale();
    /**
     * skuAttributes links SkuAttributeRealmObject records, the same type that the purchase order
     * line uses.
     */
    public RealmList<SkuAttributeRealmObject> realmGet$skuAttributes();
    public Double realmGet$sale();
    public Long realmGet$orderSkuId();
    public Integer realmGet$docdetailtagId();
    public String realmGet$remark();
    public void realmSet$id(String value);
    public void realmSet$itemId(Long value);
    public void realmSet$skuId(Long value);
    public void realmSet$quantity(Double value);
    public void realmSet$price(Double value);
    public void realmSet$totalQuantity(Double value);
    public void realmSet$totalPrice(Double value);
    public void realmSet$createdAt(Long value);
    public void realmSet$updatedAt(Long value);
    public void realmSet$deletedAt(Long value);
    public void realmSet$purchaseReturnOrderId(String value);
    public void realmSet$priceChange(Integer value);
    public void realmSet$dealPrice(Double value);
    public void realmSet$warehouseId(Long value);
    public void realmSet$unitNumber(Double value);
    public void realmSet$unitId(Long value);
    public void realmSet$docSale(Double value);
    public void realmSet$skuAttributes(RealmList<SkuAttributeRealmObject> value);
    public void realmSet$sale(Double value);
    public void realmSet$orderSkuId(Long value);
    public void realmSet$docdetailtagId(Integer value);
    public void realmSet$remark(String value);
}
