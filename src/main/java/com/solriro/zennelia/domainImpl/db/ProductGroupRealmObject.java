/*
 * Defines a stored product-group record for the Realm database: an id key, an optional parent id,
 * a name, a sort value and three long timestamps. Each public getter and setter forwards to a
 * realmGet$ or realmSet$ accessor, and those read and write the plain fields declared here. A
 * Realm proxy subclass overrides the accessors so that a managed instance reads and writes its
 * database row instead. Code outside should therefore go through the public accessors rather than
 * the fields.
 */
package com.solriro.zennelia.domainImpl.db;

import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;
import io.realm.com_solriro_zennelia_domainImpl_db_ProductGroupRealmObjectRealmProxyInterface;
import io.realm.internal.RealmObjectProxy;

public class ProductGroupRealmObject extends RealmObject
        implements com_solriro_zennelia_domainImpl_db_ProductGroupRealmObjectRealmProxyInterface {
    /**
     * Realm keeps primary keys unique within a class. Inserting a second group with the same id
     * through copyToRealm throws, while copyToRealmOrUpdate overwrites the stored group.
     */
    @PrimaryKey
    private long id;
    /**
     * Boxed Long, so a group can have no parent and store null here. The primitive id above always
     * holds a number, which is 0 until it is set.
     */
    private Long parent_id;
    private String name;
    private int sort;
    /**
     * The timestamps are primitive longs, so an unset one reads as 0 rather than null. Nothing
     * here fills them in.
     */
    private long created_at;
    private long updated_at;
    private long deleted_at;

    /**
     * Realm needs this public no-argument constructor. When the instance is a Realm proxy, it
     * binds the object context before any accessor runs. A plain new instance skips that step and
     * stays unmanaged, keeping its values in the fields below.
     */
    public ProductGroupRealmObject() {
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

    public Long getParent_id() {
        return realmGet$parent_id();
    }

    public void setParent_id(Long parent_id) {
        realmSet$parent_id(parent_id);
    }

    public String getName() {
        return realmGet$name();
    }

    public void setName(String name) {
        realmSet$name(name);
    }

    public int getSort() {
        return realmGet$sort();
    }

    public void setSort(int sort) {
        realmSet$sort(sort);
    }

    public long getCreated_at() {
        return realmGet$created_at();
    }

    public void setCreated_at(long created_at) {
        realmSet$created_at(created_at);
    }

    public long getUpdated_at() {
        return realmGet$updated_at();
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
    public long realmGet$created_at() {
        return created_at;
    }

    @Override
    public long realmGet$deleted_at() {
        return deleted_at;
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
    public Long realmGet$parent_id() {
        return parent_id;
    }

    @Override
    public int realmGet$sort() {
        return sort;
    }

    @Override
    public long realmGet$updated_at() {
        return updated_at;
    }

    @Override
    public void realmSet$created_at(long created_at) {
        this.created_at = created_at;
    }

    @Override
    public void realmSet$deleted_at(long deleted_at) {
        this.deleted_at = deleted_at;
    }

    @Override
    public void realmSet$id(long id) {
        this.id = id;
    }

    @Override
    public void realmSet$name(String name) {
        this.name = name;
    }

    @Override
    public void realmSet$parent_id(Long parent_id) {
        this.parent_id = parent_id;
    }

    @Override
    public void realmSet$sort(int sort) {
        this.sort = sort;
    }

    @Override
    public void realmSet$updated_at(long updated_at) {
        this.updated_at = updated_at;
    }
}
