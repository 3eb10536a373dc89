/*
 * Keeps one named configuration record as a Realm row and reads its setting entries back as raw
 * JSON text, as a list of strings or as a JSON object. getSettingValues and getJsonSettingValues
 * both start from getSettingValue, which walks the setting list in order and returns the first
 * matching entry's text, then parse that text with Gson. The public accessors go through the
 * realmGet$/realmSet$ methods, which a managed Realm proxy overrides to reach the stored row
 * instead of these fields.
 */
package com.solriro.zennelia.domainImpl.db;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import io.realm.RealmList;
import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;
import io.realm.com_solriro_zennelia_domainImpl_db_SystemConfigRealmObjectRealmProxyInterface;
import io.realm.internal.RealmObjectProxy;

import java.util.ArrayList;
import java.util.List;

/**
 * One company setting: config_name names it, and setting holds its keys, each value as JSON text.
 */
public class SystemConfigRealmObject extends RealmObject
        implements com_solriro_zennelia_domainImpl_db_SystemConfigRealmObjectRealmProxyInterface {
    /**
     * Realm keeps primary key values unique, so a second record with the same id cannot be stored
     * beside the first.
     */
    @PrimaryKey
    private long id;
    private long created_at;
    private long updated_at;
    private long deleted_at;
    private String config_name;
    private String desc;
    /**
     * Entries keep their list order; if two share a key, the lookups below only ever return the
     * earlier one.
     */
    private RealmList<EntryRealmObject> setting;

    public SystemConfigRealmObject() {
        // managed proxies need their realm context attached on creation
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
    }

    public void setId(long id) {
        realmSet$id(id);
    }

    public void setName(String config_name) {
        realmSet$config_name(config_name);
    }

    public void setDesc(String desc) {
        realmSet$desc(desc);
    }

    public RealmList<EntryRealmObject> getSetting() {
        return realmGet$setting();
    }

    public void setSetting(RealmList<EntryRealmObject> setting) {
        realmSet$setting(setting);
    }

    /**
     * The JSON text stored under key, or null when the setting has no such key.
     */
    public String getSettingValue(String key) {
        // Read through the accessor so a managed object yields its stored list; a list that was
        // never set makes the method return null.
        RealmList<EntryRealmObject> setting = realmGet$setting();
        if (setting != null) {
            for (EntryRealmObject entry : setting) {
                // A null key throws NullPointerException once there is an entry to compare;
                // entries whose own key is null never match.
                if (key.equals(entry.getKey())) return entry.getValue();
            }
        }
        return null;
    }

    /**
     * The values under key as strings: the items of a JSON array, or the single value. Strings come
     * without their quotes, so ["yes"] gives "yes". Empty when the key is absent.
     */
    public List<String> getSettingValues(String key) {
        List<String> values = new ArrayList<>();
        String json = getSettingValue(key);
        if (json == null) return values;
        // Text that is not valid JSON makes the parser throw, so a malformed stored value fails
        // the call instead of giving an empty list.
        JsonElement element = JsonParser.parseString(json);
        if (element.isJsonArray()) {
            for (JsonElement item : element.getAsJsonArray()) {
                // Nulls are dropped, and objects or nested arrays are kept as their JSON text:
                // ["a", 1, null, {"x":2}] gives "a", "1" and {"x":2}.
                if (!item.isJsonNull()) values.add(item.isJsonPrimitive() ? item.getAsString() : item.toString());
            }
        } else if (!element.isJsonNull()) {
            // A lone value gives a one-item list, so 5 gives ["5"], while a JSON null gives an
            // empty list.
            values.add(element.isJsonPrimitive() ? element.getAsString() : element.toString());
        }
        return values;
    }

    /**
     * The value under key when it is a JSON object, else null.
     */
    public JsonObject getJsonSettingValues(String key) {
        String json = getSettingValue(key);
        if (json == null) return null;
        JsonElement element = JsonParser.parseString(json);
        // An array or a primitive under the key also gives null, so null does not tell an absent
        // key from a value of another shape.
        return element.isJsonObject() ? element.getAsJsonObject() : null;
    }

    @Override
    public long realmGet$id() {
        return id;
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
    public String realmGet$config_name() {
        return config_name;
    }

    @Override
    public String realmGet$desc() {
        return desc;
    }

    @Override
    public RealmList<EntryRealmObject> realmGet$setting() {
        return setting;
    }

    @Override
    public void realmSet$id(long id) {
        this.id = id;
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
    public void realmSet$config_name(String config_name) {
        this.config_name = config_name;
    }

    @Override
    public void realmSet$desc(String desc) {
        this.desc = desc;
    }

    @Override
    public void realmSet$setting(RealmList<EntryRealmObject> setting) {
        this.setting = setting;
    }
}
