/*
 * Declares the Realm accessor pairs for a purchase cart record. It holds a String id, boxed
 * Integer status and type codes, boxed Double amounts and quantity, boxed Long references and time
 * fields, two remark strings, a primitive int sort, and a RealmList of
 * PurchaseOrderShoppingCartSku lines. Because nearly every field is boxed, a read may return null
 * and must be checked before arithmetic.
 */
package io.realm;

import com.solriro.zennelia.domainImpl.db.PurchaseOrderShoppingCartSku;

public interface com_solriro_zennelia_domainImpl_db_PurchaseOrderShoppingCartRealmProxyInterface {
    public String realmGet$id();
    public Integer realmGet$settleWay();
    public Integer realmGet$payStatus();
    public Integer realmGet$deliveryStatus();
    public Integer realmGet$deliveryWay();
    public String realmGet$orderTagIds();
    public Integer realmGet$docType();
    public Double realmGet$skuFee();
    public Double realmGet$skuDealFee();
    public Double realmGet$expenditureFee();
    public Double realmGet$payFee();
    public Double realmGet$dueFee();
    public Double realmGet$dueFeeRoundDiff();
    public Double realmGet$quantity();
    public Long realmGet$customerId();
    public Long realmGet$staffId();
    public Long realmGet$warehouseId();
    public Long realmGet$userId();
    public String realmGet$remark();
    public Long realmGet$addressId();
    public Long realmGet$createdAt();
    public Long realmGet$updatedAt();
    public Long realmGet$deletedAt();
    public String realmGet$deliveryRemark();
    public Long realmGet$shopId();
    /**
     * sort is the one primitive field, so unlike the nullable fields around it, it always reads as
     * a number.
     */
    public int realmGet$sort();
    /**
     * The cart's line items are held as linked PurchaseOrderShoppingCartSku objects. Each sku also
     * carries a String purchaseorderId, which is the same type as this record's id.
     */
    public RealmList<PurchaseOrderShoppingCartSku> realmGet$purchaseorderShoppingCartSkus();
    public void realmSet$id(String value);
    public void realmSet$settleWay(Integer value);
    public void realmSet$payStatus(Integer value);
    public void realmSet$deliveryStatus(Integer value);
    public void realmSet$deliveryWay(Integer value);
    public void realmSet$orderTagIds(String value);
    public void realmSet$docType(Integer value);
    public void realmSet$skuFee(Double value);
    public void realmSet$skuDealFee(Double value);
    public void realmSet$expenditureFee(Double value);
    public void realmSet$payFee(Double value);
    public void realmSet$dueFee(Double value);
    public void realmSet$dueFeeRoundDiff(Double value);
    public void realmSet$quantity(Double value);
    public void realmSet$customerId(Long value);
    public void realmSet$staffId(Long value);
    public void realmSet$warehouseId(Long value);
    public void realmSet$userId(Long value);
    public void realmSet$remark(String value);
    public void realmSet$addressId(Long value);
    public void realmSet$createdAt(Long value);
    public void realmSet$updatedAt(Long value);
    public void realmSet$deletedAt(Long value);
    public void realmSet$deliveryRemark(String value);
    public void realmSet$shopId(Long value);
    public void realmSet$sort(int value);
    public void realmSet$purchaseorderShoppingCartSkus(RealmList<PurchaseOrderShoppingCartSku> value);
}
