/*
 * Defines a Realm-persisted record of one price change, linked to a cart and an item only through
 * stored id values, not Realm relations.
 */
package com.solriro.zennelia.domainImpl.db

import io.realm.RealmObject
import io.realm.annotations.PrimaryKey

/**
 * Kept open because Realm generates proxy subclasses of model classes.
 */
open class SalesModifyInfo : RealmObject() {
    @PrimaryKey
    var id: String? = null
    var cartId : String? = null
    var itemId : Long? = null
    var priceModel : String? = null
    var priceModelId : Long? = null
    var pricePriority : Int? = null
    var target : Int? = null
    var attributeId : Int? = null //商品属性ID
    var attributeTypeId : Int? = null
    var changeValue : Double? = null
}
