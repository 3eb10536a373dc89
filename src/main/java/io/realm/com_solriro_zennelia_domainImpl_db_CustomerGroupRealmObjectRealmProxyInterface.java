/*
 * Accessors for a customer group with a name, a sort value and timestamps. parent_id is a boxed
 * Long, so it can be null, while every other number is primitive.
 */
package io.realm;

public interface com_solriro_zennelia_domainImpl_db_CustomerGroupRealmObjectRealmProxyInterface {
    public long realmGet$id();
    public String realmGet$name();
    public Long realmGet$parent_id();
    public int realmGet$sort();
    public long realmGet$created_at();
    public long realmGet$updated_at();
    public long realmGet$deleted_at();
    public void realmSet$id(long value);
    public void realmSet$name(String value);
    public void realmSet$parent_id(Long value);
    public void realmSet$sort(int value);
    public void realmSet$created_at(long value);
    public void realmSet$updated_at(long value);
    public void realmSet$deleted_at(long value);
}
