/*
 * Records one purchase price change in Realm for a cart and item; every field is nullable,
 * including the string primary key.
 */
package com.solriro.zennelia.domainImpl.db

import io.realm.RealmObject
import io.realm.annotations.PrimaryKey

open class PurchaseModifyInfo : RealmObject() {
    @PrimaryKey
    var id: String? = null
    var cartId: String? = null
    var itemId: Long? = null
    var priceModelId: Long? = null
    var target: Int? = null
    var pricePriority: Int? = null
    var changeValue: Double? = null
    var attributeId: Int? = null
    var attributeTypeId: Int? = null
    var priceModel: String? = null
}
