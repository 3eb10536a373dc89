package io.realm;

// 规格表
public interface com_solriro_zennelia_domainImpl_db_SpecificationRealmObjectRealmProxyInterface {

    // 编号
    public String realmGet$code();

    // 删除时间
    public long realmGet$deleted_at();

    // 名称
    public String realmGet$name();

    // id
    public long realmGet$id();

    // 创建时间
    public long realmGet$created_at();

    // updated_at
    public long realmGet$updated_at();

    // 排序
    public int realmGet$sort();

    // 编号
    public void realmSet$code(String value);

    // 删除时间
    public void realmSet$deleted_at(long value);

    // 名称
    public void realmSet$name(String value);

    // id
    public void realmSet$id(long value);

    // 创建时间
    public void realmSet$created_at(long value);

    // updated_at
    public void realmSet$updated_at(long value);

    // 排序
    public void realmSet$sort(int value);
}
