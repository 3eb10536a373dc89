package io.realm;

// 角色
public interface com_solriro_zennelia_domainImpl_db_RoleRealmObjectRealmProxyInterface {

    // 角色名
    public String realmGet$name();

    // Id
    public long realmGet$id();

    // 角色名
    public void realmSet$name(String value);

    // Id
    public void realmSet$id(long value);
}
