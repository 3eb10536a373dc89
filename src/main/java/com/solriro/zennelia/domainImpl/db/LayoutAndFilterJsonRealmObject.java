/*
 * Stores one JSON text under a string primary key, with three long timestamps alongside. setKey,
 * getJsonString and setJsonString forward to the realmSet$ and realmGet$ accessors, which read or
 * write the private fields. A managed proxy subclass can override those accessors to serve the
 * stored row.
 */
package com.solriro.zennelia.domainImpl.db;

import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;
import io.realm.com_solriro_zennelia_domainImpl_db_LayoutAndFilterJsonRealmObjectRealmProxyInterface;
import io.realm.internal.RealmObjectProxy;

public class LayoutAndFilterJsonRealmObject extends RealmObject
        implements com_solriro_zennelia_domainImpl_db_LayoutAndFilterJsonRealmObjectRealmProxyInterface {
    /**
     * As a String primary key, each key value names at most one row. Writing again under the same
     * key with an insert-or-update call replaces that row's jsonString.
     */
    @PrimaryKey
    private String key;
    /**
     * This is kept as raw text; nothing here parses it or checks that it is valid JSON.
     */
    private String jsonString;
    private long created_at;
    private long updated_at;
    private long deleted_at;

    public LayoutAndFilterJsonRealmObject() {
        // managed proxies need their realm context attached on creation
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
    }

    public void setKey(String key) {
        realmSet$key(key);
    }

    public String getJsonString() {
        return realmGet$jsonString();
    }

    public void setJsonString(String jsonString) {
        realmSet$jsonString(jsonString);
    }

    @Override
    public String realmGet$key() {
        return key;
    }

    @Override
    public String realmGet$jsonString() {
        return jsonString;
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
    public void realmSet$key(String key) {
        this.key = key;
    }

    @Override
    public void realmSet$jsonString(String jsonString) {
        this.jsonString = jsonString;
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
