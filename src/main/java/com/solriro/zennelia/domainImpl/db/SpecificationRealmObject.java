/*
 * Stores one specification entry for Realm: an id key, a code, a name, a sort value and three long
 * timestamps. Getters and setters route through realmGet$/realmSet$, so Realm's proxy subclass can
 * serve managed instances from storage while unmanaged instances keep values in their fields.
 */
package com.solriro.zennelia.domainImpl.db;

import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;
import io.realm.com_solriro_zennelia_domainImpl_db_SpecificationRealmObjectRealmProxyInterface;
import io.realm.internal.RealmObjectProxy;

public class SpecificationRealmObject extends RealmObject
        implements com_solriro_zennelia_domainImpl_db_SpecificationRealmObjectRealmProxyInterface {
    /**
     * Primary key, so Realm keeps one managed specification per id.
     */
    @PrimaryKey 
    private long id;
    /**
     * code and name are nullable Strings with no uniqueness rule or index, so two specifications
     * may share the same code.
     */
    private String code;
    private String name;
    /**
     * sort is an int defaulting to 0. This class stores it but never uses it for ordering.
     */
    private int sort;
    private long created_at;
    private long updated_at;
    private long deleted_at;

    /**
     * Realm creates instances through this public no-argument constructor, so it must stay even if
     * others are added.
     */
    public SpecificationRealmObject() {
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

    public String getCode() {
        return realmGet$code();
    }

    public void setCode(String code) {
        realmSet$code(code);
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
    public String realmGet$code() {
        return code;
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
    public int realmGet$sort() {
        return sort;
    }

    @Override
    public long realmGet$updated_at() {
        return updated_at;
    }

    @Override
    public void realmSet$code(String code) {
        this.code = code;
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
    public void realmSet$sort(int sort) {
        this.sort = sort;
    }

    @Override
    public void realmSet$updated_at(long updated_at) {
        this.updated_at = updated_at;
    }
}
