/*
 * Declares the Realm accessor pairs for a record with a long id, name and code strings, int
 * system, sort and status fields, and three long fields. Every numeric field is primitive, so a
 * getter never returns null and an unset state has to be some number.
 */
package io.realm;

public interface com_solriro_zennelia_domainImpl_db_PaymentMethodRealmObjectRealmProxyInterface {
    public long realmGet$id();
    public String realmGet$name();
    public String realmGet$code();
    public int realmGet$system();
    public int realmGet$sort();
    public long realmGet$created_at();
    public long realmGet$updated_at();
    public long realmGet$deleted_at();
    public int realmGet$status();
    public void realmSet$id(long value);
    public void realmSet$name(String value);
    public void realmSet$code(String value);
    public void realmSet$system(int value);
    public void realmSet$sort(int value);
    public void realmSet$created_at(long value);
    public void realmSet$updated_at(long value);
    public void realmSet$deleted_at(long value);
    public void realmSet$status(int value);
}
