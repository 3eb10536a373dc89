/*
 * Realm-persisted barcode tied to an item and up to three attribute type ids, with Long timestamps
 * that default to zero.
 */
package com.solriro.zennelia.domainImpl.db

import io.realm.RealmObject
import io.realm.annotations.PrimaryKey

open class BarcodeRealmObject : RealmObject() {
    var attributeType1Id: Long? = null
    var attributeType2Id: Long? = null
    var attributeType3Id: Long? = null
    /**
     * Starts as an empty string, not null, until a value is assigned.
     */
    var barcode: String = ""
    var created_at: Long = 0
    var deleted_at: Long = 0
    @PrimaryKey
    var id: Long? = null
    var itemId: Long? = null
    var updated_at: Long = 0
}
