/*
 * Builds a ProductRealmObject from one row of the "items" table, including dimension ids, unit
 * ids, item group ids and image URLs parsed from array-like text columns.
 */
package com.solriro.zennelia.domainImpl.service.sync.tabconvert;

import android.support.annotation.Nullable;
import android.text.TextUtils;

import com.solriro.zennelia.domainImpl.db.ProductRealmObject;

class ProductTableDataConvert extends BaseTableDataConvert<ProductRealmObject> {

    ProductRealmObject product;

    @Nullable
    @Override
    public ProductRealmObject convert(String[] fields, String[] data) {
        product = new ProductRealmObject();
        // id is required; Long.valueOf(null) throws NumberFormatException.
        product.setId(Long.valueOf(getUnitData(fields, data, "id")));
        product.setItem_ref(getUnitData(fields, data, "item_ref"));
        product.setName(getUnitData(fields, data, "name"));
        product.setDesc(getUnitData(fields, data, "desc"));
        String quantityRangeGroupId = getUnitData(fields, data, "quantityrangegroup_id");
        // Set only when the value is non-empty and not the text "null"; otherwise the object's
        // default value stays.
        if (quantityRangeGroupId != null && !quantityRangeGroupId.isEmpty() && !"null".equals(quantityRangeGroupId.trim())) {
            product.setQuantityrangegroup_id(Long.parseLong(quantityRangeGroupId));
        }
        String specificationId = getUnitData(fields, data, "specification_id");

        // An empty or absent specification_id falls back to 1.
        product.setSpecification_id(TextUtils.isEmpty(specificationId) ? 1L : Long.valueOf(specificationId));
        product.setNot_sale(parseInt(getUnitData(fields, data, "not_sale")));
        product.setDisable(parseInt(getUnitData(fields, data, "disable")));
        //dimension
        String dimensionJson = getUnitData(fields, data, "dimension");
        // These list columns must be present, because a null value throws in the base helpers'
        // string parsing. Item group ids are wrapped as IdRealmObject, while the others stay plain
        // Longs.
        product.setDimension(jsonArrayToLongRealmList(dimensionJson));
        //images
        String itemImageNames = getUnitData(fields, data, "itemimage_names");
        product.setItemImages(jsonArrayToImageStringRealmList(itemImageNames));
        //unit_ids
        String unitIds = getUnitData(fields, data, "unit_ids");
        product.setUnit_ids(jsonArrayToLongRealmList(unitIds));
        //itemgroup_ids
        String itemgroupIds = getUnitData(fields, data, "itemgroup_ids");
        product.setItemgroup_ids(jsonArrayToIdRealmList(itemgroupIds));

        // Empty status and count columns become 0.
        product.setColorBarStatus(parseInt(getUnitData(fields, data, "attr1_barcode_status")));
        product.setSizeBarStatus(parseInt(getUnitData(fields, data, "attr2_barcode_status")));
        product.setTotalColor(parseInt(getUnitData(fields, data, "color_total")));

        // Both prices are required; parseDouble throws on a missing or empty value.
        product.setPurchase_price(Double.parseDouble(getUnitData(fields, data, "purchase_price")));
        product.setStandard_price(Double.parseDouble(getUnitData(fields, data, "standard_price")));
        product.setCreated_at(dateStringToLong(getUnitData(fields, data, "created_at")));
        // Timestamps become 0 unless they are in the 19-character form.
        product.setUpdated_at(dateStringToLong(getUnitData(fields, data, "updated_at")));
        product.setDeleted_at(dateStringToLong(getUnitData(fields, data, "deleted_at")));
        return product;
    }

    @Override
    public String getTableName() {
        return "items";
    }


}
