/*
 * Defines how a synced table row becomes a Realm object, and holds the registry that maps each
 * table name to its converter.
 */
package com.solriro.zennelia.domainImpl.service.sync.tabconvert;

import android.support.annotation.Nullable;

import io.realm.RealmModel;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

/**
 * fields and data are parallel arrays: a column name and its value share an index.
 */
public interface TableDataConvert<T extends RealmModel> {
    //1.商品表
    //2.商品价格表
    //3.sku属性
    //4.sku
    //5.sku库存表
    //6.客户
    //7.供应商
    Map<String, TableDataConvert> CONVERT_MAP = Collections.unmodifiableMap(new HashMap<String, TableDataConvert>() {{
        // Keys come from each converter's getTableName, giving seven entries, "items" through
        // "suppliers". One shared instance per table is built when the interface initializes, and
        // the unmodifiable wrapper makes any later put call throw.
        ProductTableDataConvert productTableDataConvert = new ProductTableDataConvert();
        put(productTableDataConvert.getTableName(), productTableDataConvert);
        ProductPriceTableDataConvert productPriceTableDataConvert = new ProductPriceTableDataConvert();
        put(productPriceTableDataConvert.getTableName(), productPriceTableDataConvert);
        SkuAttributeTableDataConvert skuAttributeTableDataConvert = new SkuAttributeTableDataConvert();
        put(skuAttributeTableDataConvert.getTableName(), skuAttributeTableDataConvert);
        SkuTableDataConvert skuTableDataConvert = new SkuTableDataConvert();
        put(skuTableDataConvert.getTableName(), skuTableDataConvert);
        SkuStockTableDataConvert skuStockTableDataConvert = new SkuStockTableDataConvert();
        put(skuStockTableDataConvert.getTableName(), skuStockTableDataConvert);
        CustomerTableDataConvert customerTableDataConvert = new CustomerTableDataConvert();
        put(customerTableDataConvert.getTableName(), customerTableDataConvert);
        SupplierTableDataConvert supplierTableDataConvert = new SupplierTableDataConvert();
        put(supplierTableDataConvert.getTableName(), supplierTableDataConvert);
    }});

    /**
     * 将字段名与数据转为对应的Realm对象
     */
    @Nullable
    T convert(String[] fields, String []data);

    /**
     * Must be unique across converters, or a later put replaces an earlier converter.
     */
    String getTableName();
}
