/*
 * Holds one order type record for Realm: a long primary key, a name, a code and three long
 * timestamps. setId, setName and setCode forward to realmSet$ accessors, and reads go through the
 * realmGet$ accessors, which return the private fields. A managed proxy subclass can override
 * those accessors, so a stored object's values don't live in these fields.
 */
package com.solriro.zennelia.domainImpl.db;

import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;
import io.realm.com_solriro_zennelia_domainImpl_db_OrderTypeRealmObjectRealmProxyInterface;
import io.realm.internal.RealmObjectProxy;

public class OrderTypeRealmObject extends RealmObject
        implements com_solriro_zennelia_domainImpl_db_OrderTypeRealmObjectRealmProxyInterface {
    /**
     * Realm keeps this unique. Calling setId on a new object before it is copied in sets the key
     * the row is stored under.
     */
    @PrimaryKey
    private long id;
    private String name;
    private String code;
    private long created_at;
    private long updated_at;
    private long deleted_at;

    /**
     * For an object made with new the check fails and nothing is injected.
     */
    public OrderTypeRealmObject() {
        // managed proxies need their realm context attached on creation
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
    }

    public void setId(long id) {
        realmSet$id(id);
    }

    public void setName(String name) {
        realmSet$name(name);
    }

    public void setCode(String code) {
        realmSet$code(code);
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
    public String realmGet$code() {
        return code;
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
    public void realmSet$name(String name) {
        this.name = name;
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
    public void realmSet$updated_at(long updated_at) {
        this.updated_at = updated_at;
    }

    @Override
    public void realmSet$deleted_at(long deleted_at) {
        this.deleted_at = deleted_at;
    }
}
