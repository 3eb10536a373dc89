package io.realm;

// 库存预警
public interface com_solriro_zennelia_domainImpl_db_StockWarningRealmObjectRealmProxyInterface {

    // 商品库存规则
    public String realmGet$item_stock_quantity();

    // sku库存规则
    public String realmGet$sku_stock_quantity();

    // id
    public long realmGet$id();

    // 商品库存规则
    public void realmSet$item_stock_quantity(String value);

    // sku库存规则
    public void realmSet$sku_stock_quantity(String value);

    // id
    public void realmSet$id(long value);
}
