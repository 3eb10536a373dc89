/*
 * Declares the Realm getter and setter pairs for a stored warehouse record. The record holds its
 * id and owning company id, a name and a remark, an int status, and created, updated and deleted
 * times as longs.
 */
package io.realm;

public interface com_solriro_zennelia_domainImpl_db_WarehouseRealmObjectRealmProxyInterface {
    public long realmGet$id();
    public long realmGet$company_id();
    public String realmGet$name();
    public int realmGet$status();
    public String realmGet$remark();
    public long realmGet$created_at();
    public long realmGet$updated_at();
    public long realmGet$deleted_at();
    public void realmSet$id(long value);
    public void realmSet$company_id(long value);
    public void realmSet$name(String value);
    public void realmSet$status(int value);
    public void realmSet$remark(String value);
    public void realmSet$created_at(long value);
    public void realmSet$updated_at(long value);
    public void realmSet$deleted_at(long value);
}
