/*
 * Stores the stock figures for one sku in one warehouse, under its own id and with the product id:
 * pre-sale, pre-buy, store, sold and on-way quantities, plus timestamps. Every value is a
 * primitive, so none can be null and an unset quantity reads 0.0.
 */
package io.realm;

/**
 * The quantities are doubles, so sums of them can carry floating-point error; compare them with a
 * tolerance rather than ==.
 */
public interface com_solriro_zennelia_domainImpl_db_SkuStockRealmObjectRealmProxyInterface {

    // pre_sale_quantity
    public double realmGet$pre_sale_quantity();

    // Id
    public long realmGet$id();

    // pre_buy_quantity
    public double realmGet$pre_buy_quantity();

    // store_quantity
    public double realmGet$store_quantity();

    // skuid
    public long realmGet$sku_id();

    // deleted_at
    public long realmGet$deleted_at();

    // created_at
    public long realmGet$created_at();

    // sold_quantity
    public double realmGet$sold_quantity();

    // warehouse_id
    public long realmGet$warehouse_id();

    // updated_at
    public long realmGet$updated_at();

    // onway_quantity
    public double realmGet$onway_quantity();

    // productId
    public long realmGet$productId();

    // pre_sale_quantity
    public void realmSet$pre_sale_quantity(double value);

    // Id
    public void realmSet$id(long value);

    // pre_buy_quantity
    public void realmSet$pre_buy_quantity(double value);

    // store_quantity
    public void realmSet$store_quantity(double value);

    // skuid
    public void realmSet$sku_id(long value);

    // deleted_at
    public void realmSet$deleted_at(long value);

    // created_at
    public void realmSet$created_at(long value);

    // sold_quantity
    public void realmSet$sold_quantity(double value);

    // warehouse_id
    public void realmSet$warehouse_id(long value);

    // updated_at
    public void realmSet$updated_at(long value);

    // onway_quantity
    public void realmSet$onway_quantity(double value);

    // productId
    public void realmSet$productId(long value);
}
