/*
 * Stores one price entry for the Realm database: a numeric price tied to an item id and to
 * optional unit, shop, quantity-range, price-level and attribute ids, plus three long timestamps.
 * The public getters and setters delegate to realmGet$ and realmSet$ accessors. On an unmanaged
 * instance those accessors touch the fields here, and the Realm proxy subclass overrides them so a
 * managed instance works on its stored row. Related records are referenced only by Long ids, so
 * nothing here loads the records they name or checks that they exist.
 */
package com.solriro.zennelia.domainImpl.db;

import io.realm.RealmObject;
import io.realm.annotations.Index;
import io.realm.annotations.PrimaryKey;
import io.realm.com_solriro_zennelia_domainImpl_db_ProductPriceRealmObjectRealmProxyInterface;
import io.realm.internal.RealmObjectProxy;

public class ProductPriceRealmObject extends RealmObject
        implements com_solriro_zennelia_domainImpl_db_ProductPriceRealmObjectRealmProxyInterface {
    /**
     * Realm enforces this key as unique for the class. A duplicate id fails on copyToRealm and
     * replaces the stored row on copyToRealmOrUpdate.
     */
    @PrimaryKey
    private long id;
    @Index
    private Long item_id;
    /**
     * Each of these Long reference ids may be null, which the primitive id cannot be. A query for
     * a price with no unit, shop or level must therefore test for null, not for 0.
     */
    private Long unit_id;
    private Long shop_id;
    private Long quantityrange_id;
    private Long pricelevel_id;
    private Long skuattributetype_1;
    /**
     * Stored as a double, so an amount such as 0.1 is held as the nearest binary value. A sum of
     * several prices can drift in the last digits and may need rounding before display.
     */
    private double price;
    /**
     * Primitive longs, so an unset timestamp reads as 0. No code here stamps them, so callers
     * supply every value.
     */
    private long created_at;
    private long updated_at;
    private long deleted_at;

    /**
     * This constructor binds the Realm object context only when the instance is a proxy. A price
     * built with new stays unmanaged until it is copied into a Realm.
     */
    public ProductPriceRealmObject() {
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
    }

    public long getId() {
        return realmGet$id();
    }

    public void setId(long id) {
        realmSet$id(id);
    }

    public Long getItem_id() {
        return realmGet$item_id();
    }

    public void setItem_id(Long item_id) {
        realmSet$item_id(item_id);
    }

    public Long getUnit_id() {
        return realmGet$unit_id();
    }

    public void setUnit_id(Long unit_id) {
        realmSet$unit_id(unit_id);
    }

    public Long getShop_id() {
        return realmGet$shop_id();
    }

    public void setShop_id(Long shop_id) {
        realmSet$shop_id(shop_id);
    }

    public Long getQuantityrange_id() {
        return realmGet$quantityrange_id();
    }

    public void setQuantityrange_id(Long quantityrange_id) {
        realmSet$quantityrange_id(quantityrange_id);
    }

    public Long getPricelevel_id() {
        return realmGet$pricelevel_id();
    }

    public void setPricelevel_id(Long pricelevel_id) {
        realmSet$pricelevel_id(pricelevel_id);
    }

    public Long getSkuattributetype_1() {
        return realmGet$skuattributetype_1();
    }

    public void setSkuattributetype_1(Long skuattributetype_1) {
        realmSet$skuattributetype_1(skuattributetype_1);
    }

    /**
     * Returns the stored double as is. A price read from a managed row comes from the database
     * through the proxy override, not from the field.
     */
    public double getPrice() {
        return realmGet$price();
    }

    /**
     * No range check is made here, so a zero or negative price is stored exactly as given.
     */
    public void setPrice(double price) {
        realmSet$price(price);
    }

    public long getCreated_at() {
        return realmGet$created_at();
    }

    public void setCreated_at(long created_at) {
        realmSet$created_at(created_at);
    }

    public long getUpdated_at() {
        return realmGet$updated_at();
    }

    public void setUpdated_at(long updated_at) {
        realmSet$updated_at(updated_at);
    }

    public long getDeleted_at() {
        return realmGet$deleted_at();
    }

    public void setDeleted_at(long deleted_at) {
        realmSet$deleted_at(deleted_at);
    }

    /**
     * These accessors are the points the Realm proxy overrides. On an unmanaged price they only
     * return the fields, so calling the public getters gives the same result in both states.
     */
    @Override
    public long realmGet$created_at() {
        return created_at;
    }

    @Override
    public long realmGet$deleted_at() {
        return deleted_at;
    }

    @Override
    public long realmGet$id() {
        return id;
    }

    @Override
    public Long realmGet$item_id() {
        return item_id;
    }

    @Override
    public double realmGet$price() {
        return price;
    }

    @Override
    public Long realmGet$pricelevel_id() {
        return pricelevel_id;
    }

    @Override
    public Long realmGet$quantityrange_id() {
        return quantityrange_id;
    }

    @Override
    public Long realmGet$shop_id() {
        return shop_id;
    }

    @Override
    public Long realmGet$skuattributetype_1() {
        return skuattributetype_1;
    }

    @Override
    public Long realmGet$unit_id() {
        return unit_id;
    }

    @Override
    public long realmGet$updated_at() {
        return updated_at;
    }

    /**
     * Each of these setters assigns one field and touches no other. For example, changing item_id
     * leaves updated_at as it was unless the caller also sets it.
     */
    @Override
    public void realmSet$created_at(long created_at) {
        this.created_at = created_at;
    }

    @Override
    public void realmSet$deleted_at(long deleted_at) {
        this.deleted_at = deleted_at;
    }

    @Override
    public void realmSet$id(long id) {
        this.id = id;
    }

    @Override
    public void realmSet$item_id(Long item_id) {
        this.item_id = item_id;
    }

    @Override
    public void realmSet$price(double price) {
        this.price = price;
    }

    @Override
    public void realmSet$pricelevel_id(Long pricelevel_id) {
        this.pricelevel_id = pricelevel_id;
    }

    @Override
    public void realmSet$quantityrange_id(Long quantityrange_id) {
        this.quantityrange_id = quantityrange_id;
    }

    @Override
    public void realmSet$shop_id(Long shop_id) {
        this.shop_id = shop_id;
    }

    @Override
    public void realmSet$skuattributetype_1(Long skuattributetype_1) {
        this.skuattributetype_1 = skuattributetype_1;
    }

    @Override
    public void realmSet$unit_id(Long unit_id) {
        this.unit_id = unit_id;
    }

    @Override
    public void realmSet$updated_at(long updated_at) {
        this.updated_at = updated_at;
    }
}
