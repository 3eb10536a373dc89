/*
 * Keeps one customer's detail row in the Realm database, with id as the primary key. Each public
 * getter and setter hands off to the matching realmGet$ or realmSet$ method of Realm's proxy
 * interface. In this class those methods read and write the private fields. In a managed proxy
 * subclass, Realm overrides them so they use the stored row. Routing the public methods through
 * the accessors, never the fields, is what lets the same calls work on both managed and unmanaged
 * instances. Setters store values without any check.
 */
package com.solriro.zennelia.domainImpl.db;

import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;
import io.realm.com_solriro_zennelia_domainImpl_db_CustomerDetailRealmObjectRealmProxyInterface;
import io.realm.internal.RealmObjectProxy;

public class CustomerDetailRealmObject extends RealmObject
        implements com_solriro_zennelia_domainImpl_db_CustomerDetailRealmObjectRealmProxyInterface {
    /**
     * At most one stored object per id; copying in a second object with the same id is rejected
     * unless the update variant of the copy is used.
     */
    @PrimaryKey
    private long id;
    private String name;
    private String phone;
    /**
     * debt and balance are primitive doubles, so an unset amount reads as 0.0 and can never be
     * null.
     */
    private double debt;
    private double balance;
    /**
     * Kept as an int rather than a boolean, so any value passed to setAllowReturn is stored
     * unchanged.
     */
    private int allowReturn;
    /**
     * Has a setter but no public getter; its value is read only through realmGet$mask_relation.
     */
    private String mask_relation;
    /**
     * disable and freeze are read through isDisable and isFreeze, and both start as false on a new
     * unmanaged object.
     */
    private boolean disable;
    private boolean freeze;
    /**
     * Backs getDefault and setDefault. Realm treats the field name as the column name, so renaming
     * it means changing the realmGet$udefault and realmSet$udefault pair as well as migrating the
     * stored schema.
     */
    private int udefault;
    private long integral;
    /**
     * A boxed Long, so a customer may have no price level. Unboxing a null result of
     * getPriceLevelId into a long throws NullPointerException.
     */
    private Long priceLevelId;
    /**
     * The time fields are primitive longs that default to 0; created_at and updated_at can only be
     * set, while deleted_at can also be read.
     */
    private long created_at;
    private long updated_at;
    private long deleted_at;

    /**
     * The public no-argument constructor Realm needs to build instances; the instanceof check
     * succeeds only for managed proxies, which then attach their Realm context.
     */
    public CustomerDetailRealmObject() {
        // managed proxies need their realm context attached on creation
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
    }

    /**
     * Returns through realmGet$id rather than the field, so a managed object reports its stored
     * id.
     */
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

    public String getPhone() {
        return realmGet$phone();
    }

    public void setPhone(String phone) {
        realmSet$phone(phone);
    }

    public double getDebt() {
        return realmGet$debt();
    }

    public void setDebt(double debt) {
        realmSet$debt(debt);
    }

    public double getBalance() {
        return realmGet$balance();
    }

    public void setBalance(double balance) {
        realmSet$balance(balance);
    }

    public int getAllowReturn() {
        return realmGet$allowReturn();
    }

    public void setAllowReturn(int allowReturn) {
        realmSet$allowReturn(allowReturn);
    }

    public void setMask_relation(String mask_relation) {
        realmSet$mask_relation(mask_relation);
    }

    public boolean isDisable() {
        return realmGet$disable();
    }

    public void setDisable(boolean disable) {
        realmSet$disable(disable);
    }

    public boolean isFreeze() {
        return realmGet$freeze();
    }

    public void setFreeze(boolean freeze) {
        realmSet$freeze(freeze);
    }

    public int getDefault() {
        return realmGet$udefault();
    }

    public void setDefault(int udefault) {
        realmSet$udefault(udefault);
    }

    public long getIntegral() {
        return realmGet$integral();
    }

    public void setIntegral(long integral) {
        realmSet$integral(integral);
    }

    public Long getPriceLevelId() {
        return realmGet$priceLevelId();
    }

    public void setPriceLevelId(Long priceLevelId) {
        realmSet$priceLevelId(priceLevelId);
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
     * Plain field reads that serve unmanaged objects; a managed proxy replaces each of these
     * methods.
     */
    @Override
    public long realmGet$id() {
        return id;
    }

    @Override
    public String realmGet$name() {
        return name;
    }

    @Override
    public String realmGet$phone() {
        return phone;
    }

    @Override
    public double realmGet$debt() {
        return debt;
    }

    @Override
    public double realmGet$balance() {
        return balance;
    }

    @Override
    public int realmGet$allowReturn() {
        return allowReturn;
    }

    @Override
    public String realmGet$mask_relation() {
        return mask_relation;
    }

    @Override
    public boolean realmGet$disable() {
        return disable;
    }

    @Override
    public boolean realmGet$freeze() {
        return freeze;
    }

    @Override
    public int realmGet$udefault() {
        return udefault;
    }

    @Override
    public long realmGet$integral() {
        return integral;
    }

    @Override
    public Long realmGet$priceLevelId() {
        return priceLevelId;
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

    /**
     * Plain assignments. When a managed proxy overrides these, Realm throws unless the write
     * happens inside a write transaction.
     */
    @Override
    public void realmSet$id(long id) {
        this.id = id;
    }

    @Override
    public void realmSet$name(String name) {
        this.name = name;
    }

    @Override
    public void realmSet$phone(String phone) {
        this.phone = phone;
    }

    @Override
    public void realmSet$debt(double debt) {
        this.debt = debt;
    }

    @Override
    public void realmSet$balance(double balance) {
        this.balance = balance;
    }

    @Override
    public void realmSet$allowReturn(int allowReturn) {
        this.allowReturn = allowReturn;
    }

    @Override
    public void realmSet$mask_relation(String mask_relation) {
        this.mask_relation = mask_relation;
    }

    @Override
    public void realmSet$disable(boolean disable) {
        this.disable = disable;
    }

    @Override
    public void realmSet$freeze(boolean freeze) {
        this.freeze = freeze;
    }

    @Override
    public void realmSet$udefault(int udefault) {
        this.udefault = udefault;
    }

    @Override
    public void realmSet$integral(long integral) {
        this.integral = integral;
    }

    /**
     * Accepts null, which leaves the customer without a price level.
     */
    @Override
    public void realmSet$priceLevelId(Long priceLevelId) {
        this.priceLevelId = priceLevelId;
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
