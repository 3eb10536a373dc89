/*
 * Declares the accessors for a stored sales-return cart, shaped like the sales-order cart: user,
 * staff, customer, shop, warehouse and address ids, fee totals, delivery and payment state, and a
 * list of return lines. Realm classes implement it, so each stored field goes through a realmGet$
 * and realmSet$ pair. Every value field here is boxed or a String, so each can hold null. It has
 * no clientLevel, paymentStaffId, recevieWarehouseId or receiveWay fields, so code shared with the
 * order cart can use only the common ones.
 */
package io.realm;

import com.solriro.zennelia.domainImpl.db.SalesReturnShoppingCartSku;

public interface com_solriro_zennelia_domainImpl_db_SalesReturnShoppingCartRealmProxyInterface {

    /**
     * 主键
     *
     * @return
     */
    String realmGet$id();

    /**
     * The delivery fields and settle way are grouped at the top, apart from the documented fields,
     * and settleWay's setter sits next to its getter.
     */
    String realmGet$deliveryRemark();

    Integer realmGet$deliveryStatus();

    Integer realmGet$deliveryWay();

    Integer realmGet$settleWay();

    void realmSet$settleWay(Integer settleWay);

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
     * 用户Id
     *
     * @return
     */
    Long realmGet$userId();

    /**
     * 员工Id
     *
     * @return
     */
    Long realmGet$staffId();

    /**
     * 客户Id
     *
     * @return
     */
    Long realmGet$customerId();

    /**
     * 仓库Id
     *
     * @return
     */
    Long realmGet$warehouseId();

    /**
     * 商店的ID
     * @return
     */
    Long realmGet$shopId();

    /**
     * 地址Id
     *
     * @return
     */
    Long realmGet$addressId();

    /**
     * 购物车的退货单中的sku
     *
     * @return
     */
    RealmList<SalesReturnShoppingCartSku> realmGet$salesReturnShoppingCartSkus();

    /**
     * 商品总金额
     *
     * @return
     */
    Double realmGet$skuFee();

    /**
     * 商品总成本
     *
     * @return
     */
    Double realmGet$skuDealFee();

    /**
     * 销售总金额
     *
     * @return
     */
    Double realmGet$payFee();

    /**
     * 销售费用
     *
     * @return
     */
    Double realmGet$expenditureFee();

    /**
     * 抹0额度
     *
     * @return
     */
    Double realmGet$dueFeeRoundDiff();

    /**
     * 最终总金额
     *
     * @return
     */
    Double realmGet$dueFee();

    /**
     * 付款状态
     */
    Integer realmGet$payStatus();

    /**
     * 备注
     *
     * @return
     */
    String realmGet$remark();

    /**
     * 退货单类型Id
     *
     * @return
     */
    Integer realmGet$docType();

    /**
     * Quantity and tag ids have no description; orderTagIds is one String, not a list, just as on
     * the order cart.
     */
    Double realmGet$quantity();

    String realmGet$orderTagIds();

    /**
     * Unboxing a null from any getter here into a primitive throws NullPointerException, so check
     * fees such as dueFee before doing arithmetic on them.
     */
    void realmSet$id(String id);

    void realmSet$createdAt(Long createdAt);

    void realmSet$updatedAt(Long updatedAt);

    void realmSet$deletedAt(Long deletedAt);

    void realmSet$userId(Long userId);

    void realmSet$staffId(Long staffId);

    void realmSet$customerId(Long customerId);

    void realmSet$warehouseId(Long warehouseId);

    void realmSet$shopId(Long shopId);

    void realmSet$addressId(Long addressId);

    void realmSet$skuFee(Double skuFee);

    void realmSet$skuDealFee(Double skuDealFee);

    void realmSet$payFee(Double payFee);

    void realmSet$expenditureFee(Double expenditureFee);

    void realmSet$dueFeeRoundDiff(Double dueFeeRoundDiff);

    void realmSet$dueFee(Double dueFee);

    void realmSet$remark(String remark);

    void realmSet$payStatus(Integer payStatus);

    void realmSet$docType(Integer docType);

    void realmSet$deliveryRemark(String deliveryRemark);

    void realmSet$deliveryStatus(Integer deliveryStatus);

    void realmSet$deliveryWay(Integer deliveryWay);

    /**
     * Sets the whole list of return lines; each line keeps its own salesreturnorderId, which this
     * setter does not update.
     */
    void realmSet$salesReturnShoppingCartSkus(RealmList<SalesReturnShoppingCartSku> salesReturnShoppingCartSkus);

    void realmSet$quantity(Double quantity);

    void realmSet$orderTagIds(String orderTagIds);
}
