/*
 * Stores an attribute group as a Realm row: a name, the id of its attribute type, a sort position,
 * timestamps, and the ids of its member attributes. The group keeps those members as a list of
 * long ids rather than links to attribute objects, so turning them into attribute rows needs a
 * separate lookup by id. Public getters and setters forward to the realmGet$ and realmSet$
 * methods, which on an unmanaged instance touch the fields directly. The created and updated times
 * have setters but are read back only through realmGet$.
 */
package com.solriro.zennelia.domainImpl.db;

import io.realm.RealmList;
import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;
import io.realm.com_solriro_zennelia_domainImpl_db_SkuAttributeGroupRealmObjectRealmProxyInterface;
import io.realm.internal.RealmObjectProxy;

public class SkuAttributeGroupRealmObject extends RealmObject
        implements com_solriro_zennelia_domainImpl_db_SkuAttributeGroupRealmObjectRealmProxyInterface {
    @PrimaryKey
    private long id;
    /**
     * This is a primitive long, so a group whose type id was never set reads 0 from
     * getSkuattributetype_id.
     */
    private long skuattributetype_id;
    private String name;
    private long created_at;
    private long updated_at;
    /**
     * Like the other timestamps here, deleted_at defaults to 0 on a new unmanaged group.
     */
    private long deleted_at;
    /**
     * On an unmanaged instance, setSkuattributeIds keeps the caller's list by reference, so later
     * changes to that list are visible through getSkuattributeIds. A group created without a list
     * returns null. Duplicate ids in the list are stored as given.
     */
    private RealmList<Long> skuattributeIds;
    /**
     * sort reads 0 until setSort is called, so two new groups both sort as 0 and their relative
     * order falls to whatever the caller uses next.
     */
    private int sort;

    public SkuAttributeGroupRealmObject() {
        // managed proxies need their realm context attached on creation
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

    public long getSkuattributetype_id() {
        return realmGet$skuattributetype_id();
    }

    public void setSkuattributetype_id(long skuattributetype_id) {
        realmSet$skuattributetype_id(skuattributetype_id);
    }

    public String getName() {
        return realmGet$name();
    }

    public void setName(String name) {
        realmSet$name(name);
    }

    public void setCreated_at(long created_at) {
        realmSet$created_at(created_at);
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

    public RealmList<Long> getSkuattributeIds() {
        return realmGet$skuattributeIds();
    }

    public void setSkuattributeIds(RealmList<Long> skuattributeIds) {
        realmSet$skuattributeIds(skuattributeIds);
    }

    public int getSort() {
        return realmGet$sort();
    }

    public void setSort(int sort) {
        realmSet$sort(sort);
    }

    @Override
    public long realmGet$id() {
        return id;
    }

    @Override
    public long realmGet$skuattributetype_id() {
        return skuattributetype_id;
    }

    @Override
    public String realmGet$name() {
        return name;
    }

    @Override
    public long realmGet$created_at() {
        return created_at;
    }

    @Override
    public long realmGet$updated_at() {
        return updated_at;
    }

    @Override
    public long realmGet$deleted_at() {
        return deleted_at;
    }

    @Override
    public RealmList<Long> realmGet$skuattributeIds() {
        return skuattributeIds;
    }

    @Override
    public int realmGet$sort() {
        return sort;
    }

    @Override
    public void realmSet$id(long id) {
        this.id = id;
    }

    @Override
    public void realmSet$skuattributetype_id(long skuattributetype_id) {
        this.skuattributetype_id = skuattributetype_id;
    }

    @Override
    public void realmSet$name(String name) {
        this.name = name;
    }

    @Override
    public void realmSet$created_at(long created_at) {
        this.created_at = created_at;
    }

    @Override
    public void realmSet$updated_at(long updated_at) {
        this.updated_at = updated_at;
    }

    @Override
    public void realmSet$deleted_at(long deleted_at) {
        this.deleted_at = deleted_at;
    }

    @Override
    public void realmSet$skuattributeIds(RealmList<Long> skuattributeIds) {
        this.skuattributeIds = skuattributeIds;
    }

    @Override
    public void realmSet$sort(int sort) {
        this.sort = sort;
    }
}
