/*
 * Holds one line of a purchase-order cart as a Realm object, with item, SKU, unit, quantity, price
 * and discount fields and a RealmList of SKU attributes.
 */
package com.solriro.zennelia.domainImpl.db

import io.realm.RealmList
import io.realm.RealmObject
import io.realm.annotations.PrimaryKey

//采购订单
//采购订单购物车商品
open class PurchaseOrderShoppingCartSku: RealmObject() {
    /**
     * Each line needs its own unique id, separate from itemId and skuId, because it is the primary
     * key.
     */
    @PrimaryKey
    var id: String? = null  //购物车详情主键
    var deletedAt: Long? = null
    var itemId: Long? = null   //商品id
    var skuId: Long? = null //商品sku
    var quantity: Double? = null //数量
    var price : Double? = null //单价
    var sale : Double? = null   //打折
    var docSale : Double? = null  //采购打折
    var priceChange : Int? = null  // 是否手动修改过价格
    var unitId : Long? = null  //单位id
    var unitNumber : Double? = null
    var totalQuantity : Double? = null
    var remark : String? = null   //备注
    var docdetailtagId : Int? = null

    var skuAttributes : RealmList<SkuAttributeRealmObject>? = null

    var unitChange : Int? = null //是否使用快捷单位
    var linkId : String? = null
    var dealPrice : Double? = null //折后总额

    var warehouseId : Long? = null   //仓库id


    var createdAt : Long? = null
    var updatedAt : Long? = null
    var totalPrice : Double? = null //总额
    /**
     * Unlike the nullable fields, sort cannot be null and starts at 0, so lines that never get a
     * sort value all share 0.
     */
    var sort : Int = 0  //排序
    var purchaseorderId :String? = null
}
