/*
 * Holds one stock record for Realm. It ties a sku_id, a productId and a warehouse_id to five
 * double quantities (onway, store, sold, pre_sale and pre_buy), plus three long timestamps. The
 * three references are plain long ids, not Realm object links, so nothing here checks that the
 * referenced rows exist. Public accessors go through realmGet$/realmSet$, which Realm's proxy
 * subclass overrides on managed instances to reach stored values; unmanaged instances use the
 * fields directly.
 */
package com.solriro.zennelia.domainImpl.db;

import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;
import io.realm.com_solriro_zennelia_domainImpl_db_SkuStockRealmObjectRealmProxyInterface;
import io.realm.internal.RealmObjectProxy;

public class SkuStockRealmObject extends RealmObject
        implements com_solriro_zennelia_domainImpl_db_SkuStockRealmObjectRealmProxyInterface {

    /**
     * Primary key of the stock row itself, separate from sku_id. Since sku_id is not unique,
     * several rows may carry the same sku_id and warehouse_id pair.
     */
    @PrimaryKey 
    private long id;
    /**
     * None of these id fields is indexed, unlike SkuRealmObject.productId, so equality queries on
     * them get no index support.
     */
    private long sku_id;
    private long productId;
    private long warehouse_id;
    /**
     * Quantities are doubles, so fractional amounts are kept. Exact equality can fail after
     * arithmetic: 0.1 + 0.2 reads back as 0.30000000000000004, not 0.3. Each quantity starts at
     * 0.0 on a new unmanaged object, and nothing here keeps them non-negative.
     */
    private double onway_quantity;
    private double store_quantity;
    private double sold_quantity;
    private double pre_sale_quantity;
    private double pre_buy_quantity;
    /**
     * Timestamps are raw longs with 0 as the unset default, and nothing here fixes their unit.
     */
    private long created_at;
    private long updated_at;
    private long deleted_at;

    /**
     * Realm builds instances through this public no-argument constructor, so it must remain.
     */
    public SkuStockRealmObject() {
        // managed proxies need their realm context attached on creation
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

    public long getSku_id() {
        return realmGet$sku_id();
    }

    public void setSku_id(long sku_id) {
        realmSet$sku_id(sku_id);
    }

    public long getProductId() {
        return realmGet$productId();
    }

    public void setProductId(long productId) {
        realmSet$productId(productId);
    }

    public long getWarehouse_id() {
        return realmGet$warehouse_id();
    }

    public void setWarehouse_id(long warehouse_id) {
        realmSet$warehouse_id(warehouse_id);
    }

    /**
     * Goes through realmGet$ rather than the field, so managed instances report the stored value
     * instead of the field default.
     */
    public double getOnway_quantity() {
        return realmGet$onway_quantity();
    }

    /**
     * Any double given, including a negative value or NaN, is stored as is.
     */
    public void setOnway_quantity(double onway_quantity) {
        realmSet$onway_quantity(onway_quantity);
    }

    public double getStore_quantity() {
        return realmGet$store_quantity();
    }

    public void setStore_quantity(double store_quantity) {
        realmSet$store_quantity(store_quantity);
    }

    public double getSold_quantity() {
        return realmGet$sold_quantity();
    }

    public void setSold_quantity(double sold_quantity) {
        realmSet$sold_quantity(sold_quantity);
    }

    public double getPre_sale_quantity() {
        return realmGet$pre_sale_quantity();
    }

    public void setPre_sale_quantity(double pre_sale_quantity) {
        realmSet$pre_sale_quantity(pre_sale_quantity);
    }

    public double getPre_buy_quantity() {
        return realmGet$pre_buy_quantity();
    }

    public void setPre_buy_quantity(double pre_buy_quantity) {
        realmSet$pre_buy_quantity(pre_buy_quantity);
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
    public double realmGet$onway_quantity() {
        return onway_quantity;
    }

    @Override
    public double realmGet$pre_buy_quantity() {
        return pre_buy_quantity;
    }

    @Override
    public double realmGet$pre_sale_quantity() {
        return pre_sale_quantity;
    }

    @Override
    public long realmGet$productId() {
        return productId;
    }

    @Override
    public long realmGet$sku_id() {
        return sku_id;
    }

    @Override
    public double realmGet$sold_quantity() {
        return sold_quantity;
    }

    @Override
    public double realmGet$store_quantity() {
        return store_quantity;
    }

    @Override
    public long realmGet$updated_at() {
        return updated_at;
    }

    @Override
    public long realmGet$warehouse_id() {
        return warehouse_id;
    }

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
    public void realmSet$onway_quantity(double onway_quantity) {
        this.onway_quantity = onway_quantity;
    }

    @Override
    public void realmSet$pre_buy_quantity(double pre_buy_quantity) {
        this.pre_buy_quantity = pre_buy_quantity;
    }

    @Override
    public void realmSet$pre_sale_quantity(double pre_sale_quantity) {
        this.pre_sale_quantity = pre_sale_quantity;
    }

    @Override
    public void realmSet$productId(long productId) {
        this.productId = productId;
    }

    @Override
    public void realmSet$sku_id(long sku_id) {
        this.sku_id = sku_id;
    }

    @Override
    public void realmSet$sold_quantity(double sold_quantity) {
        this.sold_quantity = sold_quantity;
    }

    @Override
    public void realmSet$store_quantity(double store_quantity) {
        this.store_quantity = store_quantity;
    }

    @Override
    public void realmSet$updated_at(long updated_at) {
        this.updated_at = updated_at;
    }

    @Override
    public void realmSet$warehouse_id(long warehouse_id) {
        this.warehouse_id = warehouse_id;
    }
}
