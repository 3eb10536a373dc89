/*
 * Accessors for a customer detail record with contact fields, debt and balance amounts, flags, an
 * integral count and timestamps. disable and freeze are booleans here, while allowReturn and
 * udefault are ints. Apart from the String fields, priceLevelId is the only boxed field, so it is
 * the only number that may be null.
 */
package io.realm;

public interface com_solriro_zennelia_domainImpl_db_CustomerDetailRealmObjectRealmProxyInterface {
    public long realmGet$id();
    public String realmGet$name();
    public String realmGet$phone();
    public double realmGet$debt();
    public double realmGet$balance();
    public int realmGet$allowReturn();
    public String realmGet$mask_relation();
    public boolean realmGet$disable();
    public boolean realmGet$freeze();
    public int realmGet$udefault();
    public long realmGet$integral();
    public Long realmGet$priceLevelId();
    public long realmGet$created_at();
    public long realmGet$updated_at();
    public long realmGet$deleted_at();
    public void realmSet$id(long value);
    public void realmSet$name(String value);
    public void realmSet$phone(String value);
    public void realmSet$debt(double value);
    public void realmSet$balance(double value);
    public void realmSet$allowReturn(int value);
    public void realmSet$mask_relation(String value);
    public void realmSet$disable(boolean value);
    public void realmSet$freeze(boolean value);
    public void realmSet$udefault(int value);
    public void realmSet$integral(long value);
    public void realmSet$priceLevelId(Long value);
    public void realmSet$created_at(long value);
    public void realmSet$updated_at(long value);
    public void realmSet$deleted_at(long value);
}
