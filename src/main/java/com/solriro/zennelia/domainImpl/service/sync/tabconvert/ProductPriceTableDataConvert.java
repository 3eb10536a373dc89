/*
 * Builds a ProductPriceRealmObject from one row of the "itemprices" table.
 */
package com.solriro.zennelia.domainImpl.service.sync.tabconvert;

import android.support.annotation.Nullable;

import com.solriro.zennelia.domainImpl.db.ProductPriceRealmObject;

class ProductPriceTableDataConvert extends BaseTableDataConvert<ProductPriceRealmObject> {

    ProductPriceRealmObject productPrice;

    @Nullable
    @Override
    public ProductPriceRealmObject convert(String[] fields, String[] data) {
        productPrice = new ProductPriceRealmObject();
        Long id = parseLong(getUnitData(fields, data, "id"));
        // A row with an empty or absent id is skipped by returning null, which the interface's
        // @Nullable permits; the customer converter throws in this case instead.
        if (id == null) {
            return null;
        }
        productPrice.setId(id);
        // These foreign keys stay null when their columns are empty.
        productPrice.setItem_id(parseLong(getUnitData(fields, data, "item_id")));
        productPrice.setShop_id(parseLong(getUnitData(fields, data, "shop_id")));
        productPrice.setUnit_id(parseLong(getUnitData(fields, data, "unit_id")));
        productPrice.setQuantityrange_id(parseLong(getUnitData(fields, data, "quantityrange_id")));
        productPrice.setPricelevel_id(parseLong(getUnitData(fields, data, "pricelevel_id")));
        // The column skuattributetype1_id feeds setSkuattributetype_1.
        productPrice.setSkuattributetype_1(parseLong(getUnitData(fields, data, "skuattributetype1_id")));
        // Price is required: an absent column passes null to Double.parseDouble, which throws, and
        // an empty one throws NumberFormatException.
        productPrice.setPrice(Double.parseDouble(getUnitData(fields, data, "price")));
        productPrice.setCreated_at(dateStringToLong(getUnitData(fields, data, "created_at")));
        productPrice.setUpdated_at(dateStringToLong(getUnitData(fields, data, "updated_at")));
        productPrice.setDeleted_at(dateStringToLong(getUnitData(fields, data, "deleted_at")));
        return productPrice;
    }

    @Override
    public String getTableName() {
        return "itemprices";
    }


}
