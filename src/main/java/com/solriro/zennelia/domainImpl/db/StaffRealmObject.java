/*
 * Holds one staff record for Realm. It keeps an id key, company_id and account_id references, a
 * name, two int flags (status and dimission) and three long timestamps. Accessors delegate to
 * realmGet$/realmSet$. Realm's proxy subclass overrides these on managed instances to read and
 * write the stored row, while unmanaged instances work on the fields. The one asymmetry is
 * getCompany_id, which returns a boxed Long while its setter and stored field are primitive.
 */
package com.solriro.zennelia.domainImpl.db;

import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;
import io.realm.com_solriro_zennelia_domainImpl_db_StaffRealmObjectRealmProxyInterface;
import io.realm.internal.RealmObjectProxy;

public class StaffRealmObject extends RealmObject
        implements com_solriro_zennelia_domainImpl_db_StaffRealmObjectRealmProxyInterface {
    /**
     * Primary key, so Realm keeps one managed staff record per id.
     */
    @PrimaryKey 
    private long id;
    /**
     * company_id and account_id are plain long ids, not object links, so nothing here checks that
     * the referenced records exist.
     */
    private long company_id;
    private long account_id;
    private String name;
    /**
     * status and dimission are bare ints with no range check, and their values are whatever the
     * writing code chose.
     */
    private int status;
    private int dimission;
    private long created_at;
    private long updated_at;
    private long deleted_at;

    /**
     * Realm needs this public no-argument constructor to create instances.
     */
    public StaffRealmObject() {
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

    /**
     * Boxes the primitive field into a Long, so the result is never null. An unset company_id
     * comes back as 0.
     */
    public Long getCompany_id() {
        return realmGet$company_id();
    }

    /**
     * Takes a primitive long, so a caller passing a null Long gets a NullPointerException from
     * unboxing before this method runs.
     */
    public void setCompany_id(long company_id) {
        realmSet$company_id(company_id);
    }

    public long getAccount_id() {
        return realmGet$account_id();
    }

    public void setAccount_id(long account_id) {
        realmSet$account_id(account_id);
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

    public int getDimission() {
        return realmGet$dimission();
    }

    public void setDimission(int dimission) {
        realmSet$dimission(dimission);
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
    public long realmGet$account_id() {
        return account_id;
    }

    @Override
    public long realmGet$company_id() {
        return company_id;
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
    public int realmGet$dimission() {
        return dimission;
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
    public int realmGet$status() {
        return status;
    }

    @Override
    public long realmGet$updated_at() {
        return updated_at;
    }

    @Override
    public void realmSet$account_id(long account_id) {
        this.account_id = account_id;
    }

    @Override
    public void realmSet$company_id(long company_id) {
        this.company_id = company_id;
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
    public void realmSet$dimission(int dimission) {
        this.dimission = dimission;
    }

    @Override
    public void realmSet$id(long id) {
        this.id = id;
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
    public void realmSet$updated_at(long updated_at) {
        this.updated_at = updated_at;
    }
}
