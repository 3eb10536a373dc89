package io.realm;

// 客户店铺
public interface com_solriro_zennelia_domainImpl_db_ShopRealmObjectRealmProxyInterface {

    // 公司Id
    public long realmGet$company_id();

    // 店铺区域
    public String realmGet$region();

    // Id
    public long realmGet$id();

    // 仓库Id
    public long realmGet$warehouseId();

    // 代理商Id
    public Long realmGet$agent_id();

    // 创建时间
    public long realmGet$created_at();

    // 过期时间
    public int realmGet$expire();

    // 店铺备注
    public String realmGet$remark();

    // 店铺名称
    public String realmGet$name();

    // 删除时间
    public long realmGet$deleted_at();

    // 更新时间
    public long realmGet$updated_at();

    // 产品分组类型
    public RealmList<Long> realmGet$productGroupIds();

    // 店铺状态
    public int realmGet$status();

    // 客户总部类型（是否是门店）
    public int realmGet$type();

    // 系统备注
    public String realmGet$sys_remark();

    // 公司Id
    public void realmSet$company_id(long value);

    // 店铺区域
    public void realmSet$region(String value);

    // Id
    public void realmSet$id(long value);

    // 仓库Id
    public void realmSet$warehouseId(long value);

    // 代理商Id
    public void realmSet$agent_id(Long value);

    // 创建时间
    public void realmSet$created_at(long value);

    // 过期时间
    public void realmSet$expire(int value);

    // 店铺备注
    public void realmSet$remark(String value);

    // 店铺名称
    public void realmSet$name(String value);

    // 删除时间
    public void realmSet$deleted_at(long value);

    // 更新时间
    public void realmSet$updated_at(long value);

    // 产品分组类型
    public void realmSet$productGroupIds(RealmList<Long> value);

    // 店铺状态
    public void realmSet$status(int value);

    // 客户总部类型（是否是门店）
    public void realmSet$type(int value);

    // 系统备注
    public void realmSet$sys_remark(String value);
}
