/*
 * Persists an inventory cart as a Realm record: header fields, boolean flags and an owned list of
 * product groups, keyed by the string Id.
 */
package com.solriro.zennelia.domainImpl.db

import io.realm.RealmList
import io.realm.RealmObject
import io.realm.annotations.PrimaryKey

open class InventoryCart : RealmObject() {
    @PrimaryKey
    var Id: String = ""
    var warehouseId: Int = 0
    var createdAt: Long = 0
    var remark: String = ""
    var setAll = false
    var unionSet = true
    var noScope = false
    var orderTagIds: String = ""
    var isBlind = false
    var reset = false
    var initFinish = false
    var userId: Int = 0
    /** TypeCommon while counted, TypePending once held. */
    var docType: Int = 1
    /**
     * Starts as an empty unmanaged list, so a new cart holds no groups until some are added.
     */
    var itemGroups: RealmList<ProductGroupRealmObject> = RealmList()
}
