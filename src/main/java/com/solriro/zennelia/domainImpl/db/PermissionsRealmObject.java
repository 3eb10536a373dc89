/*
 * Holds one permission record for Realm: a long primary key, a type, a code, a desc, a json text
 * and three long timestamps. The public setters and the getType and getJson getters forward to
 * realmSet$ and realmGet$ accessors, which read or write the private fields. A managed proxy
 * subclass can override those accessors, so stored values are read through the methods rather than
 * the fields.
 */
package com.solriro.zennelia.domainImpl.db;

import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;
import io.realm.com_solriro_zennelia_domainImpl_db_PermissionsRealmObjectRealmProxyInterface;
import io.realm.internal.RealmObjectProxy;

public class PermissionsRealmObject extends RealmObject
        implements com_solriro_zennelia_domainImpl_db_PermissionsRealmObjectRealmProxyInterface {
    /**
     * Realm keeps this unique and doesn't let a managed object's primary key be changed. setId
     * therefore has to be called before the object is copied in.
     */
    @PrimaryKey
    private long id;
    /**
     * This is a primitive long, so an unset value reads 0.
     */
    private long deleted_at;
    private long updated_at;
    private String type;
    private String code;
    /**
     * Realm uses field names as column names, so renaming desc or any sibling field needs a schema
     * migration.
     */
    private String desc;
    private long created_at;
    /**
     * This is raw text; nothing here parses it or checks that it is JSON.
     */
    private String json;

    /**
     * A permission made with new skips the injection and stays unmanaged.
     */
    public PermissionsRealmObject() {
        // managed proxies need their realm context attached on creation
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
    }

    public void setId(long id) {
        realmSet$id(id);
    }

    public String getType() {
        return realmGet$type();
    }

    public void setType(String type) {
        realmSet$type(type);
    }

    public void setCode(String code) {
        realmSet$code(code);
    }

    public void setDesc(String desc) {
        realmSet$desc(desc);
    }

    public String getJson() {
        return realmGet$json();
    }

    public void setJson(String json) {
        realmSet$json(json);
    }

    @Override
    public long realmGet$id() {
        return id;
    }

    @Override
    public long realmGet$deleted_at() {
        return deleted_at;
    }

    @Override
    public long realmGet$updated_at() {
        return updated_at;
    }

    @Override
    public String realmGet$type() {
        return type;
    }

    @Override
    public String realmGet$code() {
        return code;
    }

    @Override
    public String realmGet$desc() {
        return desc;
    }

    @Override
    public long realmGet$created_at() {
        return created_at;
    }

    @Override
    public String realmGet$json() {
        return json;
    }

    @Override
    public void realmSet$id(long id) {
        this.id = id;
    }

    @Override
    public void realmSet$deleted_at(long deleted_at) {
        this.deleted_at = deleted_at;
    }

    @Override
    public void realmSet$updated_at(long updated_at) {
        this.updated_at = updated_at;
    }

    @Override
    public void realmSet$type(String type) {
        this.type = type;
    }

    @Override
    public void realmSet$code(String code) {
        this.code = code;
    }

    @Override
    public void realmSet$desc(String desc) {
        this.desc = desc;
    }

    @Override
    public void realmSet$created_at(long created_at) {
        this.created_at = created_at;
    }

    @Override
    public void realmSet$json(String json) {
        this.json = json;
    }
}
