/*
 * Accessors for one SKU line of a client return, covering quantities, price, sale and ev values, a
 * unit, a warehouse, and links to Vat, Color and Volume records. id is a String, unlike skuId and
 * the other ids, which are Long. storeQuantity is the only primitive number, so every other
 * numeric field can be null and must be checked before unboxing.
 */
package io.realm;

import com.solriro.zennelia.domainImpl.db.ColorRealmObject;
import com.solriro.zennelia.domainImpl.db.VatRealmObject;
import com.solriro.zennelia.domainImpl.db.VolumeRealmObject;

public interface com_solriro_zennelia_domainImpl_db_ClientReturnSkuRealmProxyInterface {
    public Long realmGet$skuId();
    public Long realmGet$orderSkuId();
    public Long realmGet$productId();
    public Double realmGet$price();
    public double realmGet$storeQuantity();
    public Double realmGet$saleQuantity();
    public Double realmGet$sale();
    public Integer realmGet$saleWay();
    public Integer realmGet$evMethod();
    public Double realmGet$evValue();
    public Double realmGet$evResult();
    public Integer realmGet$clientableType();
    public Long realmGet$clientableId();
    public Long realmGet$unitId();
    public Double realmGet$unitNumber();
    /**
     * These three return linked Realm objects rather than ids, so setting one points the row at
     * another record.
     */
    public VatRealmObject realmGet$vat();
    public ColorRealmObject realmGet$color();
    public VolumeRealmObject realmGet$volume();
    public Long realmGet$warehouseId();
    public String realmGet$id();
    public void realmSet$skuId(Long value);
    public void realmSet$orderSkuId(Long value);
    public void realmSet$productId(Long value);
    public void realmSet$price(Double value);
    public void realmSet$storeQuantity(double value);
    public void realmSet$saleQuantity(Double value);
    public void realmSet$sale(Double value);
    public void realmSet$saleWay(Integer value);
    public void realmSet$evMethod(Integer value);
    public void realmSet$evValue(Double value);
    public void realmSet$evResult(Double value);
    public void realmSet$clientableType(Integer value);
    public void realmSet$clientableId(Long value);
    public void realmSet$unitId(Long value);
    public void realmSet$unitNumber(Double value);
    public void realmSet$vat(VatRealmObject value);
    public void realmSet$color(ColorRealmObject value);
    public void realmSet$volume(VolumeRealmObject value);
    public void realmSet$warehouseId(Long value);
    public void realmSet$id(String value);
}
