/*
 * Holds one returned SKU line as a Realm record keyed by a string id, with nullable quantities and
 * prices plus links to color, VAT and volume records.
 */
package com.solriro.zennelia.domainImpl.db

import io.realm.RealmObject
import io.realm.annotations.PrimaryKey

open class ClientReturnSku : RealmObject() {
    /**
     * Realm allows at most one object with a null key, so each saved row needs a distinct id.
     */
    @PrimaryKey
    var id: String? = null
    var clientableType: Int? = null
    var clientableId: Long? = null
    var skuId: Long? = null
    var productId: Long? = null
    var orderSkuId: Long? = null
    var warehouseId: Long? = null
    var sale: Double? = null
    var saleWay: Int? = null
    var unitId: Long? = null
    var unitNumber: Double? = null
    var saleQuantity: Double? = null
    var price: Double? = null
    /**
     * 归还时处理仓库数量
     */
    var storeQuantity:Double = 0.0
    //计价方式
    var evMethod: Int? = null
    var evResult: Double? = null
    var evValue: Double? = null//折扣值

    /**
     * These link to separately stored records, so removing this row leaves them in place.
     */
    var color:ColorRealmObject? = null
    var vat:VatRealmObject? = null
    var volume:VolumeRealmObject? = null
}
