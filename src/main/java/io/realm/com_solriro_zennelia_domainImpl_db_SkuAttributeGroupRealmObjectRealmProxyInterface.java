/*
 * Stores an attribute group: its type id, name, sort order, timestamps and the ids of the
 * attributes it contains. All the numbers are primitives, so unset ones read as 0.
 */
package io.realm;

// 属性分组
public interface com_solriro_zennelia_domainImpl_db_SkuAttributeGroupRealmObjectRealmProxyInterface {

    // id
    public long realmGet$id();

    // skuattribute_type_id
    public long realmGet$skuattributetype_id();

    // 分组名
    public String realmGet$name();

    // created_at
    public long realmGet$created_at();

    // updated_at
    public long realmGet$updated_at();

    // deleted_at
    public long realmGet$deleted_at();

    /**
     * The member attributes are bare long ids, not links, so each one has to be looked up
     * separately by id.
     */
    public RealmList<Long> realmGet$skuattributeIds();

    // 排序
    public int realmGet$sort();

    // id
    public void realmSet$id(long value);

    // skuattribute_type_id
    public void realmSet$skuattributetype_id(long value);

    // 分组名
    public void realmSet$name(String value);

    // created_at
    public void realmSet$created_at(long value);

    // updated_at
    public void realmSet$updated_at(long value);

    // deleted_at
    public void realmSet$deleted_at(long value);

    public void realmSet$skuattributeIds(RealmList<Long> value);

    // 排序
    public void realmSet$sort(int value);
}
