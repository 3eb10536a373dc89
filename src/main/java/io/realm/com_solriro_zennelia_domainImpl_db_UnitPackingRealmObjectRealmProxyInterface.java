/*
 * Declares the getter and setter pairs that Realm uses to read and write a stored unit-packing
 * record. The record holds its id, the specification id it belongs to, and a name. It also holds
 * an int precision and a double number, three long timestamps, and int udefault and sort fields.
 */
package io.realm;

public interface com_solriro_zennelia_domainImpl_db_UnitPackingRealmObjectRealmProxyInterface {
    public long realmGet$id();
    public long realmGet$specification_id();
    public String realmGet$name();
    public int realmGet$precision();
    public double realmGet$number();
    public long realmGet$created_at();
    public long realmGet$updated_at();
    public long realmGet$deleted_at();
    public int realmGet$udefault();
    public int realmGet$sort();
    public void realmSet$id(long value);
    public void realmSet$specification_id(long value);
    public void realmSet$name(String value);
    public void realmSet$precision(int value);
    public void realmSet$number(double value);
    public void realmSet$created_at(long value);
    public void realmSet$updated_at(long value);
    public void realmSet$deleted_at(long value);
    public void realmSet$udefault(int value);
    public void realmSet$sort(int value);
}
