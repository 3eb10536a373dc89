/*
 * Declares the Realm accessor pairs for a record with a long id, type, code, desc and json
 * strings, and three long fields. Getters and setters come in matching pairs, and only the string
 * fields can hold null.
 */
package io.realm;

public interface com_solriro_zennelia_domainImpl_db_PermissionsRealmObjectRealmProxyInterface {
    public long realmGet$deleted_at();
    public long realmGet$updated_at();
    public String realmGet$type();
    public String realmGet$code();
    public String realmGet$desc();
    public long realmGet$created_at();
    public String realmGet$json();
    public long realmGet$id();
    public void realmSet$deleted_at(long value);
    public void realmSet$updated_at(long value);
    public void realmSet$type(String value);
    public void realmSet$code(String value);
    public void realmSet$desc(String value);
    public void realmSet$created_at(long value);
    public void realmSet$json(String value);
    public void realmSet$id(long value);
}
