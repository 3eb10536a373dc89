/*
 * Stores one client VIP level row in the Realm database, with id as the primary key. Every public
 * getter and setter goes through the realmGet$ and realmSet$ methods of Realm's proxy interface;
 * here they read and write the private fields, while in a managed proxy subclass Realm overrides
 * them to read and write the stored row. Because of this, the public methods must keep calling the
 * accessors and never touch the fields directly, or managed objects would return stale or empty
 * values. Realm uses the field names as its column names, so renaming a field changes the stored
 * schema and calls for a migration.
 */
package com.solriro.zennelia.domainImpl.db;

import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;
import io.realm.com_solriro_zennelia_domainImpl_db_ClientVipRealmObjectRealmProxyInterface;
import io.realm.internal.RealmObjectProxy;

public class ClientVipRealmObject extends RealmObject
        implements com_solriro_zennelia_domainImpl_db_ClientVipRealmObjectRealmProxyInterface {
    /**
     * Realm keeps at most one object per primary key, so copying in a second object with the same
     * id fails unless an update-style copy is used.
     */
    @PrimaryKey
    private long id;
    private String name;
    /**
     * A boxed Long, so the price level can be absent (null) rather than 0.
     */
    private Long pricelevel_id;
    private int sort;
    /**
     * Written through setDefault and read only through realmGet$udefault; the public method name
     * differs from the field name.
     */
    private int udefault;
    /**
     * The three time fields are primitive longs, so an unset time reads as 0; of the three, only
     * deleted_at has a public getter.
     */
    private long created_at;
    private long updated_at;
    private long deleted_at;
    /**
     * Kept as a String, so it must be parsed before any arithmetic, and it is null until set.
     */
    private String discount;

    /**
     * Realm needs a public no-argument constructor. On a plain, unmanaged object the instanceof
     * check fails, and the fields keep their Java defaults.
     */
    public ClientVipRealmObject() {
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

    public String getName() {
        return realmGet$name();
    }

    public void setName(String name) {
        realmSet$name(name);
    }

    public Long getPricelevel_id() {
        return realmGet$pricelevel_id();
    }

    public void setPricelevel_id(Long pricelevel_id) {
        realmSet$pricelevel_id(pricelevel_id);
    }

    public int getSort() {
        return realmGet$sort();
    }

    public void setSort(int sort) {
        realmSet$sort(sort);
    }

    public void setDefault(int udefault) {
        realmSet$udefault(udefault);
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

    public String getDiscount() {
        return realmGet$discount();
    }

    public void setDiscount(String discount) {
        realmSet$discount(discount);
    }

    @Override
    public long realmGet$id() {
        return id;
    }

    @Override
    public String realmGet$name() {
        return name;
    }

    @Override
    public Long realmGet$pricelevel_id() {
        return pricelevel_id;
    }

    @Override
    public int realmGet$sort() {
        return sort;
    }

    @Override
    public int realmGet$udefault() {
        return udefault;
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
    public String realmGet$discount() {
        return discount;
    }

    /**
     * The realmSet$ methods only assign values. On a managed object, Realm requires every such
     * write to run inside a write transaction.
     */
    @Override
    public void realmSet$id(long id) {
        this.id = id;
    }

    @Override
    public void realmSet$name(String name) {
        this.name = name;
    }

    @Override
    public void realmSet$pricelevel_id(Long pricelevel_id) {
        this.pricelevel_id = pricelevel_id;
    }

    @Override
    public void realmSet$sort(int sort) {
        this.sort = sort;
    }

    @Override
    public void realmSet$udefault(int udefault) {
        this.udefault = udefault;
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

    @Override
    public void realmSet$discount(String discount) {
        this.discount = discount;
    }
}
