/*
 * Declares the accessors for one line of a sales-return cart: its item, sku, unit and warehouse
 * ids, its quantities and price fields, the sku attributes chosen for it, and orderSkuId for the
 * order line being returned. Realm classes implement it, reading and writing each stored field
 * through realmGet$ and realmSet$. All value fields are boxed or String, so each can be null. The
 * line refers back to its cart only through the salesreturnorderId string.
 */
package io.realm;

import com.solriro.zennelia.domainImpl.db.SkuAttributeRealmObject;

/**
 * Unlike the order-line shape, it has no evMethod, evValue, unitChange, linkId or sort, so code
 * shared by both line types can use only their common fields.
 */
public interface com_solriro_zennelia_domainImpl_db_SalesReturnShoppingCartSkuRealmProxyInterface {

    String realmGet$id();

    /**
     * 创建时间
     *
     * @return
     */
    Long realmGet$createdAt();

    /**
     * 更新时间
     *
     * @return
     */
    Long realmGet$updatedAt();

    /**
     * 删除时间
     *
     * @return
     */
    Long realmGet$deletedAt();

    /**
     * 交易订单的Id
     *
     * @return
     */
    String realmGet$salesreturnorderId();

    /**
     * 商品Id
     *
     * @return
     */
    Long realmGet$itemId();

    /**
     * 单位Id
     *
     * @return
     */
    Long realmGet$unitId();

    /**
     * 仓库Id
     *
     * @return
     */
    Long realmGet$warehouseId();

    /**
     * skuId
     */
    Long realmGet$skuId();

    /**
     * 商品数量 *（含赠品）
     *
     * @return
     */
    Double realmGet$quantity();

    /**
     * 单位数量*
     *
     * @return
     */
    Double realmGet$totalQuantity();

    /**
     * 单位数
     *
     * @return
     */
    Double realmGet$unitNumber();

    /**
     * 退货订单交易单品价格（卖价* 商品数量, 不含税, 不含分摊 ） =（卖价* 商品数量）- sku x 分摊值)
     *
     * @return
     */
    Double realmGet$dealPrice();

    /**
     * 退货单sku增率关系
     *
     * @return
     */
    Double realmGet$evResult();

    /**
     * 定价方式
     *
     * @return
     */
    Integer realmGet$priceChange();

    /**
     * 卖价（不含税, 商家标准零售价)
     *
     * @return
     */
    Double realmGet$sale();

    /**
     * 销售方式（计重）
     *
     * @return
     */
    Integer realmGet$saleWay();

    /**
     * 原单（如订货单）销售数量
     *
     * @return
     */
    Double realmGet$docSale();

    /**
     * 执行价格（含税）
     *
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
     * 原订单贯穿的核销商品
     *
     * @return
     */
    Long realmGet$orderSkuId();

    /**总金额
     * @return
     */
    Double realmGet$totalPrice();

    /**
     * The attributes chosen for this return line are held as links to SkuAttributeRealmObject.
     */
    RealmList<SkuAttributeRealmObject> realmGet$skuAttributes();

    /**
     * Writing salesreturnorderId by itself does not place the line in the parent cart's list.
     */
    void realmSet$salesreturnorderId(String salesreturnorderId);

    void realmSet$id(String id);

    void realmSet$createdAt(Long createdAt);

    void realmSet$updatedAt(Long updatedAt);

    void realmSet$deletedAt(Long deletedAt);

    void realmSet$itemId(Long itemId);

    void realmSet$unitId(Long unitId);

    void realmSet$warehouseId(Long warehouseId);

    void realmSet$skuId(Long skuId);

    void realmSet$quantity(Double quantity);

    void realmSet$totalQuantity(Double totalQuantity);

    void realmSet$dealPrice(Double dealPrice);

    void realmSet$evResult(Double evResult);

    void realmSet$priceChange(Integer priceChange);

    void realmSet$sale(Double sale);

    void realmSet$saleWay(Integer saleWay);

    void realmSet$docSale(Double docSale);

    void realmSet$price(Double price);

    void realmSet$docdetailtagId(Integer docdetailtagId);

    void realmSet$remark(String remark);

    void realmSet$orderSkuId(Long orderSkuId);

    void realmSet$totalPrice(Double totalPrice);

    /**
     * Sets the whole attribute list at once.
     */
    void realmSet$skuAttributes(RealmList<SkuAttributeRealmObject> skuAttributes);

    /**
     * The unitNumber setter comes last, out of getter order, so look for it here when editing the
     * unit fields.
     */
    void realmSet$unitNumber(Double unitNumber);
}
