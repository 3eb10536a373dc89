/*
 * Stores a purchase-order cart as a Realm object: header fields for shop, warehouse, parties,
 * fees, payment and delivery, with its line items held in a RealmList of
 * PurchaseOrderShoppingCartSku. Realm requires the class to be open, and every field here is
 * mutable with a default.
 */
package com.solriro.zennelia.domainImpl.db

import io.realm.RealmList
import io.realm.RealmObject
import io.realm.annotations.PrimaryKey

//采购订单
//采购单购物车
open class PurchaseOrderShoppingCart: RealmObject() {
    /**
     * As the primary key, id must be unique among stored carts.
     */
    @PrimaryKey
    var id: String? = null
    var shopId: Long? = null  //店铺id
    var deletedAt: Long? = null
    var remark :String? = null
    var sort : Int = 0  //排序
    var createdAt : Long? = null
    var updatedAt : Long? = null

    var warehouseId : Long? = null   //仓库id
    var userId : Long? = null        //用户id
    var customerId : Long? = null    //客户id
    var staffId : Long? = null       //职员id

    /**
     * Amounts and codes are nullable, so an unset value stays null rather than 0 and readers must
     * handle null.
     */
    var quantity : Double? = null
    var expenditureFee : Double? = null
    var payStatus : Int? = null    // 支付状态
    var dueFee : Double? = null   //待收账款
    var dueFeeRoundDiff : Double? = null
    var payFee : Double? = null
    var settleWay : Int? = null

    var addressId : Long? = null
    var deliveryWay : Int? = null
    var deliveryRemark : String? = null
    var deliveryStatus : Int? = null
    var orderTagIds : String? = null
    var skuFee : Double? = null
    var docType : Int? = null
    var skuDealFee : Double? = null //折后合计

    //购物车中的商品
    var purchaseorderShoppingCartSkus:RealmList<PurchaseOrderShoppingCartSku> ?= null
}
