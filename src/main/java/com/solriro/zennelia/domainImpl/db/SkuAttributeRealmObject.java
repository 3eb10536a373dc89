/*
 * Stores a single attribute as a Realm row: its name, the id of its attribute type, a sort
 * position, a default marker held as an int, and created, updated and deleted timestamps. Public
 * getters and setters forward to the realmGet$ and realmSet$ methods, which on an unmanaged
 * instance read and write the private fields directly. The created and updated times can be set
 * but are read back only through realmGet$. The default marker is exposed publicly as getDefault
 * and setDefault, while its field and realm accessors use the name udefault.
 */
package com.solriro.zennelia.domainImpl.db;

import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;
import io.realm.com_solriro_zennelia_domainImpl_db_SkuAttributeRealmObjectRealmProxyInterface;
import io.realm.internal.RealmObjectProxy;

public class SkuAttributeRealmObject extends RealmObject
        implements com_solriro_zennelia_domainImpl_db_SkuAttributeRealmObjectRealmProxyInterface {
    @PrimaryKey
    private long id;
    /**
     * This field is named attributeTypeId in camel case, while the group class names its type id
     * skuattributetype_id. A Realm query against this class must therefore use attributeTypeId.
     */
    private long attributeTypeId;
    private long created_at;
    private String name;
    private long updated_at;
    /**
     * sort is a plain int that reads 0 until setSort is called, so new attributes all tie at 0.
     */
    private int sort;
    /**
     * This is a primitive long, so getDeleted_at returns 0 when no deletion time was set.
     */
    private long deleted_at;
    /**
     * In Java, default is a reserved word and cannot name a field, so the field is called
     * udefault. getDefault and setDefault map to it, while the realm accessors keep the udefault
     * name. The value is an int, so any number can be stored, and it reads 0 until set.
     */
    private int udefault;

    public SkuAttributeRealmObject() {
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

    public long getAttributeTypeId() {
        return realmGet$attributeTypeId();
    }

    public void setAttributeTypeId(long attributeTypeId) {
        realmSet$attributeTypeId(attributeTypeId);
    }

    public void setCreated_at(long created_at) {
        realmSet$created_at(created_at);
    }

    public String getName() {
        return realmGet$name();
    }

    public void setName(String name) {
        realmSet$name(name);
    }

    public void setUpdated_at(long updated_at) {
        realmSet$updated_at(updated_at);
    }

    public int getSort() {
        return realmGet$sort();
    }

    public void setSort(int sort) {
        realmSet$sort(sort);
    }

    public long getDeleted_at() {
        return realmGet$deleted_at();
    }

    public void setDeleted_at(long deleted_at) {
        realmSet$deleted_at(deleted_at);
    }

    public int getDefault() {
        return realmGet$udefault();
    }

    public void setDefault(int udefault) {
        realmSet$udefault(udefault);
    }

    @Override
    public long realmGet$id() {
        return id;
    }

    @Override
    public long realmGet$attributeTypeId() {
        return attributeTypeId;
    }

    @Override
    public long realmGet$created_at() {
        return created_at;
    }

    @Override
    public String realmGet$name() {
        return name;
    }

    @Override
    public long realmGet$updated_at() {
        return updated_at;
    }

    @Override
    public int realmGet$sort() {
        return sort;
    }

    @Override
    public long realmGet$deleted_at() {
        return deleted_at;
    }

    @Override
    public int realmGet$udefault() {
        return udefault;
    }

    @Override
    public void realmSet$id(long id) {
        this.id = id;
    }

    @Override
    public void realmSet$attributeTypeId(long attributeTypeId) {
        this.attributeTypeId = attributeTypeId;
    }

    @Override
    public void realmSet$created_at(long created_at) {
        this.created_at = created_at;
    }

    @Override
    public void realmSet$name(String name) {
        this.name = name;
    }

    @Override
    public void realmSet$updated_at(long updated_at) {
        this.updated_at = updated_at;
    }

    @Override
    public void realmSet$sort(int sort) {
        this.sort = sort;
    }

    @Override
    public void realmSet$deleted_at(long deleted_at) {
        this.deleted_at = deleted_at;
    }

    @Override
    public void realmSet$udefault(int udefault) {
        this.udefault = udefault;
    }
}
