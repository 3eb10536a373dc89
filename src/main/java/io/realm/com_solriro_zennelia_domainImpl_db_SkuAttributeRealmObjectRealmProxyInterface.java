package io.realm;

// 属性
public interface com_solriro_zennelia_domainImpl_db_SkuAttributeRealmObjectRealmProxyInterface {

    // 属性type的id
    public long realmGet$attributeTypeId();

    // created_at
    public long realmGet$created_at();

    // id
    public long realmGet$id();

    // 属性名称
    public String realmGet$name();

    // updated_at
    public long realmGet$updated_at();

    // 排序
    public int realmGet$sort();

    // deleted_at
    public long realmGet$deleted_at();

    // 是否是默认属性
    public int realmGet$udefault();

    // 属性type的id
    public void realmSet$attributeTypeId(long value);

    // created_at
    public void realmSet$created_at(long value);

    // id
    public void realmSet$id(long value);

    // 属性名称
    public void realmSet$name(String value);

    // updated_at
    public void realmSet$updated_at(long value);

    // 排序
    public void realmSet$sort(int value);

    // deleted_at
    public void realmSet$deleted_at(long value);

    // 是否是默认属性
    public void realmSet$udefault(int value);
}
