package io.realm;

// 订单设置表
public interface com_solriro_zennelia_domainImpl_db_SalesModifyInfoRealmProxyInterface {

    // ID
    public String realmGet$id();

    // 购物车ID
    public String realmGet$cartId();

    // 主题(订单)
    public Integer realmGet$target();

    // 变动值
    public Double realmGet$changeValue();

    // 调价定价模式
    public String realmGet$priceModel();

    // 定价模式id
    public Long realmGet$priceModelId();

    // 属性或属性类型id
    public Integer realmGet$attributeTypeId();

    // 属性值id
    public Integer realmGet$attributeId();

    // 优先级
    public Integer realmGet$pricePriority();

    // 商品Id
    public Long realmGet$itemId();

    // ID
    public void realmSet$id(String value);

    // 购物车ID
    public void realmSet$cartId(String value);

    // 主题(订单)
    public void realmSet$target(Integer value);

    // 变动值
    public void realmSet$changeValue(Double value);

    // 调价定价模式
    public void realmSet$priceModel(String value);

    // 定价模式id
    public void realmSet$priceModelId(Long value);

    // 属性或属性类型id
    public void realmSet$attributeTypeId(Integer value);

    // 属性值id
    public void realmSet$attributeId(Integer value);

    // 优先级
    public void realmSet$pricePriority(Integer value);

    // 商品Id
    public void realmSet$itemId(Long value);
}
