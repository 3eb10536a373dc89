/*
 * Stores a named, sortable group of quantity ranges for the Realm database. It holds its ranges as
 * a list of links to QuantityRangeRealmObject rows, along with three long timestamps. Public
 * getters and setters forward to realmGet$ and realmSet$ accessors, which use the fields here on
 * an unmanaged instance and are overridden by the Realm proxy subclass for a managed one.
 */
package com.solriro.zennelia.domainImpl.db;

import io.realm.RealmList;
import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;
import io.realm.com_solriro_zennelia_domainImpl_db_QuantityRangeGroupRealmObjectRealmProxyInterface;
import io.realm.internal.RealmObjectProxy;

public class QuantityRangeGroupRealmObject extends RealmObject
        implements com_solriro_zennelia_domainImpl_db_QuantityRangeGroupRealmObjectRealmProxyInterface {
    /**
     * Realm enforces this key as unique among groups. copyToRealm fails on a repeated id, while
     * copyToRealmOrUpdate replaces the stored group.
     */
    @PrimaryKey
    private long id;
    private String name;
    /**
     * Nothing here orders groups or ranges by this value, so a query must sort on it explicitly to
     * use it.
     */
    private int sort;
    /**
     * A list of links that keeps its element order as stored, independent of sort. On an unmanaged
     * group it is null until setQuantityranges supplies a list.
     */
    private RealmList<QuantityRangeRealmObject> quantityranges;
    /**
     * Primitive longs, so an unset timestamp reads 0. Callers set every one of them.
     */
    private long created_at;
    private long updated_at;
    private long deleted_at;

    /**
     * This constructor injects the Realm object context only for proxy instances. A group built
     * with new stays unmanaged, with its values held in the fields above.
     */
    public QuantityRangeGroupRealmObject() {
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
    }

    public long getId() {
        return realmGet$id();
    }

    public void setId(long id) {
        realmSet$id(id);
    }

    public String getName() {
        return realmGet$name();
    }

    public void setName(String name) {
        realmSet$name(name);
    }

    public int getSort() {
        return realmGet$sort();
    }

    public void setSort(int sort) {
        realmSet$sort(sort);
    }

    /**
     * Returns the list as held rather than a copy, so changes to it alter this group. On a managed
     * group, those changes must happen inside a Realm write transaction.
     */
    public RealmList<QuantityRangeRealmObject> getQuantityranges() {
        return realmGet$quantityranges();
    }

    public void setQuantityranges(RealmList<QuantityRangeRealmObject> quantityranges) {
        realmSet$quantityranges(quantityranges);
    }

    public long getCreated_at() {
        return realmGet$created_at();
    }

    public void setCreated_at(long created_at) {
        realmSet$created_at(created_at);
    }

    public long getUpdated_at() {
        return realmGet$updated_at();
    }

    public void setUpdated_at(long updated_at) {
        realmSet$updated_at(updated_at);
    }

    public long getDeleted_at() {
        return realmGet$deleted_at();
    }

    public void setDeleted_at(long deleted_at) {
        realmSet$deleted_at(deleted_at);
    }

    @Override
    public long realmGet$created_at() {
        return created_at;
    }

    @Override
    public long realmGet$deleted_at() {
        return deleted_at;
    }

    @Override
    public long realmGet$id() {
        return id;
    }

    @Override
    public String realmGet$name() {
        return name;
    }

    @Override
    public RealmList<QuantityRangeRealmObject> realmGet$quantityranges() {
        return quantityranges;
    }

    @Override
    public int realmGet$sort() {
        return sort;
    }

    @Override
    public long realmGet$updated_at() {
        return updated_at;
    }

    @Override
    public void realmSet$created_at(long created_at) {
        this.created_at = created_at;
    }

    @Override
    public void realmSet$deleted_at(long deleted_at) {
        this.deleted_at = deleted_at;
    }

    @Override
    public void realmSet$id(long id) {
        this.id = id;
    }

    @Override
    public void realmSet$name(String name) {
        this.name = name;
    }

    /**
     * Assigns the list reference only. The ranges in it are neither copied nor checked here.
     */
    @Override
    public void realmSet$quantityranges(RealmList<QuantityRangeRealmObject> quantityranges) {
        this.quantityranges = quantityranges;
    }

    @Override
    public void realmSet$sort(int sort) {
        this.sort = sort;
    }

    @Override
    public void realmSet$updated_at(long updated_at) {
        this.updated_at = updated_at;
    }
}
