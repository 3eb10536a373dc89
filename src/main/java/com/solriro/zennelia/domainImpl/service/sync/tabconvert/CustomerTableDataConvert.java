/*
 * Builds a CustomerRealmObject from one row of the "customers" table; TableDataConvert.CONVERT_MAP
 * finds it by that name.
 */
package com.solriro.zennelia.domainImpl.service.sync.tabconvert;

import android.support.annotation.Nullable;

import com.solriro.zennelia.domainImpl.db.CustomerRealmObject;

class CustomerTableDataConvert extends BaseTableDataConvert<CustomerRealmObject> {

    /**
     * Reassigned on every convert call, so it holds only the latest result.
     */
    CustomerRealmObject customer = null;

    @Nullable
    @Override
    public CustomerRealmObject convert(String[] fields, String[] data) {
        customer = new CustomerRealmObject();
        // The id column is required: when it is missing, Long.parseLong receives null and throws
        // NumberFormatException.
        customer.setId(Long.parseLong(getUnitData(fields,data, "id")));
        customer.setPhone(getUnitData(fields,data, "phone"));
        customer.setName(getUnitData(fields,data, "name"));
        // Empty default and disable values become 0.
        customer.setDefault(parseInt(getUnitData(fields,data, "default")));
        customer.setDisable(parseInt(getUnitData(fields,data,"disable")));
        customer.setCreated_at(dateStringToLong(getUnitData(fields,data, "created_at")));
        customer.setUpdated_at(dateStringToLong(getUnitData(fields,data, "updated_at")));
        customer.setDeleted_at(dateStringToLong(getUnitData(fields,data, "deleted_at")));
        return customer;
    }

    @Override
    public String getTableName() {
        return "customers";
    }
}
