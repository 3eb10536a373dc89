/*
 * Holds one warehouse as a Realm row with a company id, name, int status, remark and three
 * timestamps. The public getters and setters only forward to the realmGet$/realmSet$ accessors,
 * which a managed proxy overrides to reach the stored row. company_id, remark, created_at and
 * updated_at have public setters but no public getter.
 */
package com.solriro.zennelia.domainImpl.db;

import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;
import io.realm.com_solriro_zennelia_domainImpl_db_WarehouseRealmObjectRealmProxyInterface;
import io.realm.internal.RealmObjectProxy;

public class WarehouseRealmObject extends RealmObject
        implements com_solriro_zennelia_domainImpl_db_WarehouseRealmObjectRealmProxyInterface {
    /**
     * Realm keeps primary key values unique, so two warehouses with the same id cannot both be
     * stored.
     */
    @PrimaryKey
    private long id;
    /**
     * A plain number, not a Realm link; nothing here checks that the company exists.
     */
    private long company_id;
    private String name;
    /**
     * An int, so callers decide what each status value means; nothing here limits its range.
     */
    private int status;
    private String remark;
    private long created_at;
    private long updated_at;
    private long deleted_at;

    /**
     * Realm creates objects of this class through a public no-argument constructor, so keep it
     * when adding others.
     */
    public WarehouseRealmObject() {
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

    public void setCompany_id(long company_id) {
        realmSet$company_id(company_id);
    }

    public String getName() {
        return realmGet$name();
    }

    public void setName(String name) {
        realmSet$name(name);
    }

    public int getStatus() {
        return realmGet$status();
    }

    public void setStatus(int status) {
        realmSet$status(status);
    }

    public void setRemark(String remark) {
        realmSet$remark(remark);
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

    /**
     * Public methods must call these accessors rather than the fields, otherwise a managed object
     * would answer with its unset fields.
     */
    @Override
    public long realmGet$id() {
        return id;
    }

    @Override
    public long realmGet$company_id() {
        return company_id;
    }

    @Override
    public String realmGet$name() {
        return name;
    }

    @Override
    public int realmGet$status() {
        return status;
    }

    @Override
    public String realmGet$remark() {
        return remark;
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
    public void realmSet$id(long id) {
        this.id = id;
    }

    @Override
    public void realmSet$company_id(long company_id) {
        this.company_id = company_id;
    }

    @Override
    public void realmSet$name(String name) {
        this.name = name;
    }

    @Override
    public void realmSet$status(int status) {
        this.status = status;
    }

    @Override
    public void realmSet$remark(String remark) {
        this.remark = remark;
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
}
