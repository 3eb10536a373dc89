/*
 * Declares the accessor pairs through which Realm reads and writes a stored system config record.
 * The record holds an id, created, updated and deleted times as longs, a name, a description and a
 * list of EntryRealmObject settings.
 */
package io.realm;

import com.solriro.zennelia.domainImpl.db.EntryRealmObject;

public interface com_solriro_zennelia_domainImpl_db_SystemConfigRealmObjectRealmProxyInterface {
    public long realmGet$id();
    public long realmGet$created_at();
    public long realmGet$updated_at();
    public long realmGet$deleted_at();
    public String realmGet$config_name();
    public String realmGet$desc();
    /**
     * The settings are a RealmList of linked EntryRealmObject records, not plain values.
     */
    public RealmList<EntryRealmObject> realmGet$setting();
    public void realmSet$id(long value);
    public void realmSet$created_at(long value);
    public void realmSet$updated_at(long value);
    public void realmSet$deleted_at(long value);
    public void realmSet$config_name(String value);
    public void realmSet$desc(String value);
    public void realmSet$setting(RealmList<EntryRealmObject> value);
}
