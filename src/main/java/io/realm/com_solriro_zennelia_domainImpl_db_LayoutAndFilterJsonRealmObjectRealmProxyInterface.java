/*
 * Declares the paired realmGet$ and realmSet$ accessors through which Realm reads and writes a
 * stored record holding a string key, a JSON text string and three long fields named for creation,
 * update and deletion.
 */
package io.realm;

public interface com_solriro_zennelia_domainImpl_db_LayoutAndFilterJsonRealmObjectRealmProxyInterface {
    public String realmGet$key();
    public String realmGet$jsonString();
    public long realmGet$created_at();
    public long realmGet$updated_at();
    public long realmGet$deleted_at();
    public void realmSet$key(String value);
    public void realmSet$jsonString(String value);
    public void realmSet$created_at(long value);
    public void realmSet$updated_at(long value);
    public void realmSet$deleted_at(long value);
}
