package io.realm;

// 属性种类
public interface com_solriro_zennelia_domainImpl_db_SkuAttributeTypeRealmObjectRealmProxyInterface {

    // 更新时间
    public long realmGet$updated_at();

    // 删除时间
    public long realmGet$deleted_at();

    // id
    public long realmGet$id();

    // 排序
    public int realmGet$sort();

    // 创建时间
    public long realmGet$created_at();

    // 属性type的名称
    public String realmGet$name();

    // 更新时间
    public void realmSet$updated_at(long value);

    // 删除时间
    public void realmSet$deleted_at(long value);

    // id
    public void realmSet$id(long value);

    // 排序
    public void realmSet$sort(int value);

    // 创建时间
    public void realmSet$created_at(long value);

    // 属性type的名称
    public void realmSet$name(String value);
}
