/*
 * Defines one Realm-persisted line of a purchase-return cart, held in the cart's item list, with
 * its quantity, prices, discount rate, unit conversion and warehouse. All fields are nullable and
 * start as null, and the line has no link back to its cart.
 */
package com.solriro.zennelia.domainImpl.db

import io.realm.RealmList
import io.realm.RealmObject
import io.realm.annotations.PrimaryKey

open class PurchaseReturnShoppingCartSku : RealmObject() {
    @PrimaryKey
    var id: String? = null
    var orderSkuId: Long? = null
    /**
     * Stored as a plain string value rather than a Realm link, so no order object is loaded
     * through it.
     */
    var purchaseReturnOrderId: String? = null
    var skuId: Long? = null
    /**
     * 单品id
     */
    var itemId: Long? = null
    /**
     * 商品quantity
     */
    var quantity: Double? = null
    /**
     * 商品退货金额
     */
    var totalPrice: Double? = null
    /**
     * 商品退货单价
     */
    var price: Double? = null
    /**
     * 单品销售价
     */
    var sale: Double? = null
    /**
     * 退货单价是否和采购单价保存一致
     */
    var priceChange: Int? = null
    /**
     * 商品折扣率
     */
    var docSale: Double? = null
    /**
     * 商品成交价
     */
    var dealPrice: Double? = null
    /**
     * 仓库id，采购退货表示出库仓库
     */
    var warehouseId: Long? = null
    var remark: String? = null
    /**
     * 代销标记
     */
    var docdetailtagId: Int? = null
    /**
     * 单位Id
     */
    var unitId: Long? = null
    /**
     * 单位换算比
     */
    var unitNumber: Double? = null
    /**
     * 转换为基本单位后的总数量
     */
    var totalQuantity: Double? = null
    /**
     * 创建时间
     */
    var createdAt: Long? = null
    /**
     * 更新时间
     */
    var updatedAt: Long? = null
    var deletedAt: Long? = null

    /**
     * Attribute objects attached to this line. While the field is null, the line has no attributes
     * stored.
     */
    var skuAttributes: RealmList<SkuAttributeRealmObject>? = null
}
