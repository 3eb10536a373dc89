/*
 * Declares the Realm accessor pairs for a record holding a long id, a name string and three long
 * fields. Every numeric field is primitive, so it can never be null.
 */
package io.realm;

public interface com_solriro_zennelia_domainImpl_db_OrderSkuTagRealmObjectRealmProxyInterface {
    public long realmGet$id();
    public String realmGet$name();
    public long realmGet$created_at();
    public long realmGet$updated_at();
    public long realmGet$deleted_at();
    public void realmSet$id(long value);
    public void realmSet$name(String value);
    public void realmSet$created_at(long value);
    public void realmSet$updated_at(long value);
    public void realmSet$deleted_at(long value);
}
