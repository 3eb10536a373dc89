/*
 * Holds a stock-warning record for Realm, keyed by id, with item and SKU stock quantity values
 * kept as Strings. Accessors delegate to realmGet$/realmSet$, so Realm's proxy subclass can read
 * and write stored values on managed instances, while unmanaged ones use the fields.
 */
package com.solriro.zennelia.domainImpl.db;

import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;
import io.realm.com_solriro_zennelia_domainImpl_db_StockWarningRealmObjectRealmProxyInterface;
import io.realm.internal.RealmObjectProxy;

public class StockWarningRealmObject extends RealmObject
        implements com_solriro_zennelia_domainImpl_db_StockWarningRealmObjectRealmProxyInterface {
    @PrimaryKey
    private long id;
    /**
     * Quantities are stored as text: any String set, null included, is returned unchanged, and no
     * numeric parsing or check happens here.
     */
    private String item_stock_quantity;
    private String sku_stock_quantity;

    public StockWarningRealmObject() {
        // managed proxies need their realm context attached on creation
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
    }

    public long getId() {
        return realmGet$id();
    }

    public void setId(long id) {
        // The explicit this. changes nothing, and the call still reaches the proxy override on
        // managed objects.
        this.realmSet$id(id);
    }

    public String getItem_stock_quantity() {
        return realmGet$item_stock_quantity();
    }

    public void setItem_stock_quantity(String item_stock_quantity) {
        this.realmSet$item_stock_quantity(item_stock_quantity);
    }

    public String getSku_stock_quantity() {
        return realmGet$sku_stock_quantity();
    }

    public void setSku_stock_quantity(String sku_stock_quantity) {
        this.realmSet$sku_stock_quantity(sku_stock_quantity);
    }

    @Override
    public long realmGet$id() {
        return id;
    }

    @Override
    public String realmGet$item_stock_quantity() {
        return item_stock_quantity;
    }

    @Override
    public String realmGet$sku_stock_quantity() {
        return sku_stock_quantity;
    }

    @Override
    public void realmSet$id(long id) {
        this.id = id;
    }

    @Override
    public void realmSet$item_stock_quantity(String item_stock_quantity) {
        this.item_stock_quantity = item_stock_quantity;
    }

    @Override
    public void realmSet$sku_stock_quantity(String sku_stock_quantity) {
        this.sku_stock_quantity = sku_stock_quantity;
    }
}
