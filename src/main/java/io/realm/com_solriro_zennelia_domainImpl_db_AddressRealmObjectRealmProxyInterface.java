/*
 * Declares the get and set pairs for an address record held in Realm, and each realmGet$ has a
 * realmSet$ of the same type. The id, country, province, city and addressable ids are boxed Long,
 * so each may be null. clientType and isDefault are primitives and always hold a value, so callers
 * can read them without a null check.
 */
package io.realm;

public interface com_solriro_zennelia_domainImpl_db_AddressRealmObjectRealmProxyInterface {
    public Long realmGet$id();
    public String realmGet$name();
    public Long realmGet$countryId();
    public String realmGet$countryName();
    public Long realmGet$provinceId();
    public String realmGet$provinceName();
    public Long realmGet$cityId();
    public String realmGet$cityName();
    public String realmGet$address();
    public String realmGet$addressDesc();
    public String realmGet$phone();
    public Long realmGet$addressableId();
    public int realmGet$clientType();
    public boolean realmGet$isDefault();
    public void realmSet$id(Long value);
    public void realmSet$name(String value);
    public void realmSet$countryId(Long value);
    public void realmSet$countryName(String value);
    public void realmSet$provinceId(Long value);
    public void realmSet$provinceName(String value);
    public void realmSet$cityId(Long value);
    public void realmSet$cityName(String value);
    public void realmSet$address(String value);
    public void realmSet$addressDesc(String value);
    public void realmSet$phone(String value);
    public void realmSet$addressableId(Long value);
    public void realmSet$clientType(int value);
    public void realmSet$isDefault(boolean value);
}
