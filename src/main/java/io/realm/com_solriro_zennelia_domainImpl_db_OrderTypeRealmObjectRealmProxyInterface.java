/*
 * Declares the Realm accessor pairs for a record with a long id, name and code strings, and three
 * long fields. Only the two strings can hold null, since every number is a primitive.
 */
package io.realm;

public interface com_solriro_zennelia_domainImpl_db_OrderTypeRealmObjectRealmProxyInterface {
    public long realmGet$id();
    public String realmGet$name();
    public String realmGet$code();
    public long realmGet$created_at();
    public long realmGet$updated_at();
    public long realmGet$deleted_at();
    public void realmSet$id(long value);
    public void realmSet$name(String value);
    public void realmSet$code(String value);
    public void realmSet$created_at(long value);
    public void realmSet$updated_at(long value);
    public void realmSet$deleted_at(long value);
}
