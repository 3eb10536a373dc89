/*
 * Declares matched realmGet$ and realmSet$ accessors for a stored record of strings, ints and
 * longs. Each setter takes exactly the type its getter returns, so a value written comes back with
 * the same type.
 */
package io.realm;

public interface com_solriro_zennelia_domainImpl_db_OrderFeeTypeRealmObjectRealmProxyInterface {
    public String realmGet$name();
    public long realmGet$created_at();
    public long realmGet$updated_at();
    public long realmGet$deleted_at();
    public long realmGet$id();
    public int realmGet$value();
    public int realmGet$system();
    public String realmGet$code();
    public int realmGet$percent();
    public int realmGet$sort();
    public int realmGet$percent_method();
    /**
     * doctype_id is the only boxed field here, so it alone can be null. Unboxing it straight into
     * a long throws NullPointerException when it is null.
     */
    public Long realmGet$doctype_id();
    public void realmSet$name(String value);
    public void realmSet$created_at(long value);
    public void realmSet$updated_at(long value);
    public void realmSet$deleted_at(long value);
    public void realmSet$id(long value);
    public void realmSet$value(int value);
    public void realmSet$system(int value);
    public void realmSet$code(String value);
    public void realmSet$percent(int value);
    public void realmSet$sort(int value);
    public void realmSet$percent_method(int value);
    public void realmSet$doctype_id(Long value);
}
