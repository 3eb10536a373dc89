/*
 * Stores a shop as a Realm row: its company and warehouse ids, an optional agent id, region, name,
 * two remark strings, an expiry number, status and type codes, timestamps, and a list of product
 * group ids. Public getters and setters forward to the realmGet$ and realmSet$ methods, which on
 * an unmanaged instance read and write the private fields directly. Region, agent, expiry,
 * remarks, status, type and the created and updated times can be written through public setters,
 * but they are read back only through their realmGet$ methods. Id, company, warehouse, name,
 * deletion time and product groups have both a public getter and a public setter.
 */
package com.solriro.zennelia.domainImpl.db;

import io.realm.RealmList;
import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;
import io.realm.com_solriro_zennelia_domainImpl_db_ShopRealmObjectRealmProxyInterface;
import io.realm.internal.RealmObjectProxy;

public class ShopRealmObject extends RealmObject
        implements com_solriro_zennelia_domainImpl_db_ShopRealmObjectRealmProxyInterface {
    /**
     * Realm keeps one shop per id value. Storing a second shop with an existing id either fails
     * or, with an update-style insert, replaces the first.
     */
    @PrimaryKey
    private long id;
    /**
     * company_id and warehouseId are primitive longs, so a shop that never had them set reads 0
     * from getCompany_id and getWarehouseId.
     */
    private long company_id;
    private String region;
    private long warehouseId;
    /**
     * Unlike the other ids, agent_id is a boxed Long, so it can hold null. setAgent_id stores null
     * as it is, and realmGet$agent_id then returns null rather than 0.
     */
    private Long agent_id;
    private long created_at;
    /**
     * expire is a bare int with no unit attached here, and it reads 0 until setExpire is called.
     */
    private int expire;
    private String remark;
    private String name;
    /**
     * This is a primitive long, so getDeleted_at returns 0 for a shop whose deletion time was
     * never set.
     */
    private long deleted_at;
    private long updated_at;
    /**
     * On an unmanaged instance, setProductGroupIds stores the caller's list by reference. Adding
     * to that list afterwards shows up through getProductGroupIds, and a shop that never had a
     * list set returns null.
     */
    private RealmList<Long> productGroupIds;
    /**
     * status and type are plain int codes with no meaning defined in this class, and each reads 0
     * until its setter is called.
     */
    private int status;
    private int type;
    /**
     * sys_remark is kept apart from remark. Each has its own setter, so writing one leaves the
     * other unchanged.
     */
    private String sys_remark;

    public ShopRealmObject() {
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

    public long getCompany_id() {
        return realmGet$company_id();
    }

    public void setCompany_id(long company_id) {
        realmSet$company_id(company_id);
    }

    public void setRegion(String region) {
        realmSet$region(region);
    }

    public long getWarehouseId() {
        return realmGet$warehouseId();
    }

    public void setWarehouseId(long warehouseId) {
        realmSet$warehouseId(warehouseId);
    }

    public void setAgent_id(Long agent_id) {
        realmSet$agent_id(agent_id);
    }

    public void setCreated_at(long created_at) {
        realmSet$created_at(created_at);
    }

    public void setExpire(int expire) {
        realmSet$expire(expire);
    }

    public void setRemark(String remark) {
        realmSet$remark(remark);
    }

    public String getName() {
        return realmGet$name();
    }

    public void setName(String name) {
        realmSet$name(name);
    }

    public long getDeleted_at() {
        return realmGet$deleted_at();
    }

    public void setDeleted_at(long deleted_at) {
        realmSet$deleted_at(deleted_at);
    }

    public void setUpdated_at(long updated_at) {
        realmSet$updated_at(updated_at);
    }

    public RealmList<Long> getProductGroupIds() {
        return realmGet$productGroupIds();
    }

    public void setProductGroupIds(RealmList<Long> productGroupIds) {
        realmSet$productGroupIds(productGroupIds);
    }

    public void setStatus(int status) {
        realmSet$status(status);
    }

    public void setType(int type) {
        realmSet$type(type);
    }

    public void setSys_remark(String sys_remark) {
        realmSet$sys_remark(sys_remark);
    }

    @Override
    public long realmGet$id() {
        return id;
    }

    @Override
    public long realmGet$company_id() {
        return company_id;
    }

    @Override
    public String realmGet$region() {
        return region;
    }

    @Override
    public long realmGet$warehouseId() {
        return warehouseId;
    }

    @Override
    public Long realmGet$agent_id() {
        return agent_id;
    }

    @Override
    public long realmGet$created_at() {
        return created_at;
    }

    @Override
    public int realmGet$expire() {
        return expire;
    }

    @Override
    public String realmGet$remark() {
        return remark;
    }

    @Override
    public String realmGet$name() {
        return name;
    }

    @Override
    public long realmGet$deleted_at() {
        return deleted_at;
    }

    @Override
    public long realmGet$updated_at() {
        return updated_at;
    }

    @Override
    public RealmList<Long> realmGet$productGroupIds() {
        return productGroupIds;
    }

    @Override
    public int realmGet$status() {
        return status;
    }

    @Override
    public int realmGet$type() {
        return type;
    }

    @Override
    public String realmGet$sys_remark() {
        return sys_remark;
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
    public void realmSet$region(String region) {
        this.region = region;
    }

    @Override
    public void realmSet$warehouseId(long warehouseId) {
        this.warehouseId = warehouseId;
    }

    @Override
    public void realmSet$agent_id(Long agent_id) {
        this.agent_id = agent_id;
    }

    @Override
    public void realmSet$created_at(long created_at) {
        this.created_at = created_at;
    }

    @Override
    public void realmSet$expire(int expire) {
        this.expire = expire;
    }

    @Override
    public void realmSet$remark(String remark) {
        this.remark = remark;
    }

    @Override
    public void realmSet$name(String name) {
        this.name = name;
    }

    @Override
    public void realmSet$deleted_at(long deleted_at) {
        this.deleted_at = deleted_at;
    }

    @Override
    public void realmSet$updated_at(long updated_at) {
        this.updated_at = updated_at;
    }

    @Override
    public void realmSet$productGroupIds(RealmList<Long> productGroupIds) {
        this.productGroupIds = productGroupIds;
    }

    @Override
    public void realmSet$status(int status) {
        this.status = status;
    }

    @Override
    public void realmSet$type(int type) {
        this.type = type;
    }

    @Override
    public void realmSet$sys_remark(String sys_remark) {
        this.sys_remark = sys_remark;
    }
}
