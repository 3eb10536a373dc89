/*
 * Defines a Realm-persisted sales order shopping cart that holds customer, warehouse, fee and
 * status fields and owns its SKU rows through a RealmList. Most fields are nullable, but the
 * receive warehouse, receive way and payment staff default to zero.
 */
package com.solriro.zennelia.domainImpl.db

import io.realm.RealmList
import io.realm.RealmObject
import io.realm.annotations.PrimaryKey

open class SalesOrderShoppingCart : RealmObject() {
    @PrimaryKey
    var id: String? = null
    var staffId: Long? = null
    /**
     * Non-nullable with a default of 0, so an unset warehouse reads as 0 rather than null.
     */
    var recevieWarehouseId: Long = 0L//这里收货仓都没有NULL
    var clientLevel: Long? = null
    var receiveWay: Int = 0//收货方式
    var paymentStaffId: Long = 0L
    var userId: Long? = null
    var customerId: Long? = null
    var shopId: Long? = null

    var docType: Int? = null//销售单类型

    var warehouseId: Long? = null
    var settleWay: Int? = null
    var quantity: Double? = null

    var skuFee: Double? = null
    var skuDealFee: Double? = null
    var payFee: Double? = null
    var payStatus: Int? = null
    var deliveryStatus: Int? = null
    var dueFee: Double? = null
    var dueFeeRoundDiff: Double? = null
    var expenditureFee: Double? = null
    var addressId: Long? = null
    var remark: String? = null
    var deliveryRemark: String? = null
    var orderTagIds: String? = null

    var deliveryWay: Int? = null

    var createdAt: Long? = null
    var updatedAt: Long? = null
    var deletedAt: Long? = null

    /**
     * Links SKU objects stored in Realm; stays null on a new unmanaged instance until a list is
     * assigned.
     */
    var salesorderShoppingCartSkus: RealmList<SalesOrderShoppingCartSku>? = null
}
