/*
 * Declares the Realm accessor pairs for a range record with a long id and quantityrangegroup_id,
 * double min and max values, and three long fields. All fields are primitive, so none can be null,
 * and the accessors place no ordering between min and max.
 */
package io.realm;

public interface com_solriro_zennelia_domainImpl_db_QuantityRangeRealmObjectRealmProxyInterface {
    public long realmGet$id();
    public long realmGet$quantityrangegroup_id();
    public double realmGet$min();
    public double realmGet$max();
    public long realmGet$created_at();
    public long realmGet$updated_at();
    public long realmGet$deleted_at();
    public void realmSet$id(long value);
    public void realmSet$quantityrangegroup_id(long value);
    public void realmSet$min(double value);
    public void realmSet$max(double value);
    public void realmSet$created_at(long value);
    public void realmSet$updated_at(long value);
    public void realmSet$deleted_at(long value);
}
