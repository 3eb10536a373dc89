/*
 * Declares the Realm accessor pairs for a group record with a long id, a name, an int sort, a
 * parent_id and three long fields.
 */
package io.realm;

public interface com_solriro_zennelia_domainImpl_db_ProductGroupRealmObjectRealmProxyInterface {
    public long realmGet$id();
    public String realmGet$name();
    public int realmGet$sort();
    /**
     * parent_id is boxed, so it is the one number in this record that can be null.
     */
    public Long realmGet$parent_id();
    public long realmGet$created_at();
    public long realmGet$updated_at();
    public long realmGet$deleted_at();
    public void realmSet$id(long value);
    public void realmSet$name(String value);
    public void realmSet$sort(int value);
    public void realmSet$parent_id(Long value);
    public void realmSet$created_at(long value);
    public void realmSet$updated_at(long value);
    public void realmSet$deleted_at(long value);
}
