/*
 * Holds one order fee type record for Realm: a long primary key, a name and a code, int values
 * value, system, percent, sort and percent_method, an optional doctype_id, and three long
 * timestamps. The public methods forward to realmGet$ and realmSet$ accessors, which read or write
 * the private fields of this class. A managed proxy subclass can override the accessors, so a
 * stored object's values are reached through the methods, not the fields. Setters on a managed
 * object must run inside a Realm write transaction.
 */
package com.solriro.zennelia.domainImpl.db;

import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;
import io.realm.com_solriro_zennelia_domainImpl_db_OrderFeeTypeRealmObjectRealmProxyInterface;
import io.realm.internal.RealmObjectProxy;

public class OrderFeeTypeRealmObject extends RealmObject
        implements com_solriro_zennelia_domainImpl_db_OrderFeeTypeRealmObjectRealmProxyInterface {
    /**
     * Realm enforces uniqueness of this key. Copying in an unmanaged object whose id is already
     * present fails unless an update-style copy is used.
     */
    @PrimaryKey
    private long id;
    private String name;
    private long created_at;
    private long updated_at;
    private long deleted_at;
    /**
     * This is an int column, so it holds whole numbers only; readers reach it through
     * realmGet$value.
     */
    private int value;
    /**
     * system is an int, not a boolean, and any int passed to setSystem is kept unchanged.
     */
    private int system;
    private String code;
    /**
     * percent and percent_method are plain ints with no range check here, so any value a caller
     * sets, negative ones included, is stored as given.
     */
    private int percent;
    private int sort;
    private int percent_method;
    /**
     * This is a boxed Long, so Realm treats the column as nullable and setDoctype_id(null) stores
     * null instead of 0.
     */
    private Long doctype_id;

    /**
     * For an object built with new, the check is false and nothing is injected, so it stays
     * unmanaged until it is copied into a Realm.
     */
    public OrderFeeTypeRealmObject() {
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

    /**
     * For example, setValue(5) calls realmSet$value(5), which sets the field to 5, and
     * realmGet$value() then returns 5 on an unmanaged object.
     */
    public void setValue(int value) {
        realmSet$value(value);
    }

    public int getSystem() {
        return realmGet$system();
    }

    public void setSystem(int system) {
        realmSet$system(system);
    }

    public String getCode() {
        return realmGet$code();
    }

    public void setCode(String code) {
        realmSet$code(code);
    }

    public int getPercent() {
        return realmGet$percent();
    }

    public void setPercent(int percent) {
        realmSet$percent(percent);
    }

    public int getSort() {
        return realmGet$sort();
    }

    public void setSort(int sort) {
        realmSet$sort(sort);
    }

    public int getPercent_method() {
        return realmGet$percent_method();
    }

    public void setPercent_method(int percent_method) {
        realmSet$percent_method(percent_method);
    }

    public void setDoctype_id(Long doctype_id) {
        realmSet$doctype_id(doctype_id);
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
    public int realmGet$value() {
        return value;
    }

    @Override
    public int realmGet$system() {
        return system;
    }

    @Override
    public String realmGet$code() {
        return code;
    }

    @Override
    public int realmGet$percent() {
        return percent;
    }

    @Override
    public int realmGet$sort() {
        return sort;
    }

    @Override
    public int realmGet$percent_method() {
        return percent_method;
    }

    @Override
    public Long realmGet$doctype_id() {
        return doctype_id;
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
    public void realmSet$value(int value) {
        this.value = value;
    }

    @Override
    public void realmSet$system(int system) {
        this.system = system;
    }

    @Override
    public void realmSet$code(String code) {
        this.code = code;
    }

    @Override
    public void realmSet$percent(int percent) {
        this.percent = percent;
    }

    @Override
    public void realmSet$sort(int sort) {
        this.sort = sort;
    }

    @Override
    public void realmSet$percent_method(int percent_method) {
        this.percent_method = percent_method;
    }

    @Override
    public void realmSet$doctype_id(Long doctype_id) {
        this.doctype_id = doctype_id;
    }
}
