package com.solriro.zennelia.domainImpl.db

import io.realm.RealmList
import io.realm.RealmObject
import io.realm.annotations.PrimaryKey

/**
 * Kept open because Realm generates a proxy subclass for each model class.
 */
open class SalesReturnShoppingCartSku : RealmObject() {
    @PrimaryKey
    var id: String? = null                             //退货sku本地记录ID 更新时需要的主键
    var createdAt:Long?=null
    var updatedAt:Long?=null
    var deletedAt:Long?=null
    var skuId: Long? = null                            //skuId --未提交数据生成的负数skuid
    var orderSkuId:Long?=null                                        //销售单 sku Id --未提交数据生成的负数orderSkuId
    var itemId:Long?=null                                            //item Id
    var docSale:Double?=null  //原始折扣值
    var sale: Double? = null            //折扣
    var saleWay: Int? = null            //折扣方式 按折或直接改价 0：按照折扣 1：直接改价
    var docdetailtagId:Int?=null


    var dealPrice:Double?=null          //成交价
    /**
     * Stored as a plain string, not a link, so Realm does not keep it consistent with the cart's
     * id.
     */
    var salesreturnorderId: String? = null              //退货单id

    var price: Double? = null              //改价前(原单)实际价值
    var evResult: Double? = null           //改价后实际价值
    var totalPrice: Double? = null         //总实际支出金额
    var unitId:Long?=null                                     //单位 Id
    var warehouseId:Long? = null                            //目标仓库的编号 ID
    var quantity:Double?=null                                    //数量
    var totalQuantity:Double?=null                          //数量总和 = 修改后数量 总数量 * 单位换算的数值
    var unitNumber:Double?=null
    var remark:String?=null                                      //备注
    var priceChange:Int?=null                                //是否改价 0： 否 1： 是
    /**
     * Removing this sku does not delete the attribute objects these entries point to.
     */
    var skuAttributes: RealmList<SkuAttributeRealmObject>? = null             //规格属性
}
