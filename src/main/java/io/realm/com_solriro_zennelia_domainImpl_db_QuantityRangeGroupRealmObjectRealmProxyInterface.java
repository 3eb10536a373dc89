/*
 * Declares the Realm accessor pairs for a group record with a long id, a name, an int sort, three
 * long fields and a RealmList of linked QuantityRangeRealmObject entries. Each range also stores a
 * primitive long quantityrangegroup_id, which can never be null.
 */
package io.realm;

import com.solriro.zennelia.domainImpl.db.QuantityRangeRealmObject;

public interface com_solriro_zennelia_domainImpl_db_QuantityRangeGroupRealmObjectRealmProxyInterface {
    public long realmGet$id();
    public String realmGet$name();
    public int realmGet$sort();
    public long realmGet$created_at();
    public long realmGet$updated_at();
    public long realmGet$deleted_at();
    public RealmList<QuantityRangeRealmObject> realmGet$quantityranges();
    public void realmSet$id(long value);
    public void realmSet$name(String value);
    public void realmSet$sort(int value);
    public void realmSet$created_at(long value);
    public void realmSet$updated_at(long value);
    public void realmSet$deleted_at(long value);
    public void realmSet$quantityranges(RealmList<QuantityRangeRealmObject> value);
}
