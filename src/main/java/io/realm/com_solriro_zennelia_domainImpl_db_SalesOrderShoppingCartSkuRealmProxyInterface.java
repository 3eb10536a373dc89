/*
 * Declares the accessors for one line item of a sales-order cart: its item, sku, unit and
 * warehouse ids, its quantities, several price fields and the sku attributes chosen for it. Realm
 * classes implement it, reading each stored field with realmGet$ and writing it with realmSet$.
 * The line points back to its order only through the salesorderId string.
 */
package io.realm;

import com.solriro.zennelia.domainImpl.db.SkuAttributeRealmObject;

/**
 * Each getter has a setter with the same name and type, so change both together when a field's
 * type changes.
 */
public interface com_solriro_zennelia_domainImpl_db_SalesOrderShoppingCartSkuRealmProxyInterface {

    /**单据Id
     * @return
     */
    String realmGet$salesorderId();

    /**购物车的ID
     * @return
     */
    String realmGet$id();

    /**创建时间
     * @return
     */
    Long realmGet$createdAt();

    /**更新时间
     * @return
     */
    Long realmGet$updatedAt();

    /**删除时间
     * @return
     */
    Long realmGet$deletedAt();

    /**item的ID
     * @return
     */
    Long realmGet$itemId();

    /**单位的ID
     * @return
     */
    Long realmGet$unitId();

    /**仓库的ID
     * @return
     */
    Long realmGet$warehouseId();

    /**sku的ID
     * @return
     */
    Long realmGet$skuId();

    /**
     * Quantity is a nullable Double, so callers must check for null before unboxing it for
     * arithmetic.
     */
    Double realmGet$quantity();

    /**单位数
     * @return
     */
    Double realmGet$unitNumber();

    /**单位数
     * @return
     */
    Double realmGet$totalQuantity();

    /**折后单价
     * @return
     */
    Double realmGet$dealPrice();

    /**增值运费百分比
     * @return
     */
    Integer realmGet$evMethod();

    /**增值运费
     * @return
     */
    Double realmGet$evResult();

    /**增值运费结果_转正式单
     * @return
     */
    Double realmGet$evValue();

    /**定价方式
     * @return
     */
    Integer realmGet$priceChange();

    /**卖价（不含税, 商家标准零售价)
     * @return
     */
    Double realmGet$sale();

    /**销售方式（计重）
     * @return
     */
    Integer realmGet$saleWay();

    /**原单（如订货单）销售数量
     * @return
     */
    Double realmGet$docSale();

    /**执行价格（含税）
     * @return
     */
    Double realmGet$price();

    /**
     * 单据明细子单类型
     *
     * @return
     */
    Integer realmGet$docdetailtagId();

    /**
     * 备注
     *
     * @return
     */
    String realmGet$remark();

    /**
     * 单位换算方式
     *
     * @return
     */
    Integer realmGet$unitChange();

    /**
     * 关联Id
     *
     * @return
     */
    String realmGet$linkId();

    /**总金额
     * @return
     */
    Double realmGet$totalPrice();

    /**
     * sort is the only primitive value field on the line, so every line whose sort was never set
     * reads 0.
     */
    int realmGet$sort();

    /**
     * The attributes chosen for this line are held as links to SkuAttributeRealmObject, not as
     * bare ids.
     */
    RealmList<SkuAttributeRealmObject> realmGet$skuAttributes();

    /**
     * Setting salesorderId does not add the line to the parent cart's item list, which is changed
     * separately.
     */
    void realmSet$salesorderId(String salesorderId);

    void realmSet$id(String id);

    void realmSet$createdAt(Long createdAt);

    void realmSet$updatedAt(Long updatedAt);

    void realmSet$deletedAt(Long deletedAt);

    void realmSet$itemId(Long itemId);

    void realmSet$unitId(Long unitId);

    void realmSet$warehouseId(Long warehouseId);

    void realmSet$skuId(Long skuId);

    void realmSet$quantity(Double quantity);

    void realmSet$unitNumber(Double unitNumber);

    void realmSet$totalQuantity(Double totalQuantity);

    void realmSet$dealPrice(Double dealPrice);

    void realmSet$evMethod(Integer evMethod);

    void realmSet$evResult(Double evResult);

    void realmSet$evValue(Double evValue);

    void realmSet$priceChange(Integer priceChange);

    void realmSet$sale(Double sale);

    void realmSet$saleWay(Integer saleWay);

    void realmSet$docSale(Double docSale);

    void realmSet$price(Double price);

    void realmSet$docdetailtagId(Integer docdetailtagId);

    void realmSet$remark(String remark);

    void realmSet$unitChange(Integer unitChange);

    void realmSet$linkId(String linkId);

    void realmSet$totalPrice(Double totalPrice);

    /**
     * Takes a primitive int, so a null Integer passed here throws NullPointerException on
     * unboxing.
     */
    void realmSet$sort(int sort);

    /**
     * Sets the whole attribute list at once.
     */
    void realmSet$skuAttributes(RealmList<SkuAttributeRealmObject> skuAttributes);
}
