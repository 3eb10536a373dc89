/*
 * Declares the Realm accessor pairs for a record with a long id, name and color strings, and three
 * long fields. The strings may hold null, but the primitive longs cannot.
 */
package io.realm;

public interface com_solriro_zennelia_domainImpl_db_OrderTagRealmObjectRealmProxyInterface {
    public long realmGet$id();
    public String realmGet$name();
    public String realmGet$color();
    public long realmGet$created_at();
    public long realmGet$updated_at();
    public long realmGet$deleted_at();
    public void realmSet$id(long value);
    public void realmSet$name(String value);
    public void realmSet$color(String value);
    public void realmSet$created_at(long value);
    public void realmSet$updated_at(long value);
    public void realmSet$deleted_at(long value);
}
