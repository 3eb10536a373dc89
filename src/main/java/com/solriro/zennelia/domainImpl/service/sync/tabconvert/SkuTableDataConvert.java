/*
 * Builds a SkuRealmObject from one row of the "skus" table, with its image names and attribute ids
 * parsed from array-like text.
 */
package com.solriro.zennelia.domainImpl.service.sync.tabconvert;

import android.support.annotation.Nullable;

import com.solriro.zennelia.domainImpl.db.SkuRealmObject;

class SkuTableDataConvert extends BaseTableDataConvert<SkuRealmObject> {

    SkuRealmObject sku;

    @Nullable
    @Override
    public SkuRealmObject convert(String[] fields, String[] data) {
        sku = new SkuRealmObject();
        // id and item_id are required; Long.parseLong throws when either is empty or absent.
        sku.setId(Long.parseLong(getUnitData(fields, data, "id")));
        sku.setProductId(Long.parseLong(getUnitData(fields, data, "item_id")));
        sku.setBarcode(getUnitData(fields, data, "barcode"));
        String skuImages = getUnitData(fields, data, "skuimages");
        // Each image name goes through BaseImageHttpsUrl.getImageUrl, and an empty array gives an
        // empty list.
        sku.setImages(jsonArrayToImageStringRealmList(skuImages));
        String skuAttributeIds = getUnitData(fields, data, "skuattribute_ids");
        // Empty entries are skipped, so "[]" gives an empty list.
        sku.setAttributeIds(jsonArrayToLongRealmList(skuAttributeIds));
        sku.setCreated_at(dateStringToLong(getUnitData(fields, data, "created_at")));
        sku.setUpdated_at(dateStringToLong(getUnitData(fields, data, "updated_at")));
        sku.setDeleted_at(dateStringToLong(getUnitData(fields, data, "deleted_at")));
        return sku;
    }

    @Override
    public String getTableName() {
        return "skus";
    }


}
