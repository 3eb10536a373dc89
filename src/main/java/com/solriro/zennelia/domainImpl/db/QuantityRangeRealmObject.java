/*
 * Stores a numeric range as a Realm row: a minimum and a maximum as doubles, the id of the group
 * it belongs to, and created, updated and deleted timestamps. Each public getter and setter
 * forwards to the matching realmGet$ or realmSet$ method. On a plain unmanaged instance, those
 * methods read or write the private field below. A managed subclass can override them, so callers
 * who stay on the public accessors work with both kinds of object. The group id and the created
 * and updated times have public setters but are read back only through their realmGet$ methods.
 */
package com.solriro.zennelia.domainImpl.db;

import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;
import io.realm.com_solriro_zennelia_domainImpl_db_QuantityRangeRealmObjectRealmProxyInterface;
import io.realm.internal.RealmObjectProxy;

public class QuantityRangeRealmObject extends RealmObject
        implements com_solriro_zennelia_domainImpl_db_QuantityRangeRealmObjectRealmProxyInterface {
    /**
     * Realm keeps one object per id value in this class's table. Copying in a second range with an
     * id that is already stored either fails or, with an update-style insert, overwrites the
     * first.
     */
    @PrimaryKey
    private long id;
    private long quantityrangegroup_id;
    /**
     * min and max are stored exactly as given, and nothing here checks that min is not above max.
     * For example, setMin(5.0) followed by setMax(2.0) keeps 5.0 and 2.0 unchanged.
     */
    private double min;
    private double max;
    private long created_at;
    private long updated_at;
    /**
     * This is a primitive long, so an object whose setDeleted_at was never called reads 0 from
     * getDeleted_at.
     */
    private long deleted_at;

    public QuantityRangeRealmObject() {
        // managed proxies need their realm context attached on creation
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
    }

    public long getId() {
        return realmGet$id();
    }

    public void setId(long id) {
        realmSet$id(id);
    }

    public void setQuantityrangegroup_id(long quantityrangegroup_id) {
        realmSet$quantityrangegroup_id(quantityrangegroup_id);
    }

    public double getMin() {
        return realmGet$min();
    }

    public void setMin(double min) {
        realmSet$min(min);
    }

    public double getMax() {
        return realmGet$max();
    }

    public void setMax(double max) {
        realmSet$max(max);
    }

    public void setCreated_at(long created_at) {
        realmSet$created_at(created_at);
    }

    public void setUpdated_at(long updated_at) {
        realmSet$updated_at(updated_at);
    }

    public long getDeleted_at() {
        return realmGet$deleted_at();
    }

    public void setDeleted_at(long deleted_at) {
        realmSet$deleted_at(deleted_at);
    }

    @Override
    public long realmGet$id() {
        return id;
    }

    @Override
    public long realmGet$quantityrangegroup_id() {
        return quantityrangegroup_id;
    }

    @Override
    public double realmGet$min() {
        return min;
    }

    @Override
    public double realmGet$max() {
        return max;
    }

    @Override
    public long realmGet$created_at() {
        return created_at;
    }

    @Override
    public long realmGet$updated_at() {
        return updated_at;
    }

    @Override
    public long realmGet$deleted_at() {
        return deleted_at;
    }

    @Override
    public void realmSet$id(long id) {
        this.id = id;
    }

    @Override
    public void realmSet$quantityrangegroup_id(long quantityrangegroup_id) {
        this.quantityrangegroup_id = quantityrangegroup_id;
    }

    @Override
    public void realmSet$min(double min) {
        this.min = min;
    }

    @Override
    public void realmSet$max(double max) {
        this.max = max;
    }

    @Override
    public void realmSet$created_at(long created_at) {
        this.created_at = created_at;
    }

    @Override
    public void realmSet$updated_at(long updated_at) {
        this.updated_at = updated_at;
    }

    @Override
    public void realmSet$deleted_at(long deleted_at) {
        this.deleted_at = deleted_at;
    }
}
