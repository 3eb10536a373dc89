/*
 * Holds a role as a Realm row with a numeric primary-key id and a name. getId, setId and setName
 * forward to the realmGet$ and realmSet$ methods, which on an unmanaged instance read and write
 * these fields directly.
 */
package com.solriro.zennelia.domainImpl.db;

import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;
import io.realm.com_solriro_zennelia_domainImpl_db_RoleRealmObjectRealmProxyInterface;
import io.realm.internal.RealmObjectProxy;

public class RoleRealmObject extends RealmObject
        implements com_solriro_zennelia_domainImpl_db_RoleRealmObjectRealmProxyInterface {
    @PrimaryKey
    private long id;
    /**
     * This may be null. The name has a public setter but is read back only through realmGet$name.
     */
    private String name;

    public RoleRealmObject() {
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

    public void setName(String name) {
        realmSet$name(name);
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
    public void realmSet$id(long id) {
        this.id = id;
    }

    @Override
    public void realmSet$name(String name) {
        this.name = name;
    }
}
