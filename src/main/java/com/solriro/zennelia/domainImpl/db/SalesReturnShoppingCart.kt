/*
 * Keeps a sales-return cart as a Realm record keyed by a string id. The record holds nullable
 * totals, party and delivery identifiers, timestamps and its returned line items, which Realm
 * stores as linked objects.
 */
package com.solriro.zennelia.domainImpl.db

import io.realm.RealmList
import io.realm.RealmObject
import io.realm.annotations.PrimaryKey

/**
 * description：销售退货单
 */
open class SalesReturnShoppingCart : RealmObject() {

    /**
     * Realm makes this key unique across stored carts, so two carts cannot share one id.
     */
    @PrimaryKey
    var id: String? = null                            //退货单本地id
    var skuFee: Double? = null                            //商品价格汇总
    var skuDealFee: Double? = null                        //商品实际成交价汇总
    var dueFee: Double? = null                            //购物车四舍五入之前的价格
    var expenditureFee: Double? = null                    //支出金额
    var dueFeeRoundDiff: Double? = null                   //抹零差额


    var createdAt:Long?=null
    var updatedAt:Long?=null
    var deletedAt:Long?=null
    /**
     * Realm stores this as one plain string, so callers must split and join the ids themselves.
     */
    var orderTagIds: String? = null                      //退货单标记 Id 多个用英文逗号隔开
    var staffId:Long?=null                             // 开单员的编号 ID
    var userId:Long?=null                              // 业务员编号 ID
    var settleWay:Int?=null                                    //结算类型
    var payFee:Double?=null                                          //客户实际支付金额 结算方式是欠款的时候此字段传空
    var customerId:Long?=null                                        //客户 ID
    var payStatus: Int?= null                                //支付状态
    var docType:Int?=null                                       //单据类型
    var deliveryWay:Int?=null//                               物流方式
    var addressId:Long?=null                                //物流方式 物流公司 Id
    var deliveryRemark:String?=null
    var remark:String?=null                                      //备注
    var quantity:Double?=null                                    //总件数
    /**
     * Each element is its own managed Realm object with its own primary key, and the list links to
     * those objects rather than embedding them.
     */
    var salesReturnShoppingCartSkus: RealmList<SalesReturnShoppingCartSku>? = null
    var warehouseId:Long? = null                            //目标仓库的编号 ID
    var shopId:Long?=null

    var deliveryStatus:Int?=null  //  物流状态 0=待配送，1=待自取 （当物流方式为无需物流时，此值不传或忽略）

}
