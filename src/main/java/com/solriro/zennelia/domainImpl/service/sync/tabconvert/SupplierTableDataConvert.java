/*
 * Builds a SupplierRealmObject from one row of the "suppliers" table.
 */
package com.solriro.zennelia.domainImpl.service.sync.tabconvert;

import android.support.annotation.Nullable;

import com.solriro.zennelia.domainImpl.db.SupplierRealmObject;

class SupplierTableDataConvert extends BaseTableDataConvert<SupplierRealmObject> {

    /**
     * Replaced on every convert call, so it holds only the latest result.
     */
    SupplierRealmObject supplier;

    @Nullable
    @Override
    public SupplierRealmObject convert(String[] fields, String[] data) {
        supplier = new SupplierRealmObject();
        // id is required; Long.parseLong throws NumberFormatException when it is empty or absent.
        supplier.setId(Long.parseLong(getUnitData(fields, data, "id")));
        supplier.setPhone(getUnitData(fields, data, "phone"));
        supplier.setName(getUnitData(fields, data, "name"));
        // An empty disable value becomes 0, and timestamps become 0 unless they are in the
        // 19-character form.
        supplier.setDisable(parseInt(getUnitData(fields, data, "disable")));
        supplier.setCreated_at(dateStringToLong(getUnitData(fields, data, "created_at")));
        supplier.setUpdated_at(dateStringToLong(getUnitData(fields, data, "updated_at")));
        supplier.setDeleted_at(dateStringToLong(getUnitData(fields, data, "deleted_at")));
        return supplier;
    }

    @Override
    public String getTableName() {
        return "suppliers";
    }
}
