/*
 * Defines a Realm-persisted purchase-return cart header holding ids, fee and payment totals,
 * delivery and warehouse settings, and its line items. Every field is nullable and starts as null,
 * so readers must handle unset values. The class is open because Realm subclasses model classes.
 */
package com.solriro.zennelia.domainImpl.db

import io.realm.RealmList
import io.realm.RealmObject
import io.realm.annotations.PrimaryKey

/**
 * 采购退货购物车
 */
open class PurchaseReturnShoppingCart : RealmObject() {
    /**
     * Realm keeps one object per id value, so saving a second cart with an existing id needs an
     * update-style insert.
     */
    @PrimaryKey
    var id: String? = null
    var shopId: Long? = null
    var userId: Long? = null
    var docType: Int? = null
    /**
     * 创建时间
     */
    var createdAt: Long? = null
    /**
     * 更新时间
     */
    var updatedAt: Long? = null
    /**
     * 删除时间
     */
    var deletedAt: Long? = null
    /**
     * 业务员ID
     */
    var staffId: Long? = null
    /**
     * 购物车总数量
     */
    var quantity: Double? = null
    /**
     * 订单应付
     */
    var dueFee: Double? = null
    /**
     * 订单应付取整差额
     */
    var dueFeeRoundDiff: Double? = null
    /**
     * 还款及其他
     */
    var expenditureFee: Double? = null
    /**
     * sku 打折合计
     */
    var skuDealFee: Double? = null
    /**
     * 商品+单品优惠
     */
    var skuFee: Double? = null
    /**
     * 备注
     */
    var remark: String? = null
    /**
     * 结算方式
     */
    var settleWay: Int? = null
    /**
     * 已付金额
     */
    var payFee: Double? = null
    /**
     * 付款状态
     */
    var payStatus: Int? = null
    /**
     * 采购退货表示入库方式
     */
    var deliveryWay: Int? = null
    /**
     * 物流备注
     */
    var deliveryRemark: String? = null
    /**
     * 物流状态
     */
    var deliveryStatus: Int? = null
    /**
     * 客户地址ID
     */
    var addressId: Long? = null
    /**
     * 仓库ID
     */
    var warehouseId: Long? = null
    /**
     * 单据标签
     */
    var orderTagIds: String? = null
    /**
     * 客户Id
     */
    var customerId: Long? = null

    /**
     * Holds the cart's line items. Removing an entry from this list drops only the link, and the
     * item object stays in Realm until it is deleted itself.
     */
    var purchaseReturnShoppingCartSkus: RealmList<PurchaseReturnShoppingCartSku>? = null
}
