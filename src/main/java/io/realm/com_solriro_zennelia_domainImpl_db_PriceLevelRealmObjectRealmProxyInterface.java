/*
 * Declares the Realm accessor pairs for a record with a long id, a name, int sort and udefault
 * fields, and three long fields. All numbers are primitive, so none of them can be null.
 */
package io.realm;

public interface com_solriro_zennelia_domainImpl_db_PriceLevelRealmObjectRealmProxyInterface {
    public long realmGet$id();
    public String realmGet$name();
    public int realmGet$sort();
    public int realmGet$udefault();
    public long realmGet$created_at();
    public long realmGet$updated_at();
    public long realmGet$deleted_at();
    public void realmSet$id(long value);
    public void realmSet$name(String value);
    public void realmSet$sort(int value);
    public void realmSet$udefault(int value);
    public void realmSet$created_at(long value);
    public void realmSet$updated_at(long value);
    public void realmSet$deleted_at(long value);
}
