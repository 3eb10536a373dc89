/*
 * Declares the Realm accessors for a volume record, which has a nullable Integer id, a name and a
 * sort order.
 */
package io.realm;

public interface com_solriro_zennelia_domainImpl_db_VolumeRealmObjectRealmProxyInterface {
    public Integer realmGet$id();
    public String realmGet$name();
    public int realmGet$sort();
    public void realmSet$id(Integer value);
    public void realmSet$name(String value);
    public void realmSet$sort(int value);
}
