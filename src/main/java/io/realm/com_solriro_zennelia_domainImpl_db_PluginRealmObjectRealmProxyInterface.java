/*
 * Declares the Realm accessor pairs for a record with a long id, name, desc and settingJson
 * strings, and three time-named fields.
 */
package io.realm;

public interface com_solriro_zennelia_domainImpl_db_PluginRealmObjectRealmProxyInterface {
    public long realmGet$id();
    public String realmGet$name();
    public String realmGet$desc();
    /**
     * Unlike most records here, the three time fields are boxed Long and may return null. Unboxing
     * a null one into a long throws NullPointerException.
     */
    public Long realmGet$created_at();
    public Long realmGet$updated_at();
    public Long realmGet$deleted_at();
    public String realmGet$settingJson();
    public void realmSet$id(long value);
    public void realmSet$name(String value);
    public void realmSet$desc(String value);
    public void realmSet$created_at(Long value);
    public void realmSet$updated_at(Long value);
    public void realmSet$deleted_at(Long value);
    public void realmSet$settingJson(String value);
}
