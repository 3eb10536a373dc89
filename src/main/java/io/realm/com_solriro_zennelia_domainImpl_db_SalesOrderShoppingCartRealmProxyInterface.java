/*
 * Declares the read and write accessors for a stored sales-order cart: its user, customer, shop,
 * warehouse and address ids, its fee totals, its delivery and payment state, and its list of line
 * items. Realm model and proxy classes implement it, so each stored field is reached through a
 * realmGet$ and realmSet$ pair of the same name. Boxed Long, Double and Integer fields can hold
 * null, while the primitive long and int fields read back 0 when never set.
 */
package io.realm;

import com.solriro.zennelia.domainImpl.db.SalesOrderShoppingCartSku;

/**
 * 销售单
 */
public interface com_solriro_zennelia_domainImpl_db_SalesOrderShoppingCartRealmProxyInterface {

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

    /**用户Id
     * @return
     */
    Long realmGet$userId();

    /**客户的Id
     * @return
     */
    Long realmGet$customerId();

    /**仓库的ID
     * @return
     */
    Long realmGet$warehouseId();

    /**商店的ID
     * @return
     */
    Long realmGet$shopId();

    /**地址的ID
     * @return
     */
    Long realmGet$addressId();

    /**总金额
     * @return
     */
    Double realmGet$skuFee();

    /**折后总金额
     * @return
     */
    Double realmGet$skuDealFee();

    /**支付金额
     * @return
     */
    Double realmGet$payFee();

    /**销售费用
     * @return
     */
    Double realmGet$expenditureFee();

    /**抹零的额度
     * @return
     */
    Double realmGet$dueFeeRoundDiff();

    /**最后的总金额
     * @return
     */
    Double realmGet$dueFee();

    /**
     * Delivery status is a nullable Integer code, and its setter sits right below rather than with
     * the other setters.
     */
    Integer realmGet$deliveryStatus();

    void realmSet$deliveryStatus(Integer deliveryStatus);

    /**备注
     * @return
     */
    String realmGet$remark();

    String realmGet$deliveryRemark();

    /**
     * Settle way is also a nullable Integer, with its setter placed beside the getter.
     */
    Integer realmGet$settleWay();

    void realmSet$settleWay(Integer settleWay);

    /**支付状态
     * @return
     */
    Integer realmGet$payStatus();

    Integer realmGet$deliveryWay();

    /**
     * 销售单类型Id
     */
    Integer realmGet$docType();

    /**
     * 会员级别
     */
    Long realmGet$clientLevel();

    Double realmGet$quantity();

    /**
     * Tag ids are kept in one String rather than a list, so any splitting or joining is left to
     * the caller.
     */
    String realmGet$orderTagIds();

    /**
     * The cart's line items are a RealmList of SalesOrderShoppingCartSku, and each item also
     * stores its own salesorderId; these accessors do nothing to keep the two in step.
     */
    RealmList<SalesOrderShoppingCartSku> realmGet$salesorderShoppingCartSkus();

    Long realmGet$staffId();

    /**
     * paymentStaffId, recevieWarehouseId and receiveWay are primitives, so unlike staffId they
     * cannot be null and read 0 when unset.
     */
    long realmGet$paymentStaffId();

    long realmGet$recevieWarehouseId();

    int realmGet$receiveWay();


    void realmSet$id(String id);

    void realmSet$createdAt(Long createdAt);

    void realmSet$updatedAt(Long updatedAt);

    void realmSet$deletedAt(Long deletedAt);

    void realmSet$userId(Long userId);

    void realmSet$customerId(Long customerId);

    void realmSet$clientLevel(Long clientLevel);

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

    void realmSet$deliveryRemark(String deliveryRemark);

    void realmSet$payStatus(Integer payStatus);

    void realmSet$deliveryWay(Integer deliveryWay);

    void realmSet$docType(Integer docType);

    void realmSet$quantity(Double quantity);

    void realmSet$orderTagIds(String orderTagIds);

    /**
     * Sets the whole line-item list at once.
     */
    void realmSet$salesorderShoppingCartSkus(RealmList<SalesOrderShoppingCartSku> salesorderShoppingCartSkus);

    void realmSet$staffId(Long staffId);

    /**
     * Takes a primitive long, so passing a null Long unboxes and throws NullPointerException
     * before the call runs.
     */
    void realmSet$paymentStaffId(long paymentStaffId);

    void realmSet$recevieWarehouseId(long recevieWarehouseId);

    void realmSet$receiveWay(int receiveWay);



}
