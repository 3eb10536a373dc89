/*
 * Accessors for a basic customer record. disable and udefault are ints rather than booleans, so
 * callers compare numbers. Every field except name and phone is primitive and cannot be null.
 */
package io.realm;

public interface com_solriro_zennelia_domainImpl_db_CustomerRealmObjectRealmProxyInterface {
    public long realmGet$id();
    public String realmGet$name();
    public int realmGet$disable();
    public int realmGet$udefault();
    public String realmGet$phone();
    public long realmGet$created_at();
    public long realmGet$updated_at();
    public long realmGet$deleted_at();
    public void realmSet$id(long value);
    public void realmSet$name(String value);
    public void realmSet$disable(int value);
    public void realmSet$udefault(int value);
    public void realmSet$phone(String value);
    public void realmSet$created_at(long value);
    public void realmSet$updated_at(long value);
    public void realmSet$deleted_at(long value);
}
