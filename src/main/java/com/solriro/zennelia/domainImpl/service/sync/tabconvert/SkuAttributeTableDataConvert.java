/*
 * Builds a SkuAttributeRealmObject from one row of the "skuattributes" table.
 */
package com.solriro.zennelia.domainImpl.service.sync.tabconvert;

import android.support.annotation.Nullable;

import com.solriro.zennelia.domainImpl.db.SkuAttributeRealmObject;

class SkuAttributeTableDataConvert extends BaseTableDataConvert<SkuAttributeRealmObject> {

    SkuAttributeRealmObject skuAttribute;

    @Nullable
    @Override
    public SkuAttributeRealmObject convert(String[] fields, String[] data) {
        // The new object is created before the id check, so a skipped row still leaves this field
        // pointing at an empty object.
        skuAttribute = new SkuAttributeRealmObject();
        // Rows with an empty or absent id yield null instead of an object.
        Long id = parseLong(getUnitData(fields, data, "id"));
        if (id == null) {
            return null;
        }
        skuAttribute.setId(id);
        skuAttribute.setName(getUnitData(fields, data, "name"));
        // The attribute type id stays null when empty, while empty sort and default values become
        // 0.
        skuAttribute.setAttributeTypeId(parseLong(getUnitData(fields, data, "skuattributetype_id")));
        skuAttribute.setSort(parseInt(getUnitData(fields, data, "sort")));
        skuAttribute.setDefault(parseInt(getUnitData(fields, data, "default")));
        skuAttribute.setCreated_at(dateStringToLong(getUnitData(fields, data, "created_at")));
        skuAttribute.setUpdated_at(dateStringToLong(getUnitData(fields, data, "updated_at")));
        skuAttribute.setDeleted_at(dateStringToLong(getUnitData(fields, data, "deleted_at")));
        return skuAttribute;
    }

    @Override
    public String getTableName() {
        return "skuattributes";
    }
}
