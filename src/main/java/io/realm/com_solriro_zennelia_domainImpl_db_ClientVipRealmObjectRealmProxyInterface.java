/*
 * Accessors for a client VIP level with a name, sort order, timestamps and a discount kept as a
 * String. pricelevel_id is a boxed Long and may be null, while id is a primitive long.
 */
package io.realm;

public interface com_solriro_zennelia_domainImpl_db_ClientVipRealmObjectRealmProxyInterface {
    public long realmGet$id();
    public String realmGet$name();
    public Long realmGet$pricelevel_id();
    public int realmGet$sort();
    public int realmGet$udefault();
    public long realmGet$created_at();
    public long realmGet$updated_at();
    public long realmGet$deleted_at();
    public String realmGet$discount();
    public void realmSet$id(long value);
    public void realmSet$name(String value);
    public void realmSet$pricelevel_id(Long value);
    public void realmSet$sort(int value);
    public void realmSet$udefault(int value);
    public void realmSet$created_at(long value);
    public void realmSet$updated_at(long value);
    public void realmSet$deleted_at(long value);
    public void realmSet$discount(String value);
}
