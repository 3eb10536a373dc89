/*
 * Declares the Realm accessor pairs for one line of a purchase cart. It holds a String id, Long
 * item, sku, unit and warehouse references, Double quantities, prices and sale values, a RealmList
 * of linked SkuAttributeRealmObject entries, and a few tag, remark and link fields. Apart from the
 * int sort, every numeric field is boxed and may be null.
 */
package io.realm;

import com.solriro.zennelia.domainImpl.db.SkuAttributeRealmObject;

public interface com_solriro_zennelia_domainImpl_db_PurchaseOrderShoppingCartSkuRealmProxyInterface {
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
     * purchaseorderId is a String, the same type as the cart record's id, so a line can hold its
     * cart's id by value.
     */
    public String realmGet$purchaseorderId();
    public Integer realmGet$priceChange();
    public Double realmGet$dealPrice();
    public Long realmGet$warehouseId();
    public Double realmGet$unitNumber();
    public Long realmGet$unitId();
    public Double realmGet$docSale();
    /**
     * Attributes are linked objects, not values, so this list references SkuAttributeRealmObject
     * records.
     */
    public RealmList<SkuAttributeRealmObject> realmGet$skuAttributes();
    public Double realmGet$sale();
    public String realmGet$linkId();
    public int realmGet$sort();
    public Integer realmGet$docdetailtagId();
    public String realmGet$remark();
    public Integer realmGet$unitChange();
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
    public void realmSet$purchaseorderId(String value);
    public void realmSet$priceChange(Integer value);
    public void realmSet$dealPrice(Double value);
    public void realmSet$warehouseId(Long value);
    public void realmSet$unitNumber(Double value);
    public void realmSet$unitId(Long value);
    public void realmSet$docSale(Double value);
    public void realmSet$skuAttributes(RealmList<SkuAttributeRealmObject> value);
    public void realmSet$sale(Double value);
    public void realmSet$linkId(String value);
    public void realmSet$sort(int value);
    public void realmSet$docdetailtagId(Integer value);
    public void realmSet$remark(String value);
    public void realmSet$unitChange(Integer value);
}
