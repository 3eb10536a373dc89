/*
 * Get and set pairs for a clothing size: a nullable Integer id, a name and an int sort value.
 */
package io.realm;

public interface com_solriro_zennelia_domainImpl_db_ClothingSizeRealmObjectRealmProxyInterface {
    public Integer realmGet$id();
    public String realmGet$name();
    public int realmGet$sort();
    public void realmSet$id(Integer value);
    public void realmSet$name(String value);
    public void realmSet$sort(int value);
}
