/*
 * Builds a SkuStockRealmObject from one row of the "skustocks" table.
 */
package com.solriro.zennelia.domainImpl.service.sync.tabconvert;

import android.support.annotation.Nullable;

import com.solriro.zennelia.common.utils.NumberConvertUtils;
import com.solriro.zennelia.domainImpl.db.SkuStockRealmObject;

class SkuStockTableDataConvert extends BaseTableDataConvert<SkuStockRealmObject> {

    SkuStockRealmObject stock;

    @Nullable
    @Override
    public SkuStockRealmObject convert(String[] fields, String[] data) {
        stock = new SkuStockRealmObject();
        // id, sku_id and warehouse_id are required; Long.parseLong throws when any of them is
        // empty or absent.
        stock.setId(Long.parseLong(getUnitData(fields, data, "id")));
        stock.setSku_id(Long.parseLong(getUnitData(fields, data, "sku_id")));
        // Only item_id goes through NumberConvertUtils.stringToLong rather than Long.parseLong.
        stock.setProductId(NumberConvertUtils.stringToLong(getUnitData(fields, data, "item_id")));
        stock.setWarehouse_id(Long.parseLong(getUnitData(fields, data, "warehouse_id")));
        // All five quantity columns are required: Double.parseDouble throws on a missing or empty
        // value, so the whole row fails rather than defaulting to 0.
        stock.setStore_quantity(Double.parseDouble(getUnitData(fields, data, "store_quantity")));
        stock.setOnway_quantity(Double.parseDouble(getUnitData(fields, data, "onway_quantity")));
        stock.setSold_quantity(Double.parseDouble(getUnitData(fields, data, "sold_quantity")));
        stock.setPre_sale_quantity(Double.parseDouble(getUnitData(fields, data, "pre_sale_quantity")));
        stock.setPre_buy_quantity(Double.parseDouble(getUnitData(fields, data, "pre_buy_quantity")));
        // Timestamps become 0 when empty or not 19 characters long.
        stock.setCreated_at(dateStringToLong(getUnitData(fields, data, "created_at")));
        stock.setUpdated_at(dateStringToLong(getUnitData(fields, data, "updated_at")));
        stock.setDeleted_at(dateStringToLong(getUnitData(fields, data, "deleted_at")));
        return stock;
    }

    @Override
    public String getTableName() {
        return "skustocks";
    }


}
