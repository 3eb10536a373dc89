/*
 * Holds one order tag record for Realm: a long primary key, a name, a color string and three long
 * timestamps. Each public getter or setter forwards to the matching realmGet$ or realmSet$
 * accessor, and those accessors read or write the private fields. Routing through overridable
 * methods lets a managed proxy subclass serve stored values instead of the fields.
 */
package com.solriro.zennelia.domainImpl.db;

import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;
import io.realm.com_solriro_zennelia_domainImpl_db_OrderTagRealmObjectRealmProxyInterface;
import io.realm.internal.RealmObjectProxy;

public class OrderTagRealmObject extends RealmObject
        implements com_solriro_zennelia_domainImpl_db_OrderTagRealmObjectRealmProxyInterface {
    /**
     * Realm keeps this unique per table, so new tags left at the default id of 0 would share one
     * key.
     */
    @PrimaryKey
    private long id;
    private String name;
    /**
     * This is stored as free text and nothing here checks its format, so whatever setColor
     * receives, null included, is saved.
     */
    private String color;
    private long created_at;
    private long updated_at;
    /**
     * This is a primitive, so it reads 0 rather than null when never set.
     */
    private long deleted_at;

    /**
     * With new, the instanceof test is false, so the tag stays unmanaged and its setters only
     * change these fields.
     */
    public OrderTagRealmObject() {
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

    public String getColor() {
        return realmGet$color();
    }

    public void setColor(String color) {
        realmSet$color(color);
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

    @Override
    public long realmGet$id() {
        return id;
    }

    @Override
    public String realmGet$name() {
        return name;
    }

    @Override
    public String realmGet$color() {
        return color;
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
    public void realmSet$name(String name) {
        this.name = name;
    }

    @Override
    public void realmSet$color(String color) {
        this.color = color;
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
